// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.d;

import android.util.Log;

/** SDK utilities: n checks a reference, u2/p2/z2 log. */
public final class k_2 {
    private k_2() {
    }

    public static <T> T n(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void u2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void p2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void z2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
