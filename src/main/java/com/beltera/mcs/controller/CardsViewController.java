/*
 * Routes named remote actions to calls on the shared API handler, and builds the parameter map for
 * a card-details request. The constructor passes a decoded key to the base response handler.
 * requestData tests the action name against a fixed series of decoded names, each with its own
 * seed and offset. There is no else or return between the tests, so each one is checked and a name
 * equal to several of them would start several calls. Each call receives the intent action data,
 * the activity, this controller as the response target, and usually the caller's map.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is used to call the API methods from the MCS API Handler.
 */

public class CardsViewController
		extends
			SystemMessageResponseHandler
{
	
	/**
	 * Constructor
	 * @param activity
	 * 			- The activity
	 * @param delegate
	 * 			- The delegate
	 */
	public CardsViewController(Activity activity, UserInterfaceDelegate delegate)
	{
		// The key comes from a static helper because a constructor argument to super cannot use
		// instance members.
		super(activity, delegate, controllerKey());
	}
	
	/**
	 * Decodes the key handed to the base controller.
	 */
	private static String controllerKey()
	{
		// The seed must be nonzero, or the remainder below throws ArithmeticException.
		int seed = StringDecoder.regionMatches();
		// The condition takes the empty string when seed * 2 is an exact multiple of seed: for
		// seed 7, 14 % 7 is 0, so the condition is false and "" is decoded with offset 4. The
		// other branch slices a string instead.
		return StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringSlicer.substring(34, "")
				: "", 4);
	}
	
	/**
	 * Fills the parameter map with the card details bitmap and the NCE.
	 * @param nce
	 * 			- The NCE
	 * @return						  
	 * 			- The parameter map
	 */	
	@Override
	public Map<String, Object>getCardFieldData (String nce) 
	{
		// A new map is built on each call, so the caller may change or keep it without affecting
		// later requests.
		Map<String, Object> parameterMap = new HashMap<String, Object>();
		
		// Each key is decoded from a fresh seed, using the same multiple-of-seed test as the
		// constructor helper.
		int seed = StringSlicer.substring();
		// The first entry pairs a decoded key with the card-details bitmap built for this
		// controller's activity.
		parameterMap.put(StringSlicer.substring(4,
				seed * 2 % seed == 0 ? ""
				: StringSlicer.substring(61, "")),
				ApiBitmapUtils.getGetCardDetailsBitmap(activity));
		
		ArrayList<BigInteger> categories;
		if(Integer.parseInt("") != 0)
		{
			categories = null;
		}
		else
		{
			// The list ends up holding exactly one entry, the NCE.
			categories = new ArrayList<BigInteger>();
		}
		// The NCE must be a decimal number string; a null value or one with non-digits makes the
		// BigInteger constructor throw. Leading zeros are dropped, so "0042" is stored as 42.
		categories.add(new BigInteger(nce));
		seed = StringSlicer.substring();
		// If this key decodes to the same text as the first key, HashMap.put replaces the bitmap
		// with the list.
		parameterMap.put(StringSlicer.substring(10,
				seed * 3 % seed != 0
				? StringDecoder.regionMatches("", 56) : ""),
				categories);
		
		// The map normally holds two entries: the bitmap and the one-element NCE list.
		return parameterMap;
	}
	
	/**
	 * This method compares the relative action with remote MCS actions and calls the selected server side method.
	 * 
	 *@param relativeAction 
	 *	Name of the remote action requested
	 *@param parameter  
	 *	A map of key/value pairs of parameters related to the selected action
	*/
	@Override
	public void requestData (String relativeAction, Map<String, Object> parameter) 
	{
		// Each test below recomputes the seed, then decodes a name with its own offset, so the
		// order of tests does not depend on earlier results.
		int seed = StringDecoder.regionMatches();
		// This match ignores case; the tests that use equals require the exact case.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringSlicer.substring(120, "") : "", -21)))
		{
			// This action passes neither the action data nor the map, and testing continues with
			// the next name.
			checkLocationMonitoring();
		}
		
		seed = StringDecoder.regionMatches();
		// Case-sensitive match: a name that differs only in letter case does not reach
		// getCardList.
		if(relativeAction.equals(StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringDecoder.regionMatches("", 94) : "", 80)))
		{
			mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// Case-sensitive, like the test before it.
		if(relativeAction.equals(StringDecoder.regionMatches(seed * 4 % seed != 0
				? StringDecoder.regionMatches("", 14) : "", 779)))
		{
			mcsApiHandler.setCardPolicy(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// Case-sensitive, like the two tests before it.
		if(relativeAction.equals(StringDecoder.regionMatches(seed * 3 % seed != 0
				? StringSlicer.substring(18, "") : "", 54)))
		{
			mcsApiHandler.getUserInfo(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0
				? StringDecoder.regionMatches("", 124) : "", -14)))
		{
			mcsApiHandler.manageSession(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 3 % seed != 0
				? StringDecoder.regionMatches("", 118) : "", -8)))
		{
			mcsApiHandler.setUserInfo(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0
				? StringSlicer.substring(26, "") : "", 53)))
		{
			mcsApiHandler.getSubscriberSummary(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// Unlike most actions, this one sends null in place of the caller's map.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringDecoder.regionMatches("", 119) : "", 5)))
		{
			MCSApiHandler apiHandler = mcsApiHandler;
			String actionData;
			BaseViewController controller;
			if(Integer.parseInt("") != 0)
			{
				actionData = null;
				controller = null;
			}
			else
			{
				actionData = getIntentActionDataReceived();
				// controller is this, so controller.activity below reads this controller's own
				// activity.
				controller = this;
			}
			apiHandler.getSystemMessages(actionData, controller.activity, this, null);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0
				? StringSlicer.substring(71, "") : "", 4)))
		{
			mcsApiHandler.setMessageRead(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// The operands of this ternary are swapped and its test is ==, so it picks "" under the
		// same condition as the != tests.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed == 0
				? "" : StringDecoder.regionMatches("", 9), 1711)))
		{
			mcsApiHandler.setUserLocation(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0
				? StringSlicer.substring(19, "") : "", 459)))
		{
			mcsApiHandler.logout(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// Like the system-message action, this action sends null instead of the caller's map.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0
				? StringSlicer.substring(61, "") : "", 152)))
		{
			MCSApiHandler apiHandler = mcsApiHandler;
			String actionData;
			BaseViewController controller;
			if(Integer.parseInt("") != 0)
			{
				actionData = null;
				controller = null;
			}
			else
			{
				actionData = getIntentActionDataReceived();
				controller = this;
			}
			apiHandler.getSubscriberRefresh(actionData, controller.activity, this, null);
		}
		
		seed = StringDecoder.regionMatches();
		// This action and the ones after it forward the caller's map unchanged, and each reply
		// comes back to this controller.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0
				? StringSlicer.substring(8, "") : "", 1647)))
		{
			mcsApiHandler.getAccountsList(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// Another swapped ternary; it selects the empty string under the same condition.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 3 % seed == 0
				? "" : StringSlicer.substring(97, ""), 176)))
		{
			mcsApiHandler.checkEligibilityAndGetToken(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0
				? StringDecoder.regionMatches("", 11) : "", 5)))
		{
			mcsApiHandler.requestProvision(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// The provisioning actions are separate names, so a caller sends them as separate
		// requests.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 3 % seed != 0
				? StringSlicer.substring(33, "") : "", 1247)))
		{
			mcsApiHandler.sendProvisionResult(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0
				? StringSlicer.substring(14, "") : "", 88)))
		{
			mcsApiHandler.onboardPaypalProvisioning(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringSlicer.substring(44, "") : "", -24)))
		{
			mcsApiHandler.completePayPalProvisioning(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 3 % seed == 0
				? "" : StringSlicer.substring(10, ""), 5)))
		{
			mcsApiHandler.removePaypalAccount(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed != 0
				? StringSlicer.substring(113, "") : "", -26)))
		{
			mcsApiHandler.validateMergeProccesorUser(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// The map is passed through as given; this controller adds no entries to it.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed == 0
				? "" : StringDecoder.regionMatches("", 102), 6)))
		{
			mcsApiHandler.getMyMerchant(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed != 0
				? StringDecoder.regionMatches("", 21) : "", 493)))
		{
			mcsApiHandler.getMerchantTransactions(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed == 0
				? "" : StringSlicer.substring(119, ""), 65)))
		{
			mcsApiHandler.getPaymentProfile(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 4 % seed == 0
				? "" : StringSlicer.substring(116, ""), 4)))
		{
			mcsApiHandler.getClickToCallPhoneNumbers(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringDecoder.regionMatches("", 105) : "", 5)))
		{
			mcsApiHandler.manageCofMerchant(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed == 0
				? "" : StringDecoder.regionMatches("", 16), 202)))
		{
			mcsApiHandler.getMessages(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// This match ignores case, like most of the tests.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed == 0
				? "" : StringSlicer.substring(119, ""), 1539)))
		{
			mcsApiHandler.invokeSSLUrl(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 5 % seed == 0
				? "" : StringSlicer.substring(26, ""), 127)))
		{
			mcsApiHandler.invokeRewardsUrl(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// The test is negated: the state becomes 1 for every name except this one, including names
		// that matched no action. It runs before the last two tests, so their calls start after
		// the state change.
		if(!relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 2 % seed != 0
				? StringSlicer.substring(126, "") : "", 55)))
		{
			this.controllerState.setCurrentState((short) 1);
		}
		
		seed = StringDecoder.regionMatches();
		// This check and the next one still run for every name, whatever the state update did.
		if(relativeAction.equalsIgnoreCase(StringDecoder.regionMatches(seed * 3 % seed != 0
				? StringDecoder.regionMatches("", 63) : "", -6)))
		{
			mcsApiHandler.getRewardsPoints(getIntentActionDataReceived(), activity, this, parameter);
		}
		
		seed = StringDecoder.regionMatches();
		// Case-sensitive match, and the last test; no call is made when nothing matches, and the
		// method returns nothing.
		if(relativeAction.equals(StringDecoder.regionMatches(seed * 2 % seed == 0
				? "" : StringDecoder.regionMatches("", 79), -42)))
		{
			mcsApiHandler.overrideCardTransaction(getIntentActionDataReceived(), activity, this, parameter);
		}
	}
}
