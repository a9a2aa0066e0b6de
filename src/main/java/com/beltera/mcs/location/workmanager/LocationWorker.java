/*
 * Runs as a WorkManager task that restarts location tracking. It reads a boolean from its input
 * Data under KEY_START_TIMER_UPDATES and logs it. It then stops location updates on the
 * OndotLocationManager singleton, starts them again with that flag, logs once more and reports
 * success. The constructor must run first, because it initialises MCSApplicationInstance and
 * creates the logger that both debug calls use. Log tags and prefixes come from StringDecoder and
 * StringSlicer calls keyed by integers, and most other locals only choose which branch feeds those
 * calls.
 */
package com.beltera.mcs.location.workmanager;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class LocationWorker extends Worker {

    /**
     * Input key for the start flag, computed once in the static block when the class loads;
     * whoever enqueues this worker must store the boolean under the same key. It is public and not
     * final, so reassigning it changes the key doWork reads.
     */
    public static String KEY_START_TIMER_UPDATES;

    private final MCSLogger logger;

    static {
        // seed * 3 % seed is zero for a nonzero seed unless the product overflows, so key 57 is
        // paired with the empty string; a zero seed would throw ArithmeticException during class
        // initialisation.
        int seed = StringSlicer.substring();
        KEY_START_TIMER_UPDATES = StringSlicer.substring(57, seed * 3 % seed == 0 ? "" : StringSlicer.substring(85, ""));
    }

    public LocationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        MCSApplicationInstance.init(context.getApplicationContext());
        logger = new MCSLogger();
    }


    @Override
    public Result doWork() {
        Data data = getInputData();
        int readCheck = Integer.parseInt("");
        String restartFlag = "";
        int readStage;
        String loggerFlag;
        boolean startTimerUpdates;
        if (readCheck != 0) {
            readStage = 6;
            loggerFlag = "";
            startTimerUpdates = false;
        } else {
            // A missing key reads as false, so a worker enqueued without this input starts updates
            // with false.
            startTimerUpdates = data.getBoolean(KEY_START_TIMER_UPDATES, false);
            readStage = 11;
            loggerFlag = "";
        }
        MCSLogger endLogger = null;
        int endSeed = 1;
        MCSLogger startLogger;
        if (readStage != 0) {
            startLogger = this.logger;
            loggerFlag = "";
        } else {
            startLogger = null;
            startTimerUpdates = true;
        }
        int tagCheck = Integer.parseInt(loggerFlag);
        int prefixFactor = 3;
        int tagSeed;
        int tagModulus;
        int tagFactor;
        if (tagCheck != 0) {
            tagSeed = 1;
            tagModulus = 1;
            tagFactor = 1;
        } else {
            tagSeed = StringDecoder.regionMatches();
            tagModulus = tagSeed;
            tagFactor = 3;
        }
        String startTag;
        // tagSeed and tagModulus hold the same value, so the remainder is zero for a nonzero value
        // without overflow; startTag starts empty and is then passed through regionMatches with
        // 273.
        if (tagSeed * tagFactor % tagModulus != 0) {
            startTag = StringDecoder.regionMatches("", 56);
        } else {
            startTag = "";
        }
        int builderStage;
        String builderFlag;
        if (Integer.parseInt("") != 0) {
            builderStage = 14;
            builderFlag = "";
        } else {
            startTag = StringDecoder.regionMatches(startTag, 273);
            builderFlag = "";
            builderStage = 5;
        }
        StringBuilder builder;
        if (builderStage != 0) {
            builder = new StringBuilder();
            builderFlag = "";
        } else {
            builder = null;
        }
        int prefixSeed;
        if (Integer.parseInt(builderFlag) != 0) {
            prefixFactor = 1;
            prefixSeed = 1;
        } else {
            prefixSeed = StringDecoder.regionMatches();
        }
        // The same rule holds for prefixSeed * 3 % prefixSeed, so prefix starts empty and
        // regionMatches with 4 supplies its text.
        int prefixRemainder = prefixSeed * prefixFactor % prefixSeed;
        int endStage = 13;
        String prefix;
        if (prefixRemainder != 0) {
            prefix = StringSlicer.substring(13, "");
        } else {
            prefix = "";
        }
        String managerFlag;
        int messageStage;
        if (Integer.parseInt("") != 0) {
            managerFlag = "";
            messageStage = 8;
        } else {
            prefix = StringDecoder.regionMatches(prefix, 4);
            managerFlag = "";
            messageStage = 4;
        }
        int managerStage;
        if (messageStage != 0) {
            builder.append(prefix);
            // The message is the prefix followed by the flag printed as true or false.
            builder.append(startTimerUpdates);
            managerFlag = "";
            managerStage = 0;
        } else {
            managerStage = messageStage + 11;
        }
        int managerCheck = Integer.parseInt(managerFlag);
        int endFactor = 2;
        int stopStage;
        OndotLocationManager manager;
        if (managerCheck != 0) {
            stopStage = managerStage + 8;
            manager = null;
            restartFlag = managerFlag;
        } else {
            // startLogger and builder are non-null here only when the earlier zero branches were
            // taken, since both are null on the other paths.
            startLogger.debug(startTag, builder.toString());
            manager = OndotLocationManager.getInstance();
            stopStage = managerStage + 2;
        }
        int startStage;
        // Restart location updates in the requested timer mode
        if (stopStage != 0) {
            // On this path the stop call always comes before the start call, and the singleton is
            // fetched again between them.
            manager.stopLocationUpdates();
            manager = OndotLocationManager.getInstance();
            restartFlag = "";
            startStage = 0;
        } else {
            startStage = stopStage + 8;
            startTimerUpdates = true;
        }
        if (Integer.parseInt(restartFlag) != 0) {
            startStage += 5;
        } else {
            // endLogger is set only on this branch, and the final debug call uses it, so it would
            // be null if restartFlag parsed to nonzero.
            manager.startLocationUpdates(startTimerUpdates);
            endLogger = this.logger;
            startStage += 4;
        }
        int endTagSeed;
        int endTagModulus;
        if (startStage != 0) {
            endTagSeed = StringDecoder.regionMatches();
            endTagModulus = endTagSeed;
        } else {
            endTagSeed = 1;
            endTagModulus = 1;
            endFactor = 1;
        }
        String endTag;
        if (endTagSeed * endFactor % endTagModulus != 0) {
            endTag = StringSlicer.substring(95, "");
        } else {
            endTag = "";
        }
        if (Integer.parseInt("") == 0) {
            endTag = StringDecoder.regionMatches(endTag, 5);
            endStage = 12;
        }
        if (endStage != 0) {
            endSeed = StringDecoder.regionMatches();
        }
        // The end message passes an empty string through regionMatches with 63, since endSeed * 4
        // % endSeed is zero for a nonzero endSeed without overflow.
        endLogger.debug(endTag, StringDecoder.regionMatches(endSeed * 4 % endSeed != 0 ? StringSlicer.substring(103, "") : "", 63));
        // Returning success tells WorkManager this run is finished and is not to be retried.
        return Result.success();
    }
}
