// Stand-in for the AdMob SDK (obfuscated package kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** App-open ad: every load fails with no fill on the callback. */
public final class AppOpenAd {
    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, f_2 request, int orientation, final m_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(NoFill.ERROR_CODE_NO_FILL);
            }
        });
    }
}
