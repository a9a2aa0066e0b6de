/*
 * Turns a click on one of three alert buttons into a response sent back to the web page. Each
 * button's parameter map is stored at construction. On a click, the listener asks the
 * NativeComponentLauncher singleton to build an alert response from the stored title, message and
 * that button's map, then hands it to the activity reached through the handler.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.interfaces.DialogClickListener;

import java.util.HashMap;

class LandaRoAlertButtonListener extends DialogClickListener {

    final LandaRoNativeComponentHandler handler;
    final String title;
    final String message;
    /**
     * The maps are held by reference exactly as passed in, and any of them may be null, because
     * the handler forwards them without a check.
     */
    final HashMap buttonOneParams;
    final HashMap buttonTwoParams;
    final HashMap buttonThreeParams;

    public LandaRoAlertButtonListener(final LandaRoNativeComponentHandler landaRoNativeComponentHandler, final String title,
                                      final String message, final HashMap buttonOneParams, final HashMap buttonTwoParams,
                                      final HashMap buttonThreeParams) {
        this.handler = landaRoNativeComponentHandler;
        this.title = title;
        this.message = message;
        this.buttonOneParams = buttonOneParams;
        this.buttonTwoParams = buttonTwoParams;
        this.buttonThreeParams = buttonThreeParams;
    }

    @Override
    public void onButton1Click() {
        this.handler.activity.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(this.title, this.message, this.buttonOneParams));
    }

    @Override
    public void onButton2Click() {
        this.handler.activity.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(this.title, this.message, this.buttonTwoParams));
    }

    @Override
    public void onButton3Click() {
        this.handler.activity.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(this.title, this.message, this.buttonThreeParams));
        // Only the third button also runs the superclass hook, and it does so after the response
        // has been sent.
        super.onButton3Click();
    }
}
