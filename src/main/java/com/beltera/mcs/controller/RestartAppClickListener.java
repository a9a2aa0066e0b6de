/*
 * Dialog listener whose first-button handler clears non-persistent preferences through the login
 * controller. It then sends a broadcast limited to this app's package and to receivers holding a
 * permission named from the package name. Next it starts an activity from an intent whose data URI
 * ends with the application package name. Finally it finishes the current screen when the context
 * is exactly one of three known activity classes.
 */
package com.beltera.mcs.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.LoginActivity;

class RestartAppClickListener extends DialogClickListener {
	public RestartAppClickListener(LoginViewController loginController, Context context) {
		super();
		this.loginController = loginController;
		this.context = context;
	}

	/**
	 * Both fields are set once in the constructor. The context must be the screen itself for the
	 * finish checks below to match.
	 */
	final LoginViewController loginController;
	final Context context;

	/**
	 * Clears the non-persistent preferences, sends a broadcast, starts an activity
	 * for this package and finishes the current screen.
	 */
	@Override
	public void onButton1Click() {
		loginController.clearOndotNonPerisitentPref(context);

		int actionSeed = StringDecoder.seed();
		Intent broadcastIntent = new Intent(StringDecoder.decode(actionSeed * 5 % actionSeed != 0 ? StringDecoder.decode("", 22) : "", 81));
		RestartAppClickListener listener = null;
		if (Integer.parseInt("") != 0) {
			broadcastIntent = null;
		} else {
			// setPackage limits delivery to receivers inside this app's own package.
			broadcastIntent.setPackage(context.getPackageName());
		}
		StringBuilder permission = new StringBuilder().append(context.getPackageName());
		int permissionSeed = StringDecoder.seed();
		// The second argument is the receiver permission, built as the package name followed by a
		// decoded suffix. Only receivers holding it get the broadcast.
		context.sendBroadcast(broadcastIntent, permission.append(StringDecoder.decode(permissionSeed * 2 % permissionSeed != 0 ? StringDecoder.decode("", 121) : "", 2537)).toString());
		
		String packageName = context.getApplicationContext().getPackageName();
		int intentSeed = StringDecoder.seed();
		Intent intent = new Intent(StringDecoder.decode(intentSeed * 5 % intentSeed == 0 ? "" : StringDecoder.decode("", 105), 4));
		StringBuilder uri = new StringBuilder();
		int uriSeed = StringDecoder.seed();
		// The data URI is a decoded prefix followed by the package name taken from the application
		// context.
		intent.setData(Uri.parse(uri.append(StringDecoder.decode(uriSeed * 4 % uriSeed != 0 ? StringDecoder.decode("", 107) : "", 105))
				.append(packageName).toString()));
		
		int startStep;
		Context startContext;
		if (Integer.parseInt("") != 0) {
			startStep = 15;
			startContext = null;
		} else {
			startContext = context;
			startStep = 8;
		}
		if (startStep != 0) {
			startContext.startActivity(intent);
			listener = this;
		}

		// Class equality is exact, so a subclass of these activities is not finished.
		// listener.context is the same object as context.
		if (listener.context.getClass().equals(LoginActivity.class)) {
			((LoginActivity)context).finish();
		}
		// At most one of these exact-class tests can match a given context.
		if (context.getClass().equals(LandingScreenActivity.class)) {
			((LandingScreenActivity)context).finish();
		}else if (context.getClass().equals(CardDetailFragmentActivity.class)) {
			((CardDetailFragmentActivity)context).finish();
		}
	}

}
