/*
 * Routes forgotten-credential requests to the API handler: requestData compares the action,
 * ignoring case, with two decoded labels in an else-if chain and calls forgotPassword or
 * forgotUsername with the intent action data, the activity, this controller as callback and
 * actionInfo. The controller state is then set to update started, and operation-complete notices
 * are ignored.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class ForgotPasswordViewController extends BaseViewController
{
    /**
     * @param activity -
     *            {@link android.app.Activity} activity
     * @param ui -
     *            {@link UserInterfaceDelegate} delegate
     */
    public ForgotPasswordViewController(Activity activity, UserInterfaceDelegate ui)
    {
        // The superclass receives the activity, the delegate and a decoded label.
        super(
	        activity,
	        ui,
	        StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() != 0 ?
			        StringSlicer.decode(66, "") : "", 4)
        );
    }
    
    @Override
    public void requestData(String action, Map<String, Object> actionInfo)
    {
	    int firstSeed = StringDecoder.seed();
	    // action must be non-null; a name matching neither label leaves the handler uncalled.
	    if (action.equalsIgnoreCase(StringDecoder.decode(
			    firstSeed * 2 % firstSeed != 0 ? StringDecoder.decode("", 102) : "",
			    -46
	    )))
        {
            BaseViewController controller;
            String receivedAction;
            if (Integer.parseInt("") != 0)
            {
                controller = null;
                receivedAction = null;
            }
            else
            {
                receivedAction = getIntentActionDataReceived();
                controller = this;
            }
            mcsApiHandler.forgotPassword(receivedAction, controller.activity, this, actionInfo);
        }
	    else
	    {
		    int secondSeed = StringDecoder.seed();
		    if (action.equalsIgnoreCase(StringDecoder.decode(
				    secondSeed * 2 % secondSeed != 0 ? StringDecoder.decode("", 48) : "",
				    4
		    )))
		    {
			    mcsApiHandler.forgotUsername(getIntentActionDataReceived(), activity, this, actionInfo);
		    }
	    }
        // Executes for every action, matched or not.
        this.controllerState.setCurrentState(ControllerStateConstants.C_STATE_UPDATE_STARTED);
    }
    
    @Override
    public void onOperationComplete(String operation)
    {
        // no-op
    }
}
