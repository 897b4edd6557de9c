// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import e.l.b.b.i1.p;

/**
 * SimpleExoPlayer: keeps play-when-ready (x0/G0), repeat mode (M0) and playback state (s0: 1 idle,
 * 2 buffering, 3 ready); d(source) prepares, moving idle -> buffering -> ready and telling the
 * listeners held in c.h; e() releases back to idle.
 */
public class w0 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;

    public final a c = new a();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean playWhenReady;
    public int repeatMode;
    public int state = STATE_IDLE;
    public p source;

    /** Player internals: h holds the listeners. */
    public static class a {
        public final CopyOnWriteArrayList<s.a> h = new CopyOnWriteArrayList<>();
    }

    public int s0() {
        return state;
    }

    public boolean x0() {
        return playWhenReady;
    }

    public void G0(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public void M0(int repeatMode) {
        this.repeatMode = repeatMode;
        for (s.a holder : c.h) {
            holder.a.e(repeatMode);
        }
    }

    public void d(p source) {
        this.source = source;
        setState(STATE_BUFFERING);
        // Reports ready one main-loop turn later without reading the source, unlike ExoPlayer,
        // which loads media first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (w0.this.source != null) {
                    setState(STATE_READY);
                }
            }
        });
    }

    public void e() {
        source = null;
        setState(STATE_IDLE);
        c.h.clear();
    }

    public void m() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    private void setState(int state) {
        this.state = state;
        notifyState();
    }

    private void notifyState() {
        for (s.a holder : c.h) {
            holder.a.u(playWhenReady, state);
        }
    }
}
