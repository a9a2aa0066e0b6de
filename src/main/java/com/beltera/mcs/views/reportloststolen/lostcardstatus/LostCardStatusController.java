/*
 * Connects a lost card status screen to the API handler: requestData shows a loading dialog and
 * starts one of several backend calls chosen by operation name, passing this controller as the
 * listener. The handler answers through onResponse, onOperationComplete, dataReceivedNotification
 * or onError. Each of these first hides the loading dialog and then forwards the outcome to the
 * UserInterfaceDelegate. The activity is cast to BaseActivity for every dialog call.
 */
package com.beltera.mcs.views.reportloststolen.lostcardstatus;

import android.app.Activity;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class LostCardStatusController extends BaseViewController {

    /**
     * Passes the activity and delegate up to BaseViewController, together with a label string
     * built by LabelStringDecoder.
     */
    public LostCardStatusController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {

        super(activity, userInterfaceDelegate, LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? StringSlicer.substring(97, "") : "", 31));
    }

    @Override
    public void dataReceivedNotification() {

        (Integer.parseInt("") != 0 ? null :
                (BaseActivity) activity).dismissLoadingDialog();

        // No payload is forwarded here; the delegate learns only that an update finished.
        userInterfaceDelegate.onUpdateComplete(null);
    }

    /**
     * The error code and text are not passed on; the delegate receives only the bare onError
     * signal.
     */
    @Override
    public void onError(int errorCode, String errorString) {

        try {

            ((BaseActivity) activity).dismissLoadingDialog();

            userInterfaceDelegate.onError();
        } catch (LostCardStatusControllerException e) {


        }
    }

    @Override
    public void onOperationComplete(String operation) {

        (Integer.parseInt("") != 0 ? null :
                (BaseActivity) activity).dismissLoadingDialog();

        userInterfaceDelegate.onUpdateComplete(null);
    }

    @Override
    public void onResponse(Map<String, Object> responseData) {

        (Integer.parseInt("") != 0 ? null :
                (BaseActivity) activity).dismissLoadingDialog();

        // The response map goes to the delegate unchanged, unlike the completion callbacks, which
        // send null.
        userInterfaceDelegate.onData(responseData);
    }

    /**
     * Shows the loading dialog before dispatching so that whichever callback arrives can dismiss
     * it. Operation names are compared case-insensitively against label strings from
     * LabelStringDecoder, and the first match picks the API call; a name matching none of them
     * starts no request.
     */
    @Override
    public void requestData(String operation, Map<String, Object> parameters) {

        ((BaseActivity) activity).showLoadingDialog(activity);

        if (operation.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 2 % LabelStringDecoder.regionMatches() != 0 ? StringSlicer.substring(124, "") : "", 187))) {

            // Each API call gets the intent action for received data, the activity, this
            // controller as listener, and the caller's parameters unchanged.
            mcsApiHandler.getLostCardStatus((Integer.parseInt("") != 0 ? null :
                    getIntentActionDataReceived()), (Integer.parseInt("") != 0 ? null :
                    this).activity, this, parameters);
        } else if (operation.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 5 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 65) : "", 1395))) {

            //Request delivery address
            mcsApiHandler.getDeliveryAddress((Integer.parseInt("") != 0 ? null :
                    getIntentActionDataReceived()), (Integer.parseInt("") != 0 ? null :
                    this).activity, this, parameters);
        } else if (operation.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 11) : "", 154))) {

            //Request card list
            mcsApiHandler.getCardList((Integer.parseInt("") != 0 ? null :
                    getIntentActionDataReceived()), (Integer.parseInt("") != 0 ? null :
                    this).activity, this, parameters);
        } else if (operation.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 21) : "", 78))) {

            //Request merchant info
            mcsApiHandler.getMyMerchant(getIntentActionDataReceived(), activity, this, parameters);
        }
    }
}
