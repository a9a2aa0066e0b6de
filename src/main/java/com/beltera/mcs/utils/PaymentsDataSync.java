/*
 * Sends one payoff data request per eligible card through a PaymentPayoffController and puts the
 * card id in a parameter map under a decoded key. fetchData is the entry point: it filters the
 * cards and calls requestPayoffData for each one. requestPayoffData creates the controller on
 * first use, with this object as its UserInterfaceDelegate. Every delegate callback here is empty,
 * so responses and errors that reach this object are dropped.
 */
package com.beltera.mcs.utils;

import android.app.Activity;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentsDataSync implements UserInterfaceDelegate {
    private PaymentPayoffController payoffController;

    /**
     * Continues only when an auth cookie exists or stub data is enabled; the stub flag is read
     * from the current activity's resources, not from the activity passed in.
     */
    private void requestPayoffData(String cardId, Activity activity) {
        //If user is not logged in and stub data is disabled, return
        if (OndotAuthObject.getOndotCookie(activity).equalsIgnoreCase("") &&
                    !MCSApplicationInstance.getCurrentActivity().getResources().getBoolean(R.bool.app_isStubData_enabled))
            return;

        // Created once with the first caller's activity and reused for later cards and calls.
        if (payoffController == null) payoffController = new PaymentPayoffController(activity, this);
        Map<String, Object> params = new HashMap<String, Object>();
        int keySeed = StringDecoder.regionMatches();
        params.put(StringDecoder.regionMatches(keySeed * 4 % keySeed != 0
                ? StringSlicer.substring(100, "") : "", 143), cardId);
        int step;
        PaymentPayoffController controller;
        if (Integer.parseInt("") != 0) {
            step = 9;
            controller = null;
        } else {
            controller = payoffController;
            step = 2;
        }
        int seed;
        int factor;
        int divisor;
        if (step != 0) {
            seed = StringDecoder.regionMatches();
            factor = 4;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        controller.requestData(StringDecoder.regionMatches(seed * factor % divisor == 0
                ? "" : StringDecoder.regionMatches("", 124), -46), params);
    }

    /**
     * A null or empty list does nothing; null cards, cards without an id and cards with payoff
     * disabled are skipped, so the list [null, disabled card, enabled card "7"] sends a single
     * request for "7".
     */
    public void fetchData(List<OndotCard> cards, Activity activity) {
        if (cards == null || cards.isEmpty()) return;
        for (OndotCard cardObj : cards) {
            if (cardObj == null || cardObj.getcardId() == null) continue;
            if (cardObj.isPaymentPayOffEnabled()) {
                requestPayoffData(cardObj.getcardId(), activity);
            }
        }
    }

    @Override
    public void onData(Map<String, Object> response) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onQuit() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onNetworkError(String id) {

    }

    @Override
    public void onUpdateProgress() {

    }

    @Override
    public void updateApplicationInfo() {

    }

    @Override
    public void onUpdateComplete(String id) {

    }
}
