/*
 * Issues the set of API calls made at SDK launch and passes each answer to the user interface.
 * requestSdkLaunchApis sends four requests in a fixed order, each through requestData: one with a
 * bitmap built from the context, one with null data, one with a computed bitmap value, and one
 * with an empty map. requestData chooses mcsApiHandler calls by comparing the action with decoded
 * labels. Each response goes through the base handling before the update is marked complete.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class SdkLaunchApisController extends BaseViewController {

	public SdkLaunchApisController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
		super(activity, userInterfaceDelegate,StringSlicer.substring(5,""));
	}

	@Override
	public void onResponse(Map<String, Object> responseData) {
		try{
			// Base response handling runs first, and only then is the UI told the update finished.
			super.onResponse(responseData);
			userInterfaceDelegate.onUpdateComplete(null);
		}catch(SdkLaunchApisController$NullPointerException e){}
	}

	@Override
	public void requestData(String currentAction, Map<String, Object> uiData) {
		// These checks are separate ifs rather than an else-if chain, so every matching branch
		// runs; the first two compare with case, the last two without.
		if(currentAction.equals(LabelStringDecoder.regionMatches("",2035)))
			this.mcsApiHandler.getCardList(this.getIntentActionDataReceived(), activity, this, uiData);
		if(currentAction.equals(LabelStringDecoder.regionMatches("",225)))
			this.mcsApiHandler.getUserInfo(this.getIntentActionDataReceived(),activity, this, uiData);
		if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",194)))
			this.mcsApiHandler.getClickToCallPhoneNumbers(this.getIntentActionDataReceived(),activity, this, uiData);
		if(currentAction.equalsIgnoreCase(LabelStringDecoder.regionMatches("",45)))
			this.mcsApiHandler.getApiKeys(this.getIntentActionDataReceived(),activity, this, uiData);
		
		// Set to 1 whether or not any branch matched.
		controllerState.setCurrentState((short) 1);
		
	}	
	
	public void requestApiKeyDetails(){
		// Passes null as uiData, so the handler call gets no UI parameters.
		this.requestData(LabelStringDecoder.regionMatches("",44), null);
	}
	
	private void requestWithBitmapValue(){
		// These option indices are combined by OnDotApiUtils into one int, which is sent under a
		// decoded key.
		int[] options=new int[]{0,1,5,11};
		Map<String,Object> uiData = new HashMap<String, Object>();
		int bitmap = OnDotApiUtils.getBitmapValue(options);
		uiData.put(StringSlicer.substring(-17,""), bitmap);
		this.requestData(StringSlicer.substring(5,""),uiData);
	}
	
	private void requestCardDetailsBitmap(Context context){
		Map<String,Object> uiData = new HashMap<String, Object>();
		uiData.put(LabelStringDecoder.regionMatches("",6), ApiBitmapUtils.getGetCardDetailsBitmap(context));
		this.requestData(LabelStringDecoder.regionMatches("",-24), uiData);	
	}
	
	private void requestEmptyParams(){
		// Sends an empty map, unlike the null used by requestApiKeyDetails, so the handler still
		// gets a non-null map.
		this.requestData(LabelStringDecoder.regionMatches("",72), new HashMap<String, Object>());
	}
	
	/**
	 * The context is used only to build the first request's bitmap; the other three requests do
	 * not need it.
	 */
	public void requestSdkLaunchApis(Context context){
		this.requestCardDetailsBitmap(context);
		this.requestApiKeyDetails();
		this.requestWithBitmapValue();
		this.requestEmptyParams();
	}

	
}
