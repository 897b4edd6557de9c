/*
 * Runs the app's main screen. On creation it inflates the layout, starts a banner request for the
 * 250 container and a native ad loader, and, while a stored acceptance flag read through
 * privacyDialog's preferences is still false, builds and shows a non-cancelable policy dialog from
 * the fields set on privacyDialog. It then sets full-screen and secure window flags, asks for five
 * permissions on API 23 and up when any is missing, and attaches a listener to each of five
 * buttons. JvmField exposes the layout and view fields as plain public fields to code handed this
 * activity, such as those listeners. The fields stay null until onCreate or loadBannerAd fills
 * them.
 */
package com.dorlara.indianvideomaker.Splash_Exit.App_Activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.main.listeners.DeveloperClickListener
import app.main.listeners.DrawerListener
import app.main.listeners.MainBannerAdListener
import app.main.listeners.NativeAdListener
import app.util.NativeAdLoadedListener
import app.main.listeners.OpenHomeClickListener
import app.main.listeners.RateClickListener
import app.main.listeners.ShareClickListener
import app.main.listeners.WebPageClickListener
import app.state.AppState

import com.dorlara.indianvideomaker.Activity.Back_Activity
import com.dorlara.indianvideomaker.R
import com.facebook.ads.NativeAdLayout

import e.l.b.d.a.e_2
import e.l.b.d.a.f_2
import e.l.b.d.a.g_2
import e.l.b.d.a.i_2
import e.l.b.d.a.u
import e.l.b.d.a.x.d_2
import e.l.b.d.a.x.k_2
import e.l.b.d.g.a.al2
import e.l.b.d.g.a.bb
import e.l.b.d.g.a.bk2
import e.l.b.d.g.a.hk2
import e.l.b.d.g.a.ij2
import e.l.b.d.g.a.mk2
import e.l.b.d.g.a.p5
import e.l.b.d.g.a.pj2
import e.l.b.d.g.a.wm2
import e.l.b.d.g.a.x2
import e.l.b.d.g.a.xm2

/**
 * Extends AppCompatActivity, so the activity must run with an AppCompat theme.
 */
class App_Main_Activity : AppCompatActivity() {

    /**
     * Set from R.id.banner_250 in onCreate before loadBannerAd runs, so the banner listener is
     * given that container.
     */
    @JvmField
    var banner250Layout: RelativeLayout? = null
    /**
     * Holds the view built by the latest loadBannerAd call. Each call replaces it.
     */
    @JvmField
    var bannerAdView: i_2? = null
    @JvmField
    var bannerLayout: RelativeLayout? = null
    @JvmField
    var nativeAdView: k_2? = null
    /**
     * Looked up from R.id.native_ADmobAds_Layout in onCreate, after the banner request has already
     * started.
     */
    @JvmField
    var nativeAdLayout: RelativeLayout? = null

    /**
     * Builds a new i_2 with this activity as context, sets its size and the unit id from
     * R.string.admob_Banner, and starts it with a fresh request. This method never touches
     * container itself. The container is handed only to MainBannerAdListener together with this
     * activity, so any placement into it depends on that listener.
     */
    fun loadBannerAd(container: RelativeLayout?) {
        val adView = i_2(this)
        bannerAdView = adView
        adView.setAdSize(g_2.f)
        adView.setAdUnitId(getString(R.string.admob_Banner))
        val request = f_2(f_2.a())
        adView.setAdListener(MainBannerAdListener(this, container))
        adView.a(request)
    }

    /**
     * The default handling runs first and normally finishes this activity, and then Back_Activity
     * is started from it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, Back_Activity::class.java))
    }

    /**
     * Order matters here. setContentView must come first so every findViewById below can resolve,
     * and banner250Layout is read before loadBannerAd so the listener receives the looked-up
     * container rather than null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app__main_)

        banner250Layout = findViewById(R.id.banner_250)

        val nativeBannerAdContainer = findViewById<NativeAdLayout>(R.id.native_banner_ad_container)
        bannerLayout = findViewById(R.id.banner)

        loadBannerAd(banner250Layout)

        val nativeAdContainer = findViewById<NativeAdLayout>(R.id.native_ad_container)
        nativeAdLayout = findViewById(R.id.native_ADmobAds_Layout)

        // Native ad loader
        val nativeAdUnitId = getString(R.string.admob_Native_Banner)
        e.l.b.d.d.k_2.n(this, "context cannot be null")
        val loaderFactory: bk2 = mk2.j.b
        val adapterCreator = bb()
        // The builder is made from a factory, this activity, the unit id from
        // R.string.admob_Native_Banner and an adapter creator. It is cast to al2 because the later
        // calls s6, e2, W3 and S5 are made on that type.
        val loaderBuilder = hk2(loaderFactory, this, nativeAdUnitId, adapterCreator).b(this, false) as al2
        val nativeAdLoadedListener = NativeAdLoadedListener(this)
        // Each configuration step sits in its own try, so a RemoteException in one step is logged
        // with its own message and the remaining steps still run.
        try {
            loaderBuilder.s6(p5(nativeAdLoadedListener))
        } catch (ex: RemoteException) {
            e.l.b.d.d.k_2.u2("Failed to add google native ad listener", ex)
        }

        // The builder's a is set to false before a() builds the u value. That value is stored as e
        // of the options builder before that builder is built and passed to e2.
        val videoOptionsBuilder = u.a()
        videoOptionsBuilder.a = false
        val videoOptions: u = videoOptionsBuilder.a()
        val adOptionsBuilder = d_2.a()
        adOptionsBuilder.e = videoOptions
        val adOptions: d_2 = adOptionsBuilder.a()
        try {
            loaderBuilder.e2(x2(adOptions))
        } catch (ex: RemoteException) {
            e.l.b.d.d.k_2.u2("Failed to specify native ad options", ex)
        }

        // Like NativeAdLoadedListener above, this listener receives this activity; the two are
        // registered through separate builder calls.
        val nativeAdListener = NativeAdListener(this)
        try {
            loaderBuilder.W3(ij2(nativeAdListener))
        } catch (ex: RemoteException) {
            e.l.b.d.d.k_2.u2("Failed to set AdListener.", ex)
        }
        // A failed build is logged and leaves adLoader null, and no ad is then requested.
        val adLoader: e_2? = try {
            e_2(this, loaderBuilder.S5())
        } catch (ex: RemoteException) {
            e.l.b.d.d.k_2.p2("Failed to build AdLoader.", ex)
            null
        }
        // The request builder gets one fixed string added to its d list before xm2 wraps it into
        // the request.
        val adRequestBuilder = wm2()
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = xm2(adRequestBuilder)
        try {
            // pj2.a combines the loader's a field with the request, and the result goes to i4 on
            // the loader's b. A RemoteException here is logged, not rethrown.
            if (adLoader != null) adLoader.b.i4(pj2.a(adLoader.a, adRequest))
        } catch (ex: RemoteException) {
            e.l.b.d.d.k_2.p2("Failed to load ad.", ex)
        }

        val privacyDialog = i.a.a.a.b_2(this, "https://privacy.example/", "https://privacy.example/")
        // Every field set on privacyDialog from here down (n, the m paragraphs, b, f, k, l) is
        // read back when the dialog is built below, so all of them must be assigned before that
        // block.
        privacyDialog.n = DrawerListener(this)
        // Each add appends one paragraph. m is later copied in order into the list adapter, so the
        // order of the adds is the display order.
        privacyDialog.m.add("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other ui. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:")
        privacyDialog.m.add("Protecting your privacy is important to us. We hope the following statement will help you understand how brightleaf deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)")
        privacyDialog.m.add("1. Your prior permission.")
        privacyDialog.m.add("2. By the applicable law within or outside your country of residence, legal process, litigation requests.")
        privacyDialog.m.add("3. By requests from public and governmental authorities.")
        privacyDialog.m.add("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect appdata, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and serv in different types of ways. That might include cross promoting of third parties games or brightleaf while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.")
        privacyDialog.m.add("Privacy Policy Changes.")
        privacyDialog.m.add("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.")
        // b colours the title and f tints the accept button. The other colours read below (a, c,
        // d, g, j) and the texts h and i are not set here and keep whatever privacyDialog already
        // holds.
        privacyDialog.b = Color.parseColor("#222222")
        privacyDialog.f = ContextCompat.getColor(this, R.color.orange)
        privacyDialog.k = "Terms of Service"
        privacyDialog.l = "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{/privacy}."

        // Show the privacy policy dialog until it has been accepted
        if (!privacyDialog.p.getBoolean("netKhirrPoliciesAccepted", false)) {
            // The builder, the inflater and the accept label all come from privacyDialog.r rather
            // than from this.
            val builder = AlertDialog.Builder(privacyDialog.r)
            val layout = privacyDialog.r.layoutInflater.inflate(R.layout.net_khirr_dialog_privacy_policies, null)
            layout.findViewById<RelativeLayout>(R.id.container).setBackgroundColor(privacyDialog.a)
            val titleView = layout.findViewById<TextView>(R.id.termsOfServiceTitle)
            titleView.text = privacyDialog.k
            layout.findViewById<TextView>(R.id.termsOfServiceTitle).setTextColor(privacyDialog.b)
            val subtitleView = layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView)
            val subtitle = privacyDialog.l
            val acceptLabel = privacyDialog.r.getString(R.string.net_khirr_accept)
            // The named placeholders are replaced first, and only then are leftover braces turned
            // into angle brackets. Reversing the order would turn {accept} into <accept>, which
            // would never match. For example, "{terms}Terms of Service{/terms}" becomes an anchor
            // around "Terms of Service" closed by </a>.
            val body = subtitle
                    .replace("{accept}", acceptLabel, false)
                    .replace("{privacy}", "<a href=\"https://privacy.example/\">", false)
                    .replace("{/privacy}", "</a>", false)
                    .replace("{terms}", "<a href=\"https://privacy.example/\">", false)
                    .replace("{/terms}", "</a>", false)
                    .replace("{", "<", false)
                    .replace("}", ">", false)
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24; older
            // releases use the one-argument form.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(body)
            }
            subtitleView.text = spanned
            // LinkMovementMethod makes taps on the anchors built above follow their links. Without
            // it they would only be styled text.
            layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).movementMethod = LinkMovementMethod.getInstance()
            layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).setLinkTextColor(privacyDialog.d)
            layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).setTextColor(privacyDialog.c)
            layout.findViewById<TextView>(R.id.acceptTextView).setTextColor(privacyDialog.g)

            // Tint the accept button with the accent color
            val acceptButton: View? = layout.findViewById<RelativeLayout>(R.id.acceptButton)
            val accentColor = privacyDialog.f
            // The tint depends on the drawable type: a ripple is multiplied by the colour, solid
            // and gradient backgrounds are recoloured outright, and any other type, or a missing
            // background, is left unchanged.
            if (acceptButton != null && acceptButton.background != null) {
                val background: Drawable = acceptButton.background
                if (background is RippleDrawable) {
                    background.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
                } else if (background is ColorDrawable) {
                    background.color = accentColor
                } else if (background is GradientDrawable) {
                    background.setColor(accentColor)
                }
            }
            layout.findViewById<TextView>(R.id.acceptTextView).text = privacyDialog.h
            layout.findViewById<TextView>(R.id.cancelTextView).text = privacyDialog.i
            layout.findViewById<TextView>(R.id.cancelTextView).setTextColor(privacyDialog.j)
            // The two buttons differ only in the first argument: 0 for accept and 1 for cancel.
            layout.findViewById<RelativeLayout>(R.id.acceptButton).setOnClickListener(unnamed.a(0, privacyDialog))
            layout.findViewById<RelativeLayout>(R.id.cancelButton).setOnClickListener(unnamed.a(1, privacyDialog))

            val policiesView = layout.findViewById<RecyclerView>(R.id.policiesRecyclerView)
            policiesView.layoutManager = LinearLayoutManager(privacyDialog.r)
            privacyDialog.q = i.a.a.a.a(privacyDialog.e)
            layout.findViewById<RecyclerView>(R.id.policiesRecyclerView).adapter = privacyDialog.q
            val policiesAdapter = privacyDialog.q
            if (policiesAdapter != null) {
                // q has just been reassigned, and its e list is cleared before m is copied in. The
                // list therefore shows exactly the paragraphs added above, with none left from an
                // earlier fill.
                policiesAdapter.e.clear()
                policiesAdapter.e.addAll(privacyDialog.m)
            }
            builder.setView(layout)
            // Back presses and outside taps leave the dialog open. The shown dialog is kept in
            // privacyDialog.o.
            builder.setCancelable(false)
            privacyDialog.o = builder.show()
        }

        // These flags are set after the layout and any dialog are in place. FLAG_SECURE keeps this
        // window out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        // Runtime checks apply only from API 23. If any one of the five permissions is missing,
        // all five are requested together under request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE), 10)
            }
        }
        // Each listener receives this activity. Every one of these ids must exist in the layout,
        // or findViewById returns null and the call throws.
        findViewById<View>(R.id.start1).setOnClickListener(OpenHomeClickListener(this))
        findViewById<View>(R.id.share_btn).setOnClickListener(ShareClickListener(this))
        findViewById<View>(R.id.rate_btn).setOnClickListener(RateClickListener(this))
        findViewById<View>(R.id.more_btn).setOnClickListener(DeveloperClickListener(this))
        findViewById<View>(R.id.privacy_btn).setOnClickListener(WebPageClickListener(this))


        // items lives in the companion object, so clearing it here empties it for every instance
        // and for any code reading App_Main_Activity.items.
        items.clear()
        getString(R.string.app_name)
        // An AppState is created only when none exists yet, so a later onCreate keeps the existing
        // instance.
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
    }

    /**
     * True only when an active network exists and reports connected or connecting; with no active
     * network the result is false. Each read queries the system again.
     */
    val isNetworkConnected: Boolean
        get() {
            val cm: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnectedOrConnecting
        }

    public override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * One list for the whole process, exposed by JvmField as a static field to Java callers;
         * onCreate clears it.
         */
        @JvmField
        var items: ArrayList<String> = ArrayList()
    }

}
