/*
 * Schedules and cancels three kinds of AndroidX WorkManager jobs: a repeating LocationWorker, a
 * one-shot delayed TimerWorker and an expedited SilentLocationWorker. A lazily created single
 * instance holds an application-bound WorkManager and a logger. The periodic start and stop
 * methods use that WorkManager, while the timer and expedited methods look one up from the Context
 * they receive. Each method builds its request step by step through branches on local step and
 * marker variables, then enqueues or cancels it and writes a debug line. The periodic and timer
 * jobs go under unique names with REPLACE, so a new start supersedes the earlier one; the
 * expedited job is enqueued without a name.
 */
package com.beltera.mcs.location.workmanager;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.concurrent.TimeUnit;

// Work names, log tags and log messages are decoded at runtime through StringSlicer and StringDecoder.
public class OndotWorkManager {

    /**
     * Shared instance. It stays null until the first getInstance call and is reused on every later
     * call.
     */
    private static OndotWorkManager workManagerInstance;
    /**
     * Bound to the application instance rather than to any caller's Context. Only
     * startPeriodicWork and stopPeriodicWork enqueue or cancel through this field.
     */
    private final WorkManager workManager;
    private final MCSLogger logger;

    /**
     * Private, so the only way to get an instance is getInstance. The WorkManager is resolved once
     * here, from MCSApplicationInstance.
     */
    private OndotWorkManager() {
        workManager = WorkManager.getInstance(MCSApplicationInstance.getInstance());
        logger = new MCSLogger();
    }

    /**
     * Creates the instance on the first call and returns that same object on every call after it.
     */
    public static OndotWorkManager getInstance() {
        if(workManagerInstance == null) {
            workManagerInstance = new OndotWorkManager();
        }
        return workManagerInstance;
    }

    /**
     * Schedules LocationWorker to repeat every timer milliseconds. The first run is held back by
     * timerFloat milliseconds, and updatedTimer is passed as a boolean input flag. Both numbers
     * are logged before the request is built.
     */
    public void startPeriodicWork(int timer, int timerFloat, boolean updatedTimer) {
        MCSLogger debugLogger = this.logger;
        int guard = Integer.parseInt("");
        int seedFallback = 1;
        int seed;
        int divisor;
        int factor;
        if (guard != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            divisor = seed;
            factor = 4;
        }
        String tag;
        // divisor was set equal to seed, so seed * factor % divisor is 0 for any nonzero seed (for
        // example 7 * 4 % 7 = 0). In that branch the tag starts as the empty string before
        // StringDecoder is applied.
        if (seed * factor % divisor != 0) {
            tag = StringDecoder.regionMatches("", 57);
        } else {
            tag = "";
        }
        int builderGuard = Integer.parseInt("");
        String pending = "";
        String marker;
        int step;
        if (builderGuard != 0) {
            marker = "";
            step = 13;
        } else {
            tag = StringDecoder.regionMatches(tag, 3);
            step = 4;
            marker = "";
        }
        WorkManager periodicManager = null;
        // Accumulates the debug text in a fixed order: an interval label, timer, a delay label,
        // then timerFloat.
        StringBuilder message;
        if (step != 0) {
            message = new StringBuilder();
            marker = "";
        } else {
            message = null;
        }
        int intervalSeed;
        int intervalDivisor;
        int intervalFactor;
        if (Integer.parseInt(marker) != 0) {
            intervalSeed = 1;
            intervalDivisor = 1;
            intervalFactor = 1;
        } else {
            intervalSeed = StringDecoder.regionMatches();
            intervalFactor = 5;
            intervalDivisor = intervalSeed;
        }
        String intervalLabel;
        if (intervalSeed * intervalFactor % intervalDivisor != 0) {
            intervalLabel = StringSlicer.substring(83, "");
        } else {
            intervalLabel = "";
        }
        String intervalMarker;
        int appendStep;
        if (Integer.parseInt("") != 0) {
            intervalMarker = "";
            appendStep = 7;
        } else {
            intervalLabel = StringDecoder.regionMatches(intervalLabel, 1749);
            intervalMarker = "";
            appendStep = 12;
        }
        if (appendStep != 0) {
            // The label goes first and the raw interval follows, so timer = 900000 appends the
            // label and then the digits 900000.
            message.append(intervalLabel);
            message.append(timer);
            intervalMarker = "";
        }
        int delaySeed;
        int delayDivisor;
        int delayFactor;
        if (Integer.parseInt(intervalMarker) != 0) {
            delaySeed = 1;
            delayDivisor = 1;
            delayFactor = 1;
        } else {
            delaySeed = StringDecoder.regionMatches();
            delayFactor = 3;
            delayDivisor = delaySeed;
        }
        String delayLabel;
        if (delaySeed * delayFactor % delayDivisor == 0) {
            delayLabel = "";
        } else {
            delayLabel = StringSlicer.substring(60, "");
        }
        String requestMarker;
        int requestStep;
        if (Integer.parseInt("") != 0) {
            requestMarker = "";
            requestStep = 7;
        } else {
            delayLabel = StringDecoder.regionMatches(delayLabel, 4);
            requestMarker = "";
            requestStep = 10;
        }
        int uniqueStep = 0;
        int builderStep;
        if (requestStep != 0) {
            // The delay part is appended after the interval part, so the logged line reads
            // interval first and initial delay second.
            message.append(delayLabel);
            message.append(timerFloat);
            requestMarker = "";
            builderStep = 0;
        } else {
            builderStep = requestStep + 7;
        }
        PeriodicWorkRequest.Builder periodicBuilderWork;
        if (Integer.parseInt(requestMarker) != 0) {
            builderStep += 12;
            periodicBuilderWork = null;
        } else {
            debugLogger.debug(tag, message.toString());
            // The repeat interval is taken in milliseconds. WorkManager raises any periodic
            // interval below its fifteen-minute minimum to that minimum, so a timer of 60000 still
            // repeats about every 900000 ms.
            periodicBuilderWork = new PeriodicWorkRequest.Builder(LocationWorker.class, timer, TimeUnit.MILLISECONDS);
            builderStep += 3;
            requestMarker = "";
        }
        long delay;
        TimeUnit delayUnit;
        if (builderStep != 0) {
            // timerFloat is widened from int to long and becomes the initial delay in
            // milliseconds. The first run waits that long, and later runs follow the interval.
            delay = timerFloat;
            delayUnit = TimeUnit.MILLISECONDS;
            requestMarker = "";
            builderStep = 0;
        } else {
            builderStep += 8;
            delay = 0L;
            delayUnit = null;
        }
        Data.Builder dataBuilder;
        if (Integer.parseInt(requestMarker) != 0) {
            builderStep += 6;
            dataBuilder = null;
        } else {
            periodicBuilderWork = periodicBuilderWork.setInitialDelay(delay, delayUnit);
            dataBuilder = new Data.Builder();
            builderStep += 10;
            requestMarker = "";
        }
        if (builderStep != 0) {
            // The updatedTimer flag goes into the input data under
            // LocationWorker.KEY_START_TIMER_UPDATES.
            dataBuilder = dataBuilder.putBoolean(LocationWorker.KEY_START_TIMER_UPDATES, updatedTimer);
            requestMarker = "";
        } else {
            uniqueStep = builderStep + 11;
        }
        if (Integer.parseInt(requestMarker) != 0) {
            uniqueStep += 13;
            pending = requestMarker;
        } else {
            // Input data has to be attached before build(), because the built request carries
            // whatever the builder held at that point.
            periodicBuilderWork = periodicBuilderWork.setInputData(dataBuilder.build());
            uniqueStep += 12;
        }
        PeriodicWorkRequest periodicWork;
        if (uniqueStep != 0) {
            periodicWork = periodicBuilderWork.build();
            pending = "";
        } else {
            periodicWork = null;
        }
        if (Integer.parseInt(pending) == 0) {
            periodicManager = workManager;
            seedFallback = StringDecoder.regionMatches();
        }
        String uniqueName;
        if (seedFallback * 3 % seedFallback != 0) {
            uniqueName = StringDecoder.regionMatches("", 21);
        } else {
            uniqueName = "";
        }
        // With REPLACE, any periodic work already enqueued under this unique name is cancelled and
        // this request takes its place. Repeated calls therefore leave one LocationWorker schedule
        // rather than several.
        periodicManager.enqueueUniquePeriodicWork(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(uniqueName, 225) : uniqueName,
                ExistingPeriodicWorkPolicy.REPLACE, periodicWork);
    }

    /**
     * Logs first, then cancels unique work by a name produced through StringSlicer, using the
     * application-bound WorkManager field. Cancelling a name with nothing enqueued has no effect.
     */
    public void stopPeriodicWork() {
        MCSLogger debugLogger = this.logger;
        String pending = "";
        int guard = Integer.parseInt("");
        int key = 8;
        int seedFallback = 1;
        int step;
        int tagKey;
        if (guard != 0) {
            step = 8;
            tagKey = 1;
        } else {
            tagKey = 5;
            step = 4;
        }
        int nameKey = 3;
        int seed;
        int divisor;
        int factor;
        if (step != 0) {
            seed = StringSlicer.substring();
            divisor = seed;
            factor = 3;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        // tagKey is 5 on the branch where the guard is zero and 1 otherwise. It is the first
        // argument StringSlicer receives when producing the log tag.
        String tag = StringSlicer.substring(tagKey,
                seed * factor % divisor == 0 ? ""
                : StringSlicer.substring(51, ""));
        int messageKey;
        if (Integer.parseInt("") != 0) {
            messageKey = 1;
        } else {
            key = 6;
            // key and messageKey are both set to 6 here. A nonzero key sends the following branch
            // to StringSlicer for the seed.
            messageKey = 6;
        }
        int messageSeed;
        int messageFactor;
        int messageDivisor;
        if (key != 0) {
            messageSeed = StringSlicer.substring();
            messageFactor = 4;
            messageDivisor = messageSeed;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        String message = StringSlicer.substring(messageKey,
                messageSeed * messageFactor % messageDivisor != 0
                ? StringDecoder.regionMatches("", 120)
                : "");
        int cancelStep;
        WorkManager periodicManager;
        String cancelMarker;
        if (Integer.parseInt("") != 0) {
            cancelStep = 13;
            periodicManager = null;
            cancelMarker = "";
        } else {
            // The log line is written before the cancel call, so it appears whether or not any
            // work is registered under the name.
            debugLogger.debug(tag, message);
            periodicManager = workManager;
            cancelStep = 9;
            cancelMarker = "";
        }
        if (cancelStep == 0) {
            pending = cancelMarker;
            nameKey = 1;
        }
        int nameFactor;
        int nameDivisor;
        if (Integer.parseInt(pending) != 0) {
            nameFactor = 1;
            nameDivisor = 1;
        } else {
            seedFallback = StringSlicer.substring();
            nameFactor = 2;
            nameDivisor = seedFallback;
        }
        // cancelUniqueWork cancels by name regardless of whether the work was enqueued as periodic
        // or one-time. nameKey is still 3 here unless cancelStep was 0.
        periodicManager.cancelUniqueWork(StringSlicer.substring(nameKey,
                seedFallback * nameFactor % nameDivisor == 0 ? ""
                : StringSlicer.substring(87, "")));
    }

    /**
     * Schedules TimerWorker to run once after delay milliseconds, under a unique name with
     * REPLACE. The debug line is written only after the request is enqueued.
     */
    public void startTimerWorkDelayed(Context context, long delay) {
        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(TimerWorker.class);
        int guard = Integer.parseInt("");
        int key = 8;
        MCSLogger debugLogger = null;
        String marker;
        int step;
        OneTimeWorkRequest.Builder delayedBuilder;
        if (guard != 0) {
            marker = "";
            step = 8;
            delayedBuilder = null;
        } else {
            // The delay counts from enqueue time. A delay of 0 lets the worker run as soon as
            // WorkManager schedules it.
            delayedBuilder = workBuilder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
            marker = "";
            step = 7;
        }
        int logStep = 0;
        OneTimeWorkRequest work;
        if (step != 0) {
            work = delayedBuilder.build();
            marker = "";
            step = 0;
        } else {
            step += 14;
            work = null;
        }
        WorkManager timerManager;
        if (Integer.parseInt(marker) != 0) {
            step += 13;
            timerManager = null;
            work = null;
        } else {
            // Uses the WorkManager for the supplied Context instead of the application-bound
            // field.
            timerManager = WorkManager.getInstance(context);
            step += 11;
        }
        int seedFallback = 1;
        int seed;
        int factor;
        int divisor;
        if (step != 0) {
            seed = StringDecoder.regionMatches();
            factor = 5;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        String uniqueName;
        if (seed * factor % divisor != 0) {
            uniqueName = StringSlicer.substring(21, "");
        } else {
            uniqueName = "";
        }
        int enqueueStep;
        String enqueueMarker;
        if (Integer.parseInt("") != 0) {
            enqueueStep = 15;
            enqueueMarker = "";
        } else {
            // The unique name for the timer job is finished here. The same string is handed
            // straight to enqueueUniqueWork below.
            uniqueName = StringDecoder.regionMatches(uniqueName, 117);
            enqueueMarker = "";
            enqueueStep = 6;
        }
        if (enqueueStep != 0) {
            // REPLACE cancels a pending TimerWorker under the same name and restarts the
            // countdown. For example, calling with 5000 ms at time 0 and again at 3000 ms moves
            // the run to about 8000 ms.
            timerManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, work);
            enqueueMarker = "";
        } else {
            logStep = enqueueStep + 8;
        }
        if (Integer.parseInt(enqueueMarker) != 0) {
            logStep += 7;
        } else {
            // The logger is picked up only after the enqueue branch, so logging follows
            // scheduling.
            debugLogger = logger;
            logStep += 12;
        }
        int messageFactor = 3;
        int tagSeed;
        int tagFactor;
        int tagDivisor;
        if (logStep != 0) {
            tagSeed = StringDecoder.regionMatches();
            tagFactor = 3;
            tagDivisor = tagSeed;
        } else {
            tagSeed = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String tag;
        if (tagSeed * tagFactor % tagDivisor == 0) {
            tag = "";
        } else {
            tag = StringDecoder.regionMatches("", 81);
        }
        if (Integer.parseInt("") == 0) {
            tag = StringDecoder.regionMatches(tag, -4);
            key = 3;
        }
        int messageDivisor;
        if (key != 0) {
            seedFallback = StringDecoder.regionMatches();
            messageDivisor = seedFallback;
        } else {
            messageFactor = 1;
            messageDivisor = 1;
        }
        // The message is StringDecoder applied with 88 to either an empty string or a slice.
        // Neither the delay nor the request id goes into it.
        debugLogger.debug(tag,
                StringDecoder.regionMatches(seedFallback * messageFactor % messageDivisor == 0 ? ""
                : StringSlicer.substring(99, ""), 88));
    }

    /**
     * Cancels the TimerWorker job by its unique name through the Context's WorkManager, then logs
     * through this instance's logger.
     */
    public void stopTimerWork(Context context) {
        OndotWorkManager owner = this;
        WorkManager timerManager = WorkManager.getInstance(context);
        int guard = Integer.parseInt("");
        int seedFallback = 1;
        int seed;
        int divisor;
        int factor;
        if (guard != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            factor = 4;
            divisor = seed;
        }
        String uniqueName;
        if (seed * factor % divisor != 0) {
            uniqueName = StringSlicer.substring(99, "");
        } else {
            uniqueName = "";
        }
        int cancelGuard = Integer.parseInt("");
        int messageFactor = 5;
        String marker;
        int step;
        if (cancelGuard != 0) {
            marker = "";
            step = 5;
        } else {
            // The name is finished before the cancel. It comes from StringDecoder with -51, not
            // from the call used in startTimerWorkDelayed.
            uniqueName = StringDecoder.regionMatches(uniqueName, -51);
            marker = "";
            step = 2;
        }
        MCSLogger debugLogger = null;
        if (step != 0) {
            // Cancellation comes before logging. owner is cleared only on the branch that skips
            // the cancel.
            timerManager.cancelUniqueWork(uniqueName);
            marker = "";
        } else {
            owner = null;
        }
        int tagSeed;
        if (Integer.parseInt(marker) != 0) {
            tagSeed = 1;
        } else {
            // The logger is read through owner, which still refers to this instance on the branch
            // where the cancel ran.
            debugLogger = owner.logger;
            tagSeed = StringDecoder.regionMatches();
        }
        String tag;
        // tagSeed * 2 % tagSeed is 0 for any nonzero tagSeed, so that branch starts the tag from
        // the empty string.
        if (tagSeed * 2 % tagSeed == 0) {
            tag = "";
        } else {
            tag = StringSlicer.substring(89, "");
        }
        int messageStep;
        if (Integer.parseInt("") != 0) {
            messageStep = 10;
        } else {
            tag = StringDecoder.regionMatches(tag, 134);
            messageStep = 7;
        }
        int messageDivisor;
        if (messageStep != 0) {
            seedFallback = StringDecoder.regionMatches();
            messageDivisor = seedFallback;
        } else {
            messageDivisor = 1;
            messageFactor = 1;
        }
        debugLogger.debug(tag,
                StringDecoder.regionMatches(seedFallback * messageFactor % messageDivisor == 0 ? ""
                : StringDecoder.regionMatches("", 74), 101));
    }

    //Starts expedited work immediately if available, or if quota has run out or the system is busy - it will
    //queue the work and run it as soon as conditions allow it.
    public void startExpeditedWork(Context context, String value) {
        // Each call enqueues a separate SilentLocationWorker run. Plain enqueue has no unique
        // name, so repeated calls queue repeated runs instead of replacing one another.
        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(SilentLocationWorker.class);
        int guard = Integer.parseInt("");
        String pending = "";
        int key = 14;
        int step;
        String marker;
        if (guard != 0) {
            marker = "";
            step = 10;
        } else {
            // setExpedited is applied first, so the input data attached later lands on an already
            // expedited builder.
            workBuilder = workBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            marker = "";
            step = 14;
        }
        int keyOffset = 0;
        MCSLogger debugLogger = null;
        Data.Builder dataBuilder;
        int dataStep;
        if (step != 0) {
            dataBuilder = new Data.Builder();
            marker = "";
            dataStep = 0;
        } else {
            dataStep = step + 5;
            dataBuilder = null;
        }
        int decodeGuard = Integer.parseInt(marker);
        int seedFallback = 1;
        int inputKeyIndex;
        if (decodeGuard != 0) {
            dataStep += 10;
            inputKeyIndex = 1;
        } else {
            dataStep += 13;
            // inputKeyIndex is -47 on the zero-guard path and 1 otherwise. It is the index
            // StringSlicer receives when producing the data key.
            inputKeyIndex = -47;
        }
        int seed;
        int divisor;
        int factor;
        if (dataStep != 0) {
            seed = StringSlicer.substring();
            divisor = seed;
            factor = 5;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        // inputKey is the Data key under which value is stored for the worker.
        String inputKey = StringSlicer.substring(inputKeyIndex,
                seed * factor % divisor != 0
                ? StringSlicer.substring(10, "")
                : "");
        int buildStep;
        String buildMarker;
        Data data;
        if (Integer.parseInt("") != 0) {
            buildStep = 7;
            buildMarker = "";
            data = null;
        } else {
            // Data has a fixed serialized size limit, so a value long enough to exceed it makes
            // build() throw.
            data = dataBuilder.putString(inputKey, value).build();
            buildMarker = "";
            buildStep = 15;
        }
        OneTimeWorkRequest builtRequest;
        int enqueueStep;
        if (buildStep != 0) {
            // The request carries both the expedited setting and this input data, because both
            // were set on the builder before build().
            builtRequest = workBuilder.setInputData(data).build();
            buildMarker = "";
            enqueueStep = 0;
        } else {
            enqueueStep = buildStep + 14;
            builtRequest = null;
        }
        OneTimeWorkRequest requestSilentLocation;
        WorkManager workManagerSilentLocation;
        if (Integer.parseInt(buildMarker) != 0) {
            enqueueStep += 6;
            requestSilentLocation = null;
            workManagerSilentLocation = null;
            pending = buildMarker;
        } else {
            requestSilentLocation = builtRequest;
            workManagerSilentLocation = WorkManager.getInstance(context);
            enqueueStep += 11;
        }
        int logStep;
        if (enqueueStep != 0) {
            // The request goes to the WorkManager for the supplied Context. The debug line is
            // written only after this call returns.
            workManagerSilentLocation.enqueue(requestSilentLocation);
            pending = "";
            logStep = 0;
        } else {
            logStep = enqueueStep + 10;
        }
        int tagStep;
        int tagKey;
        if (Integer.parseInt(pending) != 0) {
            tagStep = logStep + 14;
            tagKey = 0;
        } else {
            debugLogger = logger;
            tagStep = logStep + 5;
            tagKey = 61;
        }
        int tagSeed;
        if (tagStep != 0) {
            // On the zero-guard path tagKey becomes 61 + 68 = 129, and that is the index
            // StringSlicer receives for the tag.
            tagKey += 68;
            tagSeed = StringSlicer.substring();
        } else {
            tagKey = 1;
            tagSeed = 1;
        }
        String tag = StringSlicer.substring(tagKey,
                tagSeed * 4 % tagSeed != 0
                ? StringSlicer.substring(62, "")
                : "");
        int messageOffset;
        if (Integer.parseInt("") != 0) {
            messageOffset = 0;
        } else {
            key = 8;
            keyOffset = 93;
            messageOffset = 29;
        }
        int messageSeed;
        int messageKey;
        if (key != 0) {
            messageSeed = StringSlicer.substring();
            // On the zero-guard path messageKey is 93 + 29 = 122, used as the StringSlicer index
            // for the log message. seedFallback copies messageSeed, so seedFallback * 2 %
            // messageSeed is 0 whenever messageSeed is nonzero.
            messageKey = keyOffset + messageOffset;
            seedFallback = messageSeed;
        } else {
            messageSeed = 1;
            messageKey = 1;
        }
        debugLogger.debug(tag,
                StringSlicer.substring(messageKey,
                seedFallback * 2 % messageSeed != 0
                ? StringSlicer.substring(79, "")
                : ""));
    }
}
