/*
 * Sets up a view controller on BaseViewController and routes two kinds of server requests through
 * the inherited mcsApiHandler. In each request it passes the current activity and itself as the
 * receiver of the response. dataReceivedNotification is an empty override.
 */
package com.beltera.mcs.spendinsights.controller;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class MySpendController extends BaseViewController {

	public MySpendController(Activity context, UserInterfaceDelegate delegate) {
		super(context, delegate, "");
	}

	@Override
	public void dataReceivedNotification() {

	}

	/**
	 * Sends the given map to getCentroid along with the activity and this controller. The first
	 * argument is computed at the moment of each call.
	 */
	public void requestClusterData(Map<String, Object> data) {
		MCSApiHandler apiHandler = this.mcsApiHandler;
		int base = StringDecoder.regionMatches();
		String encoded = base * 2 % base == 0 ? "" : StringSlicer.substring(25, "");
		apiHandler.getCentroid(StringDecoder.regionMatches(encoded, 65), activity, this, data);
	}

	@Override
	public void requestData(String transactionUrl, Map<String, Object> data) {
		MCSApiHandler apiHandler = this.mcsApiHandler;
		int base = StringSlicer.substring();
		apiHandler.getSpendInsights(StringSlicer.substring(1083,
				base * 3 % base != 0 ? StringSlicer.substring(55, "") : ""), activity, this, data);
	}
}
