/*
 * Controller for the user verification screen that only registers its intent action with the base
 * controller. Both overrides are empty, so it sends no requests and does nothing when it is told
 * that data has arrived.
 */
package com.beltera.mcs.views.creditwellness.userverification;

import android.app.Activity;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class CreditWellnessUserVerificationController extends BaseViewController {

    public static final String CREDIT_WELLNESS_VERIFICATION_INTENT_ACTION_DATA_RECEIVED =
            "CREDIT_WELLNESS_VERIFICATION_ACTION_DATA_RECEIVED";

    public CreditWellnessUserVerificationController(Activity sourceActivity,
                                   UserInterfaceDelegate viewDataReceiver)
    {

        // The action string comes from a static method because an argument to super() cannot use
        // instance members.
        super(sourceActivity, viewDataReceiver, intentActionDataReceived());

    }

    // Decodes the intent action handed to the base controller
    private static String intentActionDataReceived() {
        // The seed test chooses the key that is passed to decode the action.
        int seed = StringSlicer.seed();
        return StringSlicer.decode(91,
                seed * 5 % seed != 0 ? StringDecoder.decode("", 96)
                : "");
    }


    @Override
    public void dataReceivedNotification() {

    }

    @Override
    public void requestData(String endpoint, Map<String, Object> requestParametersMap) {

    }
}
