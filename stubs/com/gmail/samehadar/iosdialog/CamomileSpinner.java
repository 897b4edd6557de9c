// Stand-in for the iOS-style CamomileSpinner library: a view whose background is a frame animation.
package com.gmail.samehadar.iosdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CamomileSpinner extends ImageView {
    public CamomileSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(new ColorDrawable(Color.LTGRAY), 100);
        animation.addFrame(new ColorDrawable(Color.DKGRAY), 100);
        animation.setOneShot(false);
        setBackground(animation);
    }
}
