/*
 * Assembles Android intents that carry a work flow's state between screens, and reads those extras
 * back out on the receiving side. Each builder attaches a StateModel converted from a State,
 * together with type and completion extras; each reader looks the same values up by key. Every
 * extra key is computed at call time through StringSlicer.substring or
 * StringDecoder.regionMatches, so a builder and its reader only agree when both produce the same
 * key string. The class holds no state and cannot be instantiated.
 */
package com.beltera.mcs.dynamicworkflow.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.DataModelConverter;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.multichannel.PersonalInfoScreen;

/**
 * Builds and reads the intents that move a work flow between screens.
 * Extra keys and values are resolved at runtime through StringSlicer and StringDecoder.
 */
public class WorkFlowIntent {
    public static final String INTENT_TYPE = "";
    public static final String CLASS_NAME = "";
    public static final String STATE = "";
    public static final String FLOW_COMPLETED = "";
    public static final String INTENT_TYPE_SHOW_NEW_SCREEN = "";
    public static final String INTENT_TYPE_SHOW_POP_UP = "";
    public static final String DIGITAL_INFO = "";

    /**
     * Builds an intent that returns to a screen already on the back stack. CLEAR_TOP removes the
     * activities above an existing instance of clazz. The intent then receives a type extra, the
     * completion flag, the assets id, the caption and the state model.
     */
    public static Intent getCallerScreenIntent(Context context, State state, Class<?> clazz, String assetsId, String caption, boolean processCompleted) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only PersonalInfoScreen also gets SINGLE_TOP, so an instance already on top receives the
        // intent through onNewIntent instead of being recreated.
        if (clazz == PersonalInfoScreen.class) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // The second argument of the key lookup depends on keyCheck. When keyCheck * 3 % keyCheck
        // is 0, an empty string is passed; otherwise the result of another substring call is
        // passed. A keyCheck of 0 makes the % throw ArithmeticException. Every extra in this class
        // follows the same pattern with its own index and multiplier.
        int keyCheck = StringSlicer.substring();
        String extraKey = StringSlicer.substring(26, keyCheck * 3 % keyCheck == 0 ? "" : StringSlicer.substring(2, ""));
        int valueCheck = StringSlicer.substring();
        intent.putExtra(extraKey, StringSlicer.substring(41, valueCheck * 2 % valueCheck == 0 ? "" : StringSlicer.substring(21, "")));
        int completedCheck = StringSlicer.substring();
        // Stored as a boolean extra; hasFlowCompleted reads a boolean extra back with a default of
        // false.
        intent.putExtra(StringSlicer.substring(110, completedCheck * 4 % completedCheck == 0 ? "" : StringSlicer.substring(10, "")), processCompleted);
        int assetsIdCheck = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(2295, assetsIdCheck * 2 % assetsIdCheck != 0 ? StringSlicer.substring(74, "") : ""), assetsId);
        int captionCheck = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(341, captionCheck * 2 % captionCheck == 0 ? "" : StringSlicer.substring(92, "")), caption);
        int stateCheck = StringSlicer.substring();
        // The State is converted before storing because getStateFromBundle casts the Serializable
        // extra to StateModel.
        intent.putExtra(StringSlicer.substring(4, stateCheck * 3 % stateCheck != 0 ? StringDecoder.regionMatches("", 1) : ""), DataModelConverter.getStateModel(state));
        return intent;
    }

    /**
     * Builds an intent with no target component, carrying the message text, a type extra and the
     * state model for the caller to deliver.
     */
    public static Intent getPopUpIntent(State state, String messageToDisplay) {
        Intent intent = new Intent();
        int messageKeyCheck = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(517, messageKeyCheck * 5 % messageKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 71)), messageToDisplay);
        int keyCheck = StringSlicer.substring();
        String extraKey = StringSlicer.substring(-90, keyCheck * 2 % keyCheck == 0 ? "" : StringSlicer.substring(115, ""));
        int valueCheck = StringSlicer.substring();
        intent.putExtra(extraKey, StringSlicer.substring(589, valueCheck * 5 % valueCheck != 0 ? StringSlicer.substring(68, "") : ""));
        int stateCheck = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(6, stateCheck * 5 % stateCheck == 0 ? "" : StringSlicer.substring(70, "")), DataModelConverter.getStateModel(state));
        return intent;
    }

    private WorkFlowIntent() {
    }

    /**
     * Starts clazz as the next step; the config decides whether the intent is reordered and
     * whether digital card info travels with it. A null workFlowConfig skips both optional parts.
     */
    public static Intent getNextScreenIntent(Context context, State state, Class<?> clazz, boolean processCompleted, WorkFlowConfig workFlowConfig) {
        Intent intent = new Intent(context, clazz);
        if (workFlowConfig != null && workFlowConfig.bringBackToPage()) {
            // The raw flag value is added only when bringBackToPage() is true; otherwise the
            // intent carries no extra flags.
            intent.addFlags(0x4400000);
        }
        int keyCheck = StringSlicer.substring();
        String extraKey = StringSlicer.substring(146, keyCheck * 4 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 109));
        int valueCheck = StringSlicer.substring();
        intent.putExtra(extraKey, StringSlicer.substring(5, valueCheck * 5 % valueCheck != 0 ? StringSlicer.substring(42, "") : ""));
        int completedCheck = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(41, completedCheck * 5 % completedCheck != 0 ? StringDecoder.regionMatches("", 87) : ""), processCompleted);
        int stateCheck = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(4, stateCheck * 5 % stateCheck != 0 ? StringDecoder.regionMatches("", 43) : ""), DataModelConverter.getStateModel(state));
        // Digital card info is attached only when present, so a receiving screen must tolerate its
        // absence.
        if(workFlowConfig != null && workFlowConfig.getDigitalCardInfo()!= null){
            int cardInfoCheck = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(126, cardInfoCheck * 5 % cardInfoCheck != 0 ? StringDecoder.regionMatches("", 67) : ""), workFlowConfig.getDigitalCardInfo());
        }
        return intent;
    }

    /**
     * Resolves the screen class by name and delegates with processCompleted set to false. An
     * unknown name is caught and null is returned, so callers must null-check before starting an
     * activity. A null name makes Class.forName throw NullPointerException, which is not caught.
     */
    public static Intent getNextScreenIntent(Context context, WorkFlowConfig workFlowConfig, State state, String nextScreenClassName) {
        Intent intent = null;
        try {
            Class<?> clazz = Class.forName(nextScreenClassName);
            intent = getNextScreenIntent(context, state, clazz, false, workFlowConfig);
        } catch (ClassNotFoundException ex) {
        }
        return intent;
    }

    /**
     * Returns null for a null intent or when the checked key is absent. The key for hasExtra and
     * the key for getStringExtra come from separate calls, so the value is found only when both
     * resolve to the same string.
     */
    public static String getClassNameFromIntent(Intent intent) {
        String className = null;
        if (intent != null) {
            int keyCheck = StringDecoder.regionMatches();
            if (intent.hasExtra(StringDecoder.regionMatches(keyCheck * 2 % keyCheck == 0 ? "" : StringSlicer.substring(55, ""), 5))) {
                int valueKeyCheck = StringDecoder.regionMatches();
                className = intent.getStringExtra(StringDecoder.regionMatches(valueKeyCheck * 5 % valueKeyCheck != 0 ? StringSlicer.substring(35, "") : "", 158));
            }
        }
        return className;
    }

    /**
     * Delegates to getStateFromBundle when the intent has extras; an ArrayOutOfBoundsException
     * raised while reading is caught and treated as no state.
     */
    public static StateModel getStateFromIntent(Intent intent) {
        try {
            if (intent != null && intent.getExtras() != null) {
                return getStateFromBundle(intent.getExtras());
            }
        } catch (ArrayOutOfBoundsException e) {
        }
        return null;
    }

    /**
     * Returns null for a null bundle or a missing key. A stored value that is not a StateModel
     * makes the cast throw ClassCastException.
     */
    public static StateModel getStateFromBundle(Bundle bundle) {
        if (bundle != null) {
            int keyCheck = StringSlicer.substring();
            if (bundle.containsKey(StringSlicer.substring(184, keyCheck * 5 % keyCheck == 0 ? "" : StringSlicer.substring(38, "")))) {
                int valueKeyCheck = StringSlicer.substring();
                return (StateModel) bundle.getSerializable(StringSlicer.substring(5, valueKeyCheck * 4 % valueKeyCheck == 0 ? "" : StringDecoder.regionMatches("", 88)));
            }
        }
        return null;
    }

    /**
     * Stays false both for a null intent and when the extra is missing.
     */
    public static boolean hasFlowCompleted(Intent intent) {
        boolean status = false;
        if (intent != null) {
            int keyCheck = StringSlicer.substring();
            status = intent.getBooleanExtra(StringSlicer.substring(77, keyCheck * 3 % keyCheck != 0 ? StringDecoder.regionMatches("", 55) : ""), false);
        }

        return status;
    }

    /**
     * Computes an expected type value and compares it, ignoring case, with the intent's type
     * extra. Returns false for a null intent.
     */
    public static boolean isNewScreenIntent(Intent intent) {
        if (intent != null) {
            int mode = Integer.parseInt("");
            boolean matches = true;
            int check;
            int divisor;
            int position;
            // mode chooses between fixed arguments (position 1, check 1, divisor 1) and a
            // StringSlicer-derived check with position 129 for building the expected value.
            if (mode != 0) {
                check = 1;
                divisor = 1;
                position = 1;
            } else {
                check = StringSlicer.substring();
                position = 129;
                divisor = check;
            }
            String expected = StringSlicer.substring(position, check * 2 % divisor != 0 ? StringSlicer.substring(88, "") : "");
            int keyCheck = StringSlicer.substring();
            // equalsIgnoreCase returns false for a null argument, so a missing type extra gives
            // false instead of throwing.
            if (expected.equalsIgnoreCase(intent.getStringExtra(StringSlicer.substring(116, keyCheck * 4 % keyCheck != 0 ? StringDecoder.regionMatches("", 33) : "")))) {
                return matches;
            }
        }
        return false;
    }

    /**
     * Performs the same comparison as isNewScreenIntent, using position 215 for the expected value
     * and a different key index.
     */
    public static boolean isPopUpIntent(Intent intent) {
        if (intent != null) {
            int mode = Integer.parseInt("");
            boolean matches = true;
            int check;
            int divisor;
            int position;
            if (mode != 0) {
                check = 1;
                divisor = 1;
                position = 1;
            } else {
                check = StringSlicer.substring();
                position = 215;
                divisor = check;
            }
            String expected = StringSlicer.substring(position, check * 3 % divisor == 0 ? "" : StringSlicer.substring(52, ""));
            int keyCheck = StringSlicer.substring();
            if (expected.equalsIgnoreCase(intent.getStringExtra(StringSlicer.substring(-55, keyCheck * 4 % keyCheck == 0 ? "" : StringDecoder.regionMatches("", 57))))) {
                return matches;
            }
        }
        return false;
    }
}
