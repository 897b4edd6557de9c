// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import e.l.b.d.a.x.d_2;

/** Native ad options parcel. */
public class x2 {
    public final r videoOptions;

    public x2(d_2 options) {
        this.videoOptions = options.e != null ? new r(options.e) : null;
    }

    public x2(int version, boolean returnUrls, int orientation, boolean multipleImages, int adChoicesPlace,
              r videoOptions, boolean customMute, int mediaRatio) {
        this.videoOptions = videoOptions;
    }
}
