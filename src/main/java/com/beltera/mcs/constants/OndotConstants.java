package com.beltera.mcs.constants;

/**
 * Constants and flags shared by the card app screens.
 */
public final class OndotConstants {

    /** Tag of an image view whose picture has been uploaded. */
    public static final String UPLOADED = "UPLOADED";

    /** Zoom of the maps when they center on a place (city level). */
    public static final float MAP_DEFAULT_ZOOM_LEVEL = 10f;

    private static boolean resumedFromSetting;
    private static boolean receivedTxnInBackground;

    private OndotConstants() {
    }

    public static boolean isResumedFromSetting() {
        return resumedFromSetting;
    }

    public static void setResumedFromSetting(boolean resumed) {
        resumedFromSetting = resumed;
    }

    /** Set when a transaction notification was opened while the card app was in the background. */
    public static boolean isReceivedTxnInBackground() {
        return receivedTxnInBackground;
    }

    public static void setReceivedTxnInBackground(boolean received) {
        receivedTxnInBackground = received;
    }

    /**
     * Preference names of the card app, named like their constants.
     */
    public enum PrefName {
        FI_TKN,
        ANCHOR_MCS,
        ANCHOR_MCS_FI_TKN;

        public String getName() {
            return name();
        }
    }
}
