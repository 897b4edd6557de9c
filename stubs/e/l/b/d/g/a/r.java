// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import e.l.b.d.a.u;

/** Video options parcel. */
public class r {
    public final u a;

    public r(u options) {
        this.a = options;
    }
}
