/*
 * Runs a stored post action when the first dialog button is pressed. Every argument is captured at
 * construction and passed unchanged to DynamicLinkManager.handlePostAction. The second and third
 * buttons do nothing.
 */
package com.beltera.mcs.views.dynamiclink;

import android.content.Context;

import com.beltera.mcs.interfaces.LandaRoWebResponseListener;
import com.beltera.mcs.interfaces.DialogClickListener;

import java.util.Map;

class PostActionListener extends DialogClickListener {
	final DynamicLinkManager manager;
	final Context context;
	final LandaRoWebResponseListener listener;
	final DynamicLinkBaseViewHandler handler;
	final DynamicLink link;
	final String actionId;
	final Map params;
	/**
	 * This class never reads the flag itself; it only passes it as the last argument of
	 * handlePostAction.
	 */
	final boolean flag;

	public PostActionListener(DynamicLinkManager manager, Context context, LandaRoWebResponseListener listener, DynamicLinkBaseViewHandler handler, DynamicLink link, String actionId, Map params, boolean flag) {
		this.manager = manager;
		this.context = context;
		this.listener = listener;
		this.handler = handler;
		this.link = link;
		this.actionId = actionId;
		this.params = params;
		this.flag = flag;
	}

	@Override
	public void onButton1Click() {
		// This runs only when the user presses the button, so the captured context and handler are
		// used in whatever state they are in at that moment.
		manager.handlePostAction(context, listener, handler, link, actionId, params, flag);
	}

	@Override
	public void onButton2Click() {
	}

	@Override
	public void onButton3Click() {
	}
}
