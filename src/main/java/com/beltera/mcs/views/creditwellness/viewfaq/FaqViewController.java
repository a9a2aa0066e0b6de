/*
 * Controller for the FAQ screen that decodes its intent action at construction and handles one
 * request. requestData compares the endpoint name, ignoring case, with a decoded value. On a match
 * it starts the credit score opt-out call, passing this controller in as the callback.
 */
package com.beltera.mcs.views.creditwellness.viewfaq;

import android.app.Activity;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class FaqViewController extends BaseViewController {

    public FaqViewController(Activity sourceActivity, UserInterfaceDelegate viewDataReceiver) {
        super(sourceActivity, viewDataReceiver, intentActionDataReceived());
    }

    // Decodes the intent action handed to the base controller
    private static String intentActionDataReceived() {
        int seed = StringSlicer.seed();
        // The seed test chooses the key that is decoded together with 132.
        return StringSlicer.decode(132,
                seed * 2 % seed == 0 ? ""
                : StringSlicer.decode(87, ""));
    }

    @Override
    public void requestData(String endPoint, Map<String, Object> requestParametersMap) {

        try {
            int seed = StringDecoder.seed();
            if (endPoint.equalsIgnoreCase(StringDecoder.decode(seed * 2 % seed != 0
                    ? StringDecoder.decode("", 112) : "", 165))) {

                // The activity, this controller and the caller's parameter map are passed as they
                // are, along with the action the base controller holds.
                mcsApiHandler.optOutFromCreditScore(getIntentActionDataReceived(), activity, this, requestParametersMap);

            }

            // The state becomes 1 whether the endpoint matched or not. It is skipped only if an
            // exception is thrown before this line.
            controllerState.setCurrentState((short) 1);

        } catch (FaqViewController$ParseException e) {

        }
    }
}
