/*
 * Caches the device's battery charge, charging state and whether a battery broadcast has filled
 * them, in one shared instance built by the static initializer. startMonitoring logs a message and
 * then registers the inner receiver with an intent filter whose action text comes from
 * StringSlicer. When a broadcast arrives, the receiver reads the level, scale and status extras
 * and stores the results through the static setters. It then logs the shared instance's toString,
 * can unregister itself through stopMonitoring, and finally marks the data as broadcast-updated.
 * Callers read the getters, which return 0 and false until a broadcast has been handled.
 */
package com.beltera.mcs.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * BatteryInfo is a singleton class used to listen to battery broadcasts and stores battery
 * percentage and charging status of the device.
 */
public class BatteryInfo {

    /**
     * The shared instance returned by both getSingleton and getInstance; it stays null if
     * construction in the static block throws the caught BatteryInfo$IOException.
     */
    private static final BatteryInfo instance;
    /**
     * Charge as level * 100 / scale, for example 45 of 100 gives 45.0; it stays 0 until the
     * receiver stores a value.
     */
    private float batteryPercentage;
    /**
     * True for the charging and full statuses only; false until a broadcast sets it.
     */
    private boolean charging;
    /**
     * Lets callers tell broadcast data from the initial defaults.
     */
    private boolean dataUpdatedWithBroadcast = false;
    private final MCSLogger logger = new MCSLogger();

    /**
     * Handles battery broadcasts after startMonitoring registers it, writing into the enclosing
     * instance through the static setters rather than directly.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int levelKey = StringSlicer.substring();
            // The extra names come from StringSlicer; for any nonzero key, key * 5 % key is 0, so
            // the empty string becomes the second argument, and a missing extra reads as -1.
            int level = intent.getIntExtra(StringSlicer.substring(132,
                    levelKey * 5 % levelKey == 0 ? ""
                    : StringSlicer.substring(79, "")), -1);
            int scaleKey = StringSlicer.substring();
            int scaleCheck = scaleKey * 3 % scaleKey;
            int tagOffset = 72;
            // Scale is read the same way, with -1 standing for a missing extra.
            int scale = intent.getIntExtra(StringSlicer.substring(6,
                    scaleCheck != 0 ? StringSlicer.substring(72, "") : ""), -1);
            String finishFlag = "";
            int percentageFlag = Integer.parseInt("");
            StringBuilder builder = null;
            String skippedFlag = "";
            int percentageStep;
            String divisionFlag;
            BatteryInfo target;
            // A nonzero flag would leave the target null and force scale to 1; a zero flag writes
            // to the enclosing instance with the real scale.
            if (percentageFlag != 0) {
                percentageStep = 12;
                divisionFlag = "";
                target = null;
                scale = 1;
            } else {
                target = BatteryInfo.this;
                divisionFlag = "";
                percentageStep = 10;
            }
            int scaledLevel;
            if (percentageStep != 0) {
                // Multiplying the level by 100 before dividing makes the ratio come out as a
                // percentage rather than a fraction.
                scaledLevel = level * 100;
                divisionFlag = "";
            } else {
                scaledLevel = 1;
            }
            float numerator;
            float denominator;
            if (Integer.parseInt(divisionFlag) != 0) {
                numerator = 1.0F;
                denominator = 1.0F;
            } else {
                // Float division keeps fractions, so level 37 on scale 50 gives 3700 / 50 = 74.0;
                // both extras missing gives -100 / -1 = 100.0, and a zero scale gives Infinity or
                // NaN rather than throwing.
                numerator = scaledLevel;
                denominator = scale;
            }
            BatteryInfo.setBatteryPercentage(target, numerator / denominator);
            int statusKey = StringSlicer.substring();
            int statusCheck = statusKey * 3 % statusKey;
            int builderStep = 14;
            // The status extra uses the same -1 default, which fails both status comparisons below
            // and so stores charging as false.
            int status = intent.getIntExtra(StringSlicer.substring(779,
                    statusCheck == 0 ? ""
                    : StringSlicer.substring(14, "")), -1);
            BatteryInfo owner = BatteryInfo.this;
            int tagBase = 0;
            int appendStep = 5;
            // A full battery still counts as charging
            BatteryInfo.setCharging(owner, status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
            int loggerStep;
            String tagFlag;
            MCSLogger log;
            if (Integer.parseInt("") != 0) {
                loggerStep = 8;
                tagFlag = "";
                log = null;
            } else {
                // The logger is read through the static accessor from the enclosing instance.
                log = BatteryInfo.getLogger(BatteryInfo.this);
                tagFlag = "";
                loggerStep = 5;
            }
            if (loggerStep != 0) {
                tagBase = 86;
                tagFlag = "";
            } else {
                tagOffset = 0;
            }
            int tagKey;
            int tagDivisor;
            int tagIndex;
            if (Integer.parseInt(tagFlag) != 0) {
                tagKey = 1;
                tagDivisor = 1;
                tagIndex = 1;
            } else {
                tagKey = StringSlicer.substring();
                // With loggerStep nonzero, the tag index is 72 + 86 = 158; a zero loggerStep would
                // clear both parts and give index 0.
                tagIndex = tagOffset + tagBase;
                tagDivisor = tagKey;
            }
            String tag = StringSlicer.substring(tagIndex,
                    tagKey * 5 % tagDivisor == 0 ? "" : StringDecoder.regionMatches("", 76));
            String messageFlag;
            if (Integer.parseInt("") != 0) {
                messageFlag = "";
            } else {
                // The builder is created only on this branch, and the appends further down use it.
                builder = new StringBuilder();
                builderStep = 13;
                messageFlag = "";
            }
            int messageIndex;
            if (builderStep != 0) {
                // Since builderStep was set to 13 above, the message prefix is taken at index
                // 2891.
                messageIndex = 2891;
                messageFlag = "";
            } else {
                messageIndex = 1;
            }
            int messageKey;
            int messageDivisor;
            int messageFactor;
            if (Integer.parseInt(messageFlag) != 0) {
                messageKey = 1;
                messageDivisor = 1;
                messageFactor = 1;
            } else {
                messageKey = StringSlicer.substring();
                messageDivisor = messageKey;
                messageFactor = 5;
            }
            String message = StringSlicer.substring(messageIndex,
                    messageKey * messageFactor % messageDivisor != 0 ? StringDecoder.regionMatches("", 34)
                    : "");
            if (Integer.parseInt("") != 0) {
                skippedFlag = "";
            } else {
                // The builder gets the prefix first; message is then replaced by the shared
                // instance's toString, so the logged line describes the values just stored when
                // this receiver belongs to that instance.
                builder.append(message);
                message = BatteryInfo.getSingleton().toString();
                appendStep = 3;
            }
            if (appendStep != 0) {
                // Logs the prefix followed by the toString text, under the tag decoded above.
                log.debug(tag, builder.append(message).toString());
            } else {
                finishFlag = skippedFlag;
            }
            // When the finish flag parses to zero, the receiver unregisters after storing one
            // reading, so later battery changes are not tracked until startMonitoring runs again.
            if (Integer.parseInt(finishFlag) == 0) {
                BatteryInfo.this.stopMonitoring(context);
            }
            // Set last, so the flag only turns true after percentage and charging have both been
            // written.
            BatteryInfo.setDataUpdatedWithBroadcast(BatteryInfo.this, true);
        }
    };

    static {
        // Construction is wrapped so that a thrown BatteryInfo$IOException leaves the instance
        // null instead of failing class initialization.
        BatteryInfo created = null;
        try {
            created = new BatteryInfo();
        } catch (BatteryInfo$IOException e) {
            //ignored
        }
        instance = created;
    }

    /**
     * Stores the battery percentage on the given instance.
     */
    public static float setBatteryPercentage(BatteryInfo info, float batteryPercentage) {
        // Returns the value it stored, or 0 if the caught exception is thrown.
        try {
            info.batteryPercentage = batteryPercentage;
            return batteryPercentage;
        } catch (BatteryInfo$IOException e) {
            return 0.0F;
        }
    }

    /**
     * Stores the charging status on the given instance.
     */
    public static boolean setCharging(BatteryInfo info, boolean charging) {
        // Same pattern as the percentage setter, returning false from the catch.
        try {
            info.charging = charging;
            return charging;
        } catch (BatteryInfo$IOException e) {
            return false;
        }
    }

    /**
     * Returns the same object as getInstance.
     */
    public static BatteryInfo getSingleton() {
        return instance;
    }

    /**
     * Gives the receiver and other static callers access to the instance's private logger.
     */
    public static MCSLogger getLogger(BatteryInfo info) {
        return info.logger;
    }

    /**
     * Stores whether the data was updated by a broadcast on the given instance.
     */
    public static boolean setDataUpdatedWithBroadcast(BatteryInfo info, boolean dataUpdatedWithBroadcast) {
        // Same pattern as the other setters; the receiver calls it with true as its last step.
        try {
            info.dataUpdatedWithBroadcast = dataUpdatedWithBroadcast;
            return dataUpdatedWithBroadcast;
        } catch (BatteryInfo$IOException e) {
            return false;
        }
    }

    /**
     * Returns the default singleton instance of {@link BatteryInfo}.
     *
     * @return the default instance
     */
    public static BatteryInfo getInstance() {
        return instance;
    }

    public float getBatteryPercentage() {
        return batteryPercentage;
    }

    public boolean isCharging() {
        return charging;
    }

    /**
     * Gets if data has been updated with broadcast
     *
     * @return if data has been updated
     */
    public boolean isDataUpdatedWithBroadcast() {
        return dataUpdatedWithBroadcast;
    }

    /**
     * Registers the receiver to start monitoring battery level.
     *
     * @param context context used to register receiver
     */
    public void startMonitoring(Context context) {
        MCSLogger log = this.logger;
        int tagFirst;
        int tagStep;
        int tagSecond;
        if (Integer.parseInt("") != 0) {
            tagFirst = 0;
            tagStep = 13;
            tagSecond = 0;
        } else {
            tagStep = 12;
            tagSecond = 17;
            tagFirst = 31;
        }
        int messageKey = 1;
        int tagIndex;
        int tagKey;
        if (tagStep != 0) {
            // The tag index is 31 * 17 = 527 when tagStep is nonzero.
            tagIndex = tagFirst * tagSecond;
            tagKey = StringSlicer.substring();
        } else {
            tagIndex = 1;
            tagKey = 1;
        }
        String tag = StringSlicer.substring(tagIndex,
                tagKey * 4 % tagKey != 0 ? StringSlicer.substring(105, "")
                : "");
        int messageFlag = Integer.parseInt("");
        int messageFactor = 5;
        int messageStep;
        int messageIndex;
        if (messageFlag != 0) {
            messageStep = 5;
            messageIndex = 1;
        } else {
            // The start message is taken at index 649.
            messageIndex = 649;
            messageStep = 14;
        }
        int messageDivisor;
        if (messageStep != 0) {
            messageKey = StringSlicer.substring();
            messageDivisor = messageKey;
        } else {
            messageFactor = 1;
            messageDivisor = 1;
        }
        log.debug(tag,
                StringSlicer.substring(messageIndex,
                messageKey * messageFactor % messageDivisor == 0 ? ""
                : StringSlicer.substring(54, "")));
        int actionKey;
        // The filter's action text comes from StringSlicer at index -46, and the result of each
        // broadcast matching it arrives in the receiver's onReceive.
        context.registerReceiver(receiver,
                new IntentFilter(StringSlicer.substring(-46,
                (actionKey = StringSlicer.substring()) * 5 % actionKey != 0
                ? StringSlicer.substring(68, "")
                : "")));
    }

    /**
     * Unregisters the battery receiver.
     *
     * @param context context used to unregister receiver
     */
    public void stopMonitoring(Context context) {
        // A null context skips unregistering but still logs. Exceptions, such as the one Android
        // throws for a receiver that is not registered, are swallowed, so repeated calls do not
        // throw.
        if (context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                //ignored
            }
        }
        MCSLogger log = this.logger;
        int tagFlag = Integer.parseInt("");
        int messageKey = 1;
        int tagStep;
        int tagIndex;
        if (tagFlag != 0) {
            tagStep = 15;
            tagIndex = 1;
        } else {
            // The stop tag is taken at index -67.
            tagIndex = -67;
            tagStep = 14;
        }
        int tagKey;
        int tagFactor;
        int tagDivisor;
        if (tagStep != 0) {
            tagKey = StringSlicer.substring();
            tagFactor = 4;
            tagDivisor = tagKey;
        } else {
            tagKey = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String tag = StringSlicer.substring(tagIndex,
                tagKey * tagFactor % tagDivisor != 0 ? StringDecoder.regionMatches("", 2) : "");
        int messageFlag = Integer.parseInt("");
        int messageFactor = 5;
        int messageStep;
        int messageIndex;
        if (messageFlag != 0) {
            messageStep = 9;
            messageIndex = 1;
        } else {
            messageStep = 12;
            // The stop message is taken at index 5.
            messageIndex = 5;
        }
        int messageDivisor;
        if (messageStep != 0) {
            messageKey = StringSlicer.substring();
            messageDivisor = messageKey;
        } else {
            messageDivisor = 1;
            messageFactor = 1;
        }
        log.debug(tag,
                StringSlicer.substring(messageIndex,
                messageKey * messageFactor % messageDivisor == 0 ? ""
                : StringSlicer.substring(47, "")));
    }

    @Override
    public String toString() {
        // Builds the label, percentage, label, charging, label and broadcast flag in that order,
        // then closes with '}'.
        StringBuilder builder = new StringBuilder();
        int percentageFlag = Integer.parseInt("");
        int percentageStep = 6;
        int updatedFactor = 1;
        int labelStep;
        int labelIndex;
        if (percentageFlag != 0) {
            labelStep = 11;
            labelIndex = 1;
        } else {
            labelIndex = 32;
            labelStep = 6;
        }
        int labelKey;
        int labelDivisor;
        int labelFactor;
        if (labelStep != 0) {
            labelKey = StringSlicer.substring();
            labelDivisor = labelKey;
            labelFactor = 3;
        } else {
            labelKey = 1;
            labelDivisor = 1;
            labelFactor = 1;
        }
        String percentageLabel = StringSlicer.substring(labelIndex,
                labelKey * labelFactor % labelDivisor != 0
                ? StringDecoder.regionMatches("", 76)
                : "");
        int appendFlag = Integer.parseInt("");
        String updatedFlag = "";
        float percentage;
        String chargingFlag;
        if (appendFlag != 0) {
            percentage = 1.0F;
            chargingFlag = "";
        } else {
            // The percentage is copied into a local before appending, so the text reflects the
            // field at this moment.
            builder.append(percentageLabel);
            percentage = batteryPercentage;
            percentageStep = 15;
            chargingFlag = "";
        }
        boolean updated = false;
        int chargingBase;
        int chargingOffset;
        if (percentageStep != 0) {
            builder.append(percentage);
            chargingBase = 51;
            chargingOffset = 16;
            chargingFlag = "";
        } else {
            chargingBase = 0;
            chargingOffset = 0;
        }
        int chargingIndex;
        int chargingKey;
        if (Integer.parseInt(chargingFlag) != 0) {
            chargingIndex = 1;
            chargingKey = 1;
        } else {
            // The charging label index is 51 + 16 = 67.
            chargingIndex = chargingBase + chargingOffset;
            chargingKey = StringSlicer.substring();
        }
        String chargingLabel = StringSlicer.substring(chargingIndex,
                chargingKey * 4 % chargingKey != 0
                ? StringDecoder.regionMatches("", 124)
                : "");
        int chargingStep;
        boolean chargingValue;
        if (Integer.parseInt("") != 0) {
            chargingStep = 8;
            updatedFlag = "";
            chargingValue = false;
        } else {
            builder.append(chargingLabel);
            chargingValue = charging;
            chargingStep = 14;
        }
        int dividend;
        int divisor;
        if (chargingStep != 0) {
            builder.append(chargingValue);
            dividend = 1658;
            divisor = 250;
            updatedFlag = "";
        } else {
            dividend = 256;
            divisor = 256;
        }
        int updatedKey;
        int updatedIndex;
        if (Integer.parseInt(updatedFlag) != 0) {
            updatedKey = 1;
            updatedIndex = 1;
        } else {
            // Integer division gives 1658 / 250 = 6 as the index of the last label.
            updatedIndex = dividend / divisor;
            updatedKey = StringSlicer.substring();
            updatedFactor = updatedKey;
        }
        String updatedLabel = StringSlicer.substring(updatedIndex,
                updatedFactor * 3 % updatedKey == 0 ? ""
                : StringDecoder.regionMatches("", 63));
        if (Integer.parseInt("") == 0) {
            builder.append(updatedLabel);
            updated = dataUpdatedWithBroadcast;
        }
        // The result has the form label 74.0 label true label true followed by '}', with the
        // labels decoded from StringSlicer.
        return builder.append(updated).append('}').toString();
    }

}
