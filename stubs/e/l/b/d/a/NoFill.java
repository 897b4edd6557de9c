// Stand-in for the AdMob SDK (obfuscated package kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

import android.os.Handler;
import android.os.Looper;

/** Tells a listener, on the main thread, that its request found no ad. */
public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static void report(final c_2 listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.r(ERROR_CODE_NO_FILL);
            }
        });
    }
}
