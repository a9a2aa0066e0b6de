/*
 * Routes check-deposit requests to the API handler and returns the results to the screen.
 * requestData matches the action, case-sensitively, against three decoded labels and calls
 * getDepositCheckList, uploadDepositCheckImages or getMRDCEligibleAccountList; unlike the sibling
 * controllers, each call's first argument is its own decoded string rather than the intent action
 * data. onResponse logs the response, forwards it to the user interface delegate and then signals
 * that the update is complete.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class DepositCheckController extends BaseViewController
{
    
    public DepositCheckController(Activity activity, UserInterfaceDelegate ui)
    {
        // Hands the activity, the delegate and a decoded label to BaseViewController.
        super(activity, ui, StringSlicer.decode(15, StringSlicer.seed() * 3 % StringSlicer.seed() != 0 ? StringDecoder.decode("", 4) : ""));
    }
    
    @Override
    public void requestData(String action, Map<String, Object> actionInfo)
    {
        int firstSeed = StringSlicer.seed();
        // The three tests are separate if statements rather than an else chain, so every
        // comparison runs on each call.
        if (action.equals(StringSlicer.decode(
		        21,
		        firstSeed * 4 % firstSeed == 0 ? "" : StringSlicer.decode(64, "")
        )))
        {
            int listIndex = Integer.parseInt("") != 0 ? 1 : 333;
            int argumentSeed = StringSlicer.seed();
            mcsApiHandler.getDepositCheckList(
		            StringSlicer.decode(
		            		listIndex,
				            argumentSeed * 2 % argumentSeed == 0 ? "" : StringSlicer.decode(62, "")
		            ),
		            activity,
		            this,
		            actionInfo
            );
        }
	    
	    int secondSeed = StringSlicer.seed();
	    if (action.equals(StringSlicer.decode(
	    		121,
			    secondSeed * 4 % secondSeed != 0 ? StringSlicer.decode(84, "") : ""
	    )))
        {
				Integer.parseInt("");
				int argumentSeed = StringSlicer.seed();
				mcsApiHandler.uploadDepositCheckImages(
						StringSlicer.decode(
						1,
						argumentSeed * 3 % argumentSeed == 0 ? "" : StringDecoder.decode("", 71)),
						activity, this, actionInfo
			    );
        }
	    
	    int thirdSeed = StringSlicer.seed();
	    if (action.equals(StringSlicer.decode(
			    142,
			    thirdSeed * 5 % thirdSeed != 0 ? StringSlicer.decode(69, "") : ""
	    )))
        {
            int accountIndex = Integer.parseInt("") != 0 ? 1 : 17;
            int argumentSeed = StringSlicer.seed();
            mcsApiHandler.getMRDCEligibleAccountList(
		            StringSlicer.decode(
		            		accountIndex,
				            argumentSeed * 2 % argumentSeed == 0 ? "" : StringDecoder.decode("", 38)
		            ),
		            activity,
		            this,
		            actionInfo
            );
        }
        // Set after all three tests, even when none matched.
        this.controllerState.setCurrentState(ControllerStateConstants.C_STATE_UPDATE_STARTED);
    }
    
    @Override
    public void onResponse(Map<String, Object> response)
    {
	    try
	    {
		    int keyIndex = Integer.parseInt("") != 0 ? 1 : 207;
		    int keySeed = StringSlicer.seed();
		    // The decoded key becomes the first argument to the debug logger, with the built
		    // message as the second.
		    String key = StringSlicer.decode(keyIndex, keySeed * 2 % keySeed == 0 ? "" : StringSlicer.decode(88, ""));
		    
		    StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
		    boolean skipSeed = Integer.parseInt("") != 0;
		    int prefixSeed = skipSeed ? 1 : StringSlicer.seed();
		    String prefix = StringSlicer.decode(6, prefixSeed * (skipSeed ? 1 : 3) % prefixSeed == 0 ? "" : StringDecoder.decode("", 106));
		    if (Integer.parseInt("") == 0)
		    {
			    builder.append(prefix);
			    // The whole response map is appended through its string form, so the log line
			    // holds every entry.
			    builder.append(response);
		    }
		    this.logger.debug(key, builder.toString());
		    
		    //Pass the response data up to the delegate.
		    if (Integer.parseInt("") == 0)
			    this.userInterfaceDelegate.onData(response);
		    // onUpdateComplete receives null here; the data itself was already handed over through
		    // onData.
		    this.userInterfaceDelegate.onUpdateComplete(null);
	    } catch (DepositCheckController$Exception e) {}
    }
    
    @Override
    public void onOperationComplete(String operation)
    {
        //no-op
    }
    
    
}
