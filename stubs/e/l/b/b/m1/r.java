// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.m1;

import android.content.Context;

/** DefaultDataSourceFactory. */
public class r {
    public final String userAgent;

    public r(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
