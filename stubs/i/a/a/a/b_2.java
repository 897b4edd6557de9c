// Stand-in for the privacy-policy dialog library (obfuscated name kept): holds the dialog's settings.
package i.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * Privacy-policy dialog: colours a background, b title, c text, d links, e policy text, f accent,
 * g accept text, j cancel text; h/i the button labels, k title, l subtitle, m the policy lines,
 * n the callback, o the shown dialog, p the preferences that remember acceptance, q the adapter,
 * r the activity.
 */
public class b_2 {
    public interface a {
    }

    public int a = Color.WHITE;
    public int b = Color.BLACK;
    public int c = Color.DKGRAY;
    public int d = Color.BLUE;
    public int e = Color.DKGRAY;
    public int f = Color.GRAY;
    public int g = Color.WHITE;
    public int j = Color.DKGRAY;
    public String h;
    public String i;
    public String k;
    public String l;
    public final ArrayList<String> m = new ArrayList<>();
    public a n;
    public AlertDialog o;
    public final SharedPreferences p;
    public i.a.a.a.a q;
    public final Activity r;
    public final String termsUrl;
    public final String privacyUrl;

    public b_2(Activity activity, String termsUrl, String privacyUrl) {
        this.r = activity;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.p = PreferenceManager.getDefaultSharedPreferences(activity);
        this.h = activity.getString(com.dorlara.indianvideomaker.R.string.net_khirr_accept);
        this.i = activity.getString(com.dorlara.indianvideomaker.R.string.net_khirr_cancel);
    }
}
