/*
 * Routes card delegation requests to the shared MCSApiHandler. requestData compares the request
 * identifier against three decoded names and calls setCardPolicy, delegateCard or getCardList,
 * passing the inherited intent action, the activity, this controller as listener and the argument
 * map. Results return through the inherited onResponse and onError.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * The CardDelegateViewController holds operations pertaining to card delegation.
 */
public class CardDelegateViewController extends BaseViewController {

    /**
     * CardDelegateViewController's constructor
     *
     * @param activity The sender activity
     * @param userInterfaceDelegate The user interface delegate
     */
    public CardDelegateViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, dataReceivedAction());
    }

    /**
     * Must be static because it runs as an argument to the super constructor, before any instance
     * field exists.
     */
    private static String dataReceivedAction() {
        int actionSeed = LabelStringDecoder.decodeSeed();
        return LabelStringDecoder.decode(actionSeed * 4 % actionSeed != 0
                ? StringSlicer.slice(47, "")
                : "", 68);
    }

    /**
     * This method handles all cardDelegate activity requests.
     *
     * @param requestId The request from firing activity
     * @param intent The request arguments
     */
    @Override
    public void requestData(String requestId, Map<String, Object> intent) {
        // The three checks are separate ifs, not else-if; a null requestId throws
        // NullPointerException here.
        int policySeed = LabelStringDecoder.decodeSeed();
        if(requestId.equals(LabelStringDecoder.decode(policySeed * 2 % policySeed == 0
                ? "" : StringSlicer.slice(33, ""), 62))){
            // Passing this as listener routes replies to the base onResponse and onError, which
            // forward them to the user interface delegate.
            mcsApiHandler.setCardPolicy(getIntentActionDataReceived(), activity, this, intent);
        }
        int delegateSeed = LabelStringDecoder.decodeSeed();
        if(requestId.equals(LabelStringDecoder.decode(delegateSeed * 2 % delegateSeed != 0
                ? LabelStringDecoder.decode("", 88) : "", 1911))){
            mcsApiHandler.delegateCard(getIntentActionDataReceived(), activity, this, intent);
        }
        int cardListSeed = LabelStringDecoder.decodeSeed();
        if(requestId.equals(LabelStringDecoder.decode(cardListSeed * 4 % cardListSeed == 0
                ? "" : StringSlicer.slice(54, ""), 3))){
            mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, this, intent);
        }
        // Runs whether or not any identifier matched.
        controllerState.setCurrentState((short) 1);
    }

    /**
     * Left empty, so completion is not forwarded to onUpdateComplete as in the base class.
     */
    @Override
    public void onOperationComplete(String requestName) {

    }
}
