// Stand-in for the card app's charting library (com.ondot.graph, not available): e(dp) is the
// size in pixels of dp density-independent pixels on this device.
package com.ondot.graph.myspend.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float e(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
