/*
 * Receives location-update broadcasts and, when an intent's action matches a string built by
 * StringSlicer, takes the LocationResult out of the intent and hands its first location to the
 * OndotLocationManager singleton through postData. Each string the method needs (the action to
 * match, a tag, a message prefix and the postData label) comes from StringSlicer.substring or
 * StringDecoder.regionMatches called with an integer key. Most of the other int and String locals
 * only decide which key reaches those calls. The receiver keeps no state between broadcasts.
 */
package com.beltera.mcs.location.workmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

/**
 * Has no fields, so each onReceive call works only from its Intent; the Context argument is never
 * read.
 */
public class LocationUpdateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent is ignored and nothing is posted.
        if (intent != null) {
            String action = intent.getAction();
            String postFlag = "";
            // Each Integer.parseInt check picks one of two branches; when it yields zero, the else
            // branch sets the key values that later reach the string helpers.
            int actionCheck = Integer.parseInt("");
            int locationStage = 3;
            Location location = null;
            int actionStage;
            int actionKeyBase;
            int actionKeyOffset;
            if (actionCheck != 0) {
                actionStage = 12;
                action = null;
                actionKeyBase = 0;
                actionKeyOffset = 0;
            } else {
                actionKeyOffset = -3;
                actionKeyBase = 105;
                actionStage = 3;
            }
            int postSeed = 1;
            int actionKey;
            int actionModulus;
            if (actionStage != 0) {
                // With the else-branch values the key is -3 + 105 = 102, which
                // StringSlicer.substring uses to build the action string tested below.
                actionKey = actionKeyOffset + actionKeyBase;
                // In the test below, this modulus times 2 leaves remainder zero for any nonzero
                // value unless the product overflows, so the empty string is the second argument;
                // a zero value would make % throw ArithmeticException.
                actionModulus = StringSlicer.substring();
            } else {
                actionModulus = 1;
                actionKey = 1;
            }
            // Only intents carrying this receiver's location update action are handled
            if (StringSlicer.substring(actionKey, actionModulus * 2 % actionModulus == 0 ? "" : StringSlicer.substring(57, "")).equals(action)) {
                // extractResult returns null when the intent carries no location result, and then
                // nothing is posted.
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    List<Location> locations = result.getLocations();
                    int tagKeyBase;
                    int tagKeyOffset;
                    if (Integer.parseInt("") != 0) {
                        locationStage = 9;
                        locations = null;
                        tagKeyBase = 0;
                        tagKeyOffset = 0;
                    } else {
                        tagKeyBase = 127;
                        tagKeyOffset = -67;
                    }
                    int tagKey;
                    int tagModulus;
                    if (locationStage != 0) {
                        // The else-branch values give a key of 127 + (-67) = 60.
                        tagKey = tagKeyBase + tagKeyOffset;
                        tagModulus = StringSlicer.substring();
                    } else {
                        tagKey = 1;
                        tagModulus = 1;
                    }
                    // The returned string is not kept.
                    StringSlicer.substring(tagKey, tagModulus * 5 % tagModulus != 0 ? StringSlicer.substring(100, "") : "");
                    int builderCheck = Integer.parseInt("");
                    String fallbackFlag = "";
                    int builderStage;
                    String prefixFlag;
                    StringBuilder builder;
                    if (builderCheck != 0) {
                        builderStage = 7;
                        prefixFlag = "";
                        builder = null;
                    } else {
                        // The builder exists only on this branch; on the other it stays null, so
                        // the appends below depend on the zero branches being taken together.
                        builder = new StringBuilder();
                        prefixFlag = "";
                        builderStage = 11;
                    }
                    int prefixKey;
                    if (builderStage != 0) {
                        prefixFlag = "";
                        prefixKey = 5;
                    } else {
                        prefixKey = 1;
                    }
                    int prefixSeed;
                    int prefixModulus;
                    int prefixFactor;
                    if (Integer.parseInt(prefixFlag) != 0) {
                        prefixSeed = 1;
                        prefixModulus = 1;
                        prefixFactor = 1;
                    } else {
                        prefixSeed = StringSlicer.substring();
                        prefixFactor = 2;
                        prefixModulus = prefixSeed;
                    }
                    // prefixKey is 5 when builderStage is nonzero, and prefixSeed * 2 % prefixSeed
                    // is zero for a nonzero seed without overflow, so the prefix is built from key
                    // 5 and an empty string.
                    String prefix = StringSlicer.substring(prefixKey, prefixSeed * prefixFactor % prefixModulus == 0 ? "" : StringDecoder.regionMatches("", 106));
                    int messageStage;
                    String managerFlag;
                    if (Integer.parseInt("") != 0) {
                        messageStage = 13;
                        managerFlag = "";
                    } else {
                        builder.append(prefix);
                        // Appending the list uses List.toString, so the message shows every
                        // location in the result, not only the first.
                        builder.append(locations);
                        managerFlag = "";
                        messageStage = 4;
                    }
                    int postStage;
                    if (messageStage != 0) {
                        // The assembled message is turned into a string but is neither stored nor
                        // logged.
                        builder.toString();
                        managerFlag = "";
                        postStage = 0;
                    } else {
                        postStage = messageStage + 5;
                    }
                    Location firstLocation;
                    OndotLocationManager manager;
                    if (Integer.parseInt(managerFlag) != 0) {
                        postStage += 14;
                        firstLocation = null;
                        manager = null;
                        fallbackFlag = managerFlag;
                    } else {
                        manager = OndotLocationManager.getInstance();
                        // Only the first location is posted, so the result must hold at least one;
                        // an empty list makes get(0) throw IndexOutOfBoundsException.
                        firstLocation = locations.get(0);
                        postStage += 5;
                    }
                    int keyDividend;
                    int keyDivisor;
                    if (postStage != 0) {
                        // location is set only on this branch; otherwise it stays null as
                        // initialised, and null is what would reach postData.
                        location = firstLocation;
                        keyDividend = 970;
                        keyDivisor = 216;
                    } else {
                        keyDividend = 256;
                        keyDivisor = 256;
                        postFlag = fallbackFlag;
                    }
                    int postModulus;
                    int postKey;
                    if (Integer.parseInt(postFlag) != 0) {
                        postModulus = 1;
                        postKey = 1;
                    } else {
                        // Integer division gives 970 / 216 = 4, the key for the postData label;
                        // the other branch would give 256 / 256 = 1.
                        postKey = keyDividend / keyDivisor;
                        postModulus = StringSlicer.substring();
                        postSeed = postModulus;
                    }
                    // postSeed and postModulus hold the same StringSlicer value, so the remainder
                    // is zero for a nonzero value without overflow and the label is built from key
                    // 4 and an empty string; manager is non-null here only when the manager branch
                    // above ran.
                    manager.postData(location, StringSlicer.substring(postKey, postSeed * 4 % postModulus != 0 ? StringDecoder.regionMatches("", 24) : ""));
                }
            }
        }

    }
}
