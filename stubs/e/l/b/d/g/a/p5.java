// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import e.l.b.d.a.x.k_2;

/** Wraps a native-ad-loaded listener for the loader. */
public class p5 {
    public final k_2.a a;

    public p5(k_2.a listener) {
        this.a = listener;
    }
}
