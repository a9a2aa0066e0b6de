package com.beltera.mcs.views;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import java.io.File;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {

	private Button getStartedButton,secondaryButton;
	private LinearLayout bottomBarLayout;
	private LinearLayout headerLayout;
	boolean bottomBarShown,companionLaunched;
	private BroadcastReceiver intentReceiver;
	private BroadcastReceiver lastReceiver;


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isRootedDevice) {
			return;
		}
		// receivers are only registered when this flag is set
		if (!receiversRegistered) {
			return;
		}
		try {
			unregisterReceiver(finishReceiver);
			unregisterReceiver(refreshReceiver);
			if(intentReceiver != null)
				unregisterReceiver(intentReceiver);
			unregisterReceiver(lastReceiver);
		} catch (Exception e) {

		}

	}

	@Override
	public void onNetworkError(String message) {

		if(HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING.getValue() == CardAppServerConfigManager.getInstance().getSSLMode().getValue() &&
				message.contains(StringSlicer.slice(99,"")))
		{
			String certificateAlertMessage;
			String appName = getString(R.string.app_appName_value);

			certificateAlertMessage = String.format(getString(R.string.cert_expiry_msg), appName);

			showBlockingMessage(getPlayStoreAlert(this), appName, certificateAlertMessage, getString(R.string.cert_expiry_button_text), null, null);

		}else
		{
			onError();
		}
	}

	@Override
	@SuppressLint("MissingSuperCall")
	public void onNewIntent(Intent intent) {

		this.setIntent(intent);

		try {
			if(customDialog!=null && customDialog.isShowing())
				customDialog.dismiss();

		}catch (Exception e)
		{

		}finally{
			customDialog = null;
		}

		processIntent();
		handleLaunchIntent();
		handleLandingIntent();

	}

	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onReceiveActivityResult(requestCode, resultCode, data);

		if(requestCode == 102)
		{
			if(appIsCompanionAppEnabled)
			{
				if(resultCode == 202)
				{
					// drop the stored session and all fingerprint login data
					OndotAuthObject.persistOndotCookie("", this);
					MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);
					MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
					MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
					MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
					updateFingerprintOption(false);
				}else if(data != null)
				{
					if(data.getBooleanExtra(StringDecoder.decode("", 2107), false))
					{
						Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						intent.putExtra(StringDecoder.decode("", 425), 1);
						intent.putExtra(StringDecoder.decode("", 15), true);
						getStartActivityForResultWrapper().launch(intent, 1007, this);
					}
				}
			}
		}else if(resultCode == 100)
		{
			if(headerLayout != null)
				headerLayout.setVisibility(View.VISIBLE);
		}else if(resultCode == 103)
		{
			finish();
			broadCastSend(StringDecoder.decode("", -17));
		}else if(resultCode == 101)
		{
			if(headerLayout != null)
			{
				headerLayout.setVisibility(View.VISIBLE);
				secondaryButton.setVisibility(View.GONE);
				getStartedButton.setVisibility(View.VISIBLE);
				getStartedButton.setText(getString(R.string.app_companion_get_started));
			}
		}else if(resultCode == 1011)
		{
			if(dialogView!=null) {
				dialogView.clearAnimation();
				dialogView.setVisibility(View.GONE);
			}
			// reset the user session and all locally stored data
			OndotVolleyHttpHandler.getSharedInstance().cancellAll(StringDecoder.decode("", 175));
			OndotVolleyHttpHandler.getSharedInstance().cancellAll(StringDecoder.decode("", -93));
			MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
			MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
			MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);
			MCSUserModel.getSharedInstance(this).setFiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken());
			MCSUserModel.getSharedInstance(this).resetValues();
			clearOndotNonPerisitentPref();
			BaseActivity.clearCacheFolder(new File(this.getFilesDir(), (getResources().getString(R.string.app_appName_value))), -1);
			SharedPreferences.Editor sp = this.getSharedPreferences(StringDecoder.decode("", 6), 0).edit();
			sp.clear().commit();
			clearDatabase();
			bottomBarShown = false;
			bottomBarLayout.setVisibility(View.GONE);
			headerLayout.setVisibility(View.GONE);
			setBottomBar(false, getBottomBarItems(), R.style.menu_text_gray);
			setBottomBarColor(ContextCompatHelper.ColorCompat.getColor(LandingPageActivity.this,R.color.app_landingpage_bottomBar_color));

			if(appIsCompanionAppEnabled && !companionLaunched)
				processIntent();

			requestData();
		}else if(resultCode == 1012)
		{
			if(data.getExtras()!=null) {

				String didNyc = data.getStringExtra(StringDecoder.decode("", 24));
				Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra(StringDecoder.decode("", 1155), true);
				intent.putExtra(StringDecoder.decode("", 198), didNyc);
				getStartActivityForResultWrapper().launch(intent, 0, this);
			}

		}else if (requestCode == 1007) {

			if(PushActionHandler.getSharedInstance().isNavigatingViaPush())
			{
				PushActionHandler.getSharedInstance().sendBroadCast(this);
			}

			if (this.controller == null) {
				this.controller = new LandingPageViewController(this, this);
			}
			SharedPreferences preferences = getSharedPreferences(StringDecoder.decode("", 13), 0);
			boolean userMigrated = preferences.getBoolean(StringDecoder.decode("", 1647) + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(), false);

			if (isUserMigrationEnabled() && !userMigrated)
			{
				startActivity(new Intent(this, UserMigrationSetup.class));
			}else {
				Intent i = OnDotAppUtils.getLandingPageIntent(this);
				i.putExtra(StringDecoder.decode("", -44), appIsCompanionAppEnabled);
				i.putExtra(StringDecoder.decode("", 141), true);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
			finish();
			broadCastSend(StringDecoder.decode("", 57));
		}
		else if(requestCode == 6677)
		{
			setLoggedOut(false);
			if(resultCode == RESULT_OK)
			{
				requestData();
			}else {
				finish();
			}
		}
		else {
			if (null == controller) {
				controller = new LandingPageViewController(this, this);
			}
			if (!OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
				this.controller.requestData(StringDecoder.decode("", 3), null);
			}
		}

	}



	@Override
	public void onProviderInstalled() {}

	@Override
	public void onProviderInstallFailed(int i, Intent intent) {
		try {

			showPlayServicesError(i,true,false);
		}catch (ArrayOutOfBoundsException e)
		{

		}
	}

}
