package com.beltera.mcs.views;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.model.FraudAlertPopUpMessage;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;

import com.beltera.mcs.views.ContextCompatHelper;
import ui.callback.FragmentCallbackListener;

import java.io.File;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity
		implements FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener,
		DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

	protected DrawerLayout drawer;
	protected ImageView mIconLeft;
	protected ImageView mIconRight;
	protected RelativeLayout mLayoutTitleBar;
	protected TextView mTitleBarRightLink;
	protected TextView mTitlebarText;
	protected boolean menuSupported;
	MCSCustomDialog customDialog;
	MCSCustomDialogWithInput customDialogWithInput;
	boolean stateFlag = false;
	protected MCSLogger logger = new MCSLogger();
	DialogInterface.OnCancelListener cancelListener;
	DialogInterface.OnCancelListener dismissListener;

	public void setTitleBar(boolean hideStatusBar, boolean menuSupport, String label, String rightMenuItem, View.OnClickListener titleClickListener) {
		menuSupported = false;
		mLayoutTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
		mLayoutTitleBar.setBackgroundColor(ContextCompatHelper.getColor(this, R.color.color_title_background));

		if (hideStatusBar)
			mLayoutTitleBar.setVisibility(View.VISIBLE);

		mIconLeft = (ImageView) findViewById(R.id.titlebar_icon_left);

		if (menuSupport && !OnDotAppUtils.isSDKMode()) {
			drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			mIconLeft.setVisibility(View.VISIBLE);
		}

		mTitlebarText = (TextView) findViewById(R.id.titlebar_text);
		mTitlebarText.setText(label);
		mTitlebarText.setTextColor(getColor(R.color.color_title_text));
		mTitlebarText.setContentDescription(label);
		mTitlebarText.requestFocus();

		mIconRight = (ImageView) findViewById(R.id.image_main_top_bar_right_button);
		mIconRight.setVisibility(View.GONE);
		mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		mIconRight = null;

		if (!OnDotAppUtils.isSDKMode()) {
			mTitleBarRightLink = (TextView) findViewById(R.id.titlebar_right_link);
			mTitleBarRightLink.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(rightMenuItem)) {
				mTitleBarRightLink.setText(rightMenuItem);
				mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			} else {
				mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			}
			mTitleBarRightLink.setOnClickListener(titleClickListener);
		}
		if (hideStatusBar && menuSupport) {
			menuSupported = true;
		}
		setHomeLinkVisibility(0);
	}

	// Shows the passcode screen when required, otherwise forwards pending push navigation
	private void showPasscodeIfRequired(String viewController) {
		if (!TextUtils.isEmpty(viewController)) {
			if (StringSlicer.substring(3, "lj").equalsIgnoreCase(viewController)
					&& !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
				SystemConfig sharedInstance = SystemConfig.getSharedInstance(getApplicationContext());
				if (sharedInstance.isFeatureEnable(StringSlicer.substring(5, "Ugt{Jeoi")) && canShowPasscodePage()) {
					Intent passcodeActivity = new Intent(getApplicationContext(), PasscodeActivity.class);
					if (!(this instanceof PasscodeActivity)) {
						passcodeActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					}
					passcodeActivity.putExtra(StringSlicer.substring(64, "\r\u000e\u0006\u0006"), 0);
					StartActivityForResultWrapper wrapper = getStartActivityForResultWrapper();
					wrapper.launch(passcodeActivity, 1007, this);
					return;
				}
			}
		}
		if (PushActionHandler.getSharedInstance().isNavigatingViaPush())
			PushActionHandler.getSharedInstance().sendBroadCast(this);
	}

	private void setRightIcon(int visibility, String contentDescription, int resourceIdIcon) {
		if (mIconRight != null) {
			mIconRight.setVisibility(visibility);
			if (mIconRight.getDrawable() == null) {
				mIconRight.setVisibility(View.GONE);
			} else {
				mIconRight.setVisibility(View.VISIBLE);
			}
			if (contentDescription != null) {
				mIconRight.setTag(contentDescription);
			}
			if (resourceIdIcon != 0) {
				mIconRight.setVisibility(View.VISIBLE);
				mIconRight.setImageResource(resourceIdIcon);
				mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
			}
		}
	}

	private void setViewVisibility(int visibility, View view) {
		if (view != null)
			view.setVisibility(visibility);
	}

	public void showPlayServicesError(int errorCode, boolean showAppUpdateMessage, boolean encryptException) {
		if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
			Dialog dialog;

			if (showAppUpdateMessage) {
				dialog =
						GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 1235, dismissListener);
			} else {
				dialog =
						GoogleApiAvailability.getInstance()
								.getErrorDialog(this, errorCode, 1234, cancelListener);
			}

			dialog.setCancelable(encryptException);
			dialog.show();
		} else {
			if (showAppUpdateMessage) {
				showToast(
						getResources().getString(R.string.msg_security_provider_not_uptodate),
						false);
			} else {
				showToast(
						getResources().getString(R.string.msg_non_supported_device),
						false);
			}
		}
	}

	/**
	 * Common dialog button1 click handler
	 */
	private void handleDialogButton1(DialogClickListener listener, View source) {
		customDialog.dismiss();
		if (listener != null)
			listener.onButton1Click();
	}

	private static boolean isSearchKeyFirstPress(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean z = false;
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			try {
				if (event.getRepeatCount() == 0) {
					z = true;
				}
			} catch (BaseActivity.Exception e) {
			}
		}
		return z;
	}

	/** Input Dialog button1 click handler
	 * <p>
	 * Checks if the input field is not empty and then invokes button1 click event
	 */
	private void handleInputDialogButton1(DialogClickListenerWithInput listener, View source) {
		try {
			if (TextUtils.isEmpty(customDialogWithInput.getInputText())) {
				customDialogWithInput.setError();
				return;
			}
			customDialogWithInput.dismiss();

			if (listener != null)
				listener.onButton1Click(customDialogWithInput.getInputText());
		} catch (BaseActivity.Exception e) {
		}
	}

	/**
	 * Resolves the Google API exception if it is possible to resolve
	 */
	private void resolveApiException(Activity activity, Task task) {
		try {
			task.getResult(ApiException.class);
		} catch (ApiException exception) {
			if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
				try {
					((ResolvableApiException) exception).startResolutionForResult(activity, 1);
				} catch (IntentSender.SendIntentException e) {
					logger.error(StringDecoder.regionMatches("b`aIiKfg{`hzj\\xagq{se", 3), e.getMessage());
				}
			}
		}
	}

	private static int calculateInSampleSize2(BitmapFactory.Options options, float reqWidth, float reqHeight) {
		// Raw height and width of image
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			// Largest power of two that keeps both dimensions at least the requested size
			while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	private static File getHashedFile(File dir, String fileName) {
		if (dir != null && fileName != null) {
			try {
				String imageDir = String.valueOf(fileName.hashCode());
				return new File(dir, imageDir);
			} catch (BaseActivity.Exception e) {
				return null;
			}
		}
		return null;
	}

	private void showLoadingWithPrepare(Activity activity) {
		try {
			Looper.prepare();
			showLoadingDialog(activity, getString(R.string.app_dialog_loading_processing), false);
		} catch (BaseActivity.Exception e) {
		}
	}

	public String buildMaskString(int length) {
		if (length < 1)
			throw new OndotRuntimeException(StringDecoder.regionMatches("]{5f{yz\u007fssqzz22", 819));
		final int TOTAL_CHARS = length * 2 - 1;
		StringBuilder sbTotNo = new StringBuilder(TOTAL_CHARS);
		sbTotNo.append("?");
		for (int i = 1; i < length; i++)
			sbTotNo.append(StringDecoder.regionMatches("*8", 6));
		return sbTotNo.toString();
	}

	private void showFraudAlerts(List<FraudAlert> list, WorkFlowUpdateListener listener) {

		FraudAlert unreadAlert = null;
		int unreadCount = 0;

		//Fetch unread fraud alerts from main list
		for (FraudAlert f : list) {
			if (!f.isRead()) {
				unreadCount++;
				unreadAlert = f;
			}
		}
		String title = "";
		String message = "";
		String confirmBtn = "";
		String cancelBtn = getString(R.string.app_global_cancel_text);
		//Only one fraud alert found
		//Set appropriate message based on flow type
		if (unreadAlert != null && unreadCount == 1) {
			FraudAlertPopUpMessage fraudAlertPopUpMessage = unreadAlert.getFraudAlertPopUpMessage();
			title = fraudAlertPopUpMessage.getTitle();
			fraudAlertPopUpMessage = unreadAlert.getFraudAlertPopUpMessage();
			message = fraudAlertPopUpMessage.getBody();
			confirmBtn = getString(R.string.app_instant_view_authorize_button_text);
			if (!unreadAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
				confirmBtn = getString(R.string.app_global_ok_text);
				cancelBtn = "";
			}
		} else if (unreadCount >= 1) {
			title = getString(R.string.fraud_alert_gen_title);
			message = getString(R.string.fraud_alert_gen_message);
			confirmBtn = getString(R.string.view);
		}
		final FraudAlert alert = unreadAlert;
		final boolean showMessages = unreadCount > 1;
		DialogClickListener listener2 = new DialogClickListener() {
			@Override
			public void onButton1Click() {
				if (showMessages) {
					Intent i = new Intent(BaseActivity.this, MessagesActivity.class);
					if (alert != null) {
						i.putExtra(StringDecoder.regionMatches("gdtcW{omi\u007fkastMzp", 4), alert.getCardReferenceId());
					}
					BaseActivity.this.startActivity(i);
				} else {
					if (alert != null && alert.getFraudAlertPopUpMessage().isInitiateFlow()) {
						BaseActivity baseActivity = BaseActivity.this;
						String referenceId = String.valueOf(alert.getFraudAlertReferenceId());
						String number = String.valueOf(alert.getCardReferenceId());
						BaseActivity.forwardWorkFlowUpdate(baseActivity, referenceId, number, listener);
					}
				}
			}

			@Override
			public void onButton2Click() {
			}

			@Override
			public void onButton3Click() {
			}
		};

		if (unreadCount >= 1) {
			showBlockingMessage(listener2, title, message, confirmBtn, cancelBtn, null);
			requestUnreadFraudAlerts(list);
		}
	}

}
