// Stand-in for the card app's charting library (com.ondot.graph, not available): animation easing
// curves; g is the ease-in-out curve the trend graph animates with.
package com.ondot.graph.myspend.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class Easing {

    public static final TimeInterpolator g = new AccelerateDecelerateInterpolator();

    private Easing() {
    }
}
