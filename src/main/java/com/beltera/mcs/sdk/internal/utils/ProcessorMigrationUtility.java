/*
 * Reads two flags from private SharedPreferences files: whether a migration notice was already
 * recorded for the current subscriber, and whether a stored setting matches an enabled value. Both
 * methods are stateless reads that hold no cached values.
 */
package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public final class ProcessorMigrationUtility {

    private ProcessorMigrationUtility() {}

    /**
     * The key is a fixed prefix joined to the subscriber credentials from the shared user model,
     * so each subscriber gets a separate flag. A missing key yields false.
     */
    public static boolean hasProcessorMigrationShownForSubscriber(Context context) {
        return context.getSharedPreferences(StringDecoder.decode("", -117), Context.MODE_PRIVATE).getBoolean(StringDecoder.decode("", 4)+
                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials(), false);
    }

    public static boolean isUserMigrationEnabled(Context context) {
        // When the key is missing, the default string is compared instead. The comparison ignores
        // case.
        return context.getSharedPreferences(StringSlicer.slice(45, ""),Context.MODE_PRIVATE).getString(StringSlicer.slice(38, ""), StringSlicer.slice(-4, "")).equalsIgnoreCase(StringSlicer.slice(3, ""));
    }
}
