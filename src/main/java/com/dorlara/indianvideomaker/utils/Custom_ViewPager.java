/*
 * Pager whose swiping is switched by pagingEnabled. While it is false, both touch hooks return
 * false without running the pager's own handling, so the pager neither drags nor takes touches
 * away from its pages.
 */
package com.dorlara.indianvideomaker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swiping can be turned off, leaving page changes to the tabs.
 */
public class Custom_ViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public Custom_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: when paging is disabled, super is never called at all.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
