/*
 * Finds the content-provider authority registered for a provider class by asking the
 * PackageManager for the provider's ProviderInfo under the calling context's package. It returns
 * that authority, or an empty string when the lookup throws NameNotFoundException, after logging
 * the exception message at debug level.
 */
package com.beltera.mcs.database;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public final class ContentProviderUtility {
    private ContentProviderUtility() {
    }

    /**
     * On a failed lookup callers get an empty string rather than null.
     */
    public static String getAuthority(Context context, Class<?> contentProviderClass) {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo providerInfo = null;
        try {
            providerInfo = packageManager.getProviderInfo(
                    new ComponentName(context,
                            contentProviderClass), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            MCSLogger logger = new MCSLogger();
            int flag = Integer.parseInt("");
            int seed = 1;
            int branch;
            int stringIndex;
            // This branch picks the message index: a nonzero flag gives index 1 and branch 9, and
            // zero gives index 2583 and branch 2.
            if (flag != 0) {
                branch = 9;
                stringIndex = 1;
            } else {
                stringIndex = 2583;
                branch = 2;
            }
            int multiplier;
            int divisor;
            // Both paths above leave branch nonzero, so the seed is always fetched here, with
            // multiplier 4 and the seed as divisor.
            if (branch != 0) {
                seed = StringSlicer.substring();
                multiplier = 4;
                divisor = seed;
            } else {
                multiplier = 1;
                divisor = 1;
            }
            // The log message is decoded from the chosen index, and the exception text is passed
            // as the second argument.
            logger.debug(StringSlicer.substring(stringIndex,
                    seed * multiplier % divisor == 0 ? "" : StringDecoder.regionMatches("", 124)),
                    e.getMessage());
        }

        return providerInfo == null ? "" : providerInfo.authority;
    }
}
