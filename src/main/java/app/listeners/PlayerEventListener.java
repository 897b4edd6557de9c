/*
 * Implements q0.a for the preview screen, and only u adds behaviour: it shows the activity's
 * progressSpinner while the playback state equals w0.STATE_BUFFERING and hides it for any other
 * state. Methods m, L and e pass themselves and their arguments to static methods of p0, and the
 * rest are empty.
 */
package app.listeners;

import android.view.View;

import com.dorlara.indianvideomaker.Activity.Activity_VideoPreview;

import e.l.b.b.n0;
import e.l.b.b.p0;
import e.l.b.b.q0;
import e.l.b.b.w0;
import e.l.b.b.x0;

public class PlayerEventListener implements q0.a {
    public final Activity_VideoPreview activity;

    public PlayerEventListener(Activity_VideoPreview activity) {
        this.activity = activity;
    }

    @Override
    public void y(int playbackState) {

    }

    @Override
    public void f(boolean shuffleModeEnabled) {

    }

    @Override
    public void r(boolean playWhenReady) {

    }

    @Override
    public void I(n0 playbackParameters) {

    }

    @Override
    public void m(x0 timeline, int reason) {
        p0.j(this, timeline, reason);
    }

    @Override
    public void g(int reason) {

    }

    @Override
    public void F(e.l.b.b.i1.c0 trackGroups, e.l.b.b.k1.h_2 trackSelections) {

    }

    @Override
    public void u(boolean z, int playbackState) {
        // Show the spinner while buffering
        if (playbackState == w0.STATE_BUFFERING) {
            activity.progressSpinner.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the other
            // views do not shift when it toggles.
            activity.progressSpinner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void L(boolean i) {
        p0.a(this, i);
    }

    @Override
    public void b() {

    }

    @Override
    public void k(e.l.b.b.a0 error) {

    }

    @Override
    public void e(int repeatMode) {
        p0.d(this, repeatMode);
    }

    @Override
    public void x(x0 timeline, Object manifest, int reason) {

    }
}
