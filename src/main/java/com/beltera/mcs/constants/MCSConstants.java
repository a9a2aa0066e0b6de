/*
 * Holds string constants for broadcast actions, intent extras, preference names and flags, plus
 * one mutable static flag recording whether the application session has expired. The flag is
 * written through setIsApplicationSessionExpired and read through getApplicationSessionExpired. It
 * is shared by all callers in the process. The private constructor throws, so the class is used
 * only through its static members.
 */
package com.beltera.mcs.constants;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class MCSConstants {

    /**
     * Begins with a dot, so it is a suffix meant to follow another name rather than a full
     * permission string.
     */
    public static final String PERMISSION_BROADCAST = ".permission.BROADCAST";

    public static final String NOTIFICATION_ACTION_PROGRESS_INDICATION = "NOTIFICATION_ACTION_PROGRESS_INDICATION";

    public static final String NOTIFICATION_RECEIVED = "NOTIFICATION_RECEIVED";

    public static final String NOTIFICATION_RESPONSE_RECEIVED = "NOTIFICATION_RESPONSE_RECEIVED";

    public static final String INVALID_SESSION_RECEIVED = "INVALID_SESSION_RECEIVED";
    public static final String INVALID_MFA_ATTEMPT_RECEIVED = "INVALID_MFA_ATTEMPT_RECEIVED";

    public static final String NETWORK_NOTIFICATION = "NETWORK_NOTIFICATION";
    public static final String ONDOT_GLOBAL_PREFERENCES = "ONDOT_GLOBAL_PREFERENCES";
    public static final String PREFS_DEVICE_ID = "PREFS_DEVICE_ID";

    public static final String EXTRA_USER_UNSUBSCRIBER = "UNSUBSCRIBED";

    public static final String INTENT_EXTRA_MESSAGE = "message";

    public static final String TARGET_PAGE = "targetPage";

    public static final String DL_JOURNEY_PUSH_RECEIVED = "DL_JOURNEY_PUSH_RECEIVED";

    public static final String INTENT_EXTRA_POPUP_MESSAGE = "popupMessage";

    public static final String INTENT_EXTRA_SUBSCRIBER_LOCKED = "subscriberLocked";

    public static final String APP_ELIGIBILITY_CHECK = "APP_ELIGIBILITY_CHECK";

    public static final String AUTHENTICATE_USER = "authenticateUser";
    public static final String CARD_APP_PAGE_REFERENCE_ID = "cardAppPageReferenceID";

    public static final String BRANDED_CARD_FRONT_IMAGES_UPDATED = "branded_card_front_images_updated";
    public static final String FRAUD_LIST_FAILED = "FRAUD_LIST_FAILED";
    public static final String CARD_LIST_FAILED = "CARD_LIST_FAILED";

    /**
     * Starts as false and keeps whatever value was last set, for as long as the process lives.
     */
    private static boolean applicationSessionExpired;

    /**
     * Always throws IllegalStateException, with a StringSlicer message, which blocks
     * instantiation.
     */
    private MCSConstants() {
        int seed;
        throw new IllegalStateException(StringSlicer.substring(4, (seed = StringSlicer.substring()) * 3 % seed != 0 ? StringDecoder.regionMatches("", 74) : ""));
    }

    public static boolean getApplicationSessionExpired() {
        return applicationSessionExpired;
    }

    /**
     * Overwrites the shared flag; no check or synchronization is applied.
     */
    public static void setIsApplicationSessionExpired(boolean setApplicationSessionExpired) {
        applicationSessionExpired = setApplicationSessionExpired;
    }
}
