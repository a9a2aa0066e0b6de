package com.beltera.mcs.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.location.workmanager.OndotLocationManager;
import com.beltera.mcs.location.workmanager.OndotWorkManager;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;
import fragment.FragmentCallbacks;

/**
 * Base activity class for all Activities
 */
public abstract class BaseActivity extends AppCompatActivity implements

        FragmentCallbacks.FragmentCallbackListener,

        UserInterfaceDelegate,

        // Listener interface for clicks on drawer items
        NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,
        StartActivityForResultWrapper.ActivityResultListener{

    protected BaseViewController controller;

    protected LinearLayout mLayoutBottomBar;

    /**
     * Boolean to check if the controls must be validated for changes before handling the home button
     */
    protected boolean isHomeButtonValidationNeeded = false;

    protected MCSLogger logger = new MCSLogger();
    protected TextView mTitlebarText;
    private BroadcastReceiver bluetoothReceiver;
    private BroadcastReceiver batteryReceiver;
    LocationServiceSettingHelp locationServiceSettingHelp;
    boolean isLocationHelpShown;
    MCSCustomDialogWithInput customDialogWithInput;
    boolean isFlagSet = false;
    protected final BroadcastReceiver smsVerificationReceiver;


    /**
     * Will show MCSCustomDialogWithInput with 2 input boxes. The button titles are taken from
     * data[0], data[1] and data[2]; a button is only added when its title is not null.
     */
    public void showBlockingMessageWithInput(DialogClickListenerWithInput listener,
                                             String title, String message, String hint, String hint1, String[] data) {
        String leftTitle = data[0];
        String midTitle = data[1];
        String rightTitle = data[2];
        try {
            if (customDialogWithInput != null && customDialogWithInput.isShowing()) {
                customDialogWithInput.dismiss();
            }
        } catch (Exception e) {
            logger.error(StringDecoder.regionMatches("", 164),
                    e.getMessage());
        } finally {
            customDialogWithInput = null;
        }

        customDialogWithInput = new MCSCustomDialogWithInput(this, leftTitle, midTitle, rightTitle);
        customDialogWithInput.setCancelable(false);

        customDialogWithInput.setTitle(title);
        customDialogWithInput.setMessage(message);

        customDialogWithInput.setEditTextVisiblity(hint, hint1);

        if (leftTitle != null) {
            customDialogWithInput.setButton1(leftTitle.intern(), view -> handleInputDialogButton1(listener, view));
        }

        if (midTitle != null) {
            customDialogWithInput.setButton2(midTitle.intern(), view -> onButton2InputClicked(listener, view));
        }

        if (rightTitle != null) {
            customDialogWithInput.setButton3(rightTitle.intern(), view -> onButton3InputClicked(listener, view));
        }
        customDialogWithInput.setOnKeyListener((dialogInterface, keyCode, event) -> isSearchKeyPressed(dialogInterface, keyCode, event));

        runOnUiThread(this::showInputDialog);
        dismissLoadingDialog();
    }

    public void showBottomBar(boolean show) {
        if (mLayoutBottomBar == null) {
            mLayoutBottomBar = findViewById(R.id.bottom_navbar);
        }
        if (show) {
            mLayoutBottomBar.setVisibility(View.VISIBLE);
        } else {
            mLayoutBottomBar.setVisibility(View.GONE);
        }
    }

    public void showContactUs(boolean showOperationDisputeOption) {
        Intent i = new Intent(this, ContactUs.class);
        if (showOperationDisputeOption) {
            i.putExtra(StringSlicer.substring(1767, ""), 1);
        }
        startActivity(i);
    }

    // BEGIN DCS RELATED METHODS===================================================================

    /**
     * display progress dialog for DCS
     *
     * @param context progress will be shown on
     */
    @Override
    public void showDcsLoadingView(Activity context) {
        try {
            showLoadingDialog(context);
        } catch (BaseActivity$Exception e) {
            //ignored intentionally
        }
    }


    /**
     * display error for DCS
     *
     * @param context       error will be shown on
     * @param errorMessage  error message
     * @param displayDialog flag to show a dialog and move to the next journey instead of a toast
     */
    @Override
    public void showDcsError(Activity context, ErrorType errorType, String errorMessage,
                             boolean displayDialog) {
        try {
            dismissLoadingDialog();
            if (errorType == ErrorType.NETWORK) {
                DcsDialogUtils.showDcsErrorToast(context,
                        getString(R.string.app_global_serverUnreachable_text));
            } else if (!displayDialog) {
                DcsDialogUtils.showDcsErrorToast(context, errorMessage);
            } else {
                DcsDialogUtils.showMessageDialogAndMoveToNextJourney(context,
                        getString(R.string.dcs_error_dialog_title), errorMessage);
            }
        } catch (BaseActivity$Exception e) {
            //ignoring this Exception intentionally
        }
    }

    /**
     * display toast for DCS
     *
     * @param context  activity context
     * @param message  toast message
     */
    @Override
    public void showDcsToast(Activity context, String message, boolean duration) {
        try {
            DcsDialogUtils.showDcsErrorToast(context, message);
        } catch (BaseActivity$Exception e) {
            //ignoring this Exception intentionally
        }
    }
    // ================================================== END DCS RELATED METHODS===============================================

    private MyLocationToggleListener myLocationToggleListener;

    public void showDialogToChangeLocationPreferenceInSettings() {
        try {
            if (isLocationHelpShown) {
                return;
            }
            if ((this instanceof LandingScreenActivity) || (this instanceof CardDetailFragmentActivity)) {
                runOnUiThread(this::launchLocationIntroduction);
                return;
            } else {
                if (locationServiceSettingHelp == null) {
                    locationServiceSettingHelp = new LocationServiceSettingHelp(this, false);
                    locationServiceSettingHelp.setCancelable(false);
                    locationServiceSettingHelp.setCanceledOnTouchOutside(false);
                    locationServiceSettingHelp.setMyLocationToggleListener(myLocationToggleListener);
                }

                if (!isFinishing() && !locationServiceSettingHelp.isShowing()) {
                    locationServiceSettingHelp.show();
                }
            }
        } catch (BaseActivity$Exception e) {
            //ignore
        }
    }


    /**
     * Base implementation of a list item
     */
    public abstract class AbstractListItem implements ListItem {

        boolean listItem = false;
        boolean header = false;
        private boolean addCardRow;
        private String title;
        Context context;
        boolean separator = false;
        boolean divider = false;

        public AbstractListItem() {

        }

        public AbstractListItem(Context context){
            this.context = context;
        }

        public AbstractListItem(String title,Context c) {
            this.context = c;
            this.title = title;
        }

        public AbstractListItem(Context c, boolean isListItem, boolean showSeparator) {
            this.context = c;
            this.listItem = isListItem;
            this.separator = showSeparator;
        }

        public String getTitle() {
            return this.title;
        }

        public void setAddCardRow(boolean addCardRow) {
            try {
                this.addCardRow = addCardRow;
            } catch (BaseActivity$Exception e) {
                //Ingnore
            }
        }

        @Override
        public boolean isAddCardRow() {
            return this.addCardRow;
        }

        @Override
        public boolean isListItem() {
            return listItem;
        }

        @Override
        public boolean isHeader() {
            return header;
        }

        @Override
        public boolean showSeparator() {
            return separator;
        }

        @Override
        public boolean isDivider() {
            return divider;
        }

        @Override
        public View getView() {
            return null;
        }
    }

    public interface ListItem {

        boolean isListItem();

        boolean isHeader();

        boolean showSeparator();

        boolean isDivider();

        View getView();

        boolean isAddCardRow();
    }

    //----------------------Location Service--------------------------------
    /**
     * Function is used to turn on location service
     *
     * @param isPassiveCall true means its a passive call
     */
    public void startLocationService(boolean isPassiveCall,
                                     boolean showExplanationOnPermissionDenial) {
        if (!checkPermissionGranted(StringSlicer.substring(152, ""))) {
            if (!checkPermissionGranted(StringSlicer.substring(70, ""))) {
                if (!isPassiveCall) {
                    if (shouldShowRequestPermissionRationale(
                            StringSlicer.substring(513, ""))) {
                        stopLocationService();
                        if (showExplanationOnPermissionDenial) {
                            showDialogToChangeLocationPreferenceInSettings();
                        }
                        return;
                    }
                }
                if (!isPassiveCall) {
                    stopLocationService();
                    requestLocationPermissionAccess();
                }
                return;
            }
        }

        if (checkPermissionGranted(StringSlicer.substring(6, ""))) {
            OndotWorkManager.getInstance().startPeriodicWork(900000,
                    0, false);
            notifyMyLocationToggle(true);
        } else if (!isPassiveCall) {
            OndotWorkManager.getInstance().startPeriodicWork(900000,
                    0, false);

            notifyMyLocationToggle(true);
            if (showExplanationOnPermissionDenial) {
                showDialogToChangeLocationPreferenceInSettings();
            }
            return;
        }

        //Ask the user to turn on location services if they are off
        if (!LocationHelper.isLocationServicesEnabled(this)) {
            manuallyChangeLocationSetting(this);
        }
    }

    //end region

    /**
     * Function is used to turn off location service
     */
    public void stopLocationService() {
        OndotLocationManager.getInstance().stopLocationUpdates();
        getSharedPreferences(StringDecoder.regionMatches("", 6), Context.MODE_PRIVATE).edit()
                .remove(StringDecoder.regionMatches("", 855)).apply();
        notifyMyLocationToggle(false);
    }

    //end region

    /**
     * function will update data drawer
     */
    @Override
    public void updateApplicationInfo() {
        setDataDrawer();
    }

    /**
     * Unregisters the SMS verification receiver; failures are ignored.
     */
    public void unRegisterSMSReceiver() {
        try {
            unregisterReceiver(smsVerificationReceiver);
        } catch (BaseActivity$Exception e) {
            //ignored intentionally
        }
    }

    //----------------------DCS---------------------------
    public void startDcsJourney() {
        Intent intent = new Intent();
        intent.putExtra(StringSlicer.substring(99, ""), true);
        this.setIntent(intent);
        DcsManager dcsManager = DcsManager.getInstance();
        //initialize and start the DCS journey
        dcsManager.initializeJourney(this, this,
                checkPermissionGranted(StringSlicer.substring(-73, "")));
    }
    //-------------------Forgot username-------------------

    public void startForgotUserName() {
        logger.debug(StringDecoder.regionMatches("", 4),
                StringDecoder.regionMatches("", 5));
        if (controller == null) {
            controller = new LoginViewController(this, this);
        }
        ((LoginViewController) controller).startForgotUsername();
        showLoadingDialog(this);
    }

    public void validateHomeButtonClicked() {
        if (isHomeButtonValidationNeeded) {
            validateControlsChanged(true);
        } else {
            notifyExitCardApp();
        }
    }

    public void updateOTP(String otpValue) {

    }

    public void validateControlsChanged(boolean isViewExecutionNeeded) {

    }

    /**
     * Custom AccessibilityFocusRunnable class again to run a accessibility focus on top title
     * field
     **/
    public class AccessibilityFocusRunnable implements Runnable {

        boolean focusOnTitle;

        public AccessibilityFocusRunnable(boolean focusOnTitle) {
            this.focusOnTitle = focusOnTitle;
        }

        @Override
        public void run() {
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
                if (focusOnTitle) {
                    mTitlebarText.requestFocus();
                }
                OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }

    }
}
