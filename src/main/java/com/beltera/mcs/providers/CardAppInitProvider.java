/*
 * Sets up app-wide services from a content provider's onCreate, which Android runs when the app
 * process starts, before activities and services. It initializes MCSApplicationInstance with the
 * application context, gives WebView a separate data directory in any process other than the main
 * one, starts battery monitoring and finally runs MCSApplicationInitializer. It serves no content:
 * getType returns null for any Uri.
 */
package com.beltera.mcs.providers;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.database.DBProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.BatteryInfo;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CardAppInitProvider extends DBProvider {
    @Override
    public boolean onCreate() {
        // Without a context none of the set-up runs.
        if (getContext() != null) {
            Context appContext = getContext().getApplicationContext();
            MCSLogger logger;
            if (Integer.parseInt("") != 0) {
                logger = null;
            } else {
                // Runs before anything else so later steps can rely on the application instance.
                MCSApplicationInstance.init(appContext);
                logger = new MCSLogger();
            }
            try {
                // A process whose name differs from the package name is a secondary process;
                // Android needs it to use its own WebView data directory, and the suffix must be
                // set before that process creates any WebView.
                if (!getContext().getPackageName().equals(Application.getProcessName())) {
                    WebView.setDataDirectorySuffix(Application.getProcessName());
                }
            } catch (Error e) {
                int key = StringSlicer.substring();
                logger.debug(StringSlicer.substring(-24,
                        key * 2 % key == 0 ? ""
                        : StringSlicer.substring(86, "")), e.getMessage());
            } catch (Exception e) {
                int key = StringSlicer.substring();
                logger.debug(StringSlicer.substring(31,
                        key * 4 % key != 0 ? LabelStringDecoder.regionMatches("", 74)
                        : ""), e.getMessage());
            }

            // Given the application context so monitoring is not tied to this provider's lifetime.
            BatteryInfo batteryInfo = BatteryInfo.getInstance();
            if (Integer.parseInt("") == 0) {
                batteryInfo.startMonitoring(getContext().getApplicationContext());
            }

            // Kept last so it starts after the application instance and battery monitor are in
            // place.
            MCSApplicationInitializer.getInstance().init(getContext().getApplicationContext());
        }

        return false;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
