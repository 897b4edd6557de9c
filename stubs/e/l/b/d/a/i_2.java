// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

import android.content.Context;
import android.widget.FrameLayout;

/** AdView: a blank banner view; a(request) loads and always fails with no fill. */
public class i_2 extends FrameLayout {
    public g_2 adSize;
    public String adUnitId;
    public c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(f_2 request) {
        NoFill.report(listener);
    }
}
