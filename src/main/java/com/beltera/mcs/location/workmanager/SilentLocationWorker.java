package com.beltera.mcs.location.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.utils.OndotJSONUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers a silent location push: the push data that {@link OndotWorkManager#startExpeditedWork}
 * put in as the worker's only input goes to {@link SilentPushLocationManager}, which reads the
 * current location and posts it.
 */
public class SilentLocationWorker extends Worker {

    public SilentLocationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        MCSApplicationInstance.init(context.getApplicationContext());
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        Map<String, String> pushData = new HashMap<>();
        try {
            for (Object value : input.getKeyValueMap().values()) {
                if (value instanceof String) {
                    Map<String, Object> fields = OndotJSONUtils.toMap((String) value);
                    for (Map.Entry<String, Object> field : fields.entrySet()) {
                        pushData.put(field.getKey(), String.valueOf(field.getValue()));
                    }
                }
            }
        } catch (IOException e) {
            return Result.failure();
        }
        new SilentPushLocationManager().initSilentPushManager(pushData);
        return Result.success();
    }
}
