/*
 * Started service whose lifetime is mirrored in a static flag, and which ends the user session
 * when the app's task is removed. onCreate sets the flag, and onDestroy clears both it and the
 * app-running state. Task removal logs out, clears the session, updates notification intents and
 * marks the app stopped. It may then schedule periodic work before stopping itself.
 */
package com.beltera.mcs.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.location.workmanager.OndotWorkManager;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;

public class MCSAppService extends Service {

    /**
     * Static so callers can check it without a service instance. It is true between onCreate and
     * onDestroy.
     */
    private static boolean running;

    private static void setRunning ( boolean isRunning )  {
        running = isRunning;
    }

    public static boolean isServiceRunning ()  {
        return running;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setRunning(true);
    }

    @Override
    public void onDestroy() {
        MCSApplicationInstance.setAppRunning(false);
        setRunning(false);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        MCSLogger logger = new MCSLogger();
        logger.debug("", StringDecoder.decode("", -29));
        CardAppSessionHelper.getInstance().logout(this);
        CardAppSessionHelper.getInstance().clearSession();
        logger.debug("", StringDecoder.decode("", 31));
        PushUtility.changeNotificationPendingIntents(this);
        MCSApplicationInstance.setAppRunning(false);

        // The flag defaults to false, so periodic work is scheduled only when the stored value is
        // true.
        SharedPreferences dataPreferences = getSharedPreferences(StringDecoder.decode("", 99), MODE_PRIVATE);
        boolean executeImmediately = dataPreferences.getBoolean(StringDecoder.decode("", 6), false);
        // 15 * 60 * 1000 evaluates to 900000, which is fifteen minutes counted in milliseconds.
        if (executeImmediately)
            OndotWorkManager.getInstance().startPeriodicWork(15 * 60 * 1000, 0, false);

        // stopSelf ends the service, and the system then calls onDestroy, which clears the running
        // flag.
        stopSelf();
    }
}
