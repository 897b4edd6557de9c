// Stand-in for the ExoPlayer library (real name kept): a player without video output.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.l.b.b.w0;

/** Player view: a plain FrameLayout holding its player; d() hides the controller. */
public class PlayerView extends FrameLayout {
    public w0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player, unlike ExoPlayer's PlayerView, which also renders its video.
     */
    public void setPlayer(w0 player) {
        this.player = player;
    }

    public void d() {
    }
}
