// Stand-in for the Play in-app update API (obfuscated package kept): no update is ever available.
package e.l.b.f.a.a;

import android.app.Activity;
import android.content.IntentSender;

import e.l.b.f.a.h.UpdateTask;

/** AppUpdateManager: the info task reports no update; b(...) starts an update flow, which never happens. */
public class AppUpdateManager {
    public UpdateTask getAppUpdateInfo() {
        return new UpdateTask(new a());
    }

    public boolean b(a info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no update available");
    }
}
