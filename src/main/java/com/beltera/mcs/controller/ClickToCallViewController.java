/*
 * Routes click-to-call screen requests to the API handler through SystemMessageResponseHandler.
 * requestData tests the action against three decoded labels in an else-if chain, so at most one of
 * setCardPolicy, getClickToCallPhoneNumbers or getCardList runs, each receiving the intent action
 * data, the activity, this controller as callback and actionInfo. The inherited controller state
 * is then set to update started.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class ClickToCallViewController extends SystemMessageResponseHandler
{
    /**
     * @param activity -
     *            A pointer to our activity instance
     * @param ui -
     *            A points to our user interface delegate instance.
     */
    public ClickToCallViewController(Activity activity, UserInterfaceDelegate ui)
    {
        // Passes the activity, the delegate and a decoded label to the superclass constructor.
        super(
	        activity,
	        ui,
	        StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() == 0 ?
			        "" : StringSlicer.decode(113, ""), 1)
        );
    }
    
    @Override
    public void requestData(String action, Map<String, Object> actionInfo)
    {
	    try
	    {
		    int firstSeed = StringDecoder.seed();
		    // This first comparison uses equals, so it is case-sensitive, while the two later ones
		    // ignore case.
		    boolean matches = action.equals(StringDecoder.decode(
				    firstSeed * 3 % firstSeed != 0 ? StringSlicer.decode(84, "") : "",
				    2805
		    ));
		    BaseViewController controller = null;
		    if (matches)
		    {
			    String receivedAction;
			    if (Integer.parseInt("") != 0)
			    {
				    receivedAction = null;
			    }
			    else
			    {
				    receivedAction = getIntentActionDataReceived();
				    controller = this;
			    }
			    mcsApiHandler.setCardPolicy(receivedAction, controller.activity, this, actionInfo);
		    }
		    else
		    {
			    // Reached only when the first label did not match; a fresh seed is fetched for
			    // this comparison's own label.
			    int secondSeed = StringDecoder.seed();
			    if (action.equalsIgnoreCase(StringDecoder.decode(
					    secondSeed * 2 % secondSeed == 0 ? "" : StringSlicer.decode(73, ""),
					    1239
			    )))
			    {
				    String receivedAction;
				    if (Integer.parseInt("") != 0)
				    {
					    receivedAction = null;
				    }
				    else
				    {
					    receivedAction = getIntentActionDataReceived();
					    controller = this;
				    }
				    mcsApiHandler.getClickToCallPhoneNumbers(receivedAction, controller.activity, this, actionInfo);
			    }
			    else
			    {
				    int thirdSeed = StringDecoder.seed();
				    if (action.equalsIgnoreCase(StringDecoder.decode(
						    thirdSeed * 2 % thirdSeed == 0 ? "" : StringSlicer.decode(14, ""),
						    100
				    )))
				    {
					    // Uses the activity field directly rather than through the controller
					    // variable; both name this controller's activity.
					    mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, this, actionInfo);
				    }
			    }
		    }
		    // Set inside the try block after the chain, whether or not any label matched.
		    this.controllerState.setCurrentState(ControllerStateConstants.C_STATE_UPDATE_STARTED);
	    } catch (ClickToCallViewController$ParseException e) {}
    }
}
