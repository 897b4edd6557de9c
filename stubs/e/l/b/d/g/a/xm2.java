// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

/** Ad request parcel. */
public class xm2 {
    public final wm2 a;

    public xm2(wm2 builder) {
        this.a = builder;
    }
}
