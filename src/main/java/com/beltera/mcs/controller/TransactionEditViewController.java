/*
 * Sends transaction edit, dispute and not-me requests. requestData matches the key against three
 * strings and calls editTransaction, disputeTransactions or setItsNotMe on mcsApiHandler, with
 * this controller as the callback. The three callbacks, dataReceivedNotification,
 * onOperationComplete and onResponse, each report completion to the delegate through
 * onUpdateComplete, each with its own string from StringSlicer. onResponse also logs the reply and
 * forwards it.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class TransactionEditViewController extends BaseViewController
{
    public TransactionEditViewController(Activity activity, UserInterfaceDelegate delegate)
    {
        // The action string built by LabelStringDecoder is what getIntentActionDataReceived
        // returns to each request.
        super(activity, delegate, LabelStringDecoder.regionMatches(LabelStringDecoder.regionMatches() * 5 % LabelStringDecoder.regionMatches() == 0 ? "" : StringSlicer.substring(77, ""), -58));
    }

    @Override
    public void requestData(String key, Map<String, Object> data)
    {
        int editSeed = StringSlicer.substring();
        // The key must be non-null. Each key is compared on its own, without else.
        if(key.equals(StringSlicer.substring(6, editSeed * 5 % editSeed != 0 ? StringSlicer.substring(56, "") : "")))
        {
            mcsApiHandler.editTransaction(getIntentActionDataReceived(), activity, this, data);
        }

        int disputeSeed = StringSlicer.substring();
        if(key.equals(StringSlicer.substring(163, disputeSeed * 3 % disputeSeed != 0 ? StringSlicer.substring(79, "") : "")))
        {
            mcsApiHandler.disputeTransactions(getIntentActionDataReceived(), activity, this, data);
        }

        int notMeSeed = StringSlicer.substring();
        if(key.equals(StringSlicer.substring(94, notMeSeed * 5 % notMeSeed != 0 ? LabelStringDecoder.regionMatches("", 70) : "")))
        {
            mcsApiHandler.setItsNotMe(getIntentActionDataReceived(), activity, this, data);
        }
        
        // State 1 is set whether or not any key matched.
        controllerState.setCurrentState((short) 1);
    }

    @Override
    public void dataReceivedNotification()
    {
        int seed = StringSlicer.substring();
        // This override reports completion through onUpdateComplete and does not pass any data on.
        userInterfaceDelegate.onUpdateComplete(StringSlicer.substring(215, seed * 5 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 74)));
    }

    @Override
    public void onOperationComplete(String operation)
    {
        int seed = StringSlicer.substring();
        userInterfaceDelegate.onUpdateComplete(StringSlicer.substring(104, seed * 4 % seed == 0 ? "" : StringSlicer.substring(106, "")));
    }

    @Override
    public void onResponse(Map<String, Object> data)
    {
        int tagSeed = StringSlicer.substring();
        int messageSeed = StringSlicer.substring();
        // The debug line joins a StringSlicer message prefix with the map's toString output.
        logger.debug(StringSlicer.substring(195, tagSeed * 4 % tagSeed == 0 ? "" : LabelStringDecoder.regionMatches("", 87)), StringSlicer.substring(561, messageSeed * 3 % messageSeed != 0 ? LabelStringDecoder.regionMatches("", 88) : "") + data);
        int updateSeed = StringSlicer.substring();
        // Completion is reported before onData, so the delegate sees the two calls in that order.
        userInterfaceDelegate.onUpdateComplete(StringSlicer.substring(4, updateSeed * 4 % updateSeed == 0 ? "" : StringSlicer.substring(99, "")));
        userInterfaceDelegate.onData(data);
    }
}
