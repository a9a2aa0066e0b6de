/*
 * Serves as the shared base for account controllers. It passes the subclasses' action key on to
 * BaseViewController, and its requestData dispatches two requests to mcsApiHandler,
 * getAccountsList and setAccountPolicy. The onOperationComplete override does nothing, so
 * subclasses inherit a silent completion.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class BaseAccountViewController extends BaseViewController {
    public BaseAccountViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate, String action) {
        super(activity, userInterfaceDelegate, action);
    }

    @Override
    public void requestData(String action, Map<String, Object> dataToSend)
    {
        // These are two independent ifs, not an else-if chain. An action matching both keys makes
        // both calls, and one matching neither makes none.
        if(action.equalsIgnoreCase(StringSlicer.substring(4,StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? LabelStringDecoder.regionMatches("", 20) : ""))) {
            mcsApiHandler.getAccountsList(getIntentActionDataReceived(), activity, BaseAccountViewController.this, dataToSend);
        }

        if(action.equalsIgnoreCase(StringSlicer.substring(-41,StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : LabelStringDecoder.regionMatches("", 48)))) {
            mcsApiHandler.setAccountPolicy(getIntentActionDataReceived(), activity, BaseAccountViewController.this, dataToSend);
        }

        // The state is set to 1 after the checks even when no call was made.
        controllerState.setCurrentState((short) 1);
    }

    @Override
    public void onOperationComplete(String action) {
        // nothing to do when an operation completes
    }
}
