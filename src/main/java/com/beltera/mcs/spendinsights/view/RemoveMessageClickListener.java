/*
 * Dialog button handler that removes one system message from a shared list, saves the shorter list
 * through SystemConfig, and then may prompt the landing screen about the primary device.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;

import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.SystemConfig;

import java.util.List;

class RemoveMessageClickListener extends DialogClickListener
{
	final LandingScreenActivity activity;
	final List list;
	final int position;
	final String message;

    public RemoveMessageClickListener(LandingScreenActivity activity, List list, int position, String message) {
    	this.activity = activity;
    	this.list = list;
    	this.position = position;
    	this.message = message;
	}
	
	@Override
	public void onButton1Click() {
		// Removes by index, so position must be within the list's range or
		// IndexOutOfBoundsException is thrown.
		list.remove(position);
		Context context = activity;
		SystemConfig.getSharedInstance(context.getApplicationContext()).setSystemMessages(list);
		
		// once all system messages are removed, check whether the primary device alert has to be shown
		if(list.isEmpty())
		{
			activity.checkAndShowPrimaryDeviceAlert(message);
		}
		
	}
}
