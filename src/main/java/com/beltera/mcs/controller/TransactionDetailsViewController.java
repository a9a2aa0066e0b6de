/*
 * Routes transaction-detail requests to mcsApiHandler. requestData compares the key against three
 * strings and calls getTransactionDetails, overrideTransaction or getCardList, passing this
 * controller as the callback. The checks are separate if statements rather than an else-if chain.
 * onResponse runs the base handling and then signals the delegate that the update is complete.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class TransactionDetailsViewController extends BaseViewController
{


    public TransactionDetailsViewController(Activity activity, UserInterfaceDelegate delegate)
    {
        // The action string passed to the base class is what getIntentActionDataReceived returns
        // for every request below.
        super(activity, delegate, StringSlicer.substring(6, StringSlicer.substring() * 2 % StringSlicer.substring() == 0 ? "" : StringSlicer.substring(115, "")));
    }

    @Override
    public void requestData(String key, Map<String, Object> data)
    {
        int detailsSeed = StringSlicer.substring();
        // The key must be non-null, since equals is called on it.
        if(key.equals(StringSlicer.substring(3, detailsSeed * 5 % detailsSeed != 0 ? StringSlicer.substring(16, "") : "")))
        {
            mcsApiHandler.getTransactionDetails(getIntentActionDataReceived(), activity, this, data);
        }

        int overrideSeed = StringSlicer.substring();
        if(key.equals(StringSlicer.substring(5, overrideSeed * 3 % overrideSeed == 0 ? "" : StringSlicer.substring(19, ""))))
        {
            mcsApiHandler.overrideTransaction(getIntentActionDataReceived(), activity, this, data);
        }

        int cardListSeed = StringSlicer.substring();
        if(key.equals(StringSlicer.substring(1323, cardListSeed * 5 % cardListSeed != 0 ? LabelStringDecoder.regionMatches("", 54) : "")))
        {
            mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, this, data);
        }
        // State 1 is set after the checks even when no key matched and no request was sent.
        controllerState.setCurrentState((short) 1);
    }

    @Override
    public void onResponse(Map<String, Object> data)
    {
        try
        {
            super.onResponse(data);
            // Completion is reported with a null argument, and only if super.onResponse returns
            // normally. When the caught exception is thrown, the delegate gets no completion call.
            userInterfaceDelegate.onUpdateComplete(null);
        }
        catch (TransactionDetailsViewController$Exception ignored)
        {

        }
    }
}
