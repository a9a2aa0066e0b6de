package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

/**
 * The class is used to call the API methods from the MCS API Handler.
 */
public class CfcViewController extends BaseViewController
{

	/**
	 * Constructor
	 * @param activity
	 * 			- The activity
	 * @param delegate
	 * 			- The delegate
	 */
    public CfcViewController(Activity activity, UserInterfaceDelegate delegate)
    {
        super(activity, delegate, controllerKey());
    }

    /**
     * Decodes the key handed to the base controller.
     */
    private static String controllerKey()
    {
        int seed = StringSlicer.substring();
        return StringSlicer.substring(6,
                seed * 5 % seed == 0 ? ""
                : StringDecoder.regionMatches("", 125));
    }

    /**
     * This method compares the relative action with remote MCS actions and calls the selected
     * server side method.
     *
     *@param s 
     *	Name of the remote action requested
     *@param map  
     *	A map of key/value pairs of parameters related to the selected action
     */
    @Override
    public void requestData(String s, Map<String, Object> map)
    {
        try
        {
            int seed = StringSlicer.substring();
            boolean isEligibilityRequest = s.equalsIgnoreCase(StringSlicer.substring(-16,
                    seed * 5 % seed == 0 ? ""
                    : StringDecoder.regionMatches("", 18)));
            BaseViewController controller = null;
            if(isEligibilityRequest)
            {
                MCSApiHandler apiHandler = mcsApiHandler;
                String actionData;
                if(Integer.parseInt("") != 0)
                {
                    actionData = null;
                }
                else
                {
                    actionData = getIntentActionDataReceived();
                    controller = this;
                }
                apiHandler.checkEligibilityAndGetToken(actionData, controller.activity, this, map);
            } else
            {
                seed = StringSlicer.substring();
                if(s.equalsIgnoreCase(StringSlicer.substring(-19,
                        seed * 4 % seed != 0
                        ? StringSlicer.substring(20, "") : "")))
                {
                    MCSApiHandler apiHandler = mcsApiHandler;
                    String actionData;
                    if(Integer.parseInt("") != 0)
                    {
                        actionData = null;
                    }
                    else
                    {
                        actionData = getIntentActionDataReceived();
                        controller = this;
                    }
                    apiHandler.generateNewToken(actionData, controller.activity, this, map);
                } else
                {
                    seed = StringSlicer.substring();
                    if(s.equalsIgnoreCase(StringSlicer.substring(25,
                            seed * 3 % seed == 0 ? ""
                            : StringSlicer.substring(62, ""))))
                    {
                        mcsApiHandler.acceptCfcTermsAndConditions(getIntentActionDataReceived(), activity, this, map);
                    }
                }
            }
            controllerState.setCurrentState((short) 1);
        }
        catch(CfcViewControllerException e) { }
    }

}
