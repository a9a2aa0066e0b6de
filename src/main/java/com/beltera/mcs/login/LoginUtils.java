/*
 * Classifies login outcomes. It checks a response's numeric code and then matches its message
 * code, or a workflow state's token, against expected values produced by StringDecoder and
 * StringSlicer. Each method is a static, stateless predicate. The response checks filter on the
 * numeric code first (2 for invalid auth, 1 for a locked subscriber), while isPasswordExpired
 * matches on the message code alone. All comparisons ignore case.
 */
package com.beltera.mcs.login;

import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.internal.api.response.ResponseStatus;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

// The expected message codes and state tokens are decoded at runtime before comparing.
public final class LoginUtils {

    /**
     * The private constructor keeps the class a holder of static predicates that cannot be
     * instantiated from outside.
     */
    private LoginUtils() {

    }

    /**
     * Returns true only for response code 2 with a message code matching one of two expected
     * codes. The first code is tried before the second, and any other response code returns false
     * before anything is decoded.
     */
    public static boolean isInvalidAuth(McsResponseStatus response)
    {
        if (response.getResponseCode() != 2) {
            return false;
        }
        int firstSeed = StringDecoder.regionMatches();
        String firstEncoded = firstSeed * 2 % firstSeed == 0 ? "" : StringDecoder.regionMatches("", 89);
        String firstCode = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(firstEncoded, 21) : firstEncoded;
        // The decoded code is the receiver and the response's message code is the argument, so a
        // null message code gives false here rather than an exception.
        if (firstCode.equalsIgnoreCase(response.getMessageCode())) {
            return true;
        }
        int secondSeed = StringDecoder.regionMatches();
        String secondEncoded = secondSeed * 2 % secondSeed == 0 ? "" : StringSlicer.substring(50, "");
        String secondCode = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(secondEncoded, 71) : secondEncoded;
        return secondCode.equalsIgnoreCase(response.getMessageCode());
    }

    /**
     * This overload handles the SDK ResponseStatus type. It requires response code 1, then
     * compares the message code with the StringSlicer result for key index 65. The
     * McsResponseStatus overload uses 14, so the two overloads expect different codes.
     */
    public static boolean isSubscriberLocked(ResponseStatus response)
    {
        if (response.getResponseCode() != 1) {
            return false;
        }
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = StringSlicer.substring();
            keyIndex = 65;
            divisor = seed;
        }
        String encoded = seed * 5 % divisor != 0 ? StringDecoder.regionMatches("", 4) : "";
        return StringSlicer.substring(keyIndex, encoded).equalsIgnoreCase(response.getMessageCode());
    }

    /**
     * Applies the same response-code-1 test to McsResponseStatus, but with key index 14 and a
     * different encoded input from the ResponseStatus overload.
     */
    public static boolean isSubscriberLocked(McsResponseStatus response)
    {
        if (response.getResponseCode() != 1) {
            return false;
        }
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = StringSlicer.substring();
            keyIndex = 14;
            divisor = seed;
        }
        String encoded = seed * 3 % divisor != 0 ? StringSlicer.substring(113, "") : "";
        return StringSlicer.substring(keyIndex, encoded).equalsIgnoreCase(response.getMessageCode());
    }

    /**
     * A null state or a null token returns false before any decoding happens; otherwise the token
     * is compared, ignoring case, with one decoded value.
     */
    public static boolean isLoginMultiStepInitialState(State loginState)
    {
        if (loginState == null || loginState.getStateToken() == null) {
            return false;
        }
        String stateToken = loginState.getStateToken();
        int seed;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            seed = StringDecoder.regionMatches();
            multiplier = 5;
            divisor = seed;
        }
        String encoded = seed * multiplier % divisor != 0 ? StringSlicer.substring(61, "") : "";
        return stateToken.equalsIgnoreCase(StringDecoder.regionMatches(encoded, -23));
    }

    /**
     * True when the state token matches any of three expected tokens, checked in order with an
     * early return. The state and its token are dereferenced without a null check, so callers must
     * pass a state with a non-null token.
     */
    public static boolean isMFAForLoginNeeded(State loginState) {
        String firstToken = loginState.getStateToken();
        int firstKeyIndex = Integer.parseInt("") != 0 ? 1 : 945;
        int firstSeed = StringSlicer.substring();
        String firstEncoded = firstSeed * 4 % firstSeed != 0 ? StringDecoder.regionMatches("", 66) : "";
        if (firstToken.equalsIgnoreCase(StringSlicer.substring(firstKeyIndex, firstEncoded))) {
            return true;
        }

        String secondToken = loginState.getStateToken();
        int secondKeyIndex = Integer.parseInt("") != 0 ? 1 : 6;
        int secondSeed = StringSlicer.substring();
        String secondEncoded = secondSeed * 3 % secondSeed == 0 ? "" : StringDecoder.regionMatches("", 93);
        if (secondToken.equalsIgnoreCase(StringSlicer.substring(secondKeyIndex, secondEncoded))) {
            return true;
        }

        String thirdToken = loginState.getStateToken();
        int thirdKeyIndex = Integer.parseInt("") != 0 ? 1 : 5;
        int thirdSeed = StringSlicer.substring();
        String thirdEncoded = thirdSeed * 3 % thirdSeed == 0 ? "" : StringDecoder.regionMatches("", 118);
        return thirdToken.equalsIgnoreCase(StringSlicer.substring(thirdKeyIndex, thirdEncoded));
    }

    /**
     * No response code is tested here, so any response whose message code matches the decoded code
     * counts as expired.
     */
    public static boolean isPasswordExpired(McsResponseStatus response)
    {
        int seed = StringDecoder.regionMatches();
        String encoded = seed * 2 % seed != 0 ? StringSlicer.substring(105, "") : "";
        String code = Integer.parseInt("") == 0 ? StringDecoder.regionMatches(encoded, -44) : encoded;
        return code.equalsIgnoreCase(response.getMessageCode());
    }
}
