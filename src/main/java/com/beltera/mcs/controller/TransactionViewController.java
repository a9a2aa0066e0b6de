/*
 * Routes transaction list requests to mcsApiHandler. requestData compares the key
 * case-insensitively in an else-if chain and calls getTransactions, getTransactionDetails or
 * getOffNetworkTransList, passing this controller as the callback. The state is then set to 1.
 * dataReceivedNotification is overridden to call the delegate's onData with null instead of reply
 * data.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class TransactionViewController extends BaseViewController
{
    public TransactionViewController(Activity activity, UserInterfaceDelegate delegate)
    {
        super(activity, delegate, StringSlicer.substring(5, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(62, "") : ""));
    }

    @Override
    public void requestData(String key, Map<String, Object> data)
    {
        int seed = LabelStringDecoder.regionMatches();
        // Because equalsIgnoreCase is used, the caller's key casing does not matter, but a null
        // key throws a NullPointerException.
        if (key.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? LabelStringDecoder.regionMatches("", 87) : "", 105)))
        {
            mcsApiHandler.getTransactions(getIntentActionDataReceived(), activity, this, data);
        }
        else if (key.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 74), -52)))
        {
            mcsApiHandler.getTransactionDetails(getIntentActionDataReceived(), activity, this, data);
        }
        else if (key.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed * 3 % seed == 0 ? "" : StringSlicer.substring(25, ""), -45)))
        {
            mcsApiHandler.getOffNetworkTransList(getIntentActionDataReceived(), activity, this, data);
        }

        // State 1 is set even if no key matched.
        controllerState.setCurrentState((short) 1);
    }

    @Override
    public void dataReceivedNotification()
    {
        try
        {

            // The delegate receives null here, so its onData must accept null.
            userInterfaceDelegate.onData(null);

        }
        catch (TransactionViewController$ParseException ignored)
        {

        }
    }
}
