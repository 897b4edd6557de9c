// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.i1;

import android.net.Uri;
import android.os.Handler;

/** ExtractorMediaSource for one URI. */
public class p {
    public final Uri uri;

    public p(Uri uri, e.l.b.b.m1.r dataSourceFactory, e.l.b.b.f1.f_2 extractorsFactory, Handler handler, Object listener) {
        this.uri = uri;
    }
}
