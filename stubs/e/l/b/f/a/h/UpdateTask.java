// Stand-in for the Play in-app update API (obfuscated package kept): no update is ever available.
package e.l.b.f.a.h;

import android.os.Handler;
import android.os.Looper;

/** Task holding the update info: success listeners get it on the main thread; it never fails. */
public class UpdateTask {
    public final Object result;

    public UpdateTask(Object result) {
        this.result = result;
    }

    public UpdateTask addOnSuccessListener(final b_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
        return this;
    }

    public UpdateTask addOnFailureListener(a listener) {
        return this;
    }
}
