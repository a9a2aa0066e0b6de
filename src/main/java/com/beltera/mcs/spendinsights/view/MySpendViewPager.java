/*
 * ViewPager that can be stopped from responding to swipes. While it is locked, both touch handlers
 * return false without calling the pager's own handling, so touches are neither intercepted nor
 * used to change pages.
 */
package com.beltera.mcs.spendinsights.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MySpendViewPager extends ViewPager {
    /**
     * Starts locked, so swiping does nothing until disableScroll(false) is called. The Boolean is
     * unboxed in the touch handlers, so it must not be set to null.
     */
    private Boolean scrollLocked = true;


    public MySpendViewPager(Context context) {
        super(context);
    }

    public MySpendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(Boolean locked) {
        try {
            this.scrollLocked = locked;
        } catch (MySpendViewPager$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean rtnVal = false;
        try {
            // Only an unlocked pager lets the base class decide whether to take over the gesture
            // from its child views.
            if (!scrollLocked) {
                rtnVal = super.onInterceptTouchEvent(ev);
            }
        } catch (MySpendViewPager$ArrayOutOfBoundsException e) {
        }

        return rtnVal;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        boolean rtnVal = false;
        try {
            if (!scrollLocked) {
                rtnVal = super.onTouchEvent(ev);
            }
        } catch (MySpendViewPager$ArrayOutOfBoundsException e) {
        }

        return rtnVal;
    }
}
