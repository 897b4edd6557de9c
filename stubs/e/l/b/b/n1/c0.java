// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.n1;

import android.content.Context;

/** Util: o builds the user agent. */
public final class c0 {
    private c0() {
    }

    public static String o(Context context, String applicationName) {
        return applicationName + "/" + context.getPackageName();
    }
}
