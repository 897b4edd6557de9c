// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import android.content.Context;

/** Turns a request into the form the loader takes. */
public final class pj2 {
    private pj2() {
    }

    public static xm2 a(Context context, xm2 request) {
        return request;
    }
}
