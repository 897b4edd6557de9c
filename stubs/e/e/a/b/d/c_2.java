// Stand-in for Mp4Composer (obfuscated name kept): the watermark filter.
package e.e.a.b.d;

import android.graphics.Bitmap;

/** Watermark: the bitmap and the corner it goes in. */
public class c_2 {
    public enum a {
        /**
         * Only the top-left corner exists in this stub; Mp4Composer's watermark filter also offers
         * the other corners.
         */
        LEFT_TOP
    }

    public final Bitmap bitmap;
    public final a position;

    public c_2(Bitmap bitmap, a position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
