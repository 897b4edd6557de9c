// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import e.l.b.d.a.c_2;

/** Wraps an AdListener for the loader. */
public class ij2 {
    public final c_2 a;

    public ij2(c_2 listener) {
        this.a = listener;
    }
}
