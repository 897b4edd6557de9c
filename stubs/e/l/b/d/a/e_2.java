// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

import android.content.Context;

import e.l.b.d.g.a.al2;

/** AdLoader: a is the context, b the built loader that takes the request. */
public class e_2 {
    public final Context a;
    public final al2 b;

    public e_2(Context context, al2 loader) {
        this.a = context;
        this.b = loader;
    }
}
