/*
 * Dispatches the accounts screen's requests to mcsApiHandler, with response handling inherited
 * from SystemMessageResponseHandler. requestData matches the action, ignoring case, against keys
 * computed at runtime. One check starts location monitoring, an else-if chain picks at most one of
 * seven calls, and five independent checks follow. Each handler call gets the intent action from
 * getIntentActionDataReceived, the activity and this controller as callback. The controller state
 * is then set to 1.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class AccountsViewController extends SystemMessageResponseHandler
{
    public AccountsViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate)
    {
        super(activity, userInterfaceDelegate, StringSlicer.substring(40,StringSlicer.substring() * 4 % StringSlicer.substring() == 0 ? "" : LabelStringDecoder.regionMatches("", 106)));
        // Stores the activity in the inherited field that every mcsApiHandler call in requestData
        // reads.
        this.activity = activity;
    }

    @Override
    public void requestData(String action, Map<String, Object> dataToSend)
    {
        try
        {
            // This check stands apart from the chain below, so after checkLocationMonitoring runs,
            // the same action is still tested against every other key.
            if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 75) : "", 124)))
            {
                checkLocationMonitoring();
            }
            // The else-if chain starts here: the first matching key makes its call and the
            // remaining keys in the chain are skipped.
            if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 17) : "", 4)))
            {
                mcsApiHandler.getAccountsList(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }
            else if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 5 % LabelStringDecoder.regionMatches() == 0 ? "" : LabelStringDecoder.regionMatches("", 1), 4)))
            {
                mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }
            else if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 100) : "", 125)))
            {
                mcsApiHandler.setUserLocation(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }
            else if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(109, ""), 275)))
            {
                mcsApiHandler.getUserInfo(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }
            else if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? StringSlicer.substring(14, "") : "", -82)))
            {
                mcsApiHandler.logout(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }
            else if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(13, ""), 7)))
            {
                mcsApiHandler.manageSession(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }
            else if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 3 % LabelStringDecoder.regionMatches() != 0 ? StringSlicer.substring(2, "") : "", 1037)))
            {
                mcsApiHandler.setUserInfo(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }

            // From here each check is a separate if, tested even when a chain branch already
            // fired. An action equal to several keys triggers each matching call in order.
            if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 4 % LabelStringDecoder.regionMatches() == 0 ? "" : LabelStringDecoder.regionMatches("", 81), 22)))
            {
                mcsApiHandler.getSubscriberSummary(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }

            if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 5 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 125) : "", 649)))
            {
                // The caller's dataToSend is not forwarded here; null is passed as the payload, as
                // it is for getSubscriberRefresh below.
                mcsApiHandler.getSystemMessages(getIntentActionDataReceived(), activity, AccountsViewController.this, null);
            }

            if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 4 % LabelStringDecoder.regionMatches() != 0 ? LabelStringDecoder.regionMatches("", 101) : "", 23)))
            {
                mcsApiHandler.getSubscriberRefresh(getIntentActionDataReceived(), activity, AccountsViewController.this, null);
            }

            if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 2 % LabelStringDecoder.regionMatches() != 0 ? StringSlicer.substring(119, "") : "", -17)))
            {
                mcsApiHandler.setMessageRead(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }


            if (action.equalsIgnoreCase(LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 4 % LabelStringDecoder.regionMatches() != 0 ? StringSlicer.substring(76, "") : "", 575)))
            {
                mcsApiHandler.getPaymentProfile(getIntentActionDataReceived(), activity, AccountsViewController.this, dataToSend);
            }

            // State 1 is set whether or not any key matched. An AccountsViewControllerException
            // thrown by a call above jumps past this line and leaves the state unchanged.
            controllerState.setCurrentState((short) 1);
        }
        catch (AccountsViewControllerException e) {} // do nothing
    }
}
