package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.OnTouchOutsideViewListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;

public abstract class BaseActivity extends AppCompatActivity implements y1.a_2.a_3, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected static boolean appIsCompanionAppEnabled;

    protected String biometricText;

    public class AccessibilityFocusRunnable implements Runnable {
        boolean focusOnTitle;

        public AccessibilityFocusRunnable(boolean focusOnTitle) {
            this.focusOnTitle = focusOnTitle;
        }

        @Override
        public void run() {
            // Send accessibility announcement
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
                if(focusOnTitle)
                	mTitlebarText.requestFocus();
                OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }

    MCSCustomDialog customDialog;

    boolean activityFlag = false;

    private NavigationView navigationView;

    private boolean contentSetUp = false;
    private View outsideTouchView;
    private OnTouchOutsideViewListener touchOutsideListener;
    private MyLocationToggleListener myLocationToggleListener;
    
    protected FrameLayout mLayoutChildContent;
    protected RelativeLayout mLayoutMain;
    protected ProgressBar mProgressBar;
    protected ImageView mSettingIcon;

    protected MCSLogger logger = new MCSLogger();
    
	public void setDataDrawer() {
	    if (this.navigationView != null) {
	    	 navigationView.setNavigationItemSelectedListener(this);

	        Menu menu = navigationView.getMenu();
	        for (int i = 0; i < menu.size(); i++) { 
	        	MenuItem item = menu.getItem(i);
	        	
	        	if (item.getItemId() == R.id.item_home) {
					MenuItemCompat.c(item, getString(R.string.home_link));
	        	} else if (item.getItemId() == R.id.item_transactions) {
					MenuItemCompat.c(item,getString(R.string.transaction_link));
	        	} else if (item.getItemId() == R.id.item_deposit_check) {
					MenuItemCompat.c(item,getString(R.string.deposit_check_link));
	        	} else if (item.getItemId() == R.id.item_get_new_card) {
					MenuItemCompat.c(item,getString(R.string.get_new_card_link));
	        	} else if (item.getItemId() == R.id.item_contact_us) {
					MenuItemCompat.c(item,getString(R.string.contact_us_link));
	        	} else if (item.getItemId() == R.id.item_legal_and_help) {
					MenuItemCompat.c(item,getString(R.string.legal_and_help_link));
	        	} else if (item.getItemId() == R.id.item_manage_portfolio) {
					MenuItemCompat.c(item,getString(R.string.show_hide_cards_link));
	        	} else if (item.getItemId() == R.id.item_settings) {
					MenuItemCompat.c(item,getString(R.string.settings_link));
	        	} else if (item.getItemId() == R.id.item_parentAppName_value) {
					MenuItemCompat.c(item,getString(R.string.mobile_banking_link));
	        	} else if (item.getItemId() == R.id.item_logout) {
					MenuItemCompat.c(item,getString(R.string.logout_link));
	        	} else if (item.getItemId() == R.id.item_title) {
					MenuItemCompat.c(item,item.getTitle());
				}

				if (item.getItemId() == R.id.item_title) {
					SpannableString styledString = new SpannableString(item.getTitle());

					styledString.setSpan(new TextAppearanceSpan(getApplicationContext(), R.style.text_menu_title), 0, item.getTitle().length(), 33);
					item.setTitle(styledString);
				}
	        	 boolean featureEnabled = true;
	        	 if (item.getItemId() == R.id.item_parentAppName_value) {
		        	 featureEnabled = appIsCompanionAppEnabled;
	        	 } else if (item.getItemId() == R.id.item_deposit_check) {
                    featureEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 3));
                 } else if (item.getItemId() == R.id.item_get_new_card) {
                    featureEnabled = DcsManager.getInstance().isDcsJourneyEnabled(BaseActivity.this);
                 } else if (item.getItemId() == R.id.item_contact_us) {
					featureEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 713));
				} else if (item.getItemId() == R.id.item_manage_portfolio) {
					featureEnabled = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 1));
				}
	        	 
	        	 item.setVisible(featureEnabled);
        	}
	    }
	}

	public void setFlagForOtherAppLaunched(){
        Intent deepLinkIntent = getIntent();
        if(deepLinkIntent != null && getIntent().getData()!=null) {
    		contentSetUp=true;
        }
        else if(getIntent()!=null && getIntent().getExtras()!=null){
            Intent deeplinkIntent2 = getIntent();
            String extraValue = deeplinkIntent2.getExtras().getString(StringSlicer.substring(429, ""));
            if(extraValue != null){
        		contentSetUp=true;
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            Intent deeplinkIntent2 = getIntent();
            String extraValue = deeplinkIntent2.getExtras().getString(StringSlicer.substring(203, ""));
            if (extraValue != null) {
                contentSetUp=true;
            }
        }

		if(getIntent() != null && getIntent().getExtras()!=null) {
            Intent mbIntent = getIntent();
            String extraValue = mbIntent.getExtras().getString(StringSlicer.substring(243, ""));
            if (extraValue != null) {
                contentSetUp = true;
            }
        }
	}

	public void setFocusOnEditText() {
	}

	public void setLayoutBackground(int color) {
		try {
			mLayoutMain.setBackgroundColor(color);
		} catch (BaseActivityException e) {
		}
	}

	public void setMainContent(View mainContent) {
		try {
			mLayoutChildContent.removeAllViews();
			mLayoutChildContent.addView(mainContent);
		} catch (BaseActivityException e) {
		}
	}

	public void setMyLocationToggleListener(MyLocationToggleListener myLocationToggleListener) {
		try {
			this.myLocationToggleListener = myLocationToggleListener;
		} catch (BaseActivityException e) {
		}
	}

	public void setOnTouchOutsideViewListener(View immuneToOutsideTouchView, OnTouchOutsideViewListener outsideTouchViewListener) {
		try {
			outsideTouchView = immuneToOutsideTouchView;
			touchOutsideListener = outsideTouchViewListener;
		} catch (BaseActivityException e) {
		}
	}

	public void setProgressBarVisibility(int drawableId, int resId, int visibility, String title) {

		if (mProgressBar != null)
			mProgressBar.setVisibility(resId);

		setRightIcon(drawableId, title, visibility);

		updateTitleBarLinkVisibility(resId);

		setSettingsIcon(0);
	}

	public void setSettingsIcon(int visibility) {
		if (OnDotAppUtils.isSDKMode() && (this.getClass() == OnDotAppUtils.getLandingPageClass(this))) {
			mSettingIcon.setVisibility(visibility);
		}
	}

	// Set Visibility for view.
	public void setVisibility(boolean visible, View view) {
		if (view == null)
			return;

		if (visible)
			view.setVisibility(View.VISIBLE);
		else
			view.setVisibility(View.GONE);
	}

	public void showAlertToEnableGPS(Activity activity) {

		LocationRequest locationRequest = new LocationRequest.Builder(10 * 1000)
				.setMinUpdateIntervalMillis(5 * 1000)
				.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
				.build();

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(locationRequest);
		builder.setAlwaysShow(true);

		SettingsClient client = LocationServices.getSettingsClient(this);

		Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

		task.addOnCompleteListener(completedTask -> resolveApiException(activity, completedTask));
	}


	public void showBiometricErrorDialog(int biometricErrorCode) {
		if (biometricErrorCode == 101) {
			String message = "";
			String dialogTitle = getString(R.string.app_appName_value);
			String pinEntry = getString(R.string.app_too_many_attempts);

			Object[] params = new Object[1];
			params[0] = biometricText.toLowerCase();
			message = String.format(pinEntry, params);

			OnDotDialogUtils.showBlockingMessage(BaseActivity.this, null, dialogTitle, message, getString(R.string.app_global_ok_text), null, null);
		}

	}


	// Show Blocking Message to user.
	public void showBlockingMessage(final DialogClickListener clickListener, String title, String message, String button1Title, String button2Title, String button3Title) {
		try {
			if (customDialog != null && customDialog.isShowing()) {
				customDialog.dismiss();
			}
		} catch (Exception e) {
			logger.error(StringSlicer.substring(5, ""), e.getMessage());
		} finally {
			customDialog = null;
		}

		customDialog = new MCSCustomDialog(BaseActivity.this, button1Title, button2Title, button3Title);
		customDialog.setCancelable(false);
		customDialog.setTitle(title);
		customDialog.setMessage(message);
		customDialog.setIcon(R.drawable.alert_icon);

		if (button1Title != null)
			customDialog.setButton1(button1Title.intern(), v -> handleDialogButton1(clickListener, v));

		if (button2Title != null)
			customDialog.setButton2(button2Title.intern(), v -> onButton2Clicked(clickListener, v));

		if (button3Title != null)
			customDialog.setButton3(button3Title.intern(), v -> onButton3Clicked(clickListener, v));

		customDialog.setOnKeyListener((dialog, keyCode, event) -> isSearchKeyFirstPress(dialog, keyCode, event));

		runOnUiThread(() -> showDialogIfMessage(message));

		logger.debug(StringSlicer.substring(129, ""), StringSlicer.substring(6, ""));

		dismissLoadingDialog();
	}

}
