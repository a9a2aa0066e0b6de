/*
 * Routes receipt-related requests to mcsApiHandler. requestData compares the key with five strings
 * and fetches receipts, deletes them, emails a transaction, uploads receipts or gets transaction
 * details, passing this controller as the callback. The checks form an else-if chain, so the first
 * match wins and at most one request is sent per call. The controller state is then set to 1
 * regardless of the outcome.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class TransactionReceiptOperationController extends BaseViewController
{

    public TransactionReceiptOperationController(Activity activity, UserInterfaceDelegate delegate)
    {
        // This action string is what getIntentActionDataReceived returns to every request below.
        super(activity, delegate, StringSlicer.substring(3, StringSlicer.substring() * 4 % StringSlicer.substring() != 0 ? StringSlicer.substring(16, "") : ""));
    }

    @Override
    public void requestData(String key, Map<String, Object> data)
    {
        // Operation keys are decoded at runtime, so they are matched one by one
        int seed = LabelStringDecoder.regionMatches();
        // The seed is read once and reused for all five candidates, each built by regionMatches
        // with a different second argument. The key must be non-null.
        if (key.equals(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(27, "") : "", 1)))
        {
            mcsApiHandler.getTransactionReceipts(getIntentActionDataReceived(), activity, this, data);
        }
        else if (key.equals(LabelStringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(79, ""), -70)))
        {
            mcsApiHandler.deleteTransactionReceipts(getIntentActionDataReceived(), activity, this, data);
        }
        else if (key.equals(LabelStringDecoder.regionMatches(seed * 2 % seed != 0 ? StringSlicer.substring(7, "") : "", 79)))
        {
            mcsApiHandler.emailTransaction(getIntentActionDataReceived(), activity, this, data);
        }
        else if (key.equals(LabelStringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(90, ""), 4)))
        {
            mcsApiHandler.uploadTransactionRepeits(getIntentActionDataReceived(), activity, this, data);
        }
        else if (key.equals(LabelStringDecoder.regionMatches(seed * 5 % seed != 0 ? LabelStringDecoder.regionMatches("", 58) : "", 108)))
        {
            mcsApiHandler.getTransactionDetails(getIntentActionDataReceived(), activity, this, data);
        }

        // State 1 is set even if no candidate matched.
        controllerState.setCurrentState((short) 1);
    }
}
