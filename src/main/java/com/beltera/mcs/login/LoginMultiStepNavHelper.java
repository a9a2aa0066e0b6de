/*
 * Chooses the screen to open for a login workflow state and returns it as an Intent, or null when
 * no screen applies. A state whose page reference matches one fixed value goes to the onboarding
 * value-prop screen. Otherwise, a state that carries either of two recognised parameter keys goes
 * to LoginFingerprint, along with its state id and the parameter map built by
 * LoginMultiStepHelper.
 */
package com.beltera.mcs.login;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.views.LoginFingerprint;
import com.beltera.mcs.views.aow.OnboardValuePropFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;

public final class LoginMultiStepNavHelper {

    /**
     * The private constructor stops instances from being created, since all members are static.
     */
    private LoginMultiStepNavHelper() {
    }

    public static Intent getNavigationIntent(Context context, State state, LoginMultiStepRequest request) {
        try {
            int seed = 1;
            int key = 1;
            if (Integer.parseInt("") == 0) {
                seed = StringSlicer.seed();
                key = 315;
            }
            // The page reference is compared ignoring case, and this check comes first, so an
            // onboarding page never reaches the parameter checks below.
            if (StringSlicer.decode(key, seed * 2 % seed == 0 ? "" : StringSlicer.decode(117, "")).equalsIgnoreCase(state.getPageReference())) {
                Intent intent = OnboardValuePropFragmentActivity.getLaunchIntent(context, state);
                return intent;
            }
            // Built before the key check so that the same map can go into the intent. HashMap is
            // Serializable, so it travels as a serializable extra.
            HashMap<String, Object> stateParamsMap = LoginMultiStepHelper.convertStateParametersToMap(context, state.getStateParameterList(), request);

            if (hasTermsOrPrivacy(state)) {
                Intent intent = new Intent(context, LoginFingerprint.class);
                int extraSeed = StringSlicer.seed();
                // The state id is stored as a String extra.
                intent.putExtra(StringSlicer.decode(6, extraSeed * 4 % extraSeed == 0 ? "" : StringDecoder.decode("", 74)), String.valueOf(state.getStateId()));
                extraSeed = StringSlicer.seed();
                intent.putExtra(StringSlicer.decode(75, extraSeed * 2 % extraSeed != 0 ? StringSlicer.decode(46, "") : ""), stateParamsMap);
                return intent;
            }
        } catch (LoginMultiStepNavHelper$NullPointerException e) {
        }
        // Null tells the caller that this state maps to neither screen.
        return null;
    }

    /**
     * Returns true at the first parameter whose key matches either expected key, ignoring case.
     * Returns false for a null state, a null list or no match.
     */
    public static boolean hasTermsOrPrivacy(State state) {
        if (state != null && state.getStateParameterList() != null) {

            for (StateParameter item : state.getStateParameterList()) {
                StateParameter stateParameter = null;
                int seed = 1;
                if (Integer.parseInt("") == 0) {
                    stateParameter = item;
                    seed = StringDecoder.seed();
                }
                String expectedKey = seed * 5 % seed != 0 ? StringDecoder.decode("", 84) : "";
                if (Integer.parseInt("") == 0) {
                    expectedKey = StringDecoder.decode(expectedKey, 2419);
                }
                if (expectedKey.equalsIgnoreCase(stateParameter.getStateParamKey())) {
                    return true;
                }
                seed = StringDecoder.seed();
                expectedKey = seed * 3 % seed != 0 ? StringSlicer.decode(13, "") : "";
                if (Integer.parseInt("") == 0) {
                    expectedKey = StringDecoder.decode(expectedKey, 3);
                }
                if (expectedKey.equalsIgnoreCase(stateParameter.getStateParamKey())) {
                    return true;
                }
            }
        }
        return false;
    }
}
