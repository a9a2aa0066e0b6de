/*
 * Checks whether an id resolves in the context's resources.
 */
package com.beltera.mcs.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * True when the id names a resource of the app.
     */
    public static boolean isResource(Context context, int resId) {
        // A null context or an id of zero answers false without a lookup.
        if (context == null || resId == 0) {
            return false;
        }
        try {
            // Only a probe: a missing id throws NotFoundException.
            context.getResources().getResourceName(resId);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
