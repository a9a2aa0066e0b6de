/*
 * Connects a view to the API handler. requestData compares the requested operation with five
 * decoded operation names and calls the matching mcsApiHandler method, passing this controller as
 * the callback. onResponse later receives the reply and forwards it to the UI delegate unless its
 * result field matches a decoded marker. Each request also sets the shared controller state to 1.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class UserInfoViewController extends BaseViewController {

    /**
     * All three values go to BaseViewController, which keeps the activity, delegate and intent
     * action that requestData uses later.
     */
    public UserInfoViewController(Activity activity, UserInterfaceDelegate delegate, String intentActionDataReceived) {
        super(activity, delegate, intentActionDataReceived);
    }

    // Passes the response on to the view unless its result matches the decoded value that marks it to be skipped.
    @Override
    public void onResponse(Map<String, Object> responseData)
    {
        // Stays empty when the response lacks the key, so the comparison below still decides
        // whether to forward.
        String result = "";
        // Each key and marker comes from a decoder call whose second argument is picked by a test
        // on a seed, and a fresh seed is fetched before every lookup.
        int containsSeed = StringSlicer.substring();
        if (responseData.containsKey(StringSlicer.substring(49,
                containsSeed * 5 % containsSeed != 0 ? StringSlicer.substring(57, "") : "")))
        {
            int getSeed = StringSlicer.substring();
            // The lookup key is decoded separately from the one tested above, and the value is
            // turned into text with toString so it can be compared.
            result = responseData.get(StringSlicer.substring(3,
                    getSeed * 5 % getSeed != 0 ? StringDecoder.regionMatches("", 84) : "")).toString();
        }

        int compareSeed = StringSlicer.substring();
        if (!result.equals(StringSlicer.substring(104,
                compareSeed * 4 % compareSeed == 0 ? "" : StringSlicer.substring(8, ""))))
        {
            // The whole response map is forwarded, not only the result value.
            userInterfaceDelegate.onData(responseData);
        }
    }

    @Override
    public void requestData(String operation, Map<String, Object> data)
    {
        // Operations are matched with separate if statements rather than else-if, so every decoded
        // name is compared on each call; an operation that matches none sends no request.
        int getUserInfoSeed = StringDecoder.regionMatches();
        if (operation.equals(StringDecoder.regionMatches(getUserInfoSeed * 3 % getUserInfoSeed == 0
                ? "" : StringDecoder.regionMatches("", 125), 1961)))
        {
            // The controller passes itself as the listener, so the reply comes back through
            // onResponse.
            mcsApiHandler.getUserInfo(getIntentActionDataReceived(), activity, this, data);
        }
        int setUserInfoSeed = StringDecoder.regionMatches();
        if (operation.equals(StringDecoder.regionMatches(setUserInfoSeed * 3 % setUserInfoSeed != 0
                ? StringDecoder.regionMatches("", 60) : "", 1023)))
        {
            mcsApiHandler.setUserInfo(getIntentActionDataReceived(), activity, this, data);
        }
        int getUserChannelsSeed = StringDecoder.regionMatches();
        if (operation.equals(StringDecoder.regionMatches(getUserChannelsSeed * 5 % getUserChannelsSeed != 0
                ? StringDecoder.regionMatches("", 109) : "", 81)))
        {
            mcsApiHandler.getUserChannels(getIntentActionDataReceived(), activity, this, data);
        }
        int setUserChannelsSeed = StringDecoder.regionMatches();
        if (operation.equals(StringDecoder.regionMatches(setUserChannelsSeed * 2 % setUserChannelsSeed != 0
                ? StringDecoder.regionMatches("", 85) : "", -28)))
        {
            mcsApiHandler.setUserChannels(getIntentActionDataReceived(), activity, this, data);
        }
        int getCustInfoSeed = StringDecoder.regionMatches();
        if (operation.equals(StringDecoder.regionMatches(getCustInfoSeed * 3 % getCustInfoSeed == 0
                ? "" : StringDecoder.regionMatches("", 78), 1887)))
        {
            mcsApiHandler.getCustInfo(getIntentActionDataReceived(), activity, this, data);
        }

        // This runs after all the comparisons, whether or not any operation matched.
        controllerState.setCurrentState((short) 1);
    }
}
