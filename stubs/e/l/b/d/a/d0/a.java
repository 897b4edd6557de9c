// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a.d0;

import e.l.b.d.a.u;

/** NativeAdOptions: a return-urls, b media ratio, c multiple images, d ad-choices place, e video options, f custom mute. */
public class a {
    public final boolean a;
    public final int b;
    public final boolean c;
    public final int d;
    public final u e;
    public final boolean f;

    public a(a_2 builder) {
        this.a = false;
        this.b = 1;
        this.c = false;
        this.d = 1;
        this.e = builder.d;
        this.f = false;
    }

    public static class a_2 {
        public u d;

        public a a() {
            return new a(this);
        }
    }
}
