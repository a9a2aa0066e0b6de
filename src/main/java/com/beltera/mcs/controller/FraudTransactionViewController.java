/*
 * Routes fraud-transaction requests to the API handler and reports outcomes to the screen.
 * requestData runs three independent, case-insensitive tests and calls getFraudTransactions,
 * setFraudTransactions or getMessages with the intent action data, the activity, this controller
 * and actionInfo. Errors and finished operations both end with onUpdateComplete(null) on the
 * delegate, so the screen's update closes either way.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class FraudTransactionViewController extends BaseViewController
{
    public FraudTransactionViewController(Activity activity, UserInterfaceDelegate ui)
    {
        super(
	        activity,
	        ui,
	        StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ?
			        "" : StringSlicer.decode(62, ""), -59)
        );
        
    }
    
    @Override
    public void requestData(String action, Map<String, Object> actionInfo)
    {
	    int firstSeed = StringDecoder.seed();
	    if (action.equalsIgnoreCase(StringDecoder.decode(
			    firstSeed * 2 % firstSeed != 0 ? StringDecoder.decode("", 26) : "",
			    6
	    )))
        {
            this.mcsApiHandler.getFraudTransactions(getIntentActionDataReceived(), this.activity, this, actionInfo);
        }
	    
	    // Not an else branch: this test runs even after the first call was made.
	    int secondSeed = StringDecoder.seed();
	    if (action.equalsIgnoreCase(StringDecoder.decode(
			    secondSeed * 5 % secondSeed == 0 ? "" : StringDecoder.decode("", 61),
			    72
	    )))
        {
            this.mcsApiHandler.setFraudTransactions(getIntentActionDataReceived(), this.activity, this, actionInfo);
        }
	    
	    int thirdSeed = StringDecoder.seed();
	    if (action.equalsIgnoreCase(StringDecoder.decode(
			    thirdSeed * 3 % thirdSeed == 0 ? "" : StringDecoder.decode("", 25),
			    -85
	    )))
	    {
		    this.mcsApiHandler.getMessages(getIntentActionDataReceived(), this.activity, this, actionInfo);
	    }
        // Marks the update as started after all three tests, whether or not any matched.
        this.controllerState.setCurrentState(ControllerStateConstants.C_STATE_UPDATE_STARTED);
    }
    
    @Override
    public void onError(int code, String message)
    {
		try
		{
			// The error code and message are not passed on; the delegate gets a bare onError
			// before the update is closed.
			this.userInterfaceDelegate.onError();
			this.userInterfaceDelegate.onUpdateComplete(null);
	    } catch (FraudTransactionViewController$ParseException e) {}
    }
    
    @Override
    public void onOperationComplete(String operation)
    {
		try
		{
		    // Unlike the no-op handlers in sibling controllers, a finished operation here ends the
		    // screen's update.
		    this.userInterfaceDelegate.onUpdateComplete(null);
	    } catch (FraudTransactionViewController$ParseException e) {}
    }
}
