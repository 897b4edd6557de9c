// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a.x;

import e.l.b.d.a.u;

/** NativeAdOptions (older form); builder a, whose field e holds the video options. */
public class d_2 {
    public final u e;

    public d_2(a builder) {
        this.e = builder.e;
    }

    public static class a {
        public u e;

        public d_2 a() {
            return new d_2(this);
        }
    }
}
