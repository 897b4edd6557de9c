// Stand-in for the AdMob SDK (obfuscated package kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

import android.content.Context;

import e.l.b.d.g.a.bn2;

/** Interstitial ad: never loaded (a.e_4 stays null), so e() never shows anything. */
public class InterstitialAd {
    public final bn2 a = new bn2();
    public String adUnitId;
    public c_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void a(f_2 request) {
        NoFill.report(listener);
    }

    public void e() {
    }
}
