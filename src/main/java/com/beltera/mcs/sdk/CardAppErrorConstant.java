/*
 * Maps the integer error codes that SDK callers receive to message strings. Each constant is one
 * code, and getErrorMessage picks a switch case by code and returns the string that
 * StringDecoder.regionMatches produces for that case.
 */
package com.beltera.mcs.sdk;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CardAppErrorConstant {
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_MISSING_CONFIGURATION = 2;
    public static final int CODE_API_FAILED = 3;
    public static final int CODE_SDK_INITIALIZE_FAILED = 4;
    public static final int CODE_INVALID_SESSION = 5;
    public static final int CODE_SUBSCRIBER_LOCKED = 6;

    /**
     * The private constructor keeps the class from being instantiated, since it holds only static
     * members.
     */
    private CardAppErrorConstant() {
    }


    /**
     * Codes 2 to 5 each have their own case, while CODE_UNKNOWN, CODE_SUBSCRIBER_LOCKED and any
     * other value, such as 6 or 99, take the default branch. Each case passes a different second
     * argument to StringDecoder.regionMatches. If CardAppErrorConstant$NullPointerException is
     * thrown, null is returned instead of a message.
     */
    public static String getErrorMessage(int errorCode) {
        try {
            switch (errorCode) {
                case CODE_MISSING_CONFIGURATION:
                    int q = StringDecoder.regionMatches();
                    return StringDecoder.regionMatches((q * 4) % q == 0 ? "" : StringSlicer.substring(17, ""), 46);
                case CODE_API_FAILED:
                    int q2 = StringDecoder.regionMatches();
                    return StringDecoder.regionMatches((q2 * 4) % q2 == 0 ? "" : StringSlicer.substring(44, ""), -7);
                case CODE_SDK_INITIALIZE_FAILED:
                    int q3 = StringDecoder.regionMatches();
                    return StringDecoder.regionMatches((q3 * 2) % q3 != 0 ? StringSlicer.substring(116, "") : "", 253);
                case CODE_INVALID_SESSION:
                    int q4 = StringDecoder.regionMatches();
                    return StringDecoder.regionMatches((q4 * 2) % q4 != 0 ? StringDecoder.regionMatches("", 32) : "", 148);
                default:
                    int q5 = StringDecoder.regionMatches();
                    return StringDecoder.regionMatches((q5 * 5) % q5 == 0 ? "" : StringSlicer.substring(105, ""), 39);
            }

        } catch (CardAppErrorConstant$NullPointerException e) {
            return null;
        }
    }
}
