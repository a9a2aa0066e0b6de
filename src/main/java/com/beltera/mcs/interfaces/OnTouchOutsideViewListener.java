package com.beltera.mcs.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told when the user touches the screen outside the view it watches.
 */
public interface OnTouchOutsideViewListener {

    void onTouchOutside(View view, MotionEvent event);
}
