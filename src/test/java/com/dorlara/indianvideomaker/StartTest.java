/*
 * Covers the splash's handoff and update check, the main screen's privacy dialog, and the buttons
 * of the main, back and home screens. Before each test the app gets its permissions,
 * MediaStoreProvider answers the "media" authority and the default preferences are cleared, so
 * acceptance of the privacy dialog never carries over between tests. nextStarted and setOnline are
 * shared with TemplatesTest.
 */
package com.dorlara.indianvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.dorlara.indianvideomaker.Activity.Activity_VideoList;
import com.dorlara.indianvideomaker.Activity.Back_Activity;
import com.dorlara.indianvideomaker.Activity.Home_Activity;
import com.dorlara.indianvideomaker.Activity.My_Creation;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_WebActivity;

import app.main.listeners.UpdateSuccessListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: splash, update check, main screen with its privacy dialog, and the buttons of the main,
 * back and home screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void acceptNothingYet() {
        // Granting up front lets the activities' permission checks pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        // The share button stores its image through the "media" provider; one test replaces it so
        // that insert fails.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // commit writes synchronously, so the cleared flag is in place before any activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /**
     * Only false acts: a null active network makes the app's connection check fail; true leaves
     * the shadow's network state as it is.
     */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /**
     * Each call takes one started intent off the activity's record, so repeated calls walk through
     * the starts; it fails when there is none, and an implicit intent without a component gives
     * null instead of a class.
     */
    public static Class<?> nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent.getComponent() == null ? null : classOf(intent);
    }

    public static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping in AssertionError turns an unknown class name into a test failure without a
            // checked exception in callers.
            throw new AssertionError(e);
        }
    }

    @Test
    public void splashChecksForUpdateThenOpensMainScreenWithPrivacyDialogUntilAccepted() {
        App_Splash_Activity splash = Robolectric.buildActivity(App_Splash_Activity.class).setup().get();
        // The splash starts the main screen from posted work, so the looper is idled before the
        // intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(App_Main_Activity.class, nextStarted(splash));
        assertTrue("no interstitial, so the splash closes", splash.isFinishing());
        // Calls the listener's a directly with an object whose o() gives 2 and whose j hands back
        // its argument; the next assertion expects the main screen to be started again.
        new UpdateSuccessListener(splash).a(new e.l.b.f.a.a.a() {
            @Override
            public int o() {
                return 2;
            }

            @Override
            public Object j(e.l.b.f.a.a.c_2 options) {
                return options;
            }
        });
        assertEquals("the update flow failed to start, so the app starts", App_Main_Activity.class, nextStarted(splash));

        App_Main_Activity main = Robolectric.buildActivity(App_Main_Activity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog without storing netKhirrPoliciesAccepted, so the next main
        // screen shows it again.
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse("cancel closes the dialog", dialog.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("netKhirrPoliciesAccepted", false));

        Robolectric.buildActivity(App_Main_Activity.class).setup();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("not accepted, so shown again", dialog.isShowing());
        dialog.findViewById(R.id.acceptButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("netKhirrPoliciesAccepted", false));

        // reset drops the last recorded dialog; otherwise getLatestAlertDialog would still return
        // the earlier one and the null check could not pass.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(App_Main_Activity.class).setup();
        assertNull("accepted, so not shown again", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mainScreenButtons() {
        App_Main_Activity main = Robolectric.buildActivity(App_Main_Activity.class).setup().get();

        // Rate and more start implicit ACTION_VIEW intents with store links, so they are read as
        // raw intents; nextStarted would give null for them.
        main.findViewById(R.id.rate_btn).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        main.findViewById(R.id.more_btn).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("store/apps/developer"));

        main.findViewById(R.id.privacy_btn).performClick();
        assertEquals(App_WebActivity.class, nextStarted(main));

        main.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Created By"));
        // A provider whose insert returns null makes storing the image fail; the share still goes
        // out with its text but no stream.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider() {
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }
        });
        main.findViewById(R.id.share_btn).performClick();
        share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull("the store refused the image, so the text goes alone", share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Created By"));

        main.onBackPressed();
        assertEquals(Back_Activity.class, nextStarted(main));

        main = Robolectric.buildActivity(App_Main_Activity.class).setup().get();
        main.findViewById(R.id.start1).performClick();
        // The idle lets any posted step of the start button run before the started intent and the
        // finishing state are read.
        ShadowLooper.idleMainLooper();
        assertEquals(Home_Activity.class, nextStarted(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreAndPrivacyNeedTheNetwork() {
        // Offline is set before the activity is built; both buttons then show the same toast, and
        // the null intent at the end confirms neither click started anything.
        setOnline(false);
        App_Main_Activity main = Robolectric.buildActivity(App_Main_Activity.class).setup().get();
        main.findViewById(R.id.more_btn).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.privacy_btn).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backScreenExitsOrGoesHome() {
        // The home button opens the main screen, the back key is ignored and only the exit button
        // finishes the screen.
        Back_Activity back = Robolectric.buildActivity(Back_Activity.class).setup().get();
        back.findViewById(R.id.btn_home).performClick();
        assertEquals(App_Main_Activity.class, nextStarted(back));
        back.onBackPressed();
        assertFalse("back does nothing here", back.isFinishing());
        back.findViewById(R.id.btn_exit).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void homeButtons() {
        // tiktik_video only shows a toast; the other two buttons each start one screen, checked in
        // click order.
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.tiktik_video).performClick();
        assertEquals("Coming Soon..", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.create_video).performClick();
        assertEquals(Activity_VideoList.class, nextStarted(home));
        home.findViewById(R.id.my_creation).performClick();
        assertEquals(My_Creation.class, nextStarted(home));
    }
}
