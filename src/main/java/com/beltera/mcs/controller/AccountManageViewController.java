/*
 * Routes account-management requests from the UI to mcsApiHandler. requestData compares the
 * action, ignoring case, against five keys computed at runtime. On a match it calls one handler
 * method with the received-data intent action, the activity, this controller as the callback
 * target and the caller's payload. It extends BaseViewController directly, not the account base
 * class.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class AccountManageViewController extends BaseViewController
{
    public AccountManageViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate)
    {
        super(activity, userInterfaceDelegate, StringSlicer.substring(4,StringSlicer.substring() * 3 % StringSlicer.substring() != 0 ? StringSlicer.substring(24, "") : ""));
    }

    @Override
    public void requestData(String action, Map<String, Object> dataToSend)
    {
        // The else-if chain makes at most one API call per request, and an action matching no key
        // sends nothing; action must be non-null because equalsIgnoreCase is called on it.
        if (action.equalsIgnoreCase(StringSlicer.substring(5,StringSlicer.substring() * 2 % StringSlicer.substring() != 0 ? StringSlicer.substring(102, "") : "")))
        {
            // Passing this controller as the callback routes the reply back to the response
            // handling it inherits.
            mcsApiHandler.getAccountsList(getIntentActionDataReceived(), activity, AccountManageViewController.this, dataToSend);
        }
        else if (action.equalsIgnoreCase(StringSlicer.substring(713,StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(4, ""))))
        {
            mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, AccountManageViewController.this, dataToSend);
        }
        else if (action.equalsIgnoreCase(StringSlicer.substring(1435,StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : LabelStringDecoder.regionMatches("", 71))))
        {
            mcsApiHandler.setManageAccounts(getIntentActionDataReceived(), activity, AccountManageViewController.this, dataToSend);
        }
        else if (action.equalsIgnoreCase(StringSlicer.substring(1887,StringSlicer.substring() * 5 % StringSlicer.substring() == 0 ? "" : LabelStringDecoder.regionMatches("", 78))))
        {
            mcsApiHandler.setManageCards(getIntentActionDataReceived(), activity, AccountManageViewController.this, dataToSend);
        }
        else if (action.equalsIgnoreCase(StringSlicer.substring(3,StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(85, ""))))
        {
            mcsApiHandler.unsubscribeUser(getIntentActionDataReceived(), activity, AccountManageViewController.this, dataToSend);
        }

        // The state is set to 1 after every call, even when no key matched and nothing was sent.
        controllerState.setCurrentState((short) 1);
    }
}
