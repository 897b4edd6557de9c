package app.ui.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo.ProgressHandler;

/**
 * Shows a short "fail" toast over the owner's activity for every message it handles, whatever the
 * message's what or contents.
 */
public class ToastHandler extends Handler {
    public final ProgressHandler owner;

    public ToastHandler(ProgressHandler owner, Looper mainLooper) {
        // handleMessage runs on this looper's thread; Toast needs a looper thread, so the main
        // looper is the one to pass.
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        Toast.makeText(owner.activity, "fail", Toast.LENGTH_SHORT).show();
    }
}
