package com.beltera.mcs.location.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.beltera.mcs.MCSApplicationInstance;

/**
 * Runs when the location monitor timer that {@link OndotLocationManager} set has run out without
 * a location update: location updates are restarted in timer mode, as {@link LocationWorker}
 * restarts them, and the timer is set again.
 */
public class TimerWorker extends Worker {

    public TimerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        MCSApplicationInstance.init(context.getApplicationContext());
    }

    @NonNull
    @Override
    public Result doWork() {
        OndotLocationManager manager = OndotLocationManager.getInstance();
        manager.stopLocationUpdates();
        manager.startLocationUpdates(true);
        manager.resetLocationMonitorTimer();
        return Result.success();
    }
}
