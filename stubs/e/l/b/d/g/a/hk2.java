// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import android.content.Context;

/** Creates the native ad loader builder for an ad unit. */
public class hk2 {
    public final String adUnitId;

    public hk2(bk2 factory, Context context, String adUnitId, bb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean unused) {
        return new al2();
    }
}
