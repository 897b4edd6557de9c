// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.k.a.a;

import android.content.Context;

import e.l.b.b.k1.c_2;
import e.l.b.b.w0;

/** ExoPlayerFactory: m builds a player. */
public final class a {
    private a() {
    }

    public static w0 m(Context context, c_2 trackSelector) {
        return new w0();
    }
}
