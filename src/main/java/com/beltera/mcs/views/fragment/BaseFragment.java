/*
 * Provides the shared behaviour of the app's screens as an abstract fragment. On create it applies
 * the theme, the screen-capture flag and the rooted-device and emulator checks. On create view it
 * inflates a common layout with a navigation drawer. On resume it verifies the session, may show
 * the passcode screen after a return from background, and registers broadcast receivers, which
 * pause, stop and destroy unregister again. Subclasses supply buildUserInterface and requestData,
 * send requests through the controller field, and receive answers through onData, onError and the
 * progress callbacks, while dynamic links run from handleDynamicLinkClick through a pre-action
 * into launchDynamicLinkWebView and come back to onDynamicLinkWebViewResult.
 */
package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.MyLocationToggleListener;
import com.beltera.mcs.interfaces.OnLocationMenuSelectedListener;
import com.beltera.mcs.interfaces.OnTouchOutsideViewListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.Res;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.LandingPageActivity;
import com.beltera.mcs.views.LocationServiceSettingHelp;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkListener;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.beltera.mcs.widgets.MCSCustomDialogWithInput;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.Loader;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.gms.common.api.Status;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.views.AppTourActivity;
import com.beltera.mcs.views.PasscodeActivity;
import com.beltera.mcs.views.UserGuideVideoPlay;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import androidx.activity.result.ActivityResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.AppInfo;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkLogger;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkAPIActionListener;
import java.io.File;
import android.net.Uri;
import android.view.MotionEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.interfaces.DialogClickListenerWithInput;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.views.LocationServiceIntroductionHelp;
import com.beltera.mcs.views.LoginActivity;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.dynamiclink.LandaRoWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.beltera.mcs.constants.MCSConstants;
import com.beltera.mcs.model.PushNavHander;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.model.FraudAlertPopUpMessage;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.service.MCSAppService;
import com.beltera.mcs.views.MessagesActivity;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.PasswordEditText;
import java.util.List;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ToggleButton;
import androidx.core.view.GravityCompat;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.OnDotFileSystemUtils;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import java.util.Collections;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dcs.cardissuance.controller.DcsServicesUtilsController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.dynamiclink.DynamicLinkAction;
import android.os.BaseBundle;
import android.widget.ImageView;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import java.util.Iterator;
import android.content.ActivityNotFoundException;
import android.view.Gravity;
import com.beltera.mcs.sdk.internal.utils.ProcessorMigrationUtility;
import com.beltera.mcs.views.dynamiclink.WebViewLoadHelper;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.loader.content.Loader;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.HomeCountryEditActivity;
import com.beltera.mcs.controller.AccountManageViewController;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.views.LoginFingerprint;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.AccountManagement;
import com.beltera.mcs.views.AppHelpMenuActivity;
import com.beltera.mcs.views.AppSettingsActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.DepositCheckRecentList;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.WebViewActivity;
import androidx.annotation.Nullable;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.controller.MessageViewController;
import com.beltera.mcs.controller.TransactionDetailsViewController;
import com.beltera.mcs.sdk.internal.utils.LocalBroadcastUtils;
import com.beltera.mcs.spendinsights.controller.MySpendController;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import androidx.core.view.MenuItemCompat;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.views.TellMeMore;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.common.GoogleApiAvailability;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.location.workmanager.OndotLocationManager;
import com.beltera.mcs.location.workmanager.OndotWorkManager;

/**
 * Abstract base that each screen fragment extends. It serves as the controller's
 * UserInterfaceDelegate, the drawer's item listener, the card-issuance journey callback and the
 * listener for results of activities started through the wrapper. A subclass must implement
 * buildUserInterface and requestData. requestData is called from initDataAndUI, callVerifyCheck,
 * handleIntent and the push-dialog button handlers to load or reload the screen's data, so it may
 * run several times in one fragment's life.
 */
@SuppressWarnings("deprecation")
public abstract class BaseFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, UserInterfaceDelegate,
        NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,StartActivityForResultWrapper.ActivityResultListener {

    /**
     * Result code for a successful operation. onData passes the literal 100, the same value, to
     * setResult before it finishes the host activity with the server's message attached.
     */
    public static final int SUCCESS = 100;
    public static final int FAILED = 101;
    /**
     * Request code under which a change-password screen's result is expected.
     * onReceiveActivityResult compares against the literal 1020, so the two must keep the same
     * value.
     */
    public static final int FINISH_CHANGE_PWD = 1020;
    /**
     * Request code for the Google Play services dialog that lets the user change location
     * settings. onGpsResolutionResult and onLocationSettingsChecked pass it as the literal 1 to
     * startResolutionForResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code of the location-service introduction screen. launchLocationSettingsIntro starts
     * that screen with the same value written as the literal 1098.
     */
    protected static final int LOCATION_SERVICE_HELP = 1098;
    /**
     * Request code for the location permission request. requestLocationPermissionAccess sends the
     * literal 1111 and onRequestPermissionsResult matches on it, so these places must stay in
     * step.
     */
    public static final int REQUEST_PERMISSION_ACCESS = 1111;
    public static final int REQUEST_PERMISSION_ACCESS_CAMERA = 1113;
    /**
     * Request code for the phone-state permission. onRequestPermissionsResult handles 1114 by
     * telling the card-issuance journey, for each matching permission, whether it was granted.
     */
    public static final int REQUEST_PERMISSION_ACCESS_READ_PHONE_STATE = 1114;
    public static final int REQUEST_PERMISSION_ACCESS_ON_APP_LAUNCH = 1112;
    /**
     * Result code that handleIntent sets on the host together with the message before finishing
     * it, written there as the literal 10101.
     */
    public static final int RESULT_CODE_PRIMARY_DEVICE = 10101;
    /**
     * Static, so one value is shared by every instance of every subclass.
     * callIfPackageVerifyChecked and initView load it from a boolean resource, and setDataDrawer
     * reads it to show or hide the parent-app menu item.
     */
    protected static boolean appIsCompanionAppEnabled;
    /**
     * The SMS consent receiver built in the constructor launches the consent screen with this
     * request code, written there as the literal 2, and onReceiveActivityResult checks for it.
     */
    private static final int SMS_CONSENT_REQUEST = 2;
    private static final String IS_RESTART = "";
    private static final String OTP_PARSE = "";
    private static final String OTP_REGEX = "";
    private static final String TAG = "";
    /**
     * Passed by the two-argument registerReceiver on Android 13 and later so that other apps
     * cannot send broadcasts to receivers registered through it.
     */
    protected static final int RECEIVER_FLAG_NOT_EXPORTED = Context.RECEIVER_NOT_EXPORTED;

    /**
     * Receives this fragment's data requests. It is normally set by the subclass or through
     * setController, but invokeSSLURL and startForgotUserName create one when it is null.
     * registerReceivers calls its onResume, onStop calls its onPause and onQuit destroys it, so
     * those steps are skipped while it is null.
     */
    protected BaseViewController controller;
    /**
     * Created by callRequiredApisOnAppResumeFromBackground the first time that method runs, with
     * this fragment as its delegate, and reused on later calls.
     */
    protected LandingPageViewController landingPageController;
    protected boolean isRegistrationProcessCompleted;
    boolean isAddCardClicked;
    protected boolean isEmulator;
    boolean isRestart;
    protected boolean isRootedDevice;
    boolean isAddedCard;
    /**
     * True while the host is LandingPageActivity. initDataAndUI and onResumeCheckVerify set it. It
     * stops checkForPassCodeScreen from opening the passcode screen and makes
     * callRequiredApisOnAppResumeFromBackground return early.
     */
    protected boolean isLandingPageStart;
    protected boolean isSSODataLoading;
    /**
     * Starts as true and is set to true again when a payment profile screen returns RESULT_OK, so
     * that card dynamic links are requested again.
     */
    protected boolean callCardDynamicLink = true;
    /**
     * While this flag or dlWebJourneyFromPushInProgress is true, dismissLoadingDialog leaves the
     * spinner up. A dynamic-link flow can therefore keep the spinner showing across several
     * requests that would otherwise each hide it.
     */
    public boolean dynamicLinkLoaderInProgress = false;
    protected Resources resources;
    /**
     * True only when the latest setTitleBar call showed both the back and the SDK button.
     * onResumeCheckVerify fills the drawer menu only when this is set and the app is not in SDK
     * mode.
     */
    protected boolean menuSupported;
    protected boolean fingerPrintScannerAuth = false;
    protected boolean isFromHome = false;
    /**
     * The one blocking dialog this fragment has open. showBlockingMessage dismisses and replaces
     * it, the button handlers dismiss it before calling back, and onDetach dismisses it if it is
     * still showing.
     */
    MCSCustomDialog blockingMsgDialog;
    /**
     * Counterpart of blockingMsgDialog for dialogs that carry a text field.
     * showBlockingMessageWithInput dismisses and replaces it on each call.
     */
    MCSCustomDialogWithInput blockingMsgDialogWithInput;
    boolean isOtherTransaction = false;
    boolean isLogoutByCancel = false;
    protected OnLocationMenuSelectedListener menuOpenedFromRegion;
    private boolean isOtherAppLaunched = false;
    /**
     * The loading spinner. showLoadingDialog builds a new one only when none is showing, and
     * dismissLoadingDialog hides it unless a dynamic-link flow holds it.
     */
    private Dialog loadingSpinnerDialog;
    protected boolean isHomeButtonValidationNeeded = false;
    protected boolean isActivityRestart = false;
    protected boolean apiCalledForCardStatus = false;
    Intent mLocationServiceIntent;
    private View rootView;
    private NavigationView navigationView;
    private Res res;
    protected boolean appForLowerVersionServer;
    protected DrawerLayout drawer;
    /**
     * Created and registered in onViewCreated, so it is null before the view exists. Every launch
     * through getStartActivityForResultWrapper relies on onViewCreated having run.
     */
    private StartActivityForResultWrapper startActivityForResultWrapper;
    private MyLocationToggleListener myLocationToggleListener;
    /**
     * Set together with mTouchOutsideView by setOnTouchOutsideViewListener. dispatchTouchEvent
     * calls it when a press lands outside that view while the view is visible.
     */
    private OnTouchOutsideViewListener mOnTouchOutsideViewListener;
    private View mTouchOutsideView;
    boolean hasCard = false;            // true when user has card; false when user doesn't have card
    /**
     * Built on first use by showDialogToChangeLocationPreferenceInSettings and reused after that.
     * onResume dismisses it if it is still showing when the screen resumes.
     */
    LocationServiceSettingHelp locationServiceSettingHelp;
    TextView txtMenuAppVersion;
    protected MCSLogger logger = new MCSLogger();
    /**
     * Filled in onCreate from the API version string resource. onCreate returns before reaching
     * that line on rooted devices and emulators, so there it keeps its empty initial value.
     */
    protected String savedAPIVersion = "";
    /**
     * onDestroy unregisters receivers, removes drawables and clears the dynamic-link listener only
     * while this is true and the device was neither flagged as rooted nor as an emulator.
     */
    boolean isAppVerifyEnabled = true;
    /**
     * Intent for the parent app, built in openDrawerOption from a universal link or from the
     * package's launch intent, then given extras and started.
     */
    Intent openApp;
    /**
     * Marks that onStop has already run. onStop reports the move to background to LocationHelper
     * only once per stop, and onCreate and onResume clear the flag again.
     */
    protected boolean isStopped = false;
    protected boolean isGetMessage = false;
    protected boolean isLaunchFromFraudAlertPush = false;
    /**
     * Name of the device's biometric method, read in onCreate. It fills the fingerprint prompt
     * description and the too-many-attempts message of showBiometricErrorDialog.
     */
    protected String biometricText;

    /**
     * Built once by getCardAppBiometricManager and then reused, so its title and description are
     * fixed at the moment it was first requested.
     */
    private com.beltera.cardappbiometric.BiometricAuthenticator cardAppBiometricManager;

    /**
     * Set by onError when it shows the server-unreachable message so that further errors do not
     * stack more dialogs. The button of the dialog from the three-flag showToast clears it again.
     */
    protected boolean isErrorDialogShown = false;

    /**
     * On the rooted-device dialog's only button, LandingPageActivity is closed outright, while any
     * other screen goes through handleLogout with no title or message.
     */
    DialogClickListener rootedDeviceDialogClick = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            if (BaseFragment.this.getActivity() instanceof LandingPageActivity) {
                getActivity().finish();
            } else handleLogout(false, false, null, null);
        }
    };

    /**
     * Same action as rootedDeviceDialogClick, used for the emulator dialog that onCreate shows.
     */
    DialogClickListener emulatorDialogClick = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            if (BaseFragment.this.getActivity() instanceof LandingPageActivity) {
                getActivity().finish();
            } else handleLogout(false, false, null, null);
        }
    };


    /**
     * Returns false so the touch still reaches the text field and its normal handling.
     * setCursorVisibility attaches it to plain EditTexts when it hides their cursor.
     */
    protected static View.OnTouchListener editBoxTouchListener = (v, event) -> false;
    /**
     * Returning true consumes every long press, so the view's default long-press action does not
     * run.
     */
    static View.OnLongClickListener disablePassword = v -> true;
    View toastView = null;
    /**
     * These fields route dialog cancels and push-dialog buttons to private handlers near the end
     * of the class. The same listener objects are handed out on every call instead of new ones.
     */
    DialogInterface.OnCancelListener onCancelGooglePlayServiceDlg = di -> onGooglePlayServiceDialogCancel(di);
    DialogInterface.OnCancelListener onCancelProviderDlg = di -> onProviderDialogCancel(di);
    PushNotificationDialogButtonListener dialogButtonListener = (type, data) -> onPushNotificationDialogButtonClick(type, data);
    /**
     * Shows the network connectivity dialog each time it receives a broadcast.
     */
    BroadcastReceiver internetConnection = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            OnDotDialogUtils.showNetworkConnectivityDialog(context);

        }
    };
    /**
     * The receivers below are set back to null when unregistered, so each unregister step can run
     * more than once without effect.
     */
    private BroadcastReceiver notificationBroadcastReciever;
    private BroadcastReceiver notificationResBroadcastReciever;
    private BroadcastReceiver invalidSessionBroadcastReciever;
    private BroadcastReceiver systemMessageBroadcastReceiver;
    private BroadcastReceiver deprecatedApiBroadcastReceiver;
    private BroadcastReceiver invalidMfaLoginAttemptBroadcastReceiver;
    private BroadcastReceiver closeCardAppBroadcastReceiver;

    /**
     * Registered by registerDLPushNotificationActionReceiver only while null and unregistered in
     * onStop, so at most one registration of it exists at a time.
     */
    BroadcastReceiver dlPushReceiver;

    /**
     * Handles the landing screen's contact-us and info buttons through onLandingButtonClick.
     */
    private View.OnClickListener bottomBarItemClickListener = BaseFragment.this::onLandingButtonClick;
    /**
     * Result holder for the recursive getCheckBoxInstance search. The recursion writes the found
     * button here instead of returning it through the call chain.
     */
    private CompoundButton compoundView;
    /**
     * When true, getBiometricDescription uses the generic text without the stored value. It is set
     * through setChangeFromSetting.
     */
    private boolean isSettingChange;

    protected boolean isOTPUpdated;

    /**
     * Built in the constructor because the anonymous receiver refers to the fragment.
     * registerSMSReceiver adds it and unRegisterSMSReceiver removes it.
     */
    protected final BroadcastReceiver smsVerificationReceiver;
    /**
     * While true, dismissLoadingDialog keeps the spinner up. handleDynamicLinkFromPush clears it
     * just before opening the link.
     */
    protected boolean dlWebJourneyFromPushInProgress;

    /**
     * Installed on DynamicLinkManager by registerDynamicLinkWebViewLaunchListener. cleanUpObject
     * removes it only if it is still the installed listener.
     */
    DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener = link -> onDynamicLinkWebViewLaunch(link);
    /**
     * Public so lists of dynamic links can report a tapped link, which goes to onDynamicLinkAction
     * together with the attached data.
     */
    public DynamicLinkListener dynamicLinkListener = (link, o1) -> onDynamicLinkAction(link, o1);
    /**
     * Registered during construction because registerForActivityResult must be called before the
     * fragment is created. launchWebView starts the web screen through it, and the result goes to
     * onDynamicLinkWebViewResult.
     */
    private final ActivityResultLauncher<Intent> dynamicLinkWebViewResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onDynamicLinkWebViewResult(result));

    /**
     * Cancels every notification this app posted and empties a preferences file with commit, which
     * writes the change before returning. getActivity() must be non-null when this is called.
     */
    public void cancelAllNotification() {
        ((NotificationManager) getActivity().getSystemService(StringSlicer.substring(76, ""))).cancelAll();
        getActivity().getSharedPreferences(StringSlicer.substring(134, ""), Context.MODE_PRIVATE).edit().clear().commit();
    }


    /**
     * If registration throws, the error is logged and null is returned, which callers cannot tell
     * apart from a successful registration that matched no sticky broadcast.
     */
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            // Android 13 and above require an explicit export flag
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? getActivity().registerReceiver(receiver, intentFilter, RECEIVER_FLAG_NOT_EXPORTED) : getActivity().registerReceiver(receiver, intentFilter);
        } catch (Exception exception) {
            logger.error(StringDecoder.regionMatches("", 39), StringDecoder.regionMatches("", 165) + exception.getMessage());
            return null;
        }
    }

    /**
     * Requests title focus after the given delay, with focus requested.
     */
    public void requestTitleBarFocus(long milliseconds) {
        requestTitleBarFocus(milliseconds, true);
    }

    /**
     * menuSupported is cleared first and set again only when both buttons are visible, so it
     * reflects the latest call. The title itself is set only when the host is a BaseActivity.
     */
    public void setTitleBar(boolean isBackBtnVisible, boolean isSdkBtnVisible, boolean isMainTitle, String titleText) {
        this.menuSupported = false;
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setTitleBar(isBackBtnVisible, isSdkBtnVisible, isMainTitle, titleText);
        if (isBackBtnVisible && isSdkBtnVisible)
            this.menuSupported = true;
        setSDKHomeButton(0);
    }
    /**
     * Shows at most one spinner. It returns when the activity is null or finishing, or when a
     * spinner is already showing, so a second call with a new message leaves the first message on
     * screen.
     */
    public void showLoadingDialog(final Activity activity, final String message, final boolean fullScreen) {
        if (activity == null || activity.isFinishing()) return;
        try {
            // A failure while checking the old dialog is only logged, after which a new dialog
            // replaces the reference.
            if (loadingSpinnerDialog != null && loadingSpinnerDialog.isShowing()) return;
        } catch (Exception e) {
            logger.error(StringDecoder.regionMatches("", 3), e.getMessage());
        }

        // Not cancellable, so the back key cannot close it and only dismissLoadingDialog hides it.
        loadingSpinnerDialog = new AppCompatDialog(activity);
        loadingSpinnerDialog.setCancelable(false);
        // Full-screen spinners use their own layout on a white background, others a transparent
        // background over the current screen.
        if (fullScreen) {
            loadingSpinnerDialog.setContentView(R.layout.dialog_loading_full_screen);
            loadingSpinnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        else {
            loadingSpinnerDialog.setContentView(R.layout.dialog_loading);
            loadingSpinnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ProgressBar progressBar = loadingSpinnerDialog.findViewById(R.id.progress_bar);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        // Tints the indeterminate spinner with the primary button colour.
        progressDrawable.setTint(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
        ((TextView) loadingSpinnerDialog.findViewById(R.id.tv_progress_message)).setText(message);
        ((TextView) loadingSpinnerDialog.findViewById(R.id.tv_progress_message)).setContentDescription(getString(R.string.app_dialog_loading_processing_link));
        loadingSpinnerDialog.show();
        // The match-parent size is applied after show(), once the dialog window is on screen.
        if (fullScreen) {
            loadingSpinnerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    /**
     * Despite its name this shows a blocking dialog with one OK button, and nothing for a null or
     * empty message. The button resets isErrorDialogShown, so onError may show its next message
     * afterwards.
     */
    public void showToast(final String message, final boolean isDissmissable, final boolean isFinishActivity) {
        if (StringUtils.isEmpty(message)) return;
        DialogClickListener dialogClickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                isErrorDialogShown = false;
            }
            @Override
            public void onButton2Click() {
                isErrorDialogShown = false;
            }
            @Override
            public void onButton3Click() {
                isErrorDialogShown = false;
            }
        };
        OnDotDialogUtils.showBlockingMessage(getContext(), dialogClickListener, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
    }
    /**
     * Only moves the cursor position and never reads rows; a null or closed cursor is left alone.
     */
    public void onLoadFinished(Loader<Cursor> loader, Cursor message) {
        if (message == null || message.isClosed()) {
            return;
        }

        // moveToFirst followed by moveToPrevious leaves a cursor that had run past its last row
        // positioned before the first row. A following while(moveToNext) loop then reads again
        // from row 0.
        if (message.isAfterLast()) {
            // rewind a cursor that was left past its last row
            message.moveToFirst();
            message.moveToPrevious();
        }
    }
    /**
     * Each call creates a new single-thread scheduled executor and runs the task on that
     * executor's thread after the delay, not on the main thread.
     */
    public void requestTitleBarFocus(long milliseconds, boolean setFocus) {
        Executors.newSingleThreadScheduledExecutor().schedule(new RequestTitleFocusTask(setFocus), milliseconds, TimeUnit.MILLISECONDS);
    }
    /**
     * Unlike the four-argument overload, setSDKHomeButton is called only when the host is not a
     * BaseActivity, and menuSupported is set after the title has been forwarded.
     */
    public void setTitleBar(boolean isBackBtnVisible, boolean isSdkBtnVisible, final String titleText, String subTitleText, View.OnClickListener subTitleOnClickListener) {
        menuSupported = false;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitleBar(isBackBtnVisible, isSdkBtnVisible, titleText, subTitleText, subTitleOnClickListener);
        }else setSDKHomeButton(0);
        if (isBackBtnVisible && isSdkBtnVisible) menuSupported=true;
    }

    /**
     * Delayed task that moves accessibility focus to the title. It does nothing unless
     * accessibility is on and the host is a BaseActivity, and getActivity() is read when it runs,
     * after the delay.
     */
    public class RequestTitleFocusTask implements Runnable {

        boolean focusRequested;

        public RequestTitleFocusTask(boolean setFocus) {
            focusRequested = setFocus;
        }

        @Override
        public void run() {
            // if talkback on, then set title focus
            if (OnDotAppUtils.isAccessibilityOn(getApplicationContext()) && getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).requestTitleFocus(focusRequested);
            }
        }

    }
    /**
     * The flag given here lands in the isDissmissable position of the three-flag overload, and
     * isFinishActivity there is passed as false.
     */
    public void showToast(final String errorMessage, final boolean isFinishActivity) {
        showToast(errorMessage, isFinishActivity, false);
    }

    /**
     * A matching error PID gets a three-button dialog: button 1 (try again) has no override here,
     * button 2 opens forgot-username and closes the host, and button 3 closes the host. Any other
     * or empty PID shows the plain message through the two-flag overload.
     */
    public void showToast(String errorPID, final String errorMsg, final boolean isFinishActivity) {
        if (!TextUtils.isEmpty(errorPID) && errorPID.equalsIgnoreCase(StringSlicer.substring(1219, ""))) {
            showBlockingMessage(new DialogClickListener() {
                @Override
                public void onButton2Click() {
                    startForgotUserName(); finish();
                }

                @Override
                public void onButton3Click() {
                    finish();
                }
            }, getString(R.string.app_appName_value), errorMsg, getString(R.string.app_text_try_again), getString(R.string.app_forgot_forgotUsername_text), getString(R.string.app_text_later));
        }else showToast(errorMsg, isFinishActivity);
    }

    /**
     * Cancels one notification by its id, unlike the no-argument overload, which cancels all and
     * clears a preferences file.
     */
    public void cancelAllNotification(int notificationId) {
        Context activity = getActivity();
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(StringSlicer.substring(4, ""));
        notificationManager.cancel(notificationId);
    }

    /**
     * On Android 13 and later the not-exported flag is added. The permission limits senders to
     * apps holding it, and a null scheduler makes onReceive run on the main thread; any failure is
     * logged and null comes back.
     */
    public Intent registerReceiver (BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        Intent intent = null;
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int receiverFlag = 4 /*Context.RECEIVER_NOT_EXPORTED*/;
                intent = getActivity().registerReceiver(receiver, filter, broadcastPermission, scheduler, receiverFlag);
            } else {
                intent = getActivity().registerReceiver(receiver, filter, broadcastPermission, scheduler);
            }
        } catch (Exception e) {
            logger.error(StringSlicer.substring(-1, ""), StringSlicer.substring(6, "") + e.getMessage());
        }
        return intent;
    }

    /**
     * Show loading dialog.
     *
     * @param activity the activity
     */
    public void showLoadingDialog(Activity activity) {
        try {
            // Uses the standard processing text and the small spinner with the transparent
            // background.
            showLoadingDialog(activity, getString(R.string.app_dialog_loading_processing), false);
        } catch (BaseFragment$IOException ignored) {
        }
    }

    /**
     * Only builds the SMS consent receiver; registerSMSReceiver registers it later.
     */
    public BaseFragment() {
        smsVerificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Reacts only to the expected action and reads the Play services Status extra. A
                // status code of 0, which is CommonStatusCodes.SUCCESS, carries a consent intent;
                // other codes are ignored.
                if ((StringSlicer.substring(6, "")).equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    Status status = (Status) extras.get(StringSlicer.substring(107, ""));
                    if (status != null) {
                        switch (status.getStatusCode()) {
                            case 0:
                                // The consent intent is launched for result with request code 2
                                // and this fragment as listener, so onReceiveActivityResult can
                                // read the message that the user agreed to share.
                                Intent consentIntent = extras.getParcelable(StringSlicer.substring(6, ""));
                                try {
                                    // Launch the intent delivered with the retrieved message
                                    getStartActivityForResultWrapper().launch(consentIntent, 2, BaseFragment.this);
                                } catch (Exception e) {
                                    logger.error(StringSlicer.substring(6, ""), StringSlicer.substring(61, "") + e.getMessage());
                                }
                                break;
                        }
                    }
                }
            }
        };
    }

    /**
     * Calculates the power-of-two sample size that keeps the decoded bitmap
     * at least as large as the requested size.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Doubles the sample size while the halved image stays at least the requested size. For
        // 1000x800 asked at 200x200 the halves are 500x400: the size goes 1 to 2, since 250x200
        // still fits, then to 4, and stops because 125x100 would not. 4 is returned and the decode
        // is 250x200; images already within the request return 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Same setup as initView plus full-screen handling and a landing-page shortcut. The companion
     * flag and the other-app flag are set first because the shortcut below reads
     * isOtherAppLaunched; then initDataAndUI loads the screen with the given flag.
     */
    private void callIfPackageVerifyChecked(boolean isPackageVerificationIgnored) {

        Resources resources = getResources();

        setAppIsCompanionAppEnabled(resources.getBoolean(R.bool.app_isCompanionApp_enabled));


        setFlagForOtherAppLaunched();

        // Other hosts fall through the empty branch. Only PasscodeActivity, AppTourActivity and
        // UserGuideVideoPlay reach the full-screen code in the else branch.
        if (!((getActivity() instanceof PasscodeActivity)
                || (getActivity() instanceof AppTourActivity)
                || (getActivity() instanceof UserGuideVideoPlay))) {
        } else {
            // Hide the title and the status bar unless the passcode intent says otherwise.
            int intentFlag = 0;
            // Only the passcode screen reads an int flag from its intent. A non-zero value keeps
            // the title and status bar, while the tour and guide screens always hide them.
            if (getActivity() instanceof PasscodeActivity) {
                intentFlag = getIntent().getIntExtra(StringSlicer.substring(6, ""), 0);
            }
            if (intentFlag == 0) {
                getActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);


                // Android 11 and later hide the status bar through the window's insets controller;
                // older versions set the full-screen window flag.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final WindowInsetsController insetsController = getActivity().getWindow().getInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.statusBars());
                    }
                } else {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }



            }
        }

        //CHECKSTYLE:OFF
        if (!isOtherAppLaunched && (getActivity() instanceof LandingPageActivity) && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //CHECKSTYLE:ON
            if (!getIntent().hasExtra(StringSlicer.substring(4, ""))) {

                // When a LandingPageActivity was only brought to the front, and not opened by
                // another app, it is finished unless its intent carries the expected extra. With
                // the extra present, the screen loads normally.
                getActivity().finish();
            } else {
                initDataAndUI(isPackageVerificationIgnored);
            }
        } else {
            initDataAndUI(isPackageVerificationIgnored);
        }
    }

    /**
     * Runs from the resume check when no silent time-out happened. If the app came back from
     * background it clears that flag, reads the current user's passcode status and may open the
     * passcode screen, then calls the resume APIs for that return.
     */
    @SuppressLint("Range")
    private void checkForPassCodeScreen() {
        String passcodeStatus = null;
        boolean isLaunchingActivityFromBackground = false;
        boolean launchPassCodeScreen = false;
        try {


            if (LocationHelper.isApplicationLaunchesFromBackground(getContext())) {

                isLaunchingActivityFromBackground = true;
                // Clearing the background flag here makes the passcode check run once per return
                // from background, not again on later resumes.
                LocationHelper.setApplicationBackgroundFlag(getActivity(), false);
                // A passcode screen that is already open in mode 0 is not opened a second time.
                if (!((getActivity() instanceof PasscodeActivity) && ((PasscodeActivity) getActivity()).getMode() == 0)) {
                    launchPassCodeScreen = true;
                }
            }

        } catch (Exception e) {

            logger.debug(StringDecoder.regionMatches("", 27), StringDecoder.regionMatches("", 38) + e.getMessage());
        }

        // The landing page never gets the passcode screen from here, even after a return from
        // background.
        if ((getActivity() instanceof LandingPageActivity) && isLandingPageStart) {
            launchPassCodeScreen = false;
        }

        if (launchPassCodeScreen) {
            Cursor cursor = getPasscodeQueryCursor();

            if (cursor != null) {
                // If the provider returns several rows, the status of the last row wins.
                while (cursor.moveToNext()) {
                    passcodeStatus = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 2205)));
                }
            }
            // The cursor is closed before the status is acted on, since only the string is kept.
            if (cursor != null) {
                cursor.close();
            }
            handlePasscodeStatus(passcodeStatus);

        }

        if (isLaunchingActivityFromBackground)

            callRequiredApisOnAppResumeFromBackground(true);

    }

    /**
     * Checks if is permission granted for location.
     *
     * @param permission  the permission
     * @param grantResult the grant result
     * @return true, if is permission granted location
     */
    private boolean checkPermissionGrantedLocation(String permission, int grantResult) {
        return permission.equalsIgnoreCase(StringSlicer.substring(-27, "")) &&
                grantResult == 0;
    }

    /**
     * Same test for a second permission name. onRequestPermissionsResult needs this and the first
     * one granted before it turns location on.
     */
    private boolean checkPermissionGrantedOreoAndAbove(String permission, int grantResult) {
        //CHECKSTYLE:OFF
        return permission.equalsIgnoreCase(StringSlicer.substring(1045, "")) && grantResult == 0;
        //CHECKSTYLE:ON
    }

    /**
     * Empties a directory tree. Subdirectories are walked first, plain files are deleted and the
     * directories themselves stay; a null or non-directory argument does nothing and gives 0.
     */
    public static int clearCacheFolder(final File dir, final int numDays) {

        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory())
        {
            try {
                // An exception anywhere in the walk, including a null listFiles result for an
                // unreadable directory, is logged and ends the walk of that directory.
                for (File child:dir.listFiles()) {

                    //first clear subdirectories recursively
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    } else {
                        //then delete the files in this dir
                        child.delete();
                    }
                }
            }
            catch(Exception e) {
                MCSLogger logger = new MCSLogger();
                logger.error(StringDecoder.regionMatches("", 567),
                        StringDecoder.regionMatches("", -45) + e.getMessage(),e);
            }
        }
        return deletedFiles;
    }

    /**
     * Converts density-independent pixels to pixels with the display's density: 16 dp on a screen
     * of density 2.0 gives 32.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Leaves the card app by broadcasting the exit event rather than finishing this screen
     * directly.
     */
    private void exitFromCardApp() {
        sendExitCardAppCallback();
    }

    /**
     * Reads the stored encrypted value and decrypts it. It appears in the prompt only when it is
     * non-empty, the change did not come from settings and the server is not marked lower-version;
     * every other case gets the generic text with just the biometric name.
     */
    private String getBiometricDescription() {
        SharedPreferences prefs = MCSApplicationInstance.getInstance().getSharedPreferences(StringSlicer.substring(107, ""), Context.MODE_PRIVATE);
        String password =  prefs.getString(StringSlicer.substring(-4, ""), "");
        password= OnDotCryptoUtils.decryptData(null, password.trim(), MCSApplicationInstance.getInstance());
        if(TextUtils.isEmpty(password) || isSettingChange){
            return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
        }
        if (getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled)) {
            return String.format(getString(R.string.confirm_finger_print_no_user), biometricText);
        } else {

            return String.format(getString(R.string.confirm_finger_print), biometricText, password);
        }
    }

    /**
     * true hides the keyboard for the view's window. false toggles it, which shows the keyboard
     * when hidden but hides it when already shown.
     */
    public static void hideOrShowKeyBoard(View pView, boolean pIvalue) {

        InputMethodManager inputMethodManager = (InputMethodManager) MCSApplicationInstance.getInstance().getSystemService(StringSlicer.substring(8, ""));
        if (pIvalue) {

            inputMethodManager.hideSoftInputFromWindow(pView.getWindowToken(), 0);

        } else {

            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * The cache file is named by the decimal hash code of the name, so "a" maps to file "97"
     * inside dir. A null directory or name gives null.
     */
    private File getFile(File dir, String fileName) {
        if (dir == null || fileName == null) {
            return null;
        }
        File file;
        try{
            final String key = String.valueOf(fileName.hashCode());
            file = new File(dir, key);
        }
        catch (BaseFragment$IOException e) {
            file = null;
        }
        return file;
    }

    /**
     * Path used when the SDK does not handle navigation. It sets the companion and other-app
     * flags, then loads the screen, without the full-screen and brought-to-front handling of
     * callIfPackageVerifyChecked.
     */
    private void initView(boolean pIsRefresh) {

        Resources resources = getResources();
        setAppIsCompanionAppEnabled(resources.getBoolean(R.bool.app_isCompanionApp_enabled));

        setFlagForOtherAppLaunched();
        initDataAndUI(pIsRefresh);
    }

    /**
     * Opens the passcode screen when the stored status equals the expected value, a session cookie
     * exists, the passcode feature is on and canShowPasscodePage allows it, and then returns
     * before the push broadcast. In every other case, a pending push navigation is released at
     * once by broadcast.
     */
    private void handlePasscodeStatus(String passcodeStatus){


        if (!TextUtils.isEmpty(passcodeStatus)) {
            if (StringDecoder.regionMatches("", 4).equalsIgnoreCase(passcodeStatus) &&
                    !OndotAuthObject.getOndotCookie(getContext()).equalsIgnoreCase("")) {
                SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
                if (config.isFeatureEnable(StringDecoder.regionMatches("", -62)) && canShowPasscodePage()) {
                    Intent passcode = new Intent(getApplicationContext(), PasscodeActivity.class);

                    //check for flags here
                    if(!(getActivity() instanceof PasscodeActivity)){
                        // Reorder-to-front brings an existing passcode screen forward instead of
                        // stacking a new one. When the passcode screen itself is the host, the
                        // intent gets no flag.
                        passcode.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    passcode.putExtra(StringDecoder.regionMatches("", 3), 0);
                    // Started with request code 1007, the same code navigateToPasscode uses, so
                    // both launches report their result under one code.
                    getStartActivityForResultWrapper().launch(passcode, 1007, this);
                    return;
                }

            }
        }

        if(PushActionHandler.getSharedInstance().isNavigatingViaPush()){
            PushActionHandler.getSharedInstance().sendBroadCast(getContext());
        }
    }

    private void closeDrawerOnClick(View v) {

        closeDrawer();

    }

    // entry point in case of card app launch if dynamic link and page exist
    private void handlePreAction(DynamicLink dynamicLink){

        try {

            // With a spinner, the web screen opens only after the pre-action API call answers.
            // Without one, the call is started and the screen opens at once, without waiting for
            // the answer.
            boolean shouldShowSpinner = dynamicLink.getPreAction().isShowSpinner();
            if (shouldShowSpinner) {
                showLoadingDialog(getActivity());
                DynamicLinkManager.getInstance().executeApiCall(this.getContext(),dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), new DynamicLinkAPIActionListener() {
                    @Override
                    public void DynamicLinkAPIActionListener(DynamicLink dynamicLink) {



                        try {

                                handlePreActionWebViewLaunch(dynamicLink);


                        } catch(BaseFragment$IOException e){


                        }

                    }
                });


            } else {

                DynamicLinkManager.getInstance().executeApiCall(this.getContext(),dynamicLink, dynamicLink.getPreAction().getDynamicLinkActionAPICall(), null);
                handlePreActionWebViewLaunch(dynamicLink);

            }

        }
        catch (BaseFragment$IOException e) {

        }

    }

    /**
     * A link with its own URL opens straight away after the spinner is hidden. A link without one
     * asks the server for its target URL through invokeSSLURL, and the answer comes back through
     * the controller.
     */
    private void handlePreActionWebViewLaunch(DynamicLink dynamicLink){


        if (dynamicLink.getLinkUrl() !=null && ! dynamicLink.getLinkUrl().isEmpty()) {

            dismissLoadingDialog();
            launchDynamicLinkWebView(dynamicLink,dynamicLink.getLinkUrl());
        } else {
            invokeSSLURL(dynamicLink);
        }
    }

    /**
     * Orders page groups by ascending group order and gives a negative result when pg1 comes
     * first.
     */
    private static int compareGroupOrder(final DynamicLinkPageGroup pg1, final DynamicLinkPageGroup pg2) {

        try {
            return (pg1.getGroupOrder() - pg2.getGroupOrder());
        } catch (BaseFragment$IOException e) {
            return 0;

        }
    }

    private void onGooglePlayRequiredDismiss(final DialogInterface dialog) {

        try {

            // Tells the user that Google Play services is required after that dialog is dismissed.
            showToast(getResources().getString(R.string.msg_google_play_service_required),false);
        } catch (BaseFragment$IOException e) {

        }
    }

    private void onDynamicLinkAction(DynamicLink dl,Object object) {

        // A null link is ignored; otherwise the event is logged and the link is handled like a
        // tapped link.
        if (dl!= null) {

            DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(833, ""));

            handleDynamicLinkClick(dl, object);
        }

    }

    private void launchPushLinkWebView(DynamicLink dynlklabel)
    {
        try {

            // Opens the link at its own URL, with no server lookup.
            launchDynamicLinkWebView(dynlklabel, dynlklabel.getLinkUrl());
        }catch (BaseFragment$IOException e)
        {

        }
    }

    /**
     * Makes the push link current with no attached data and clears the push-journey flag so the
     * spinner can be dismissed again. The launch is posted to the main looper so the web screen
     * opens on the UI thread whatever thread called this.
     */
    private void handleDynamicLinkFromPush(DynamicLink dynlklabel)
    {
        DynamicLinkManager.getInstance().setCurrentDynamicLick(dynlklabel,null);
        dlWebJourneyFromPushInProgress = false;
        new Handler(Looper.getMainLooper()).post(() -> launchPushLinkWebView(dynlklabel));

    }

    private void onPaymentProfileResult(final ActivityResult result) {

        try {
            final int resCode = result.getResultCode();
            // On RESULT_OK the card dynamic links are marked for reloading and the payment history
            // is flagged to reload; other result codes change nothing.
            if (resCode == Activity.RESULT_OK) {

                callCardDynamicLink = true;
                PaymentProfileModel.getInstance().shouldReloadHistory(true);

                Intent data = result.getData();

                data.hasExtra(StringDecoder.regionMatches("", 3));
            }
        }
        catch(BaseFragment$IOException e)
        {
            //do nothing
        }
    }

    private void onSecurityProviderDismiss(final DialogInterface dialog)
    {

        try {
            showToast(getResources().getString(R.string.msg_security_provider_not_uptodate),false);

        }catch (BaseFragment$IOException e){

        }

    }

    private void onPushNotificationButton(final OnDotDialogUtils.DialogButtonType dialogButtonType,final InAppNotificationData inAppNotificationData)
    {
        // Only the second button acts. For the one push type compared here, with a reference id
        // and an existing session cookie, the screen reloads its data.
        if (dialogButtonType == OnDotDialogUtils.DialogButtonType.BUTTON2) {
            final String pushType = inAppNotificationData.getPushType();
            final String refId = inAppNotificationData.getRefId();
            final boolean isOpenAppClicked = StringDecoder.regionMatches("", 71).equals(pushType) && refId != null;

            if(isOpenAppClicked && !TextUtils.isEmpty(OndotAuthObject.getOndotCookie(getContext())))
            {
                requestData();
            }

        }
    }

    /**
     * A button of an in-app push notification dialog: the second one, on a search notification
     * for a reference while the user is signed in, reloads the screen's data.
     */
    private void onPushNotificationDialogButtonClick(OnDotDialogUtils.DialogButtonType buttonType, InAppNotificationData notificationData) {
        if (buttonType == OnDotDialogUtils.DialogButtonType.BUTTON2) {
            String pushType = notificationData.getPushType();
            String refId = notificationData.getRefId();
            String searchPushType = StringSlicer.substring(-20, "");
            if (searchPushType.equals(pushType) && refId != null && !TextUtils.isEmpty(OndotAuthObject.getOndotCookie(getContext()))) {
                requestData();
            }
        }
    }

    /**
     * The server refused the user's multi-factor sign-in: the user is signed out and told why.
     */
    private void handleInvalidMfaAttempt(String message) {
        handleLogout(false, false, getString(R.string.app_appName_value), message);
    }

    /**
     * Handles the landing screen's bottom buttons by view id; ids other than contact-us and info
     * are ignored.
     */
    private void onLandingButtonClick(View v)
    {
        String fIToken= MCSUserModel.getSharedInstance(getContext()).getFiToken();
        switch (v.getId())
        {
            case R.id.button_landing_contact_us_button:

                Resources resources = getResources();
                // When the resource flag asks for it, an empty FI token or one specific token
                // value shows an alert naming the app instead of opening contact us.
                if(resources.getBoolean(R.bool.app_landingpage_showContactUsAlertBeforeLogin_enabled) && ( fIToken.equals("") || fIToken.equals(StringSlicer.substring(-7, "")))) {

                    String title = getString(R.string.app_appName_value);
                    String msg = String.format(getString(R.string.contact_message), getString(R.string.app_appName_value));

                    showBlockingMessage(null, title, msg, getString(R.string.app_global_ok_text), null, null);
                    return;
                }
                showContactUs(false);

                break;
            case R.id.button_landing_info:

                Intent landingInfoIntent = new Intent(getApplicationContext(), AppInfo.class);
                // Info opens with request code 0 through the result wrapper.
                getStartActivityForResultWrapper().launch(landingInfoIntent,0, this);

                break;

        }
    }

    private void onGpsResolutionResult(final Activity activity, final Task<?> task) {
        try {
            // getResult rethrows the task's failure as an ApiException. Only RESOLUTION_REQUIRED
            // starts the system dialog, with request code 1; success and other failures do
            // nothing.
            task.getResult(ApiException.class);
        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {

                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(activity, 1);
                    } catch (IntentSender.SendIntentException e0) {

                        logger.error(StringDecoder.regionMatches("", 3),e0.getMessage());
                    }

                    break;
            }
        }
    }

    private static boolean onBlockingKeyDown(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        boolean result = false;
        try {

            // Consumes only the first press of the search key so it cannot act on the dialog;
            // every other key returns false.
            if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
                result = true;
            }
        } catch (final BaseFragment$IOException e) {
            result = false;
        }
        return result;
    }

    public static String makePlaceholders(int len) {
        // Throws for a length below 1. Otherwise the builder is sized 2*len-1 characters (5 for
        // len 3) and the separator piece from the string table is appended len-1 times.
        if (len < 1) {
            throw new OndotRuntimeException(StringSlicer.substring(72, ""));
        } else {
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("");
            for (int i = 1; i < len; i++) {
                sb.append(StringSlicer.substring(20, ""));
            }
            return sb.toString();
        }
    }

    /**
     * Shows the already built blocking dialog only when the host is alive and the message has
     * text, so a dialog built for an empty message is never shown.
     */
    private void showBlockingDialog(String message) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (blockingMsgDialog != null && message != null && message.length() > 0) {
                blockingMsgDialog.show();
            }
        }
    }

    /**
     * Dismisses first, then calls back only while the fragment is still added, so a listener that
     * uses the fragment does not run after it is detached.
     */
    private void onBlockingButton1Click(DialogClickListener listener, View v) {
        blockingMsgDialog.dismiss();
        if (listener != null && isAdded())
            listener.onButton1Click();
    }

    /**
     * Same order as button 1: dismiss, then call back only if the fragment is still added.
     */
    private void onBlockingButton2Click(DialogClickListener listener, View v) {
        blockingMsgDialog.dismiss();
        if (listener != null && isAdded())
            listener.onButton2Click();
    }

    /**
     * Same order for the third button.
     */
    private void onBlockingButton3Click(DialogClickListener listener, View v) {
        blockingMsgDialog.dismiss();
        if (listener != null && isAdded())
            listener.onButton3Click();
    }

    /**
     * The first button requires text. An empty field shows the error and leaves the dialog open,
     * while filled text closes the dialog and is handed to the listener.
     */
    private void onInputButton1Click(DialogClickListenerWithInput listener, View v) {
        if (TextUtils.isEmpty(blockingMsgDialogWithInput.getInputText())) {
            blockingMsgDialogWithInput.setError();
        } else {
            blockingMsgDialogWithInput.dismiss();
            if (listener != null)
                listener.onButton1Click(blockingMsgDialogWithInput.getInputText());
        }
    }

    /**
     * The other buttons close the dialog whatever the field holds and pass its text, which may be
     * empty. Unlike the plain dialog, these callbacks do not check isAdded.
     */
    private void onInputButton2Click(DialogClickListenerWithInput listener, View v) {
        blockingMsgDialogWithInput.dismiss();
        if (listener != null)
            listener.onButton2Click(blockingMsgDialogWithInput.getInputText());
    }

    private void onInputButton3Click(DialogClickListenerWithInput listener, View v) {
        blockingMsgDialogWithInput.dismiss();
        if (listener != null)
            listener.onButton3Click(blockingMsgDialogWithInput.getInputText());
    }

    /**
     * Key listener for both kinds of blocking dialog. It consumes the first press of the search
     * key and lets every other key through.
     */
    private static boolean onInputKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return event.getRepeatCount() == 0;
        }
        return false;
    }

    private void showBlockingInputDialog() {
        // Shown only while the host is not finishing and a dialog has been built.
        if (!getActivity().isFinishing() && blockingMsgDialogWithInput != null) {
            blockingMsgDialogWithInput.show();
        }
    }

    private void launchLocationSettingsIntro() {

        // Opens the location-service introduction screen with request code 1098 through the result
        // wrapper.
        Intent i = new Intent(getApplicationContext(), LocationServiceIntroductionHelp.class);
        getStartActivityForResultWrapper().launch(i, 1098, this);
    }

    private static boolean onCursorTouch(View view, MotionEvent motionEvent) {
        try {
            // Touching a field shows the cursor again in every EditText under the root view. It
            // returns false so the touch still reaches the field.
            setCursorVisibility(view.getRootView(), true);
            return false;
        } catch (FragmentException e) {

        }
        return false;
    }

    private static boolean alwaysConsume(View view) {
        return true;
    }

    final void launchWebView(DynamicLink dynamicLink, String targetUrl, boolean isLandaRo) {

        // Picks the web screen class by isLandaRo and passes the URL, the title, the title-bar
        // settings, the post parameters, the link itself and its action as extras. A link without
        // title text gets the empty linkAction as its title. The screen starts only while the host
        // is alive, and its result returns to onDynamicLinkWebViewResult.
        String linkAction = "";
        StringBuilder dynamicLinkLog = new StringBuilder();
        dynamicLinkLog.append(StringDecoder.regionMatches("", 13));
        dynamicLinkLog.append(isLandaRo);
        DynamicLinkLogger.printDynamicLinkLogs(dynamicLinkLog.toString());
        Intent in = new Intent(getContext(), DynamicLinkDetailWebView.class);

        if(isLandaRo) {
            in = new Intent(getContext(), LandaRoWebViewActivity.class);
        }
        in.putExtra(StringDecoder.regionMatches("", -48) ,targetUrl);


        String titleValue = dynamicLink.getTitleBarText() != null ?
                dynamicLink.getTitleBarText() : linkAction;

        in.putExtra(StringDecoder.regionMatches("", 1395) ,titleValue);
        in.putExtra(StringDecoder.regionMatches("", 89) ,dynamicLink.isShowTitleBar());
        in.putExtra(StringDecoder.regionMatches("", -68) ,dynamicLink.getTitleBarButtonLabel());
        in.putExtra(StringDecoder.regionMatches("", 6) ,dynamicLink.getPostParams());
        in.putExtra(StringDecoder.regionMatches("", 5) ,dynamicLink);

        in.putExtra(StringDecoder.regionMatches("", 44) ,dynamicLink.getLinkAction());
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getDynamicLinkWebViewResultLauncher().launch(in);
        }
    }

    private void navigateToPasscode() {
        try {
            Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
            // 0x00020000 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing passcode screen
            // is brought forward. Request code 1007 matches the one handlePasscodeStatus uses.
            i.setFlags(0x00020000);
            i.putExtra(StringSlicer.substring(141, "") ,0);
            getStartActivityForResultWrapper().launch(i, 1007, this);
        } catch (FragmentException e) {
        }
    }

    private void onResumeCheckVerify() {

        // After a silent session time-out the flag is cleared. In SDK mode with the fragment
        // visible, the session is renewed and the method returns before the drawer and receivers;
        // otherwise the user is logged out and the method continues. Without a time-out, the
        // landing flag is refreshed and the passcode check runs.
        if (OnDotAppUtils.isSessionOutSilent(getApplicationContext())) {
            OnDotAppUtils.setSessionOutBySilent(getApplicationContext(), false);

            if (OnDotAppUtils.isSDKMode() && isVisible()) {
                // The spinner covers the renewal only when the SDK host does not handle navigation
                // itself.
                if(!CardAppSDK.isNavigationSupported()){
                    showLoadingDialog(getActivity());
                }
                // Only call this when SDK is active
                CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(getActivity());
                return;

            } else {
                handleLogout(false, false, null, null);
            }
        } else {
            isLandingPageStart = this.getActivity() instanceof LandingPageActivity;

            checkForPassCodeScreen();
        }
        // The drawer is filled only for screens whose title bar shows both buttons, and never in
        // SDK mode.
        if (menuSupported && !OnDotAppUtils.isSDKMode())
            setDataDrawer();
        // Receivers are registered on each resume and unregistered on pause, so they are active
        // only while the screen is in the foreground. A failure here is logged without stopping
        // the resume.
        try {
            registerReceivers();
        } catch (Exception e) {
            logger.error(
                    StringDecoder.regionMatches("", 4),
                    e.getMessage());
        }
    }

    private void onSubscriberLocked(String message) {

        // In the stand-alone app outside SDK mode, a locked subscriber sees the message on the
        // login screen, or is logged out elsewhere with the message passed as the title. In the
        // companion app or SDK mode, user data and session preferences are reset, other screens
        // are told to close, and the account-disabled screen opens.
        if (!getResources().getBoolean(R.bool.app_isCompanionApp_enabled) && !OnDotAppUtils.isSDKMode()) {
            if (getContext() instanceof LoginActivity) {
                dismissLoadingDialog();
                showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
            } else {
                handleLogout(false, false, message, "");
            }

        } else {
            MCSUserModel.getSharedInstance(getActivity()).resetValues();
            clearOndotNonPerisitentPref();
            if (!(getActivity() instanceof LoginActivity))
                sendCloseCardAppScreen();
            startActivity(AccountDisabledActivity.getLaunchIntent(getContext()));
        }

    }

    private void openUrlInRegularBrowser(String termsURL) {
        // Opens the URL with an intent built from the stored action string. startActivity throws
        // ActivityNotFoundException when no app can take it, and launchDynamicLinkWebView also
        // uses this as its fallback.
        Intent termsBrowserIntent = new Intent(StringDecoder.regionMatches("", 3), Uri.parse(termsURL));
        startActivity(termsBrowserIntent);
    }

    private String parseOTP(String message) {
        Pattern pattern = null;
        // When the text contains the marker, it is cut to start at a marker. Then matcher.find()
        // is tried at most groupCount() times, and the first match of 4 or more characters is
        // returned, or "" when none qualifies.
        if (message.toLowerCase().contains(StringSlicer.substring(3, ""))) {
            message = message.substring(message.toLowerCase().indexOf(StringSlicer.substring(1953, "")));
        }

        String patternStr = StringSlicer.substring(28, "");
        pattern = Pattern.compile(patternStr);

        Matcher matcher = pattern.matcher(message);
        for (int index = 0; index < matcher.groupCount(); index++) {
            if (matcher.find()) {
                String group = matcher.group();
                if (group.length() >= 4) {
                    return group;
                }
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> parseResponseData(Map<String, Object> map) {
        HashMap<String, Object> data = null;
        // Returns the last map in the list under the fixed key, or null when the list is empty.
        ArrayList<HashMap<String, Object>> opportunity = (ArrayList<HashMap<String, Object>>) map.get(StringSlicer.substring(6, ""));
        //noinspection Convert2streamapi
        for (HashMap<String, Object> hashMap : opportunity) {
            data = hashMap;
        }

        return data;
    }

    private void registerDLPushNotificationActionReceiver() {
        // Registers once per fragment until onStop unregisters it. Each local broadcast shows the
        // processing spinner while the host is alive.
        if (dlPushReceiver == null) {
            dlPushReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        showLoadingDialog(getActivity(), getContext().getString(R.string.app_dialog_loading_processing), false);
                    }
                }
            };
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(dlPushReceiver, new IntentFilter(StringDecoder.regionMatches("", 75)));
        }
    }

    // Receive broadcast to close the current CardApp
    private void registerExitCardAppReceiver() {
        // Called from onCreate and undone in onDestroy. A close broadcast finishes the host unless
        // the SDK host handles navigation.
        try {
            closeCardAppBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (getActivity() != null && !getActivity().isFinishing() && !CardAppSDK.isNavigationSupported()) {
                        getActivity().finish();
                    }
                }
            };

            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                    closeCardAppBroadcastReceiver,
                    new IntentFilter(StringSlicer.substring(116, ""))
            );
        } catch (FragmentException ignore) {

        }
    }

    private void registerInvalidMFAAttemptBroadcast() {
        // Registered on resume. Every broadcast first clears the stored fingerprint token and
        // subscription values. A flagged invalid attempt then logs the user out with the message;
        // otherwise a message extra, when present, is shown in a dialog.
        this.invalidMfaLoginAttemptBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                if (intent.hasExtra(StringSlicer.substring(5, ""))) {
                    if (intent.getBooleanExtra(StringSlicer.substring(3, ""), false)) {
                        BaseFragment.this.handleInvalidMfaAttempt(intent.getStringExtra(StringSlicer.substring(1855, "")));
                        return;
                    }
                }
                if (intent.hasExtra(StringSlicer.substring(-52, ""))) {
                    showBlockingMessage(null, getString(R.string.app_appName_value), intent.getStringExtra(StringSlicer.substring(34, "")), getString(R.string.app_global_ok_text), null, null);
                }
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.invalidMfaLoginAttemptBroadcastReceiver, new IntentFilter(StringDecoder.regionMatches("", -48)));
    }

    private void registerInvalidSessionBroadCast() {
        // In SDK mode, the visible fragment renews the session instead of logging out. Otherwise
        // the first visible fragment to receive it marks the app session as expired, so others
        // skip it, records whether a push navigation was cut short, and logs out with the timeout
        // flag, title and message from the intent.
        this.invalidSessionBroadcastReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (OnDotAppUtils.isSDKMode() && BaseFragment.this.isVisible()) {
                    if (!CardAppSDK.isNavigationSupported()) {
                        BaseFragment.this.showLoadingDialog(BaseFragment.this.getActivity());
                    }
                    CardAppSessionHelper.getInstance().renewAppSessionOnExpiry(context);
                    return;
                }
                if ((!MCSConstants.getApplicationSessionExpired()) && (BaseFragment.this.isVisible())) {
                    MCSConstants.setIsApplicationSessionExpired(true);
                    PushNavHander.getSharedInstance(context).logoutWhileNavigating(false);
                    if (PushNavHander.getSharedInstance(context).isNavigatingViaPush()) {
                        PushNavHander.getSharedInstance(context).logoutWhileNavigating(true);
                    }
                    BaseFragment.this.handleLogout(false, intent.getBooleanExtra(StringSlicer.substring(867, ""), false), intent.getStringExtra(StringSlicer.substring(76, "")), intent.getStringExtra(StringSlicer.substring(51, "")));
                }
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.invalidSessionBroadcastReciever, new IntentFilter(StringDecoder.regionMatches("", 3)));
    }

    private void registerNotificationResponseBroadCast() {
        // A broadcast without the boolean flag shows its text through showToast when present. With
        // the flag set, a message dialog appears unless the host is the passcode screen in mode 0.
        // Senders must hold the permission named after this package plus a fixed suffix.
        this.notificationResBroadcastReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!intent.getBooleanExtra(StringDecoder.regionMatches("", 44), false)) {
                    if (!TextUtils.isEmpty(intent.getStringExtra(StringDecoder.regionMatches("", 441)))) {
                        showToast(intent.getStringExtra(StringDecoder.regionMatches("", 4)), false);
                    }
                } else if (!((context instanceof PasscodeActivity)) || (((PasscodeActivity) context).getMode() != 0)) {
                    try {
                        OnDotDialogUtils.showMessageDialog(context, intent.getStringExtra(StringDecoder.regionMatches("", 82)), intent.getStringExtra(StringDecoder.regionMatches("", -106)));
                        return;
                    } catch (Exception e) {
                        logger.error(StringDecoder.regionMatches("", 4), StringDecoder.regionMatches("", 96), e);
                    }
                }
            }
        };
        registerReceiver(this.notificationResBroadcastReciever, new IntentFilter(StringDecoder.regionMatches("", -61)), new StringBuilder().append(getActivity().getPackageName()).append(StringDecoder.regionMatches("", 1925)).toString(), null);
    }

    private void registerReceivers() {
        // The controller resumes first. Then the receivers for notifications, invalid sessions,
        // unsupported servers and notification responses are registered; unregisterReceivers
        // undoes them.
        if (null != this.controller) {
            this.controller.onResume();
        }
        registerNotificationBroadCast();
        registerInvalidSessionBroadCast();
        registerUnsupportedServerBroadCast();
        registerNotificationResponseBroadCast();
    }

    private void registerUnsupportedServerBroadCast() {
        // Shows the unsupported-server message from the broadcast's extras, empty when absent,
        // with up to three button labels taken from the same extras. The first button opens the
        // store page through getPlayStoreAlert.
        this.deprecatedApiBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                String str1 = "";
                if (intent.getExtras() != null) {
                    if (intent.getExtras().getString(StringDecoder.regionMatches("", 53)) != null) {
                        str1 = intent.getExtras().getString(StringDecoder.regionMatches("", 79));
                    }
                }
                String str2 = null;
                String str3 = null;
                String str4 = null;
                if (intent.getExtras() != null) {
                    str2 = intent.getExtras().getString(StringDecoder.regionMatches("", -8));
                    str3 = intent.getExtras().getString(StringDecoder.regionMatches("", 6));
                    str4 = intent.getExtras().getString(StringDecoder.regionMatches("", 1537));
                }
                showBlockingMessage(getPlayStoreAlert(context), getString(R.string.app_appName_value), str1, str2, str3, str4);
            }
        };
        registerReceiver(this.deprecatedApiBroadcastReceiver, new IntentFilter(StringSlicer.substring(20, "")), new StringBuilder().append(getActivity().getPackageName()).append(StringSlicer.substring(429, "")).toString(), null);
    }

    private void sendCloseCardAppScreen() {
        int seed;
        Intent intent = new Intent(StringSlicer.decode(146,
                (seed = StringSlicer.nextSeed()) * 5 % seed == 0
                ? ""
                : StringDecoder.decode("", 87)));
        // Local broadcasts stay inside this process. onSubscriberLocked sends this to tell the
        // other card-app screens to close.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {

        // Sets the list's height to fit every row: rows are measured unconstrained with measure(0,
        // 0) and summed with the padding and the dividers between rows. For three 50 px rows, 10
        // px padding top and bottom and 2 px dividers the height is 20 + 150 + 2*2 = 174 px. A
        // list without an adapter is left as it is.
        Adapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem instanceof ViewGroup) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    private void setViewVisible(int visibility, View view){
        if(view != null){
            view.setVisibility(visibility);
        }
    }

    private void showBlockingMessageWithContactUsButton(String message){

        // Error dialog whose first button opens contact us with the got-it extra; the close button
        // only dismisses.
        DialogClickListener dialogClickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    showContactUs(true);
                } catch (IOException e) {
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {
            }
        };

        OnDotDialogUtils.showBlockingMessage(getContext(), dialogClickListener, getString(R.string.app_appName_value), message, getString(R.string.app_global_contactUs_text), getString(R.string.app_global_close_text), null);
    }

    public static void setCursorVisibility(View view, boolean isVisible) {
        // Walks the view tree and changes the cursor of each visible, enabled EditText. When
        // hiding, plain fields also get editBoxTouchListener, while InstantAutoComplete and
        // PasswordEditText keep their own touch handling.
        if ((view instanceof EditText)) {
            if ((view.getVisibility() == View.VISIBLE) && view.isEnabled()) {
                ((EditText) view).setCursorVisible(isVisible);
                if (!isVisible && !(view instanceof InstantAutoComplete) && !(view instanceof PasswordEditText)) {
                    view.setOnTouchListener(editBoxTouchListener);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setCursorVisibility(((ViewGroup) view).getChildAt(i), isVisible);
            }
        }
    }

    private void setFraudAlertRead(List<FraudAlert> fraudAlertList){
        // Collects the reference ids of unread alerts and sends them in one request so the server
        // can mark them read.
        List<Integer> fraudAlertIds = new ArrayList<>();
        for(FraudAlert fraudAlert : fraudAlertList){
            if(!fraudAlert.isRead()){
                fraudAlertIds.add(fraudAlert.getFraudAlertReferenceId());
            }
        }
        Map<String, Object> param = new HashMap<>();
        int seed = StringSlicer.nextSeed();
        param.put(StringSlicer.decode(137,
                seed * 5 % seed == 0 ? ""
                : StringSlicer.decode(116, "")), true);
        int seed1 = StringSlicer.nextSeed();
        param.put(StringSlicer.decode(174,
                seed1 * 4 % seed1 != 0
                ? StringSlicer.decode(107, "")
                : ""), fraudAlertIds);
        int seed2 = StringSlicer.nextSeed();
        controller.requestData(StringSlicer.decode(319,
                seed2 * 3 % seed2 == 0 ? ""
                : StringDecoder.decode("", 53)), param);
    }

    private void showPreActionDialog(DynamicLink dynamicLink, String title, String message, String actionBtnText, String cancelBtnText) {
        // An empty cancel label becomes null so the dialog shows no second button. The action
        // button goes straight to handlePreActionWebViewLaunch, without the pre-action API call
        // that handlePreAction makes.
        if (cancelBtnText != null && cancelBtnText.isEmpty()) {
            cancelBtnText = null;
        }
        DialogClickListener clickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    handlePreActionWebViewLaunch(dynamicLink);
                } catch (IOException e) {
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {
            }
        };
        OnDotDialogUtils.showBlockingMessage(getContext(), clickListener, title, message, actionBtnText, cancelBtnText, null);
    }

    private void showFraudAlert(List<FraudAlert> fraudAlertList, WorkFlowUpdateListener listener) {
        // Counts unread alerts. Exactly one unread alert shows its own title and body with an
        // authorize button, or an OK button and an empty cancel label when that alert cannot start
        // a flow. Two or more show the generic text with a view button. With none, nothing is
        // shown or marked.
        int unReadCount = 0;
        FraudAlert unReadFraudAlert = null;
        for (FraudAlert fraudAlert1 : fraudAlertList) {
            if (!fraudAlert1.isRead()) {
                unReadCount++;
                unReadFraudAlert = fraudAlert1;
            }
        }
        String title = null;
        String message = null;
        String buttonText = null;
        String cancelButtonText = getString(R.string.app_global_cancel_text);

        if (unReadFraudAlert != null && unReadCount == 1) {
            FraudAlertPopUpMessage fraudAlertPopUpMessage = unReadFraudAlert.getFraudAlertPopUpMessage();
            title = fraudAlertPopUpMessage.getTitle();
            message = unReadFraudAlert.getFraudAlertPopUpMessage().getBody();
            buttonText = getString(R.string.app_instant_view_authorize_button_text);
            if (!unReadFraudAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                buttonText = getString(R.string.app_global_ok_text);
                cancelButtonText = "";
            }
        } else if (unReadCount >= 1) {
            title = getString(R.string.fraud_alert_gen_title);
            message = getString(R.string.fraud_alert_gen_message);
            buttonText = getString(R.string.view);
        }
        final int count = unReadCount;
        final FraudAlert unReadAlert = unReadFraudAlert;

        DialogClickListener clickListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                // Example: with three alerts of which two are unread, View opens MessagesActivity
                // carrying the card reference of the last unread alert. A single unread alert that
                // can start a flow starts the fraud-alert workflow instead.
                if (count > 1) {
                    Intent intent = new Intent(getContext(), MessagesActivity.class);
                    if (unReadAlert != null) {
                        int seed = StringSlicer.nextSeed();
                        intent.putExtra(StringSlicer.decode(66,
                                seed * 2 % seed != 0
                                ? StringDecoder.decode("", 20)
                                : ""), unReadAlert.getCardReferenceId());
                    }
                    startActivity(intent);
                } else if (unReadAlert != null && unReadAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                    startFraudAlertWorkFLow(String.valueOf(unReadAlert.getFraudAlertReferenceId()), String.valueOf(unReadAlert.getCardReferenceId()), listener);
                }
            }

            @Override
            public void onButton2Click() {
            }

            @Override
            public void onButton3Click() {
            }
        };
        // The alerts are marked read as soon as the dialog is shown, before the user picks a
        // button.
        if (count >= 1) {
            showBlockingMessage(clickListener, title, message, buttonText, cancelButtonText, null);
            setFraudAlertRead(fraudAlertList);
        }
    }

    private void startMCSAppService(){
        // Starts the app service only when it is not already running.
        if(!MCSAppService.isServiceRunning()) {
            getActivity().startService(new Intent(getContext(), MCSAppService.class));
        }
    }

    private void startFraudAlertWorkFLow(String fraudAlertId, String cardRefenceId, WorkFlowUpdateListener listener) {

        // A workflow that has already started is cleared first so init begins a fresh one. The
        // config carries the deployment's app and FI tokens, the alert id as an extra parameter
        // and the card reference; getNextState(null) then starts it while the spinner shows.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        Map<String, Object> additionalParams = new HashMap<>();
        int seed = StringSlicer.nextSeed();
        additionalParams.put(StringSlicer.decode(6,
                seed * 5 % seed == 0 ? ""
                : StringSlicer.decode(42, "")), fraudAlertId);

        int moduleSeed = StringSlicer.nextSeed();
        String moduleId = StringSlicer.decode(27 * 61,
                moduleSeed * 2 % moduleSeed != 0
                ? StringDecoder.decode("", 61)
                : "");
        int opSeed = StringSlicer.nextSeed();
        String opId = StringSlicer.decode(55 - (-41),
                opSeed * 4 % opSeed != 0
                ? StringSlicer.decode(97, "")
                : "");

        WorkFlowConfig config = WorkFlowConfig.builder(getContext())
                .moduleId(moduleId)
                .opId(opId)
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(FraudAlertStatusActivity.class)
                .cardReferenceId(cardRefenceId)
                .additionalParam(additionalParams)
                .build();

        WorkFlowInteractor interactor = WorkFlowInteractor.init(getActivity().getApplication(), this.getActivity(),
                config, new WorkFlowApiClientHandler(this.getActivity(), MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this.getActivity(), AssetsSingleton.getSharedInstance()), listener);

        interactor.getNextState(null);
        showLoadingDialog(getActivity());
    }

    private void unregisterInvalidMFAReceiver(){
        // Each unregister helper checks for null and clears the field, so calling it twice or
        // before registration does nothing.
        if(invalidMfaLoginAttemptBroadcastReceiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(invalidMfaLoginAttemptBroadcastReceiver);
            invalidMfaLoginAttemptBroadcastReceiver = null;
        }
    }

    private void unregisterInvalidSessionReceiver(){
        if(invalidSessionBroadcastReciever != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(invalidSessionBroadcastReciever);
            invalidSessionBroadcastReciever = null;
        }
    }

    private void unregisterExitCardAppReceiver(){
        if(closeCardAppBroadcastReceiver != null){
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(closeCardAppBroadcastReceiver);
            closeCardAppBroadcastReceiver = null;
        }
    }

    private void unregisterDLPushReceiver() {
        if (dlPushReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dlPushReceiver);
            dlPushReceiver = null;
        }
    }

    private void setSDKHomeButton(int checkedId) {}

    public static void setAppIsCompanionAppEnabled(boolean isEnabled) {
        BaseFragment.appIsCompanionAppEnabled = isEnabled;
    }

    private void unregisterReceivers() {
        // Context receivers go through the activity and local ones through the local broadcast
        // manager. Each is unregistered only if registered and then cleared, which lets onPause,
        // onStop and onDestroy all call this.
        if (notificationBroadcastReciever != null) {
            getActivity().unregisterReceiver(notificationBroadcastReciever);
            notificationBroadcastReciever = null;
        }

        unregisterInvalidSessionReceiver();
        unregisterInvalidMFAReceiver();
        if (systemMessageBroadcastReceiver != null) {
            getActivity().unregisterReceiver(systemMessageBroadcastReceiver);
            systemMessageBroadcastReceiver = null;
        }


        if (deprecatedApiBroadcastReceiver != null) {
            getActivity().unregisterReceiver(deprecatedApiBroadcastReceiver);
            deprecatedApiBroadcastReceiver = null;
        }
        if (notificationResBroadcastReciever != null) {
            getActivity().unregisterReceiver(notificationResBroadcastReciever);
            notificationResBroadcastReciever = null;
        }
    }

    private void updateMyLocationToggle(boolean activate) {
        // Tells the registered toggle listener, if any, whether location is now on.
        if (myLocationToggleListener != null) {
            myLocationToggleListener.onMyLocationToggleUpdate(activate);
        }
    }

    public void broadCastSend(String broadCastAction) {
        Intent intent = new Intent(broadCastAction);
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            intent.setPackage(getApplicationContext().getPackageName());
        }
        Context activity = getActivity();
        StringBuilder builder = new StringBuilder().append(getContext().getPackageName());
        int key = StringDecoder.regionMatches();
        // The broadcast is limited to receivers holding the app's own permission
        activity.sendBroadcast(intent,
                builder.append(StringDecoder.regionMatches(key * 4 % key == 0
                        ? "" : StringSlicer.substring(60, ""), 30))
                        .toString());
    }

    /**
     * Builds the screen's views; each subclass supplies it.
     */
    public abstract void buildUserInterface();

    public void callRequiredApisOnAppResumeFromBackground(boolean flag) {
        // Creates the landing-page controller on first use, and does nothing more while on the
        // landing page.
        if (this.landingPageController == null) {
            this.landingPageController = new LandingPageViewController(getActivity(), this);
        }
        if (isLandingPageStart) {
            return;
        }
        String cookie = OndotAuthObject.getOndotCookie(getContext());
        int key = 1;
        if (cookie != null && !cookie.equalsIgnoreCase("") && flag) {
            LandingPageViewController landingPageController = this.landingPageController;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                key = StringDecoder.regionMatches();
                factor = 5;
                divisor = key;
            }
            landingPageController.requestData(StringDecoder.regionMatches(key * factor % divisor != 0
                    ? StringDecoder.regionMatches("", 63)
                    : "", 451), null);
        } else if (!OnDotAppUtils.isSDKMode()) {
            LandingPageViewController landingPageController = this.landingPageController;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                key = StringDecoder.regionMatches();
                factor = 4;
                divisor = key;
            }
            landingPageController.requestData(StringDecoder.regionMatches(key * factor % divisor != 0
                    ? StringSlicer.substring(50, "")
                    : "", 3), null);
        }
    }

    public void callVerifyCheck(boolean flag) {
        // true runs the resume checks. false only reloads the screen's data, which onCreateView
        // uses when app verification is enabled.
        try {
            if (flag)
                onResumeCheckVerify();
            else
                requestData();
        } catch (BaseFragment$IOException ex) {

        }

    }

    public void checkForFingerPrintCapablity() {
        MCSLogger logger = null;
        try {
            if (getCardAppBiometricManager().hasBiometricHardware() && !appForLowerVersionServer) {
                Context context = getContext();
                (Integer.parseInt("") != 0 ? null : DBHandler.getInstance(context).getWritableDatabase())
                        .delete(OndotTables.PASSCODE.getName(), null, null);
            }
        } catch (Exception e) {
            int dividend;
            int step;
            int divisor;
            if (Integer.parseInt("") != 0) {
                dividend = 256;
                step = 11;
                divisor = 256;
            } else {
                logger = this.logger;
                dividend = 579;
                divisor = 168;
                step = 14;
            }
            int messageKey;
            int seed;
            if (step != 0) {
                messageKey = dividend / divisor;
                seed = StringSlicer.substring();
            } else {
                messageKey = 1;
                seed = 1;
            }
            logger.error(StringSlicer.substring(messageKey,
                    seed * 2 % seed == 0 ? ""
                            : StringDecoder.regionMatches("", 53)), e.getMessage());
        }
    }

    public boolean checkPermissionGranted(final String permission) {
        boolean isGranted = false;
        try {
            // Compares ContextCompat.checkSelfPermission with PERMISSION_GRANTED, so any other
            // result reads as not granted.
            isGranted = ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (BaseFragment$IOException ex) {
        }
        return isGranted;

    }

    /*
     * This is to clear all cache files: databases, the cache folder and the stored preferences
     */
    public void clearAllAppCache() {
        Context applicationContext = getApplicationContext();
        int firstCheck = Integer.parseInt("");
        int lastSeed = 1;
        int firstSeed;
        int firstDivisor;
        int firstFactor;
        if (firstCheck != 0) {
            firstSeed = 1;
            firstDivisor = 1;
            firstFactor = 1;
        } else {
            firstSeed = StringDecoder.regionMatches();
            firstDivisor = firstSeed;
            firstFactor = 4;
        }
        String firstDatabaseName;
        if (firstSeed * firstFactor % firstDivisor != 0) {
            firstDatabaseName = StringDecoder.regionMatches("", 5);
        } else {
            firstDatabaseName = "";
        }
        int secondCheck = Integer.parseInt("");
        String lastDigits = "";
        String firstDigits;
        int firstStep;
        if (secondCheck != 0) {
            firstDigits = "";
            firstStep = 9;
        } else {
            firstDatabaseName = StringDecoder.regionMatches(firstDatabaseName, 3);
            firstStep = 5;
            firstDigits = "";
        }
        SharedPreferences.Editor fallbackEditor = null;
        BaseFragment fragment;
        if (firstStep != 0) {
            applicationContext.deleteDatabase(firstDatabaseName);
            fragment = this;
            firstDigits = "";
        } else {
            fragment = null;
        }
        int secondSeed;
        int secondDivisor;
        Context context;
        if (Integer.parseInt(firstDigits) != 0) {
            secondSeed = 1;
            secondDivisor = 1;
            context = null;
        } else {
            context = fragment.getApplicationContext();
            secondSeed = StringDecoder.regionMatches();
            secondDivisor = secondSeed;
        }
        String secondDatabaseName;
        if (secondSeed * 5 % secondDivisor == 0) {
            secondDatabaseName = "";
        } else {
            secondDatabaseName = StringSlicer.substring(118, "");
        }
        int thirdCheck = Integer.parseInt("");
        int lastStep = 13;
        String secondDigits;
        int secondStep;
        if (thirdCheck != 0) {
            secondDigits = "";
            secondStep = 10;
        } else {
            secondDatabaseName = StringDecoder.regionMatches(secondDatabaseName, 625);
            secondStep = 13;
            secondDigits = "";
        }
        int cacheStep;
        if (secondStep != 0) {
            context.deleteDatabase(secondDatabaseName);
            secondDigits = "";
            cacheStep = 0;
        } else {
            cacheStep = secondStep + 6;
        }
        int clearStep;
        File cacheDir;
        if (Integer.parseInt(secondDigits) != 0) {
            clearStep = cacheStep + 8;
            cacheDir = null;
        } else {
            cacheDir = getApplicationContext().getCacheDir();
            clearStep = cacheStep + 4;
            secondDigits = "";
        }
        int databaseStep;
        if (clearStep != 0) {
            clearCacheFolder(cacheDir, 0);
            secondDigits = "";
            databaseStep = 0;
        } else {
            databaseStep = clearStep + 9;
        }
        int fourthCheck = Integer.parseInt(secondDigits);
        int thirdPrefsStep = 2;
        int prefsStep;
        Fragment self;
        if (fourthCheck != 0) {
            prefsStep = databaseStep + 9;
            self = null;
        } else {
            clearDatabase();
            prefsStep = databaseStep + 2;
            self = this;
        }
        Context firstActivity;
        int firstPrefsSeed;
        int firstPrefsDivisor;
        if (prefsStep != 0) {
            firstActivity = self.getActivity();
            firstPrefsSeed = StringDecoder.regionMatches();
            firstPrefsDivisor = firstPrefsSeed;
        } else {
            firstPrefsSeed = 1;
            firstPrefsDivisor = 1;
            firstActivity = null;
        }
        String firstPrefsName;
        if (firstPrefsSeed * 2 % firstPrefsDivisor != 0) {
            firstPrefsName = StringDecoder.regionMatches("", 27);
        } else {
            firstPrefsName = "";
        }
        String firstPrefsDigits;
        int firstPrefsNameStep;
        if (Integer.parseInt("") != 0) {
            firstPrefsDigits = "";
            firstPrefsNameStep = 10;
        } else {
            firstPrefsName = StringDecoder.regionMatches(firstPrefsName, 513);
            firstPrefsNameStep = 3;
            firstPrefsDigits = "";
        }
        SharedPreferences.Editor firstPrefsEditor;
        int firstPrefsEditStep;
        if (firstPrefsNameStep != 0) {
            firstPrefsEditor = firstActivity.getSharedPreferences(firstPrefsName, Context.MODE_PRIVATE).edit();
            firstPrefsDigits = "";
            firstPrefsEditStep = 0;
        } else {
            firstPrefsEditStep = firstPrefsNameStep + 9;
            firstPrefsEditor = null;
        }
        int secondPrefsStartStep;
        if (Integer.parseInt(firstPrefsDigits) != 0) {
            secondPrefsStartStep = firstPrefsEditStep + 6;
        } else {
            firstPrefsEditor.clear().commit();
            secondPrefsStartStep = firstPrefsEditStep + 11;
        }
        Context secondActivity;
        int secondPrefsSeed;
        if (secondPrefsStartStep != 0) {
            secondActivity = getActivity();
            secondPrefsSeed = StringDecoder.regionMatches();
        } else {
            secondPrefsSeed = 1;
            secondActivity = null;
        }
        String secondPrefsName;
        if (secondPrefsSeed * 2 % secondPrefsSeed == 0) {
            secondPrefsName = "";
        } else {
            secondPrefsName = StringDecoder.regionMatches("", 86);
        }
        String secondPrefsDigits;
        int secondPrefsStep;
        if (Integer.parseInt("") != 0) {
            secondPrefsDigits = "";
            secondPrefsStep = 8;
        } else {
            secondPrefsName = StringDecoder.regionMatches(secondPrefsName, 31);
            secondPrefsDigits = "";
            secondPrefsStep = 10;
        }
        SharedPreferences.Editor secondPrefsEditor;
        if (secondPrefsStep != 0) {
            secondPrefsEditor = secondActivity.getSharedPreferences(secondPrefsName, Context.MODE_PRIVATE).edit();
            secondPrefsDigits = "";
            secondPrefsStep = 0;
        } else {
            secondPrefsStep += 12;
            secondPrefsEditor = null;
        }
        if (Integer.parseInt(secondPrefsDigits) != 0) {
            secondPrefsStep += 15;
        } else {
            secondPrefsEditor.clear().commit();
            secondPrefsStep += 10;
        }
        Context thirdActivity;
        int thirdPrefsSeed;
        if (secondPrefsStep != 0) {
            thirdActivity = getActivity();
            thirdPrefsSeed = StringDecoder.regionMatches();
        } else {
            thirdPrefsSeed = 1;
            thirdActivity = null;
        }
        String thirdPrefsName;
        if (thirdPrefsSeed * 3 % thirdPrefsSeed != 0) {
            thirdPrefsName = StringSlicer.substring(3, "");
        } else {
            thirdPrefsName = "";
        }
        String thirdPrefsDigits;
        if (Integer.parseInt("") != 0) {
            thirdPrefsDigits = "";
            thirdPrefsStep = 6;
        } else {
            thirdPrefsName = StringDecoder.regionMatches(thirdPrefsName, 163);
            thirdPrefsDigits = "";
        }
        SharedPreferences.Editor thirdPrefsEditor;
        int fourthPrefsStep;
        if (thirdPrefsStep != 0) {
            thirdPrefsEditor = thirdActivity.getSharedPreferences(thirdPrefsName, Context.MODE_PRIVATE).edit();
            thirdPrefsDigits = "";
            fourthPrefsStep = 0;
        } else {
            fourthPrefsStep = thirdPrefsStep + 9;
            thirdPrefsEditor = null;
        }
        if (Integer.parseInt(thirdPrefsDigits) != 0) {
            fourthPrefsStep += 8;
        } else {
            thirdPrefsEditor.clear().commit();
            fourthPrefsStep += 15;
        }
        Context fourthActivity;
        int fourthPrefsSeed;
        if (fourthPrefsStep != 0) {
            fourthActivity = getActivity();
            fourthPrefsSeed = StringDecoder.regionMatches();
        } else {
            fourthPrefsSeed = 1;
            fourthActivity = null;
        }
        String fourthPrefsName;
        if (fourthPrefsSeed * 5 % fourthPrefsSeed == 0) {
            fourthPrefsName = "";
        } else {
            fourthPrefsName = StringSlicer.substring(72, "");
        }
        int fourthPrefsNameStep;
        if (Integer.parseInt("") != 0) {
            lastDigits = "";
            fourthPrefsNameStep = 8;
        } else {
            fourthPrefsName = StringDecoder.regionMatches(fourthPrefsName, -3);
            fourthPrefsNameStep = 14;
        }
        SharedPreferences.Editor fourthPrefsEditor;
        int fourthPrefsEditStep;
        if (fourthPrefsNameStep != 0) {
            fourthPrefsEditor = fourthActivity.getSharedPreferences(fourthPrefsName, Context.MODE_PRIVATE).edit();
            lastDigits = "";
            fourthPrefsEditStep = 0;
        } else {
            fourthPrefsEditStep = fourthPrefsNameStep + 8;
            fourthPrefsEditor = null;
        }
        int lastPrefsStep;
        if (Integer.parseInt(lastDigits) != 0) {
            lastPrefsStep = fourthPrefsEditStep + 8;
        } else {
            fourthPrefsEditor.clear().commit();
            lastPrefsStep = fourthPrefsEditStep + 11;
        }
        Context lastActivity;
        if (lastPrefsStep != 0) {
            lastActivity = getActivity();
            lastSeed = StringDecoder.regionMatches();
        } else {
            lastActivity = null;
        }
        String lastPrefsName;
        if (lastSeed * 5 % lastSeed != 0) {
            lastPrefsName = StringDecoder.regionMatches("", 59);
        } else {
            lastPrefsName = "";
        }
        if (Integer.parseInt("") != 0) {
            lastStep = 11;
        } else {
            lastPrefsName = StringDecoder.regionMatches(lastPrefsName, 6);
        }
        (lastStep != 0 ? lastActivity.getSharedPreferences(lastPrefsName, Context.MODE_PRIVATE).edit() : fallbackEditor).clear().commit();
        clearOndotNonPerisitentPref();


    }

    /**
     * This is to determine whether Quick wizard page can be shown or not
     */
    public boolean canQuickWizardPageShow() {
        int configStep;
        String digits;
        SystemConfig config;
        if (Integer.parseInt("") != 0) {
            configStep = 11;
            digits = "";
            config = null;
        } else {
            config = SystemConfig.getSharedInstance(getApplicationContext());
            digits = "";
            configStep = 4;
        }
        boolean flag = true;
        int featureKey;
        if (configStep != 0) {
            digits = "";
            featureKey = 4;
        } else {
            featureKey = 1;
        }
        int seed;
        int divisor;
        int factor;
        if (Integer.parseInt(digits) != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringSlicer.substring();
            factor = 4;
            divisor = seed;
        }
        boolean featureEnabled;
        if (!config.isFeatureEnable(StringSlicer.substring(featureKey,
                seed * factor % divisor != 0
                        ? StringSlicer.substring(114, "")
                        : ""))) {
            // Falls back to the second feature flag when the first one is off
            Context applicationContext = getApplicationContext();
            int secondConfigStep;
            SystemConfig secondConfig;
            int multiplier;
            int secondFeatureKey;
            if (Integer.parseInt("") != 0) {
                secondConfigStep = 6;
                secondConfig = null;
                multiplier = 0;
                secondFeatureKey = 1;
            } else {
                secondConfig = SystemConfig.getSharedInstance(applicationContext);
                multiplier = 45;
                secondFeatureKey = 5;
                secondConfigStep = 4;
            }
            int secondSeed;
            if (secondConfigStep != 0) {
                secondSeed = StringSlicer.substring();
                secondFeatureKey *= multiplier;
            } else {
                secondSeed = 1;
            }
            featureEnabled = secondConfig.isFeatureEnable(StringSlicer.substring(secondFeatureKey,
                    secondSeed * 2 % secondSeed == 0 ? ""
                            : StringSlicer.substring(69, "")));
        } else {
            featureEnabled = true;
        }
        Context activity = getActivity();
        int prefsStep;
        int prefsKey;
        if (Integer.parseInt("") != 0) {
            prefsStep = 9;
            prefsKey = 1;
        } else {
            prefsKey = 13;
            prefsStep = 10;
        }
        int prefsSeed;
        int prefsFactor;
        int prefsDivisor;
        if (prefsStep != 0) {
            prefsSeed = StringSlicer.substring();
            prefsFactor = 4;
            prefsDivisor = prefsSeed;
        } else {
            prefsSeed = 1;
            prefsDivisor = 1;
            prefsFactor = 1;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences(StringSlicer.substring(prefsKey,
                prefsSeed * prefsFactor % prefsDivisor == 0 ? ""
                        : StringDecoder.regionMatches("", 62)), Context.MODE_PRIVATE);
        StringBuilder builder = new StringBuilder();
        int keySeed = StringSlicer.substring();
        boolean wizardShown = sharedPreferences.getBoolean(builder.append(StringSlicer.substring(141,
                keySeed * 2 % keySeed == 0 ? ""
                        : StringSlicer.substring(34, "")))
                .append(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials()).toString(),
                false);
        return !featureEnabled || wizardShown ? false : flag;
    }

    /**
     * This is to determine whether Location on boarding can be shown or not
     */
    public boolean canShowLocationOnBoarding() {
        String digits = "";
        boolean flag = false;
        try {
            AppLocationOnBoardingHandler handler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            int check = Integer.parseInt("");
            SystemConfig config = null;
            int step;
            String nextDigits;
            Context context;
            int sessionCount;
            if (check != 0) {
                step = 8;
                nextDigits = "";
                context = null;
                sessionCount = 1;
            } else {
                sessionCount = handler.getLaunchCounter();
                context = MCSApplicationInstance.getInstance();
                step = 6;
                nextDigits = "";
            }
            int laterCounter;
            if (step != 0) {
                laterCounter = AppLocationOnBoardingHandler.getInstance(context).getLaterCounter();
                step = 0;
            } else {
                step += 9;
                laterCounter = 1;
                digits = nextDigits;
            }
            int multiplier;
            if (Integer.parseInt(digits) != 0) {
                step += 13;
                multiplier = 0;
            } else {
                config = SystemConfig.getSharedInstance(MCSApplicationInstance.getInstance());
                step += 13;
                multiplier = 23;
            }
            int featureKey;
            int seed;
            if (step != 0) {
                featureKey = multiplier * 31;
                seed = StringSlicer.substring();
            } else {
                featureKey = 1;
                seed = 1;
            }
            if (config.isFeatureEnable(StringSlicer.substring(featureKey,
                    seed * 3 % seed == 0 ? ""
                            : StringDecoder.regionMatches("", 122))) && sessionCount >= 5 && laterCounter < 3) {
                flag = true;
            }
        } catch (BaseFragment$IOException e) {
        }
        return flag;
    }

    /**
     * This is to determine whether Passcode page can be displayed or not
     */
    public boolean canShowPasscodePage() {
        // The passcode screen is used when the server is marked lower-version or the device has no
        // biometric hardware, so biometric devices on current servers never get it.
        return appForLowerVersionServer || !getCardAppBiometricManager().hasBiometricHardware();
    }

    /**
     * This function is used to handle the Accessibility description of the buttons
     * for the talkback
     */
    public void changeAccessibilityActionTalkback(View view, final CharSequence label) {
        try {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    try {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.addAction(Integer.parseInt("") != 0 ? null : new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label));
                    } catch (BaseFragment$IOException e) {
                    }
                }
            });
        } catch (BaseFragment$IOException e) {
        }

    }

    public void cleanUpObject() {
        // Removes the web view launch listener from DynamicLinkManager only if it is still this
        // fragment's, so a listener installed since by another fragment stays in place.
        if (DynamicLinkManager.getInstance().getDynamicLinkWebViewLaunchListener() == dynamicLinkWebViewLaunchListener) {
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(null);
        }
    }

    public void doLocationMonitoring() {
        // Requests location monitoring data when a controller exists; without one nothing is sent.
        if (controller != null)
            controller.requestData(StringSlicer.substring(529, ""), null);
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void enableFocus() {
    }

    public void disableFocus() {
    }

    public void clearDatabase() {
        // Deletes every row of each table listed in OndotTables. A null where clause deletes all
        // rows, and a failure on one table is logged while the others are still cleared.
        SQLiteDatabase sqLiteDatabase = DBHandler.getInstance(getContext()).getWritableDatabase();

        for (OndotTables table : OndotTables.values()) {
            try {
                sqLiteDatabase.delete(table.toString(), null, (String[]) null);
            } catch (Exception e) {
                logger.error(StringSlicer.substring(133, ""), e.getMessage());
            }
        }
    }

    public void clearOndotNonPerisitentPref() {
        // Mode 0 is Context.MODE_PRIVATE. commit writes the emptied file before returning, and the
        // stored session id is cleared as well.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(LabelStringDecoder.regionMatches("", -99), 0).edit();
        editor.clear().commit();
        MCSUserModel.getSharedInstance(getContext()).setOndotSessionId(null);
    }

    public void finish() {
        // Finishes the host only while it is attached and neither finishing nor destroyed, so
        // repeat calls do nothing.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        getActivity().finish();
    }

    public String getBaseURL() {
        try {
            return OnDotAppUtils.getBaseUrl(getContext());
        } catch (BaseFragment$IOException e) {
        }
        return null;
    }

    public String getBaseURLBuilt(String url) {
        // Joins, in this order, the stored base URL (defaulting to the server config's), the
        // deployment type when it equals the one value checked here, a fixed path piece, the
        // user's FI token and the given path.
        StringBuilder stringBuilder = new StringBuilder();
        String baseUrl=getActivity().getSharedPreferences(StringSlicer.substring(123,""),0).getString(StringSlicer.substring(175,""),CardAppServerConfigManager.getInstance().getBaseUrl());
        String sharedDeploy = "";

        String deploymentType = getResources().getString(R.string.app_server_deploymentType_value);
        if(deploymentType.equalsIgnoreCase(StringSlicer.substring(5,"")))
            sharedDeploy = getResources().getString(R.string.app_server_deploymentType_value);
        stringBuilder.append(baseUrl).append(sharedDeploy).append(StringSlicer.substring(259,""));
        stringBuilder.append(MCSUserModel.getSharedInstance(getContext()).getFiToken());

        stringBuilder.append("");
        stringBuilder.append(url);
        return stringBuilder.toString();
    }

    public <T extends View> T findViewById(int id) {
        try {
            // Looks up views inside the layout inflated in onCreateView, not in the activity's
            // window.
            return rootView.findViewById(id);
        } catch (BaseFragment$IOException e) {
        }
        return null;
    }

    public void getApiKeyDetails() {
        controller.requestData(LabelStringDecoder.regionMatches("", 1), null);
    }

    public void fetchCardList() {
        Map<String, Object> queryParametrs = new HashMap<>();
        // Asks for the card list with the card-details bitmap from ApiBitmapUtils as a query
        // parameter.
        queryParametrs.put(StringSlicer.substring(100,""),ApiBitmapUtils.getGetCardDetailsBitmap(getContext()));

        controller.requestData(StringSlicer.substring(57,""), queryParametrs);
    }

    public int getBitMapPosOfCap(List<Object> list, String capabilityLabel) {

        // Returns the bit position of the first capability whose label matches, ignoring case, or
        // -1 when none does.
        for (Map<String, Object> map : (List<Map<String, Object>>) (List<?>) list) {
            if (map.get(StringSlicer.substring(148,"")).toString().equalsIgnoreCase(capabilityLabel)) {
                int i = Integer.valueOf(map.get(StringSlicer.substring(595,"")).toString());
                return i;
            }
        }
        return -1;
    }

    public MCSCustomDialog getBlockingMsgDialog() {
        return blockingMsgDialog;
    }

    public com.beltera.cardappbiometric.BiometricAuthenticator getCardAppBiometricManager() {
        try {
            // Built once with the login title, the description from getBiometricDescription and a
            // cancel button. Later changes to the stored value or to isSettingChange do not change
            // the description.
            if (cardAppBiometricManager == null) {
                cardAppBiometricManager = new com.beltera.cardappbiometric.BiometricAuthenticator.Builder(getActivity())
                        .setTitle(getString(R.string.app_landing_login_button))
                        .setDescription(getBiometricDescription())
                        .setNegativeButtonText(getString(R.string.app_global_cancel_text))
                        .build();
            }
            return cardAppBiometricManager;
        } catch (BaseFragment$IOException e) {
            return null;
        }
    }

    public Context getApplicationContext() {
        // Falls back from the host activity to the current activity and then to the application
        // object; if all are absent, it logs and returns null.
        if (getActivity() != null)
            return getActivity().getApplicationContext();
        else if (MCSApplicationInstance.getCurrentActivity() != null)
            return MCSApplicationInstance.getCurrentActivity().getApplicationContext();
        else if (MCSApplicationInstance.getInstance() != null)
            return MCSApplicationInstance.getInstance();
        logger.error(StringSlicer.substring(297,""), StringSlicer.substring(6,""));
        return null;
    }

    public void closeDrawer() {
        if (drawer != null)
            drawer.closeDrawer(GravityCompat.START);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the visible bounds of the registered view is reported to the listener.
        // Only ACTION_DOWN counts, and false is always returned so the event is never consumed
        // here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mOnTouchOutsideViewListener != null && mTouchOutsideView != null && mTouchOutsideView.getVisibility() == View.VISIBLE) {
            Rect viewRect = new Rect();
            mTouchOutsideView.getGlobalVisibleRect(viewRect);
            if (!viewRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                mOnTouchOutsideViewListener.onTouchOutside(mTouchOutsideView, ev);
            }
        }
        return false;
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return true;
    }

    public void dismissLoadingDialog() {
        // Leaves the spinner up while a dynamic-link flow holds it; a failure to dismiss is only
        // logged.
        if (dlWebJourneyFromPushInProgress || dynamicLinkLoaderInProgress)
            return;
        if (loadingSpinnerDialog != null) {
            if (loadingSpinnerDialog.isShowing()) {
                try {
                    loadingSpinnerDialog.dismiss();
                } catch (Exception e) {
                    DynamicLinkLogger.printDynamicLinkLogs(StringSlicer.substring(5, "") + e.getMessage());
                }
            }
        }
    }

    @Override
    public void dismissDcsLoadingView() {
        // The card-issuance journey hides its loading view through the same spinner rules.
        dismissLoadingDialog();
    }

    public CompoundButton getCheckBoxInstance(ViewGroup group, boolean forReset) {
        // Depth-first search for the first ToggleButton under group, stored in compoundView. Pass
        // forReset true for a new search, because a value left from an earlier search makes the
        // loop stop at once and return it.
        if (forReset)
            compoundView = null;

        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);

            if (view instanceof ViewGroup)
                getCheckBoxInstance((ViewGroup) view, false);
            else if (view instanceof ToggleButton)
                compoundView = (CompoundButton) view;

            if (compoundView != null)
                break;
        }
        return compoundView;
    }

    public Bitmap getBrandingImages(String name) {
        // Reads a cached branding image from the app-name folder in internal storage and decodes
        // it twice: first bounds only, then with a sample size that keeps both sides at least the
        // card width. An empty name or an unreadable file gives null.
        if (TextUtils.isEmpty(name))
            return null;
        File dir = new File(getApplicationContext().getFilesDir(), getApplicationContext().getResources().getString(R.string.app_appName_value));

        byte[] byteArray = null;
        try {
            byteArray = OnDotFileSystemUtils.readImageFromCache(getFile(dir, name));
        } catch (Exception e) {
            logger.error(LabelStringDecoder.regionMatches("", 427), e.getMessage());
        }
        if (byteArray == null)
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, getResources().getDimension(R.dimen.card_width), getResources().getDimension(R.dimen.card_width));

// Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
    }

    public void getClickToCallNumbers() {
        HashMap<String, Object> requestParams = new HashMap<>();
        String keySeed = "";
        BaseViewController viewController;
        int step;
        String seed;
        if (Integer.parseInt("") != 0) {
            viewController = null;
            step = 5;
            requestParams = null;
            seed = "";
        } else {
            viewController = this.controller;
            seed = "";
            step = 2;
        }
        int multiplier = 1;
        int offset;
        if (step != 0) {
            offset = 55;
        } else {
            keySeed = seed;
            offset = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(keySeed) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            multiplier = StringSlicer.substring();
            factor = 3;
            divisor = multiplier;
        }
        viewController.requestData(StringSlicer.substring(offset,
                multiplier * factor % divisor != 0 ? StringDecoder.regionMatches("", 21) : ""), requestParams);
    }

    public int getColor(int colorRes) {
        try {
            return getContext().getColor(colorRes);
        } catch (IOException e) {
            return 0;
        }
    }

    public BaseViewController getController() {
        return this.controller;
    }

    public Object getDisplayFields(String key, String groupId) {
        int parseInt = Integer.parseInt("");
        Context applicationContext = null;
        int step;
        BaseFragment baseFragment;
        AssetsSingleton assetsSingleton;
        Object defaultValue;
        if (parseInt != 0) {
            step = 10;
            baseFragment = null;
            assetsSingleton = null;
            defaultValue = null;
        } else {
            assetsSingleton = AssetsSingleton.getSharedInstance();
            defaultValue = "";
            baseFragment = this;
            step = 15;
        }
        int check;
        if (step != 0) {
            applicationContext = baseFragment.getApplicationContext();
            check = StringDecoder.regionMatches();
        } else {
            check = 1;
        }
        String category;
        if (check * 4 % check != 0) {
            category = StringSlicer.substring(88, "");
        } else {
            category = "";
        }
        Map assetsForCategoryWithGroupId = assetsSingleton.getAssetsForCategoryWithGroupId(applicationContext,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(category, 667) : category, groupId);
        if (assetsForCategoryWithGroupId == null) {
            return "";
        }
        return assetsForCategoryWithGroupId.containsKey(key) ? assetsForCategoryWithGroupId.get(key) : defaultValue;
    }

    public ActivityResultLauncher<Intent> getDynamicLinkWebViewResultLauncher() {
        return this.dynamicLinkWebViewResultLauncher;
    }

    public void getDynamicLinks(String tag, String pageName, String sectionName, DynamicLinkListCompleteListener dynamicLinkListCompleteListener) {
        try {
            // Picks the subscriber, transaction, payment, confirmation-page or all-cards lookup in
            // DynamicLinkManager by comparing pageName, ignoring case, with fixed page names. A
            // page name matching none of them falls through to the all-cards lookup.
            int check = StringSlicer.substring();
            if (!pageName.equalsIgnoreCase(StringSlicer.substring(4,
                    check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 10)))) {
                int check1 = StringSlicer.substring();
                if (!pageName.equalsIgnoreCase(StringSlicer.substring(5,
                        check1 * 2 % check1 != 0 ? StringSlicer.substring(6, "") : ""))) {
                    int check2 = StringSlicer.substring();
                    if (pageName.equalsIgnoreCase(StringSlicer.substring(-73,
                            check2 * 2 % check2 == 0 ? "" : StringDecoder.regionMatches("", 16)))) {
                        DynamicLinkManager.getInstance().getLinksForTransactions(pageName, sectionName, dynamicLinkListCompleteListener);
                    } else {
                        int check3 = StringSlicer.substring();
                        if (pageName.equalsIgnoreCase(StringSlicer.substring(78,
                                check3 * 4 % check3 != 0 ? StringSlicer.substring(33, "") : ""))) {
                            DynamicLinkManager.getInstance().getLinksForPayments(pageName, sectionName, dynamicLinkListCompleteListener);
                        } else {
                            int check4 = StringSlicer.substring();
                            if (!pageName.equalsIgnoreCase(StringSlicer.substring(134,
                                    check4 * 4 % check4 == 0 ? "" : StringSlicer.substring(46, "")))) {
                                int check5 = StringSlicer.substring();
                                if (!pageName.equalsIgnoreCase(StringSlicer.substring(1365,
                                        check5 * 5 % check5 == 0 ? "" : StringDecoder.regionMatches("", 97)))) {
                                    int check6 = StringSlicer.substring();
                                    if (!pageName.equalsIgnoreCase(StringSlicer.substring(121,
                                            check6 * 3 % check6 == 0 ? "" : StringDecoder.regionMatches("", 1)))) {
                                        DynamicLinkManager.getInstance().getLinksForAllCards(pageName, sectionName, dynamicLinkListCompleteListener);
                                    } else {
                                        DynamicLinkManager.getInstance().getLinksForConfirmationPage(pageName, sectionName, dynamicLinkListCompleteListener);
                                    }
                                } else {
                                    DynamicLinkManager.getInstance().getLinksForConfirmationPage(pageName, sectionName, dynamicLinkListCompleteListener);
                                }
                            } else {
                                DynamicLinkManager.getInstance().getLinksForConfirmationPage(pageName, sectionName, dynamicLinkListCompleteListener);
                            }
                        }
                    }
                } else {
                    DynamicLinkManager.getInstance().getLinksForSubscriber(pageName, sectionName, dynamicLinkListCompleteListener);
                }
            } else {
                DynamicLinkManager.getInstance().getLinksForSubscriber(pageName, sectionName, dynamicLinkListCompleteListener);
            }
            List<DynamicLinkPageGroup> dynamicLinkPageGroup = DynamicLinkManager.getInstance().getDynamicLinkPageGroup(pageName, sectionName);
            if (Integer.parseInt("") != 0) {
                dynamicLinkPageGroup = null;
            } else {
                Collections.sort(dynamicLinkPageGroup, (group, otherGroup) -> compareDynamicLinkPageGroups(group, otherGroup));
            }
            dynamicLinkListCompleteListener.onDynamicListFetchComplete(pageName, dynamicLinkPageGroup, false);
        } catch (IOException e) {
        }
    }

    public List<DynamicLinkPageGroup> getDynamicLinksFromCache(String tag, String pageName, String sectionName) {
        try {
            // Reads the page groups already held by DynamicLinkManager without sending any
            // request.
            return DynamicLinkManager.getInstance().getDynamicLinkPageGroup(pageName, sectionName);
        } catch (IOException e) {
            return null;
        }
    }

    public int getIconIdFromAttributeRes(int attributeRes) {
        TypedValue typedValue = new TypedValue();
        Context context;
        int step;
        if (Integer.parseInt("") != 0) {
            context = null;
            step = 13;
            typedValue = null;
        } else {
            context = getActivity();
            step = 5;
        }
        if (step != 0) {
            context.getTheme().resolveAttribute(attributeRes, typedValue, true);
        }
        return typedValue.resourceId;
    }

    public Intent getIntent() {
        try {
            // Null while the fragment is detached from an activity.
            if (getActivity() != null) {
                return getActivity().getIntent();
            }
        } catch (IOException e) {
        }
        return null;
    }

    public String getListDisclaimerMessage() {
        AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
        int dividend;
        int divisor;
        int step;
        Context context;
        if (Integer.parseInt("") != 0) {
            dividend = 256;
            divisor = 256;
            step = 7;
            context = null;
        } else {
            context = getContext();
            divisor = 250;
            step = 2;
            dividend = 1375;
        }
        int keyIndex;
        int check;
        if (step != 0) {
            keyIndex = dividend / divisor;
            check = StringSlicer.substring();
        } else {
            keyIndex = 1;
            check = 1;
        }
        String disaplaybleMessage = sharedInstance.getDisaplaybleMessage(context,
                StringSlicer.substring(keyIndex,
                        check * 3 % check != 0 ? StringSlicer.substring(25, "") : ""), null);
        if (disaplaybleMessage != null && disaplaybleMessage.length() > 0) {
            int check1 = StringSlicer.substring();
            if (disaplaybleMessage.contains(StringSlicer.substring(2835,
                    check1 * 4 % check1 == 0 ? "" : StringDecoder.regionMatches("", 2)))) {
                disaplaybleMessage = AssetsSingleton.getDynamicMessageText(disaplaybleMessage, new HashMap<>());
            }
        }
        return disaplaybleMessage;
    }

    public Dialog getLoadingDialog() {
        return this.loadingSpinnerDialog;
    }

    public Map<String, Object> getLocationMonitoringData(Map<String, Object> map) {
        // Returns the map under the monitoring key of the last response entry, or an empty map
        // when there is none.
        try {
            HashMap hashMap = new HashMap<>();
            HashMap<String, Object> responseData = parseResponseData(map);
            if (responseData != null) {
                int check = StringSlicer.substring();
                if (responseData.containsKey(StringSlicer.substring(6,
                        check * 5 % check != 0 ? StringSlicer.substring(35, "") : ""))) {
                    int check1 = StringSlicer.substring();
                    hashMap = (HashMap) responseData.get(StringSlicer.substring(104,
                            check1 * 5 % check1 == 0 ? "" : StringSlicer.substring(41, "")));
                }
            }
            return hashMap;
        } catch (IOException e) {
            return null;
        }
    }

    public Map<String, Object> getLocationMonitoringReasons(Map<String, Object> map) {
        // Same lookup for the reasons map, which handleLocationMonitoringResponse reads by encoded
        // subscriber credentials.
        HashMap hashMap = new HashMap<>();
        HashMap<String, Object> responseData = parseResponseData(map);
        if (responseData != null) {
            int check = StringSlicer.substring();
            if (responseData.containsKey(StringSlicer.substring(219,
                    check * 4 % check == 0 ? "" : StringSlicer.substring(17, "")))) {
                int check1 = StringSlicer.substring();
                hashMap = (HashMap) responseData.get(StringSlicer.substring(90,
                        check1 * 4 % check1 == 0 ? "" : StringDecoder.regionMatches("", 30)));
            }
        }
        return hashMap;
    }

    public String getMessageCode(Map<String, Object> map) {
        // Empty string when the code key is absent or holds null; otherwise the code is returned
        // as text.
        int check = StringSlicer.substring();
        String messageCode;
        if (isKeyValueExist(map, StringSlicer.substring(26,
                check * 3 % check == 0 ? "" : StringSlicer.substring(32, "")))) {
            int check1 = StringSlicer.substring();
            if (map.get(StringSlicer.substring(-39,
                    check1 * 5 % check1 == 0 ? "" : StringSlicer.substring(34, ""))) instanceof android.R.integer) {
                int check2 = StringSlicer.substring();
                Object value = map.get(StringSlicer.substring(5,
                        check2 * 4 % check2 == 0 ? "" : StringDecoder.regionMatches("", 62)));
                messageCode = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) value).intValue());
            } else {
                int check2 = StringSlicer.substring();
                messageCode = map.get(StringSlicer.substring(2115,
                        check2 * 4 % check2 == 0 ? "" : StringSlicer.substring(64, "")))
                        .toString().trim();
            }
        } else {
            messageCode = "";
        }
        return messageCode;
    }

    public String getMessageContent(Map<String, Object> map, String groupId) {
        // A null map gives an empty string rather than the fallback text. Otherwise a non-empty
        // direct message is used; failing that, the message code is looked up in the assets for
        // the group, and placeholders are filled from the map when both the parameter key and the
        // marker are present. A ClassCastException is logged, and an empty result becomes the
        // server-unreachable text.
        String message = "";
        if (map == null) {
            return "";
        }
        int check = 1;
        lookup: {
            try {
                int check1 = StringDecoder.regionMatches();
                if (isKeyValueExist(map, StringDecoder.regionMatches(check1 * 3 % check1 == 0 ? ""
                        : StringDecoder.regionMatches("", 13), 135))) {
                    int check2 = StringDecoder.regionMatches();
                    if (map.get(StringDecoder.regionMatches(check2 * 4 % check2 == 0 ? ""
                            : StringDecoder.regionMatches("", 42), 6)).toString().length() > 0) {
                        int check3 = StringDecoder.regionMatches();
                        message = map.get(StringDecoder.regionMatches(check3 * 5 % check3 != 0
                                ? StringSlicer.substring(126, "") : "", -14)).toString();
                        break lookup;
                    }
                }
                int check2 = StringDecoder.regionMatches();
                if (isKeyValueExist(map, StringDecoder.regionMatches(check2 * 5 % check2 != 0
                        ? StringSlicer.substring(37, "") : "", 5))) {
                    int check3 = StringDecoder.regionMatches();
                    String messageCode;
                    if (map.get(StringDecoder.regionMatches(check3 * 3 % check3 != 0
                            ? StringDecoder.regionMatches("", 25) : "", 903)) instanceof android.R.integer) {
                        int check4 = StringDecoder.regionMatches();
                        Object value = map.get(StringDecoder.regionMatches(check4 * 3 % check4 != 0
                                ? StringDecoder.regionMatches("", 33) : "", 14));
                        messageCode = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) value).intValue());
                    } else {
                        int check4 = StringDecoder.regionMatches();
                        messageCode = map.get(StringDecoder.regionMatches(check4 * 4 % check4 != 0
                                ? StringSlicer.substring(122, "") : "", 6)).toString().trim();
                    }
                    message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), messageCode, groupId);
                    int check4 = StringDecoder.regionMatches();
                    if (map.containsKey(StringDecoder.regionMatches(check4 * 3 % check4 == 0
                            ? "" : StringSlicer.substring(1, ""), -114))
                            && message != null) {
                        int check5 = StringDecoder.regionMatches();
                        if (message.contains(StringDecoder.regionMatches(check5 * 3 % check5 != 0
                                ? StringDecoder.regionMatches("", 126) : "", 122))) {
                            int check6 = StringDecoder.regionMatches();
                            message = AssetsSingleton.getDynamicMessageText(message,
                                    map.get(StringDecoder.regionMatches(check6 * 2 % check6 == 0 ? ""
                                            : StringDecoder.regionMatches("", 46), 1015)));
                        }
                    }
                }
            } catch (ClassCastException e) {
                MCSLogger mcsLogger;
                if (Integer.parseInt("") != 0) {
                    mcsLogger = null;
                } else {
                    mcsLogger = this.logger;
                    check = StringDecoder.regionMatches();
                }
                mcsLogger.error(StringDecoder.regionMatches(check * 3 % check != 0
                        ? StringSlicer.substring(25, "(((((") : "", 63), e.getMessage());
            }
        }
        return TextUtils.isEmpty(message) ? getString(R.string.app_global_serverUnreachable_text) : message;
    }

    public String getOpId(Map<String, Object> map) {
        int check = StringSlicer.substring();
        // Empty string when the operation id is absent, so callers can compare it without a null
        // check.
        String opId;
        if (isKeyValueExist(map, StringSlicer.substring(6,
                check * 5 % check != 0 ? StringSlicer.substring(96, "") : ""))) {
            int check1 = StringSlicer.substring();
            opId = map.get(StringSlicer.substring(4,
                    check1 * 5 % check1 != 0 ? StringSlicer.substring(105, "") : "")).toString();
        } else {
            opId = "";
        }
        return opId;
    }

    public Cursor getPasscodeQueryCursor() {
        // columns requested from the passcode provider
        String[] projection = {
                StringDecoder.regionMatches("", 1173),
                StringDecoder.regionMatches("", 2183),
                StringDecoder.regionMatches("", -21),
                StringDecoder.regionMatches("", 6)
        };
        // Queries the passcode provider at its content URI followed by the user's credentials,
        // asking for four columns. The caller must close the cursor.
        return  getActivity().getContentResolver()
                .query(
                        Uri.parse(PasscodeProvider.CONTENT_URI +
                                MCSUserModel.getSharedInstance(this.getContext()).getUniqueSubscriberCredentials()), projection, null, null, null);
    }

    public DcsServicesUtilsController getPendingDcsApplications(Activity activity, DcsServicesCallBack callBack){
        try {
            return DcsManager.getInstance().getDcsPendingApplications(activity,callBack);
        } catch (IOException e) {
        }
        return null;
    }

    public DialogClickListener getPlayStoreAlert(final Context context){
        try {
            // The first button opens this app's store page. When the context is exactly
            // LandingPageActivity, not a subclass, that screen is then finished.
            return new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    final String appPackageName = context.getApplicationContext().getPackageName();
                    Intent intent = new Intent(StringDecoder.regionMatches("", 46));
                    intent.setData(Uri.parse(StringDecoder.regionMatches("", 5)+appPackageName));
                    context.startActivity(intent);
                    if (context.getClass().equals(LandingPageActivity.class)){
                        ((LandingPageActivity)context).finish();
                    }
                }
            };
        } catch (IOException e) {
        }
        return null;
    }

    public Map<String,Object> getPrimaryDevicePostData() {
        // Builds the request body from a bitmap for position 8 and nested device data filled from
        // the device's unique id and the deployment's app token.
        int[] deviceTagDigit = new int[1];
        deviceTagDigit[0]=8;
        int deviceValue=OnDotApiUtils.getBitmapValue(deviceTagDigit);
        Map<String,Object> deviceInfo = new HashMap<String,Object>();
        Map<String,Object> deviceDetails = new HashMap<String,Object>();
        String deviceId=OnDotApiUtils.getDeviceUniqueId(getContext());
        Map<String,Object> deviceData = new HashMap<String,Object>();
        deviceData.put(StringSlicer.substring(3,"")
                ,deviceId);
        deviceData.put(StringSlicer.substring(3,"")
                ,CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken());
        deviceDetails.put(StringSlicer.substring(1333,"")
                , deviceData);
        deviceInfo.put(StringSlicer.substring(1749,""), deviceValue);
        deviceInfo.put(StringSlicer.substring(387,""), deviceDetails);
        return deviceInfo;
    }

    public String getProcessorName(){
        // Empty string when no processor name has been stored.
        SharedPreferences prefs = getActivity().getSharedPreferences(StringSlicer.substring(3,""), Context.MODE_PRIVATE);
        return prefs.getString(StringSlicer.substring(4,""),"");
    }

    public Resources getResources1() {
        try {
            // Wraps the platform resources in Res once and reuses the wrapper; if that fails, the
            // plain resources are returned.
            if (res == null) {
                res = new Res(super.getResources(),getApplicationContext());
            }
            return res;
        } catch (Exception ex) {
        }
        return super.getResources();
    }

    public Map<String, Object> getResponseData(Map<String, Object> response){
        // Null for a null response and for a response whose data entry is absent or not a map.
        if (response==null)
            return response;
        Object responseData = response.get(StringDecoder.regionMatches("", 17));
        return responseData instanceof Map ? (Map<String,Object>) responseData : null;
    }

    public StartActivityForResultWrapper getStartActivityForResultWrapper() {
        return startActivityForResultWrapper;
    }

    public int getStatusCode(Map<String, Object> response){
        try {
            // Parses the status as an integer from its text; a missing key or a parse failure
            // gives -1.
            if (isKeyValueExist(response,StringSlicer.substring(255,""))){
                return Integer.parseInt(response.get(StringSlicer.substring(122,"")).toString());
            }
        }catch (ClassCastException e) {
            int statusCode = (int)response.get(StringSlicer.substring(115,""));
            logger.error(StringSlicer.substring(3,""),e.getMessage(),e);
            return statusCode;
        }
        catch (Exception e){
            logger.error(StringSlicer.substring(2891,""),e.getMessage(),e);
        }
        return -1;
    }

    public void handleBackPressForNotificationFlow() {
        // In SDK mode after a push launch, back returns to the landing page and clears the screens
        // above it.
        if ((OnDotAppUtils.isSDKMode()  )
                && (isLaunchByPushNotification() )) {
            Intent launchIntent = OnDotAppUtils.getLandingPageIntent(getContext());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
    }

    public void handleDynamicLinkClick(DynamicLink dynamicLink, Object data) {
        // Records the link as current, then either asks the user first when its pre-action carries
        // a dialog, titled with the app name if the dialog has no title, or runs the pre-action at
        // once. A null link is ignored.
        if (dynamicLink != null) {
            DynamicLinkManager.getInstance().setCurrentDynamicLick(dynamicLink, data);
            if (DynamicLinkManager.getInstance().isDynamicLinkDialogAvailable(dynamicLink.getPreAction())) {
                DynamicLinkAction preAction = dynamicLink.getPreAction();
                String title = preAction.getDynamicLinkShowDialog().getActionTitle();
                if (TextUtils.isEmpty(title)) {
                    title = getResources().getString(R.string.app_appName_value);
                }
                String message = preAction.getDynamicLinkShowDialog().getActionDescription();
                String positiveLabel = preAction.getDynamicLinkShowDialog().getActionPositiveButtonLabel();
                String negativeLabel = preAction.getDynamicLinkShowDialog().getActionNegativeButtonLabel();
                showPreActionDialog(dynamicLink, title, message, positiveLabel,negativeLabel);
            } else {
                handlePreAction(dynamicLink);
            }
        }
    }

    public void handleGenericSSLUrlResponse(Map<String, Object> response) {
        // Hides the spinner, then takes the URL from the last response entry that has the URL key.
        // With no URL a generic error shows; otherwise the current dynamic link opens at that URL.
        dismissLoadingDialog();
        String targetUrl = null;
        if (response != null){
            ArrayList<HashMap<String , String>> responseArrayList = (ArrayList<HashMap<String , String>>) response.get(StringDecoder.regionMatches("", 323));
            for (Map<String , String> responseMap : responseArrayList){
                if (responseMap.containsKey(StringDecoder.regionMatches("", 49))){
                    targetUrl = responseMap.get(StringDecoder.regionMatches("", 465)).toString();
                }
            }
        }
        if (targetUrl != null && ! targetUrl.isEmpty()){
            launchDynamicLinkWebView(DynamicLinkManager.getInstance().getCurrentDynamicLick(),targetUrl);
        }else {
            showToast(getString(R.string.app_global_something_went_wrong_text),false,false);
        }
    }

    public void handleIntent(int responseCode, String message) {
        // Codes -1 and 2 show the message when it has text. 0 reloads, hands the message back with
        // result 10101 and closes the host; other codes do nothing.
        if (responseCode != -1 && responseCode != 2) {
            if (responseCode == 0) {
                requestData();
                Intent resultIntent = new Intent();
                int seed = StringSlicer.substring();
                resultIntent.putExtra(StringSlicer.substring(5, seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 55) : ""), message);
                setResult(10101, resultIntent);
                finish();
            }
        } else if (message.length() > 0) {
            showToast(message, false);
        }
    }

    public void handleLocationMonitoringResponse(Map<String, Object> map) {
        // Turns location on only when some preference in the response is true and the current
        // user's reasons entry has flag 2 set; with no preference map nothing happens. For
        // example, a true preference with the flag set starts the service, while a true preference
        // with the flag clear stops it.
        boolean shareLocationValue = false;
        boolean showLocationValue = false;
        Map<String, Object> locationPref = getLocationMonitoringData(map);
        Map<String, Object> locationMonitoringReason = getLocationMonitoringReasons(map);
        if (locationPref != null) {
            //Check if share location or show location is true
            for (Map.Entry<String, Object> set : locationPref.entrySet()) {
                if (Boolean.TRUE.equals(set.getValue())) {
                    shareLocationValue = true;
                    break;
                }
            }
            //Check if location turned ON/OFF for current user
            for (Map.Entry<String, Object> reason : locationMonitoringReason.entrySet()) {
                // Only the entry whose encoded key equals the current user's credentials counts,
                // and the first such entry with the flag ends the search.
                String uniqueCredentials = OnDotAppUtils.encodeValue(reason.getKey());
                if (uniqueCredentials.equalsIgnoreCase(MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials())) {
                    if (OnDotApiUtils.isFlagSet(Integer.parseInt(reason.getValue().toString()), 2)) {
                        showLocationValue = true;
                        break;
                    }
                }
            }
            handleLocationStuff(((shareLocationValue && showLocationValue) ? true : false));
        }
    }

    public void handleLocationStuff(boolean isLocationEnabled) {
        // true starts the location service without requiring all permissions and with the tracking
        // prompt; false stops it.
        try {
            if (isLocationEnabled) {
                startLocationService(false, true);
            } else {
                stopLocationService();
            }
        } catch (BaseFragment$IOException localIOException) {
        }
    }

    public void handleLogout(boolean isSessionExpired, boolean isShowTimeout, String title, String message) {
        try {
            // On the landing page, or when the fragment is not visible, only the user model and
            // session preferences are reset. Otherwise, when credentials exist, the landing screen
            // starts in a new cleared task with the title, message, timeout and expiry flags as
            // extras; with no credentials nothing happens.
            if (getActivity() instanceof LandingPageActivity || !isVisible()) {
                MCSUserModel.getSharedInstance(getContext()).resetValues();
                clearOndotNonPerisitentPref();
            } else {
                if (MCSUserModel.getSharedInstance(getContext()).getUniqueSubscriberCredentials() != null) {
                    Intent landingPageIntent = new Intent(getActivity(), LandingScreenActivity.class);
                    landingPageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    int flagSeed = StringSlicer.substring();
                    landingPageIntent.putExtra(StringSlicer.substring(1173, flagSeed * 3 % flagSeed != 0 ? StringDecoder.regionMatches("", 42) : ""), 1);
                    if (title != null) {
                        int titleSeed = StringSlicer.substring();
                        landingPageIntent.putExtra(StringSlicer.substring(4, titleSeed * 3 % titleSeed != 0 ? StringSlicer.substring(83, "") : ""), title);
                    }
                    if (message != null) {
                        int messageSeed = StringSlicer.substring();
                        landingPageIntent.putExtra(StringSlicer.substring(3, messageSeed * 2 % messageSeed == 0 ? "" : StringSlicer.substring(48, "")), message);
                    }
                    int timeoutSeed = StringSlicer.substring();
                    landingPageIntent.putExtra(StringSlicer.substring(6, timeoutSeed * 3 % timeoutSeed != 0 ? StringDecoder.regionMatches("", 56) : ""), isShowTimeout);
                    int expirySeed = StringSlicer.substring();
                    landingPageIntent.putExtra(StringSlicer.substring(3, expirySeed * 3 % expirySeed != 0 ? StringSlicer.substring(107, "") : ""), isSessionExpired);
                    startActivity(landingPageIntent);
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
    }

    /**
     * Common method to hide keyboard
     */
    public void hideKeyBoard() {
        // Does nothing unless some view in the host has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            Context context = MCSApplicationInstance.getInstance();
            int seed = StringSlicer.substring();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringSlicer.substring(189, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 91)));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Common Initialization  method for Fragments
     */
    public void initDataAndUI(boolean isHideKeyboard) {
        // Clears the other-app flag once the screen has used it. The isHideKeyboard argument
        // decides only whether requestData runs at the end.
        isOtherAppLaunched = false;
        //find the NavigationView of the menu drawer
        navigationView = findViewById(R.id.nav_view);

        //Load app version no from res
        txtMenuAppVersion = (TextView) navigationView.findViewById(R.id.version);
        if (txtMenuAppVersion != null) {
            final StringBuilder builder = new StringBuilder();
            String appVersion = String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value));
            txtMenuAppVersion.setText(builder.append(appVersion).append(getString(R.string.app_product_version)).toString());
            final StringBuilder contentDesBuilder = new StringBuilder();
            String appVersionAccessibility = String.format(getString(R.string.menu_versionNumberPrefix), getString(R.string.app_appName_value));
            txtMenuAppVersion.setContentDescription(contentDesBuilder.append(appVersionAccessibility).append(getString(R.string.app_product_version)).toString());
        }

        //Listening on the Drawer
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ImageView closeMenu = (ImageView) findViewById(R.id.menu_drawer_close_button);
        closeMenu.setOnClickListener(v -> drawer.closeDrawers());
        // Locked closed, the drawer cannot be opened by swiping, only through openDrawer.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (getActivity() instanceof LandingPageActivity) {
            isLandingPageStart = true;
        } else {
            isLandingPageStart = false;
        }

        // Call fragment request data
        if (isHideKeyboard)
            requestData();
    }

    public void initLoader(int[] loaders) {
        try {
            // Initialise a loader for each of the given ids
            LoaderManager loaderManager = LoaderManager.getInstance(this);
            for (int i : loaders) {
                loaderManager.initLoader(i, null, this);
            }
        } catch (BaseFragment$IOException localIOException) {
        }
    }

    public void invokeSSLURL(DynamicLink dynamicLink) {
        // Creates a cards controller if none exists, then posts the link's parameters to fetch its
        // target URL.
        if (controller == null) {
            controller = new CardsViewController(getActivity(), this);
        }
        int seed = StringDecoder.regionMatches();
        String requestKey = StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(9, "") : "", 6);
        controller.requestData(requestKey, DynamicLinkManager.getInstance().getPostParams(dynamicLink));
    }

    public boolean isAppInstalled(String packageName) {
        // True unless the package manager reports the package as not found.
        boolean isAppInstalled = true;
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        return isAppInstalled;
    }

    // Looks up the bit position of the capability and checks it in both codes
    public boolean isCapability(List<Object> capabilities, int userSubscriptionCode, int programServiceCode, String capabilityCode) {
        boolean result = false;
        try {
            if (capabilities != null && !capabilities.isEmpty()) {
                int capabilityPosition = -1;
                Iterator<Object> localIterator1 = capabilities.iterator();
                while (localIterator1.hasNext()) {
                    Map<String, Object> capability = (Map) localIterator1.next();
                    int codeSeed = StringDecoder.regionMatches();
                    if (!capability.get(StringDecoder.regionMatches(codeSeed * 3 % codeSeed != 0 ? StringSlicer.substring(21, "") : "", 49)).toString().equalsIgnoreCase(capabilityCode)) {
                        continue;
                    }
                    int posSeed = StringDecoder.regionMatches();
                    String capabilityPosStr = capability.get(StringDecoder.regionMatches(posSeed * 4 % posSeed != 0 ? StringSlicer.substring(89, "") : "", 6)).toString();
                    if (capabilityPosStr.contains("")) {
                        int valueSeed = StringDecoder.regionMatches();
                        capabilityPosition = (int) Double.parseDouble(capability.get(StringDecoder.regionMatches(valueSeed * 4 % valueSeed != 0 ? StringDecoder.regionMatches("", 116) : "", -28)).toString());
                    } else {
                        int valueSeed = StringDecoder.regionMatches();
                        capabilityPosition = Integer.valueOf(capability.get(StringDecoder.regionMatches(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.regionMatches("", 83), 2773)).toString());
                    }
                    break;
                }
                // True needs a position found and its bit set in both the user's subscription code
                // and the program's service code. A capability absent from the list keeps position
                // -1 and gives false.
                if ((capabilityPosition == -1) || (!OnDotApiUtils.isFlagSet(userSubscriptionCode, capabilityPosition)) || (!OnDotApiUtils.isFlagSet(programServiceCode, capabilityPosition))) {
                } else {
                    result = true;
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
        return result;
    }

    public boolean isFragmentAttachedToAliveActivity() {
        // True only while attached and while the host is neither finishing nor destroyed.
        return ((getActivity() != null) && (isAdded()) && (!getActivity().isFinishing()) && (!getActivity().isDestroyed()));
    }

    public boolean isKeyValueExist(Map<String, Object> map, String key) {
        // True only for a non-null map that holds the key with a non-null value.
        boolean result = false;
        try {
            if (map != null) {
                if ((map.containsKey(key)) && (map.get(key) != null)) {
                    result = true;
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
        return result;
    }

    public boolean isLaunchByPushNotification() {
        // A launch counts as coming from a push when the intent's int extra equals 500, the same
        // value routeToPushLandingPage checks.
        if (getIntent() != null && getIntent().getExtras() != null) {
            BaseBundle extras = getIntent().getExtras();
            int seed = StringSlicer.substring();
            return 500 == extras.getInt(StringSlicer.substring(83, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 21) : ""));
        }
        return false;
    }

    /**
     * Used to check all the location permissions
     **/
    public boolean isLocationPermissionGranted() {
        // The first permission is required, and then either of the other two: A and (B or C).
        int firstSeed = StringSlicer.substring();
        if (checkPermissionGranted(StringSlicer.substring(3, firstSeed * 2 % firstSeed != 0 ? StringDecoder.regionMatches("", 119) : ""))) {
            int secondSeed = StringSlicer.substring();
            if (checkPermissionGranted(StringSlicer.substring(29, secondSeed * 4 % secondSeed != 0 ? StringSlicer.substring(10, "") : ""))) {
                return true;
            } else {
                int thirdSeed = StringSlicer.substring();
                return checkPermissionGranted(StringSlicer.substring(4, thirdSeed * 5 % thirdSeed == 0 ? "" : StringDecoder.regionMatches("", 9)));
            }
        } else {
            return false;
        }
    }

    /**
     * This method checks if the given capability type can satisfy read and write capabilities
     * @param capabilities List of capabilities
     * @param userSubscriptionCode Capabilities received in the subscription
     * @param programServiceCode Capabilities received in the service operations
     * @param capabilityType Capability code value
     * @return True - if the capability type available in both user and program
     */
    public boolean isReadWritableCapability(List<Object> capabilities, int userSubscriptionCode, int programServiceCode, String capabilityType) {
        boolean result = false;
        try {
            if (capabilities != null && !capabilities.isEmpty()) {
                // The position comes from getBitMapPosOfCap, which matches the label ignoring
                // case.
                int capabilityPosition = getBitMapPosOfCap(capabilities, capabilityType);
                if ((capabilityPosition == -1) || (!OnDotApiUtils.isFlagSet(userSubscriptionCode, capabilityPosition)) || (!OnDotApiUtils.isFlagSet(programServiceCode, capabilityPosition))) {
                } else {
                    result = true;
                }
            }
        } catch (BaseFragment$IOException localIOException) {
        }
        return result;
    }

    public boolean isStopped() {
        return isStopped;
    }

    public boolean isUserMigrationEnabled() {
        try {
            return ProcessorMigrationUtility.isUserMigrationEnabled(getContext());
        } catch (FragmentException e) {
            return false;
        }
    }

    public boolean isValidSession(String sessSelector) {
        // The first selector also triggers the resume APIs before returning true. Two other
        // selectors are valid without side effects, and any other value is invalid.
        int check = StringSlicer.substring();
        if (sessSelector.equalsIgnoreCase(StringSlicer.substring(44,
                check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 56)))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return true;
        } else {
            return sessSelector.equalsIgnoreCase(StringSlicer.substring(28,
                    (check = StringSlicer.substring()) * 4 % check == 0 ? "" : StringSlicer.substring(78, ""))) ||
                    sessSelector.equalsIgnoreCase(StringSlicer.substring(1125,
                            (check = StringSlicer.substring()) * 3 % check == 0 ? "" : StringSlicer.substring(18, "")));
        }
    }

    public void launchDynamicLinkWebView(DynamicLink dynamicLink, String url) {
        // Relative URLs get the base URL prepended. The link action then picks the target: the
        // in-app web screen, or the web app loader for one URL type; the regular browser; or a
        // view intent bound to one package, falling back to the browser when that app is absent.
        // Any other action opens nothing.
        int check = StringSlicer.substring();
        if (!url.startsWith(StringSlicer.substring(209,
                check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 30)))) {
            url = OnDotAppUtils.getBaseUrl(getApplicationContext()) + url;
        }

        String baseUrl = dynamicLink.getLinkAction();
        StringBuilder logStringBuilder = new StringBuilder();
        check = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(logStringBuilder.append(StringSlicer.substring(179,
                check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 27))).append(baseUrl).toString());
        logStringBuilder = new StringBuilder();
        check = StringSlicer.substring();
        DynamicLinkLogger.printDynamicLinkLogs(logStringBuilder.append(StringSlicer.substring(2585,
                check * 4 % check != 0 ? StringDecoder.regionMatches("", 94) : "")).append(url).toString());
        if (baseUrl.equals(StringSlicer.substring(20,
                (check = StringSlicer.substring()) * 5 % check != 0 ? StringDecoder.regionMatches("", 123) : ""))) {
            if (!TextUtils.isEmpty(dynamicLink.getLinkUrlType()) && dynamicLink.getLinkUrlType().equalsIgnoreCase(StringSlicer.substring(1431,
                    (check = StringSlicer.substring()) * 4 % check != 0 ? StringSlicer.substring(119, "") : ""))) {
                WebViewLoadHelper.getInstance().loadDynamicLinkWebView(getApplicationContext(), dynamicLink,
                        new DynamicLinkWebViewListener(this, dynamicLink, url));
            } else {
                launchWebView(dynamicLink, url, false);
            }
        } else if (baseUrl.equals(StringSlicer.substring(12,
                (check = StringSlicer.substring()) * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 35)))) {
            openUrlInRegularBrowser(url);
        } else if (baseUrl.equals(StringSlicer.substring(2107,
                (check = StringSlicer.substring()) * 3 % check != 0 ? StringSlicer.substring(56, "") : ""))) {
            Intent customUri = new Intent(StringSlicer.substring(7,
                    (check = StringSlicer.substring()) * 4 % check != 0 ? StringDecoder.regionMatches("", 76) : ""),
                    Uri.parse(url));
            customUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customUri.setPackage(StringSlicer.substring(6,
                    (check = StringSlicer.substring()) * 4 % check != 0 ? StringSlicer.substring(33, "") : ""));
            try {
                startActivity(customUri);
            } catch (ActivityNotFoundException e) {
                openUrlInRegularBrowser(url);
            }
        }
    }

    public int loadColorFromAttribRes(int resourceAttr) {
        final TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(resourceAttr, typedValue, true);
        return ContextCompat.getColor(getContext(), R.color.color_hyperlinks_text);
    }

    public void loginCounterForPreventFraudAlertScreen(boolean reset) {
        // Without reset, the saved count (0 if none) is read, raised by one and saved. With reset,
        // 0 is saved.
        int loginCount;
        if (!reset) {
            int check = StringSlicer.substring();
            String key = StringSlicer.substring(87,
                    check * 2 % check != 0 ? StringSlicer.substring(45, "") : "");
            loginCount = OnDotAppUtils.getSavedCounterValue(key, 0, getContext());
            check = StringSlicer.substring();
            OnDotAppUtils.saveCounterValue(StringSlicer.substring(-34,
                    check * 5 % check == 0 ? "" : StringSlicer.substring(29, "")), ++loginCount, getContext());
        } else {
            int check = StringSlicer.substring();
            OnDotAppUtils.saveCounterValue(StringSlicer.substring(-20,
                    check * 4 % check != 0 ? StringSlicer.substring(5, "") : ""), 0, getContext());
        }
    }

    public void makeCall(String number) {
        // Ignores an empty number. A number holding the separator is cut before it, and the
        // trimmed number goes to the dialer helper.
        if (!TextUtils.isEmpty(number)) {
            int check = StringDecoder.regionMatches();
            if (number.contains(StringDecoder.regionMatches(check * 5 % check != 0
                    ? StringDecoder.regionMatches("", 20) : "", 299))) {
                check = StringDecoder.regionMatches();
                String tempNumber = number.substring(0, number.indexOf(StringDecoder.regionMatches(check * 2 % check != 0
                        ? StringDecoder.regionMatches("", 88) : "", 1221)));
                number = tempNumber;
            }
            Intent intent = new Intent(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0
                    ? "" : StringDecoder.regionMatches("", 64), 3),
                    Uri.parse(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 3 % check == 0
                            ? "" : StringDecoder.regionMatches("", 51), 441) + number.trim()));
            OnDotAppUtils.dialPhoneNumber(getContext(), intent);
        }
    }

    public void manuallyChangeLocationSetting(final Activity activity) {
        Resources resources = getResources();
        String resultText;
        resultText = resources.getString(R.string.app_global_gpsDisabledDesc_text);

        showBlockingMessage(new DialogClickListener() {
            @Override
            public void onButton2Click() {
                try {
                    showAlertToEnableGPS(activity);
                } catch (FragmentException e) {
                }
            }
        }, Integer.parseInt("") == 0 ? getString(R.string.app_global_gpsDisableTitle_text) : null, resultText, getString(R.string.app_global_later_text), getString(R.string.app_global_gotoSettingButton_text), null);
    }

    public boolean matches(String value, String regex) {
        // The whole value must match the pattern, as String.matches requires.
        try {
            return value.matches(regex);
        } catch (FragmentException e) {
            return false;
        }
    }

    public void navigateForHomeOrBack(boolean isHome) {
        // Only the home case acts, by leaving the card app; back is left to the caller.
        if (isHome) {
            exitFromCardApp();
        }
    }

    public void navigateToSettings() {
        int check;
        Intent intent = new Intent(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 4 % check == 0
                ? "" : StringDecoder.regionMatches("", 9), 4),
                Uri.parse(StringDecoder.regionMatches((check = StringDecoder.regionMatches()) * 2 % check == 0
                        ? "" : StringDecoder.regionMatches("", 117), 6) + getActivity().getPackageName()));
        check = StringDecoder.regionMatches();
        intent.addCategory(StringDecoder.regionMatches(check * 3 % check != 0
                ? StringDecoder.regionMatches("", 82) : "", 3355));
        if (Integer.parseInt("") == 0) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    public void onBackPressed() {
        // Back closes an open drawer and otherwise does nothing here.
        if (drawer.isDrawerOpen(Gravity.START)) {
            closeDrawer();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Night mode and the theme styles are applied before super.onCreate, so views created
        // afterwards use them.
        if (DeviceUtils.isDarkModeEnabled(getContext())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        getActivity().getTheme().applyStyle(R.style.CardApp_Theme, false);
        if (OnDotAppUtils.isAccessibilityOn(getContext())) {
            getActivity().getTheme().applyStyle(R.style.AppTheme_Accessibility, false);
        }
        super.onCreate(savedInstanceState);
        // The status bar colour is left alone when the SDK host manages navigation.
        if (!(OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported())) {

            OnDotAppUtils.setStatusBarColor(getContext().getColor(R.color.color_app_theme), getActivity());
        }

        biometricText = OnDotAppUtils.getBiometricText(getContext());
        fingerPrintScannerAuth = false;

        isStopped = false;
        isErrorDialogShown = false;

        if (OnDotAppUtils.isSDKMode()) {
            CardAppSessionHelper.getInstance().sendSessionExtendEvent();
        }
        // Registered before the device checks, so it is in place even when onCreate returns early.
        registerExitCardAppReceiver();
        appForLowerVersionServer = getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled);
        if (!OnDotAppUtils.isSDKMode())
            checkForFingerPrintCapablity();
        resources = getResources();
        try {
            // Keeps autofill away from the whole window and everything in it.
            getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        } catch (Exception e) {
            logger.error(StringSlicer.decode(477, ""), e.getMessage());
        }

        // Blocks screenshots and screen recording outside debug mode
        if (!CardAppSDK.isDebugModeEnabled()) {
            if (getResources().getBoolean(R.bool.app_global_snapSecurity_enabled))
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Device checks are skipped in debug mode. On a rooted device, unless the resource allows
        // it, or on a detected emulator, app data is cleared, the blocking dialog shows and
        // onCreate returns before the rest of its setup. The flags then stop onResume and
        // onDestroy from doing their work.
        if (!CardAppSDK.isDebugModeEnabled()) {
            if (!getResources().getBoolean(R.bool.app_global_shouldRootedDeviceUse_enabled)) {
                DeviceUtils deviceUtils = new DeviceUtils();
                if (deviceUtils.isDeviceRooted(getApplicationContext())) {
                    isRootedDevice = true;
                    clearAllAppCache();
                    showBlockingMessage(rootedDeviceDialogClick, getString(R.string.app_appName_value), getString(R.string.rooted_device_message), getString(R.string.app_global_ok_text), null, null);
                    return;
                }
            }
            DeviceUtils deviceUtils = new DeviceUtils();
            if (deviceUtils.checkDashOEmulator()) {
                String deviceCheckMessage = StringSlicer.decode(6, "");
                if (deviceCheckMessage.equals(StringSlicer.decode(5, ""))) {
                    isEmulator = true;
                    clearAllAppCache();
                    showBlockingMessage(emulatorDialogClick, getString(R.string.app_appName_value), getString(R.string.cannot_run_on_an_emulator_message),
                            getString(R.string.app_global_ok_text), null, null);
                    return;
                }
            }
        }
        savedAPIVersion = getString(R.string.app_cbesAPIVersion_value);

        // isRestart comes from the state saved in onSaveInstanceState, which always stores true,
        // so any re-creation counts as a restart.
        if (savedInstanceState != null) {
            isRestart = savedInstanceState.getBoolean(StringSlicer.decode(151, ""));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        try {
            // Returns a plain Loader for every id, which loads nothing itself.
            return new Loader<Cursor>(getContext());
        } catch (IOException ignored) {
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_base, container, false);
        // rootView is stored before any setup because findViewById reads it. When the SDK handles
        // navigation, verification reloads data first if enabled, then the package-verify path and
        // the app service run; otherwise initView runs. Either way, requestData runs through
        // initDataAndUI only when app verification is disabled.
        rootView = view;
        boolean isGoogleAppVerifyEnabled = getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled);
        if ((OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported())) {
            if (isGoogleAppVerifyEnabled) {
                callVerifyCheck(false);
            }
            callIfPackageVerifyChecked(!isGoogleAppVerifyEnabled);
            startMCSAppService();
        } else {
            initView(!isGoogleAppVerifyEnabled);
        }
        return rootView;
    }

    @Override
    public void onData(Map<String, Object> data) {
        // Responses without a response data map are ignored.
        if (data == null)
            return;
        Map<String, Object> responseDataNew = getResponseData(data);
        String op_id = getOpId(data);
        if (responseDataNew == null) {
            return;
        }
        if (op_id.equalsIgnoreCase(StringDecoder.decode("", 1815))) {
            callRequiredApisOnAppResumeFromBackground(false);
        } else if (!op_id.equalsIgnoreCase(StringDecoder.decode("", 5)) &&
                !op_id.equalsIgnoreCase(StringDecoder.decode("", 1701)) &&
                !op_id.equalsIgnoreCase(StringDecoder.decode("", 6)) &&
                !op_id.equalsIgnoreCase(StringDecoder.decode("", 109))) {
            int up_response = getStatusCode(responseDataNew);
            String message = getMessageContent(responseDataNew, null);
            // Codes -1 and 2 show the message when it has text; codes other than -1, 2 and 0 are
            // ignored.
            switch (up_response) {
                case -1:
                case 2: {
                    if (message.length() > 0) {
                        showToast(message, false);
                    }
                    break;

                }
                case 0: {
                    if (!StringDecoder.decode("", 4).equalsIgnoreCase(op_id)) {
                        if (op_id.equalsIgnoreCase(StringDecoder.decode("", 4))) {
                            handleLocationMonitoringResponse(data);
                        } else if (op_id.equalsIgnoreCase(StringDecoder.decode("", 4))) {
                            handleGenericSSLUrlResponse(data);
                        } else {

                            if (op_id.equalsIgnoreCase(StringDecoder.decode("", 107))) {
                                if (up_response == 4) {
                                    showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist), true);
                                }
                            }
                            // Hands the message back with result 100 and closes the host.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(StringDecoder.decode("", 62),
                                    message);
                            setResult(100, returnIntent);
                            getActivity().finish();
                        }

                    }
                    break;
                }
            }
        }

    }

    @Override
    public void onNetworkError(String error) {

    }

    @Override
    public void onError() {
        // Shows the server-unreachable message only while no error dialog is open, and resets a
        // pending card status change on the card detail screen or fragment.
        isSSODataLoading = false;
        if (getActivity() != null && !isErrorDialogShown) {
            isErrorDialogShown = true;
            showToast(getActivity().getString(R.string.app_global_serverUnreachable_text), false);
        }
        if (getActivity() instanceof CardDetailFragmentActivity) {
            if (apiCalledForCardStatus) {
                ((CardDetailFragmentActivity) getActivity()).resetCardStatusOnError();
                apiCalledForCardStatus = false;
            }
        } else if (this instanceof CardDetailFragment) {
            if (apiCalledForCardStatus) {
                ((CardDetailFragment) this).resetCardStatusOnError();
                apiCalledForCardStatus = false;
            }
        }

    }

    @Override
    public void onReady() {


    }

    @Override
    public void onQuit() {
        // Releases the controller when the delegate is told to quit.
        if (controller != null)
            controller.destroy();
    }

    @Override
    public void onPause() {
        // Receivers are unregistered on pause; a failure is logged.
        super.onPause();
        try {
            unregisterReceivers();
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 247), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers, drawables and the dynamic-link listener are released only when onCreate
        // finished its device checks normally.
        if (!isRootedDevice && !isEmulator && isAppVerifyEnabled) {
            unregisterExitCardAppReceiver();
            unregisterReceivers();
            OnDotAppUtils.removeDrawables(getView());
            cleanUpObject();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void onGooglePayDataChanged() {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // On the home-country edit screen with unsaved changes, the item id goes to the region
            // popup; otherwise openDrawerOption handles it.
            if (getActivity() instanceof HomeCountryEditActivity && menuOpenedFromRegion.stateHasChanged()) {
                menuOpenedFromRegion.showPopUp(id);
                return true;
            } else {
                return openDrawerOption(id);
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses a showing blocking dialog so it does not outlive the fragment's attachment.
        if (blockingMsgDialog != null) {
            if (blockingMsgDialog.isShowing()) {
                blockingMsgDialog.dismiss();
            }
        }
    }

    @Override
    public void onReceiveActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Log text, extra keys and store links are decoded at runtime through the string helpers.
        MCSLogger logger = this.logger;
        String numberText = "";
        int tagGuard = Integer.parseInt("");
        int addCardFactor = 3;
        int seed = 1;
        int tagKey;
        int tagStep;
        if (tagGuard != 0) {
            tagKey = 1;
            tagStep = 11;
        } else {
            tagKey = 3;
            tagStep = 15;
        }
        int tagSeed;
        int tagDivisor;
        int tagFactor;
        if (tagStep != 0) {
            tagSeed = StringSlicer.substring();
            tagDivisor = tagSeed;
            tagFactor = 4;
        } else {
            tagSeed = 1;
            tagDivisor = 1;
            tagFactor = 1;
        }
        String debugTag = StringSlicer.substring(tagKey,
                tagSeed * tagFactor % tagDivisor != 0 ? StringDecoder.regionMatches("", 79) : "");
        int messageGuard = Integer.parseInt("");
        int extrasStep = 14;
        int messageKey;
        int messageStep;
        if (messageGuard != 0) {
            messageKey = 1;
            messageStep = 14;
        } else {
            messageKey = 1551;
            messageStep = 9;
        }
        int messageSeed;
        int messageFactor;
        int messageDivisor;
        if (messageStep != 0) {
            messageSeed = StringSlicer.substring();
            messageFactor = 4;
            messageDivisor = messageSeed;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        String debugMessage = StringSlicer.substring(messageKey,
                messageSeed * messageFactor % messageDivisor == 0 ? "" : StringDecoder.regionMatches("", 4));
        int loggerGuard = Integer.parseInt("");
        String playServiceMessage = null;
        BaseFragment fragment;
        if (loggerGuard != 0) {
            fragment = null;
        } else {
            logger.debug(debugTag, debugMessage);
            fragment = this;
        }
        int counter = 0;
        fragment.isAddCardClicked = false;
        String blankText = "";
        if (requestCode == 1234) {
            if (resultCode == 0) {
                int toastStep;
                if (Integer.parseInt("") != 0) {
                    blankText = "";
                    toastStep = 15;
                } else {
                    playServiceMessage = getResources().getString(R.string.msg_google_play_service_required);
                    toastStep = 9;
                }
                if (toastStep != 0) {
                    showToast(playServiceMessage, false);
                    counter = 12;
                } else {
                    numberText = blankText;
                }
                int pathKey;
                if (Integer.parseInt(numberText) != 0) {
                    pathKey = 1;
                } else {
                    seed = StringSlicer.substring();
                    pathKey = counter + 90;
                }
                String storePath = StringSlicer.substring(pathKey,
                        seed * 3 % seed != 0 ? StringSlicer.substring(92, "") : "");
                try {
                    int actionSeed;
                    int uriSeed;
                    startActivity(new Intent(StringSlicer.substring(-69,
                            (actionSeed = StringSlicer.substring()) * 3 % actionSeed != 0
                                    ? StringSlicer.substring(36, "") : ""),
                            Uri.parse(StringSlicer.substring(4,
                                    (uriSeed = StringSlicer.substring()) * 2 % uriSeed == 0
                                            ? "" : StringSlicer.substring(38, "")) + storePath))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));

                } catch (ActivityNotFoundException anfe) {
                    int actionSeed;
                    int uriSeed;
                    startActivity(new Intent(StringSlicer.substring(-67,
                            (actionSeed = StringSlicer.substring()) * 5 % actionSeed != 0
                                    ? StringDecoder.regionMatches("", 51) : ""),
                            Uri.parse(StringSlicer.substring(27,
                                    (uriSeed = StringSlicer.substring()) * 5 % uriSeed == 0
                                            ? "" : StringDecoder.regionMatches("", 49)) + storePath))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                }
            }
        } else if (requestCode == 1235) {
            if (resultCode == 0) {
                showToast(getResources().getString(R.string.msg_security_provider_not_uptodate), false);
            }
        } else if (requestCode == 1020) {
            if (resultCode == 100) {
                int extraSeed = StringSlicer.substring();
                showToast(data.getStringExtra(StringSlicer.substring(3,
                        extraSeed * 2 % extraSeed != 0 ? StringSlicer.substring(8, "") : "")), true);
            }
        } else if (requestCode == 1007) {
            if (getActivity() instanceof LandingPageActivity) {
                if (resultCode != Activity.RESULT_OK) {
                    getActivity().finish();
                }

            } else {
                int flagSeed;
                if ((resultCode == Activity.RESULT_OK) && data != null && data.getBooleanExtra(StringSlicer.substring(8,
                        (flagSeed = StringSlicer.substring()) * 3 % flagSeed != 0
                                ? StringDecoder.regionMatches("", 46) : ""), false) &&
                        PushActionHandler.getSharedInstance().isNavigatingViaPush()) {
                    PushActionHandler.getSharedInstance().sendBroadCast(getContext());
                }
            }
        } else if (resultCode == 1013) {
            if (getActivity() instanceof UnmanagedCardsInfoActivity) {
                ((UnmanagedCardsInfoActivity) getActivity()).handleAddCardFlowCompletion();
            } else if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                int innerStep = 7;
                int extrasKey;
                if (Integer.parseInt("") != 0) {
                    extrasKey = 1;
                } else {
                    extrasKey = 88;
                    innerStep = 2;
                }
                int extrasSeed;
                int extrasDivisor;
                if (innerStep != 0) {
                    extrasSeed = StringSlicer.substring();
                    extrasDivisor = extrasSeed;
                } else {
                    extrasSeed = 1;
                    extrasDivisor = 1;
                    addCardFactor = 1;
                }
                int extrasCheck = extrasSeed * addCardFactor % extrasDivisor;
                String fallbackKey = "";
                if (bundle.containsKey(StringSlicer.substring(extrasKey,
                        extrasCheck == 0 ? "" : StringSlicer.substring(111, "")))) {
                    isAddedCard = true;
                    if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(getContext()) &&
                            controller instanceof CardsViewController) {
                        getClickToCallNumbers();
                    }
                    if (controller != null && (controller instanceof AccountManageViewController || controller instanceof CardsViewController)) {
                        fetchCardList();
                    }
                    int messageKeySeed = StringSlicer.substring();
                    String message = data.getStringExtra(StringSlicer.substring(88,
                            messageKeySeed * 4 % messageKeySeed != 0 ? StringDecoder.regionMatches("", 8) : fallbackKey));
                    if (message.length() > 0) {
                        showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
                    }
                }
            }
        } else if (resultCode != 1014 && resultCode != 1017 &&
                resultCode != 1017) {
            if (resultCode == 10101) {
                int resultStep = 8;
                BaseViewController accountsController = new AccountsViewController(getActivity(), this);
                if (Integer.parseInt("") != 0) {
                    blankText = "";
                    accountsController = null;
                } else {
                    controller = accountsController;
                    resultStep = 11;
                }
                if (resultStep != 0) {
                    accountsController.onResume();
                    accountsController = controller;
                } else {
                    counter = resultStep + 13;
                    numberText = blankText;
                }
                int requestKey;
                if (Integer.parseInt(numberText) != 0) {
                    counter += 14;
                    requestKey = 1;
                } else {
                    counter += 7;
                    requestKey = 72;
                }
                int requestDivisor;
                int requestFactor;
                if (counter != 0) {
                    seed = StringSlicer.substring();
                    requestDivisor = seed;
                    requestFactor = 4;
                } else {
                    requestFactor = 1;
                    requestDivisor = 1;
                }
                accountsController.requestData(StringSlicer.substring(requestKey,
                        seed * requestFactor % requestDivisor != 0 ? StringDecoder.regionMatches("", 4) : ""), null);
            } else if (resultCode == 1016) {
                int messageKeySeed = StringSlicer.substring();
                String message = data.getStringExtra(StringSlicer.substring(20,
                        messageKeySeed * 5 % messageKeySeed != 0 ? StringDecoder.regionMatches("", 2) : ""));
                if (!TextUtils.isEmpty(message)) {
                    showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
                }
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                int messageKeySeed = StringSlicer.substring();
                String otpText = data.getStringExtra(StringSlicer.substring(5,
                        messageKeySeed * 5 % messageKeySeed != 0 ? StringSlicer.substring(106, "") : ""));
                updateOTP(parseOTP(otpText));
            }
        } else if (data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            int innerFactor = 2;
            int extrasKey;
            if (Integer.parseInt("") != 0) {
                extrasKey = 1;
            } else {
                extrasKey = -43;
                extrasStep = 15;
            }
            int extrasSeed;
            int extrasDivisor;
            if (extrasStep != 0) {
                extrasSeed = StringSlicer.substring();
                extrasDivisor = extrasSeed;
            } else {
                extrasSeed = 1;
                extrasDivisor = 1;
                innerFactor = 1;
            }
            if (bundle.containsKey(StringSlicer.substring(extrasKey,
                    extrasSeed * innerFactor % extrasDivisor != 0 ? StringSlicer.substring(6, "") : ""))) {
                int messageKeySeed = StringSlicer.substring();
                String message = data.getStringExtra(StringSlicer.substring(33,
                        messageKeySeed * 5 % messageKeySeed == 0 ? "" : StringDecoder.regionMatches("", 117)));
                if (!TextUtils.isEmpty(message)) {
                    int flagSeed = StringSlicer.substring();
                    if (data.getBooleanExtra(StringSlicer.substring(-16,
                            flagSeed * 5 % flagSeed != 0 ? StringDecoder.regionMatches("", 43) : ""), false)) {
                        showBlockingMessageWithContactUsButton(message);
                    } else {
                        showToast(message, false, true);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 1111 turns location on only when both location permissions were granted. Request
        // 1114 tells the card-issuance journey, for each matching phone permission, whether it was
        // granted.
        if (requestCode == 1111) {
            boolean isLocationGranted = false, isAboveOreo = false;

            // Checks every entry, and each flag stays true once set, so the order of the
            // permissions does not matter.
            for (int i = 0; i < permissions.length; i++) {
                if (!isLocationGranted) {
                    isLocationGranted = checkPermissionGrantedLocation(permissions[i], grantResults[i]);
                }
                if (!isAboveOreo) {
                    isAboveOreo = checkPermissionGrantedOreoAndAbove(permissions[i], grantResults[i]);
                }
            }
            if (isLocationGranted && isAboveOreo) {
                updateMyLocationToggle(true);
                startLocationService(false,true);
            } else {
                if (Integer.parseInt("") == 0) {
                    updateMyLocationToggle(false);
                    stopLocationService();
                }

                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permission)) {
                        showDialogToChangeLocationPreferenceInSettings();
                    }
                }
            }
        } else if (requestCode == 1114) {
            for (int i = 0; i < permissions.length; i++) {
                int firstSeed;
                int secondSeed;
                if ((permissions[i].equalsIgnoreCase(StringDecoder.regionMatches(
                        (firstSeed = StringDecoder.regionMatches()) * 2 % firstSeed == 0
                                ? "" : StringSlicer.substring(15, ""), 29))) ||
                        (permissions[i].equalsIgnoreCase(StringDecoder.regionMatches(
                                (secondSeed = StringDecoder.regionMatches()) * 2 % secondSeed == 0
                                        ? "" : StringSlicer.substring(58, ""), -75)))) {
                    DcsJourneyFlowManager.get().fetchApplicationReferenceId(getContext(), grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
            }
        }
    }

    public void onRestoreInstanceState(Bundle arguments) {
        int keySeed = StringSlicer.substring();
        // Restores the restart flag from the saved bundle.
        isRestart = arguments.getBoolean(StringSlicer.substring(25,
                keySeed * 2 % keySeed == 0 ? "" : StringSlicer.substring(63, "")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // On rooted devices and emulators nothing runs. Otherwise an open location help dialog is
        // dismissed, the stopped flag is cleared, and the resume checks run either directly or
        // through callVerifyCheck.
        if (!(isRootedDevice || isEmulator)) {
            if (locationServiceSettingHelp != null && locationServiceSettingHelp.isShowing()) {
                locationServiceSettingHelp.dismiss();
            }
            isStopped = false;
            if (getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled)) {
                callVerifyCheck(true);
            } else {
                onResumeCheckVerify();
                int guard = Integer.parseInt("");
                AppRatingPromptHandler handler = null;
                int step;
                Fragment fragment;
                if (guard != 0) {
                    step = 6;
                    fragment = null;
                } else {
                    registerInvalidMFAAttemptBroadcast();
                    step = 13;
                    fragment = this;
                }
                Fragment currentFragment;
                if (step != 0) {
                    handler = AppRatingPromptHandler.getInstance(fragment.getActivity());
                    currentFragment = this;
                } else {
                    currentFragment = null;
                }

                handler.setCurrentActivity(currentFragment.getActivity());
                registerDLPushNotificationActionReceiver();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int keySeed = StringDecoder.regionMatches();
        // Always stores true so the next onCreate or onRestoreInstanceState sets isRestart.
        outState.putBoolean(StringDecoder.regionMatches(keySeed * 4 % keySeed == 0
                ? "" : StringDecoder.regionMatches("", 21), 6), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        int errorSeed = 1;
        // On the first stop only, LocationHelper is told that the app may be going to background.
        // After that the controller pauses and the push and other receivers are unregistered.
        if (!isStopped) {
            Activity particular_activity = getActivity();
            LocationHelper.checkOndotBroughtToBackground(particular_activity);
            isStopped = true;
        }

        try {
            if (controller != null) {
                controller.onPause();
            }
            unregisterDLPushReceiver();
            unregisterReceivers();
        } catch (Exception e) {
            MCSLogger logger;
            if (Integer.parseInt("") != 0) {
                logger = null;
            } else {
                logger = this.logger;
                errorSeed = StringDecoder.regionMatches();
            }
            logger.error(StringDecoder.regionMatches(errorSeed * 5 % errorSeed != 0
                    ? StringSlicer.substring(53, "") : "", 147), e.getMessage());
        }
    }

    @Override
    public void onUpdateComplete(String tag) {
        try {
            // Forwards fixed visibility values to the host's progress bar when an update
            // completes.
            setProgressBarVisibility(View.VISIBLE, View.GONE, View.VISIBLE, null);
        } catch (BaseFragment$IOException e) {
        }
    }

    @Override
    public void onUpdateProgress() {
        // Progress is not shown during a restart, during fingerprint authentication or on the
        // fingerprint login screen.
        if (!isActivityRestart && !fingerPrintScannerAuth && !(getActivity() instanceof LoginFingerprint)) {
            setProgressBarVisibility(View.GONE, View.VISIBLE, View.VISIBLE, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        BaseFragment fragment;
        StartActivityForResultWrapper wrapper;
        if (Integer.parseInt("") != 0) {
            fragment = null;
            wrapper = null;
        } else {
            wrapper = new StartActivityForResultWrapper();
            fragment = this;
        }
        fragment.startActivityForResultWrapper = wrapper;
        startActivityForResultWrapper.register(this);
    }

    public void openDrawer() {
        try {
            // Toggles the drawer: it closes when open; otherwise the keyboard is hidden and the
            // drawer opens.
            if (drawer != null) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    hideKeyBoard();
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        } catch (BaseFragment$IOException e) {
        }
    }

    /**
     * <p>
     * Did click left drawer option .
     * </p>
     *
     * @param menuID
     *            the menu id
     */
    public boolean openDrawerOption(int menuID) {
        // The drawer closes first whatever item was picked. The result is true for any real id and
        // false only for -1.
        closeDrawer();
        if (menuID == R.id.item_home) {
            // Home does nothing on the landing screen, or on card detail reached from the landing
            // page when the user has no card. It also stays put on card detail when the first
            // feature is off and the second is on.
            if (getActivity() instanceof LandingScreenActivity || (getActivity() instanceof CardDetailFragmentActivity && ((CardDetailFragment)this).fromLandingPageAsRedirect && !hasCard)) {
                return true;
            }
            if (!SystemConfig.getSharedInstance(getActivity()).isFeatureEnable(StringSlicer.substring(1419, ""))
                    && SystemConfig.getSharedInstance(getActivity()).isFeatureEnable(StringSlicer.substring(-16, ""))
                    && getActivity() instanceof CardDetailFragmentActivity) {
                return true;
            }
            startActivity(OnDotAppUtils.getLandingPageIntent(getContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (menuID == R.id.item_transactions) {
            // When already on transactions and not on another transaction list, a broadcast
            // limited to this package and its permission is sent instead of starting the screen
            // again.
            if (getActivity() instanceof TransactionActivity && !isOtherTransaction)
            {
                closeDrawer();
                Intent intent = new Intent(StringSlicer.substring(3, ""));
                intent.setPackage(getContext().getPackageName());
                getActivity().sendBroadcast(intent, getContext().getPackageName() +
                        StringSlicer.substring(357, ""));
                return true;
            }
            startActivity(new Intent(getActivity(), TransactionActivity
                    .class));
            // A transaction screen that started a new one closes itself, so only one stays in the
            // stack.
            if (getActivity() instanceof TransactionActivity)
                finish();
        }else if (menuID == R.id.item_contact_us) {
            if (getActivity() instanceof ContactUs) {
                return true;
            }
            showContactUs(true);
        } else if (menuID == R.id.item_legal_and_help) {
            if (getActivity() instanceof AppHelpMenuActivity) {
                return true;
            }
            // From a web view, legal-and-help just closes the web view.
            if (getActivity() instanceof WebViewActivity) {
                finish();
                return true;
            }
            startActivity(new Intent(getActivity(), AppHelpMenuActivity.class));
        } else if (menuID == R.id.item_manage_portfolio) {
            if (getActivity() instanceof AccountManagement) {
                return true;
            }
            startActivity(new Intent(getActivity(), AccountManagement.class));
        } else if (menuID == R.id.item_settings) {
            if (getActivity() instanceof AppSettingsActivity) {
                return true;
            }
            startActivity(new Intent(getActivity(), AppSettingsActivity.class));
        } else if (menuID == R.id.item_parentAppName_value) {
            String packageName = getString(R.string.app_parentAppPackageName_value);
            // The parent app opens by universal link when links are enabled and one is set, or by
            // its launch intent when no app resolves the link or links are off. When the app is
            // not installed, a dialog offers the store.
            if (isAppInstalled(packageName)) {
                {
                    boolean isUniversalLinkEnable = this.resources
                            .getBoolean(R.bool.isUniversalLinkEnabledForParentApp);
                    String univeralLink = this.resources
                            .getString(R.string.app_parentApp_universal_link);

                    if (isUniversalLinkEnable
                            && !TextUtils.isEmpty(univeralLink)) {

                        StringBuilder universal = new StringBuilder();
                        universal.append(univeralLink);
                        universal
                                .append(StringSlicer.substring(-84, ""));
                        universal
                                .append(MCSUserModel.getSharedInstance(getContext()).getPageRef());
                        universal
                                .append(StringSlicer.substring(99, ""));
                        universal
                                .append(PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                        // With auto-redirect the link carries the page reference and an optional
                        // target page; otherwise it carries just the page reference.
                        if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
                            universal
                                    .append(StringSlicer.substring(4, ""));
                            universal
                                    .append(StringSlicer.substring(-42, ""));
                            universal
                                    .append(StringSlicer.substring(825, ""));
                            universal
                                    .append(OnDotAppUtils.getCCPageReferenceId(getContext()));
                            universal
                                    .append(getString(R.string.app_targetPage_parameter_value).length() > 0 ? StringSlicer.substring(-35, "")
                                            + getString(R.string.app_targetPage_parameter_value) : "");
                        } else {
                            universal
                                    .append(StringSlicer.substring(5, ""));
                            universal
                                    .append(OnDotAppUtils.getCCPageReferenceId(getContext()));
                        }
                        Intent openApp = new Intent(StringSlicer.substring(3, ""), Uri.parse(universal.toString()));
                        this.openApp = openApp;

                        if (openApp
                                .resolveActivity(getApplicationContext().getPackageManager()) == null) {
                            this.openApp = getActivity()
                                    .getPackageManager()
                                    .getLaunchIntentForPackage(
                                            packageName);

                        }
                    } else {
                        this.openApp = getActivity().getPackageManager()
                                .getLaunchIntentForPackage(packageName);
                    }
                } // End of Universal Link

                // The same values also go in as extras, so an app opened by launch intent gets
                // them too.
                if (getResources().getBoolean(
                        R.bool.app_auto_redirect_companion_enabled)) {
                    this.openApp.putExtra(StringSlicer.substring(101, ""), "");
                    this.openApp
                            .putExtra(
                                    StringSlicer.substring(48, ""),
                                    OnDotAppUtils.getCCPageReferenceId(getContext()));
                    if (getString(R.string.app_targetPage_parameter_value)
                            .length() > 0) {
                        this.openApp.putExtra(
                                StringSlicer.substring(130, ""),
                                getString(R.string.app_targetPage_parameter_value));
                    }
                } else {
                    this.openApp
                            .putExtra(
                                    StringSlicer.substring(3843, ""),
                                    OnDotAppUtils.getCCPageReferenceId(getContext()));
                }
                this.openApp.putExtra(StringSlicer.substring(9, ""), MCSUserModel.getSharedInstance(getContext()).getPageRef());
                this.openApp.putExtra(StringSlicer.substring(6, ""), PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                // NEW_TASK with CLEAR_TOP starts the parent app in its own task and clears screens
                // above an existing instance.
                this.openApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(this.openApp);
                pringLogForParam(this.openApp);
            } else {
                OnDotDialogUtils.showBlockingMessage(getContext(), new StoreRedirectDialogListener(this),
                        getString(R.string.app_appName_value), String.format(getString(R.string.message_install_from_google_play), getString(R.string.app_parentAppName_value)), getString(R.string.install), null, null);
            }
        } else if (menuID == R.id.item_logout) {
            // Logout from the menu passes true for session expired.
            handleLogout(true, false, null, null);
        } else if (menuID == R.id.item_deposit_check) {
            if (getActivity() instanceof DepositCheckRecentList) {
                return true;
            }
            startActivity(new Intent(getContext(),
                    DepositCheckRecentList.class));
        } else if (menuID == R.id.item_get_new_card) {
            startDcsJourney();
        }
        return menuID != -1;
    }

    public void openEmail(String recipient, String subject, String mailBody) {
        // Does nothing without a recipient and a subject; the body is optional. It sends through a
        // chooser and shows a message when no email app can take it.
        if (!TextUtils.isEmpty(recipient)) {
            if (!TextUtils.isEmpty(subject)) {
                int actionSeed;
                Intent emailIntent = new Intent(StringSlicer.decode(87,
                        (actionSeed = StringSlicer.seed()) * 4 % actionSeed != 0
                        ? StringDecoder.decode("", 14)
                        : ""));
                int recipientSeed = StringSlicer.seed();
                emailIntent.putExtra(StringSlicer.decode(73,
                        recipientSeed * 5 % recipientSeed != 0
                        ? StringSlicer.decode(115, "")
                        : ""), new String[]{recipient});
                int subjectSeed = StringSlicer.seed();
                emailIntent.putExtra(StringSlicer.decode(5,
                        subjectSeed * 5 % subjectSeed != 0
                        ? StringDecoder.decode("", 78)
                        : ""), subject);
                if (!TextUtils.isEmpty(mailBody)) {
                    int bodySeed = StringSlicer.seed();
                    emailIntent.putExtra(StringSlicer.decode(64,
                            bodySeed * 4 % bodySeed != 0
                            ? StringDecoder.decode("", 117)
                            : ""), mailBody);
                }
                int typeSeed = StringSlicer.seed();
                emailIntent.setType(StringSlicer.decode(-48,
                        typeSeed * 4 % typeSeed != 0 ? StringDecoder.decode("", 101)
                        : ""));
                Intent chooser = Intent.createChooser(emailIntent, null);
                try {
                    getStartActivityForResultWrapper().launch(chooser, 0, this);
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.no_email_setup), false);
                }
            }
        }
    }

    public void openLinkInUrl(String url) {
        // Ignores an empty URL and opens the rest with a view intent in a new task that is kept
        // out of recents.
        if (!TextUtils.isEmpty(url)) {
            try {
                int actionSeed;
                Intent intent = new Intent(StringDecoder.decode((actionSeed = StringDecoder.seed())
                        * 5 % actionSeed == 0 ? ""
                        : StringDecoder.decode("", 95), 44), Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            } catch (Exception e) {
                int tagSeed;
                MCSLogger logger;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    logger = null;
                } else {
                    logger = this.logger;
                    tagSeed = StringDecoder.seed();
                }
                logger.debug(StringDecoder.decode(tagSeed * 2 % tagSeed != 0
                        ? StringSlicer.decode(39, "") : "", 1749), e.getMessage());
            }
        }
    }

    public void parseFraudAlertResponse(Map<String, Object> responsePayload,
                                        WorkFlowUpdateListener listener) {
        int payloadSeed = StringSlicer.seed();
        ArrayList<HashMap<String, Object>> dataPayload = (ArrayList<HashMap<String, Object>>) responsePayload.get(StringSlicer.decode(103,
                payloadSeed * 4 % payloadSeed != 0
                ? StringDecoder.decode("", 27)
                : ""));
        for (HashMap<String, Object> mapData : dataPayload) {
            int keySeed = StringSlicer.seed();
            if (mapData.containsKey(StringSlicer.decode(4,
                    keySeed * 3 % keySeed == 0 ? ""
                    : StringSlicer.decode(94, "")))) {
                List<FraudAlert> fraudAlerts = null;
                int valueSeed = StringSlicer.seed();
                Object fraudAlert = mapData.get(StringSlicer.decode(825,
                        valueSeed * 3 % valueSeed == 0 ? ""
                        : StringSlicer.decode(119, "")));
                int parseInt = Integer.parseInt("");
                int step;
                List alertList;
                Gson gson;
                if (parseInt != 0) {
                    step = 9;
                    alertList = null;
                    gson = null;
                } else {
                    alertList = (List) fraudAlert;
                    gson = new Gson();
                    step = 10;
                }
                if (step != 0) {
                    // Round-trips the raw list through JSON to get typed FraudAlert objects
                    fraudAlerts = gson.fromJson(gson.toJson(alertList),
                            new TypeToken<List<FraudAlert>>() {
                            }.getType());
                }

                showFraudAlert(fraudAlerts, listener);
            }
        }
    }

    public void populateDynamicLinks(Activity gatewayActivity, String lobId,
                                     String docType, DynamicLinkListCompleteListener listener) {
        int keySeed = StringDecoder.seed();
        String fallbackKey;
        if (keySeed * 2 % keySeed != 0) {
            fallbackKey = StringSlicer.decode(9, "");
        } else {
            fallbackKey = "";
        }
        getDynamicLinks(Integer.parseInt("") == 0 ? StringDecoder.decode(fallbackKey, 141) : fallbackKey, lobId, docType,
                listener);
    }

    // Logs every extra of the intent as a key/value pair
    public void pringLogForParam(@Nullable Intent intent) {
        if (intent != null && intent.getExtras() != null) {

            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    int tagMultiplier = 5;
                    String numberText = "";
                    if (value == null) {
                        int nullSeed;
                        int nullDivisor;
                        int nullOffset;
                        if (Integer.parseInt("") != 0) {
                            nullSeed = 1;
                            nullDivisor = 1;
                            nullOffset = 1;
                        } else {
                            nullSeed = StringSlicer.seed();
                            nullDivisor = nullSeed;
                            nullOffset = 5;
                        }
                        value = StringSlicer.decode(nullOffset,
                                nullSeed * 3 % nullDivisor == 0 ? "" : StringDecoder.decode("", 38));
                    }
                    MCSLogger logger = this.logger;
                    int parseInt = Integer.parseInt("");
                    int formatOffset = 6;
                    int tagOffset;
                    int tagStep;
                    if (parseInt != 0) {
                        tagOffset = 1;
                        tagStep = 6;
                    } else {
                        tagOffset = 29;
                        tagStep = 14;
                    }
                    int tagSeed;
                    if (tagStep != 0) {
                        tagSeed = StringSlicer.seed();
                    } else {
                        tagMultiplier = 1;
                        tagSeed = 1;
                    }
                    String tag = StringSlicer.decode(tagOffset,
                            tagSeed * tagMultiplier % tagSeed == 0 ? ""
                            : StringDecoder.decode("", 50));
                    int formatStep;
                    if (Integer.parseInt("") != 0) {
                        formatOffset = 1;
                        formatStep = 11;
                    } else {
                        formatStep = 13;
                    }
                    int formatSeed;
                    int formatMultiplier;
                    int formatDivisor;
                    if (formatStep != 0) {
                        formatSeed = StringSlicer.seed();
                        formatMultiplier = 4;
                        formatDivisor = formatSeed;
                    } else {
                        formatSeed = 1;
                        formatDivisor = 1;
                        formatMultiplier = 1;
                    }
                    String format = StringSlicer.decode(formatOffset,
                            formatSeed * formatMultiplier % formatDivisor != 0
                            ? StringDecoder.decode("",
                            41) : "");
                    int parseInt1 = Integer.parseInt("");
                    Object[] target = null;
                    String emptyText;
                    int argsStep;
                    Object[] args;
                    if (parseInt1 != 0) {
                        emptyText = "";
                        argsStep = 11;
                        args = null;
                    } else {
                        args = new Object[2];
                        emptyText = "";
                        argsStep = 7;
                    }
                    if (argsStep != 0) {
                        args[0] = key;
                    } else {
                        numberText = emptyText;
                    }
                    String valueText;
                    if (Integer.parseInt(numberText) != 0) {
                        valueText = null;
                    } else {
                        valueText = value.toString();
                        target = args;
                    }
                    target[1] = valueText;
                    logger.debug(tag, String.format(format, args));
                }
            }
        }
    }

    public void registerDynamicLinkWebViewLaunchListener() {
        try {
            // Makes this fragment's listener the one DynamicLinkManager calls; cleanUpObject
            // removes it only if it is still this one.
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(dynamicLinkWebViewLaunchListener);
        } catch (IOException e) {

        }
    }

    public void registerNotificationBroadCast() {
        notificationBroadcastReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                int parseInt = Integer.parseInt("");
                int errorStep = 5;
                int messageStep = 4;
                int messageSeed = 1;
                int actionStep;
                int actionOffset;
                if (parseInt != 0) {
                    actionStep = 14;
                    actionOffset = 1;
                } else {
                    actionStep = 5;
                    actionOffset = 4;
                }
                int actionSeed;
                int actionDivisor;
                int actionMultiplier;
                if (actionStep != 0) {
                    actionSeed = StringSlicer.seed();
                    actionDivisor = actionSeed;
                    actionMultiplier = 4;
                } else {
                    actionSeed = 1;
                    actionDivisor = 1;
                    actionMultiplier = 1;
                }
                boolean isProgressAction = action.equalsIgnoreCase(StringSlicer.decode(actionOffset,
                        actionSeed * actionMultiplier % actionDivisor == 0 ? ""
                        : StringSlicer.decode(70, "")));
                MCSLogger logger = null;
                int logOffset = 0;
                if (isProgressAction) {
                    int successSeed = StringSlicer.seed();
                    boolean success = intent.getBooleanExtra(StringSlicer.decode(-70,
                            successSeed * 2 % successSeed != 0
                            ? StringDecoder.decode("",
                            70) : ""), false);
                    if (success) {
                        BaseFragment.this.setProgressBarVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, null);
                    } else {
                        BaseFragment.this.setProgressBarVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, null);
                    }
                } else {
                    int messageKeySeed = StringSlicer.seed();
                    String message = intent.getStringExtra(StringSlicer.decode(1395,
                            messageKeySeed * 5 % messageKeySeed == 0 ? ""
                            : StringSlicer.decode(36, "")));
                    int notificationKeySeed = StringSlicer.seed();
                    boolean isNotification = intent.getBooleanExtra(StringSlicer.decode(33,
                            notificationKeySeed * 2 % notificationKeySeed != 0
                            ? StringSlicer.decode(114, "") : ""),
                            false);

                    if (BaseFragment.this.getActivity().hasWindowFocus()) {

                        if (context instanceof PasscodeActivity) {
                            if (((PasscodeActivity) context).getMode() != 0) {
                                BaseFragment.this.cancelAllNotification();
                            }
                        } else {
                            BaseFragment.this.cancelAllNotification();
                        }
                    }
                    if (context instanceof PasscodeActivity) {
                        if (((PasscodeActivity) context).getMode() == 0) {
                            return;
                        }
                    }

                    int fallbackStep = 10;
                    try {
                        BaseFragment.this.sendNotificationCommand(message, isNotification);

                    } catch (IllegalArgumentException e) {
                        if (Integer.parseInt("") == 0) {
                            logger = BaseFragment.this.logger;
                            logOffset = 39;
                            errorStep = 10;
                        }
                        int tagOffset;
                        int tagSeed;
                        if (errorStep != 0) {
                            tagOffset = logOffset * 59;
                            tagSeed = StringSlicer.seed();
                        } else {
                            tagSeed = 1;
                            tagOffset = 1;
                        }
                        String tag = StringSlicer.decode(tagOffset,
                                tagSeed * 2 % tagSeed != 0
                                ? StringSlicer.decode(41, "")
                                : "");
                        int parseInt1 = Integer.parseInt("");
                        int messageMultiplier = 2;
                        int messageOffset;
                        if (parseInt1 != 0) {
                            messageOffset = 1;
                        } else {
                            messageOffset = 124;
                            messageStep = 2;
                        }
                        int messageDivisor;
                        if (messageStep != 0) {
                            messageSeed = StringSlicer.seed();
                            messageDivisor = messageSeed;
                        } else {
                            messageMultiplier = 1;
                            messageDivisor = 1;
                        }
                        logger.error(tag,
                                StringSlicer.decode(messageOffset,
                                messageSeed * messageMultiplier % messageDivisor != 0
                                ? StringDecoder.decode("", 74)
                                : ""), e);
                    } catch (Exception e) {
                        if (Integer.parseInt("") != 0) {
                            fallbackStep = 13;
                        } else {
                            logger = BaseFragment.this.logger;
                            logOffset = 51;
                        }
                        int tagOffset;
                        if (fallbackStep != 0) {
                            messageSeed = StringSlicer.seed();
                            tagOffset = logOffset + 82;
                        } else {
                            tagOffset = 1;
                        }
                        logger.error(StringSlicer.decode(tagOffset,
                                messageSeed * 3 % messageSeed == 0 ? ""
                                : StringDecoder.decode("", 15)), e.getMessage());
                    }
                }
            }
        };

        // The receiver listens for two actions and only accepts senders holding the permission
        // named after this package plus a fixed suffix.
        IntentFilter messageFilter = new IntentFilter();
        int firstActionSeed = StringSlicer.seed();
        messageFilter.addAction(StringSlicer.decode(51,
                firstActionSeed * 2 % firstActionSeed == 0 ? ""
                : StringSlicer.decode(80, "")));
        int secondActionSeed = StringSlicer.seed();
        messageFilter.addAction(StringSlicer.decode(47,
                secondActionSeed * 2 % secondActionSeed != 0 ? StringDecoder.decode("", 93)
                : ""));
        int permissionSeed;
        registerReceiver(notificationBroadcastReciever, messageFilter, getActivity().getPackageName() + StringSlicer.decode(169,
                (permissionSeed = StringSlicer.seed()) * 4 % permissionSeed == 0 ? ""
                : StringDecoder.decode("", 8)), null);
    }

    public void registerSMSReceiver() {
        // Starts SMS user consent with no sender filter, then listens for the retriever's
        // broadcasts. On Android 13 and later the receiver must be exported because Play services
        // sends the broadcast, and SEND_PERMISSION limits senders to holders of that permission.
        SmsRetrieverClient client = SmsRetriever.getClient(getContext());
        client.startSmsUserConsent(null);
        int actionSeed;
        IntentFilter filter = new IntentFilter(StringSlicer.decode(437,
                (actionSeed = StringSlicer.seed()) * 3 % actionSeed != 0
                ? StringSlicer.decode(120, "")
                : ""));
        int extraActionSeed = StringSlicer.seed();
        filter.addAction(StringSlicer.decode(189,
                extraActionSeed * 4 % extraActionSeed == 0
                ? ""
                : StringSlicer.decode(30, "")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    public @Nullable
    String replaceAll(@Nullable String value, @Nullable String pattern, @Nullable String replacement) {
        try {
            // Replaces all matches of pattern in value with replacement.
            return value.replaceAll(pattern, replacement);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Loads or reloads the screen's data. It is called by initDataAndUI, callVerifyCheck,
     * handleIntent and the push dialog buttons.
     */
    public abstract void requestData();

    public void requestFraudAlert() {
        // Uses a new message controller for each request, with this fragment as its delegate.
        MessageViewController messageViewController = new MessageViewController(getActivity(), this);
        int requestSeed = StringSlicer.seed();
        messageViewController.requestData(StringSlicer.decode(54,
                requestSeed * 2 % requestSeed != 0 ? StringSlicer.decode(39, "")
                : ""), null);
    }

    public void requestInsightData(ArrayList<Integer> insightType) {

        // Requests spend insights only with a session cookie or when stub data is on.
        if (!OndotAuthObject.getOndotCookie(getContext()).equalsIgnoreCase("") ||
                getResources().getBoolean(R.bool.app_isStubData_enabled)) {

            // Initialize My Spend Controller
            MySpendController controller = new MySpendController(getActivity(), this);

            // Request Params
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put(StringDecoder.regionMatches("", 1551), insightType);
            requestParams.put(StringDecoder.regionMatches("", -17), 12);
            requestParams.put(StringDecoder.regionMatches("", 885), false);
            requestParams.put(StringDecoder.regionMatches("", 6), true);

            controller.requestData(StringDecoder.regionMatches("", 407), requestParams);
        }
    }

    @Override
    public void requestPhoneStatePermissions() {
    }

    public void requestLocationPermissionAccess() {
        // API 29 asks for two permissions, other versions for one
        if (Build.VERSION.SDK_INT == 29) {
            String[] permissions = new String[2];
            permissions[0] = StringSlicer.substring(-74, "");
            permissions[1] = StringSlicer.substring(132, "");
            // Both permission arrays go out with request code 1111, which
            // onRequestPermissionsResult matches.
            requestPermissionAccess(1111, permissions);
        } else {
            String[] permissions = new String[1];
            permissions[0] = StringSlicer.substring(27, "");
            requestPermissionAccess(1111, permissions);
        }
    }

    public void requestPermissionAccess(int code, String... manifestPermission) {
        // Asks only when at least one permission is given.
        if (manifestPermission != null && manifestPermission.length > 0)
            requestPermissions(manifestPermission, code);
    }

    /**
     * Request Transaction Details
     * @param insightObject month whose start and end bound the request
     * @param transactionsArray transactions to request
     */
    public void requestTransactionDetail(MonthlyInsight insightObject, List<Long> transactionsArray) {
        // Nothing is requested for an empty or null list, or when stub data is on.
        if(transactionsArray != null && !transactionsArray.isEmpty() &&
                !getResources().getBoolean(R.bool.app_isStubData_enabled))
        {
            // Initialize Transaction Details Controller
            TransactionDetailsViewController controller = new TransactionDetailsViewController(getActivity(), this);

            // Request Params
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put(StringDecoder.regionMatches("", -8), transactionsArray);
            // The field bitmap adds position 1 to positions 0 and 2 when the feature is on.
            requestParams.put(StringDecoder.regionMatches("", 105), SystemConfig
                    .getSharedInstance(getContext()).isFeatureEnable(
                    StringDecoder.regionMatches("", 6)) ?
                            OnDotApiUtils.getBitmapValue(new int[]{0, 2, 1}) :
                                OnDotApiUtils.getBitmapValue(new int[]{0, 2}));

            // Filters: start and end timestamps of the insight's month
            ArrayList<Long> filterParam = new ArrayList<>();
            filterParam.add(MySpendUtility.getTimestampForTransaction(true,
                    insightObject.getMonthNumber(), insightObject.getYear()));
            filterParam.add(MySpendUtility.getTimestampForTransaction(false,
                    insightObject.getMonthNumber(), insightObject.getYear()));
                requestParams.put(StringDecoder.regionMatches("", 319), filterParam);

            requestParams.put(StringDecoder.regionMatches("", 233), StringDecoder.regionMatches("", 1));
            controller.requestData(StringDecoder.regionMatches("", 210), requestParams);
        }
    }

    /**
     * Re-initialize activity
     * */
    public void restartActivity() {
        // Finishes the host and starts it again with the same intent.
        Intent intent = getIntent();
        getActivity().finish();
        startActivity(intent);
    }

    /**
     * Restarts each of the given loaders with the same arguments.
     *
     * @param loaders ids of the loaders to restart
     * @param args arguments passed to every loader
     */
    public void restartLoader(int loaders[], Bundle args) {
        try {
            LoaderManager loaderManager =
                    LoaderManager.getInstance(this);
            for (int i : loaders) {
                loaderManager.restartLoader(i, args, this);
            }
        } catch (IOException e) {
        }
    }

    public boolean routeToPushLandingPage(Intent intent)
    {
        // A launch counts as coming from a push when the intent has the push extra and its type
        // equals 500. Push navigation state is then reset and marked, the key and, when present,
        // the id, transaction time and merchant class fields are stored, and the passcode screen
        // is brought forward if it was open. Returns true in that case, false otherwise.
        if (intent.hasExtra(StringDecoder.regionMatches("", 901))) {
            Bundle pushNotificationArray = intent.getExtras();

            if (pushNotificationArray.getInt(StringDecoder.regionMatches("", 875)) == 500) {
                // Get In app Notification Handler Instance
                PushNavHander.getSharedInstance(getContext()).resetValues();
                PushNavHander.getSharedInstance(getContext()).setNavigatingViaPush(true);
                if (intent.hasExtra(StringDecoder.regionMatches("", 116))) {
                    if (intent.getStringExtra(StringDecoder.regionMatches("", 5)).length() > 0) {
                        PushNavHander.getSharedInstance(getContext()).setKey(
                                intent.getStringExtra(
                                        StringDecoder.regionMatches("", 423)));

                        if (intent.hasExtra(StringDecoder.regionMatches("", 102))) {
                            if (getIntent().getStringExtra(StringDecoder.regionMatches("", 343)).length() > 0) {
                                PushNavHander.getSharedInstance(getContext()).setId(getIntent().getStringExtra(StringDecoder.regionMatches("", 22)));
                            }
                        }

                        if (intent.hasExtra(StringDecoder.regionMatches("", 14)))
                            PushNavHander.getSharedInstance(getContext()).setTransactionTime(
                                    intent.getLongExtra(StringDecoder.regionMatches("", 13), Long.MIN_VALUE));

                        if (intent.hasExtra(StringDecoder.regionMatches("", 12)))
                            PushNavHander.getSharedInstance(getContext())
                                    .setMerchantClassId(intent.getStringExtra(StringDecoder.regionMatches("", 495)));

                        if (intent.hasExtra(StringDecoder.regionMatches("", 97)))
                            PushNavHander.getSharedInstance(getContext())
                                    .setMerchantClass(intent.getStringExtra(StringDecoder.regionMatches("", 969)));
                    }
                }

                if (PushNavHander.getSharedInstance(getContext()).isPasscodeScreenOpened()) {
                    navigateToPasscode();
                }

                return true;
            }
        }
        return false;
    }

    public void sendExitCardAppCallback() {
        try {
            LocalBroadcastUtils.sendBroadcastForExitCardApp(getContext());
        } catch (IOException e) {

        }
    }

    /**
     * @param messageObject message object that should be displayed
     */
    public void sendNotificationCommand(String messageObject, boolean benefitManagerMessage) {

        try {
            // The message is JSON, and its inner object decides: when it has the array field, the
            // dialog shows only if that array is empty; otherwise it always shows. The
            // benefit-manager flag picks the normal dialog style, and bad JSON is logged.
            JSONObject jsonObject = new JSONObject(messageObject);
            if (!getActivity().isFinishing()) {

                JSONObject outerObject = jsonObject.getJSONObject(StringSlicer.substring(14, ""));
                JSONObject innerObject = outerObject.getJSONObject(StringSlicer.substring(4, ""));
                if (innerObject.has(StringSlicer.substring(111, ""))) {
                    int arrayCount = 0;
                    if (innerObject.has(StringSlicer.substring(6, ""))) {
                        JSONArray jsonArray = new JSONArray(innerObject.getString(
                                StringSlicer.substring(50, "")));
                        arrayCount = jsonArray.length();
                    }
                    // Collect the remaining keys of the object
                    HashMap<String, Object> otherKey = new HashMap<>();
                    Iterator<?> ite = innerObject.keys();
                    while (ite.hasNext()) {
                        String key = (String) ite.next();
                        List<String> excludes = Arrays.asList(StringSlicer.substring(6, ""));
                        if (!excludes.contains(key)) {
                            otherKey.put(key, innerObject.get(key));
                        }
                    }

                    if (arrayCount <= 0) {

                        if (benefitManagerMessage) {
                            OnDotDialogUtils.showNormalPushNotificationDialog(getContext(),
                                    dialogButtonListener,
                                    jsonObject,
                                    isRegistrationProcessCompleted);
                        } else {
                            OnDotDialogUtils.showPushNotificationDialog(getContext(), dialogButtonListener,
                                    jsonObject,
                                    isRegistrationProcessCompleted);
                        }
                    }
                } else {
                    if (benefitManagerMessage) {
                        OnDotDialogUtils.showNormalPushNotificationDialog(getContext(), dialogButtonListener,
                                jsonObject, isRegistrationProcessCompleted);
                    } else {
                        OnDotDialogUtils.showPushNotificationDialog(getContext(), dialogButtonListener,
                                jsonObject,
                                isRegistrationProcessCompleted);
                    }
                }
            }

        } catch (JSONException e) {
            logger.error(StringSlicer.substring(26, ""), "", e);
        }
    }

    public void setChangeFromSetting(boolean isSettingChange) {

        this.isSettingChange = isSettingChange;
    }

    public void setController(BaseViewController baseViewController) {
        this.controller = baseViewController;
    }

    /**
     * Setting/Updating the drawer information based on application configuration
     */
    public void setDataDrawer() {
        if (getContext() == null) {
            return;
        }
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);

            Menu menu = navigationView.getMenu();
            boolean isEnable = true;
            // Each item gets an accessibility description, the title item gets a styled title, and
            // each item gets a visibility from its feature flag; items without a rule are shown.
            for (int i = 0; i < menu.size(); i++) {

                MenuItem item = menu.getItem(i);

                if (item.getItemId() == R.id.item_home) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.home_link));
                } else if (item.getItemId() == R.id.item_transactions) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.transaction_link));
                } else if (item.getItemId() == R.id.item_deposit_check) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.deposit_check_link));
                } else if (item.getItemId() == R.id.item_get_new_card) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.get_new_card_link));
                } else if (item.getItemId() == R.id.item_contact_us) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.contact_us_link));
                } else if (item.getItemId() == R.id.item_legal_and_help) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.legal_and_help_link));
                } else if (item.getItemId() == R.id.item_manage_portfolio) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.show_hide_cards_link));
                } else if (item.getItemId() == R.id.item_settings) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.settings_link));
                } else if (item.getItemId() == R.id.item_parentAppName_value) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.mobile_banking_link));
                } else if (item.getItemId() == R.id.item_logout) {
                    MenuItemCompat.setContentDescription(item, getString(R.string.logout_link));
                } else if (item.getItemId() == R.id.item_title) {
                    MenuItemCompat.setContentDescription(item, item.getTitle());
                }

                if (item.getItemId() == R.id.item_title) {
                    SpannableString spanString = new SpannableString(item.getTitle());
                    spanString.setSpan(new TextAppearanceSpan(this.getApplicationContext(), R.style.text_menu_title), 0,
                            item.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    item.setTitle(spanString);
                }

                if (item.getItemId() == R.id.item_parentAppName_value) {
                    isEnable = appIsCompanionAppEnabled;
                } else if (item.getItemId() == R.id.item_deposit_check)
                    isEnable = SystemConfig.getSharedInstance(getApplicationContext())
                            .isFeatureEnable(StringDecoder.regionMatches("", -21));
                else if (item.getItemId() == R.id.item_get_new_card) {
                    isEnable = DcsManager.getInstance().isDcsJourneyEnabled(getContext());
                } else if (item.getItemId() == R.id.item_contact_us) {
                    isEnable = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder
                            .regionMatches("", 1519));
                } else if (item.getItemId() == R.id.item_manage_portfolio) {
                    isEnable = SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder
                            .regionMatches("", 2745));
                } else {
                    isEnable = true;
                }
                item.setVisible(isEnable);
            }
        }
    }

    public void setFlagForOtherAppLaunched() {
        // for deep links
        if (getIntent() != null && getIntent().getData() != null) {
            isOtherAppLaunched = true;
        } else if (getIntent() != null && getIntent().getExtras() != null) {

            if (getIntent().getExtras().getString(StringDecoder.regionMatches("", 61)) != null) {
                isOtherAppLaunched = true;
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {

            if (getIntent().getExtras().getString(StringDecoder.regionMatches("", 345)) != null) {
                isOtherAppLaunched = true;
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(StringDecoder.regionMatches("", 34)) != null) {
                isOtherAppLaunched = true;
            }
        }
    }

    public void setFocusOnEditText() {

    }

    public void setMyLocationToggleListener(MyLocationToggleListener myLocationToggleListener) {

        this.myLocationToggleListener = myLocationToggleListener;
    }

    public void setOnTouchOutsideViewListener(View targetViews,
                                              OnTouchOutsideViewListener onTouchOutsideViewListener) {
        // The view and listener that dispatchTouchEvent checks on each press.
        mTouchOutsideView = targetViews;
        mOnTouchOutsideViewListener = onTouchOutsideViewListener;
    }

    /**
     * Forwards the progress bar state to the hosting {@link BaseActivity}.
     */
    public void setProgressBarVisibility(int progressBarStatus, int fullTransparent, int isShowBg,
                                         String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setProgressBarVisibility(progressBarStatus, fullTransparent, isShowBg,
                    message);
        }
    }

    /**
     * Sets the result of the hosting activity.
     */
    public void setResult(int requestCode, Intent intent) {

        // The first argument is the result code given to the host activity.
        getActivity().setResult(requestCode, intent);

    }

    /**
     * @param visibility hide or show a view
     */
    public void setVisibility(boolean visibility, View view) {
        if (view == null) {
            return;
        }
        // false hides with GONE, so the view takes no space in the layout.
        if (visibility)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public void showAddtionalTips(ArrayList<Tip> tips) {
        Intent tellMeMore = new Intent(getContext(), TellMeMore.class);
        tellMeMore.putExtra(StringDecoder.regionMatches("", 75), tips);
        startActivity(tellMeMore);
    }

    /**
     * @param activity Show the dialog of enabling gps location from setting
     */
    public void showAlertToEnableGPS(Activity activity) {

        // Checks the settings for a high-accuracy request every 10 s, at most every 5 s.
        // onLocationSettingsChecked starts the resolution when the settings need changing.
        LocationRequest locationRequest = new LocationRequest.Builder(10000L)
                .setMinUpdateIntervalMillis(5000L)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY).build();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(getContext())
                        .checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> onLocationSettingsChecked(activity, task1));
    }

    /**
     * Shows a blocking message for error code 101 (too many attempts).
     */
    public void showBiometricErrorDialog(int errorCode) {
        // Only code 101, too many attempts, shows a message; other codes do nothing.
        if (errorCode == 101) {
            OnDotDialogUtils.showBlockingMessage(getContext(), null, getString(R.string.app_appName_value),
                    String.format(getString(R.string.app_too_many_attempts), biometricText.toLowerCase()),
                    getString(R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * Show blocking message dialog with multiple buttons as per message type
     *
     * @param title - Title of message to display at showing dialog
     * @param message - Message to be display
     * @param button1 - Primary button text
     * @param button2 - Secondary/Cancel button text
     * @param button3 - Tertiary button text
     */
    public void showBlockingMessage(final DialogClickListener listener, String title, String message, final String button1, final String button2, String button3) {
        try {
            // An earlier dialog is dismissed and the field cleared even when dismissing fails, so
            // a new dialog always replaces it.
            if (blockingMsgDialog != null && blockingMsgDialog.isShowing()) {
                blockingMsgDialog.dismiss();
            }
        } catch (Exception e) {
            logger.error(StringSlicer.substring(567, ""), e.getMessage());
        } finally {
            blockingMsgDialog=null;
        }

        blockingMsgDialog = new MCSCustomDialog(getContext(), button1, button2, button3);
        blockingMsgDialog.setCancelable(false);
        blockingMsgDialog.setTitle(title);
        blockingMsgDialog.setMessage(message);
        blockingMsgDialog.setIcon(R.drawable.alert_icon);

        // Each button appears only with a non-null label. The listener may be null, in which case
        // the buttons just dismiss.
        if (button1 != null) {
            blockingMsgDialog.setButton1(button1.intern(), view->onBlockingButton1Click(listener, view));
        }

        if (button2 != null) {
            blockingMsgDialog.setButton2(button2.intern(), view->onBlockingButton2Click(listener, view));
        }

        if (button3 != null) {
            blockingMsgDialog.setButton3(button3.intern(), view->onBlockingButton3Click(listener, view));
        }

        blockingMsgDialog.setOnKeyListener((dialog, keyCode, event)-> onInputKeyEvent(dialog, keyCode, event));


        // Shown on the UI thread, and only when the message has text, as showBlockingDialog
        // checks.
        getActivity().runOnUiThread(()-> displayBlockingMessage(message));
    }

    /**
     * Show blocking message dialog with an input field and multiple buttons as per message type
     *
     * @param title - Title of message to display at showing dialog
     * @param message - Message to be display
     * @param inputFlag - Input field visibility setting
     * @param inputHint - Input field hint
     * @param buttonTexts - Primary, secondary and tertiary button texts
     */
    public void showBlockingMessageWithInput(final DialogClickListenerWithInput listener, String title, String message,String inputFlag, final String inputHint, String[] buttonTexts) {
        // buttonTexts needs at least three entries; null entries leave the matching button out.
        final String button1 = buttonTexts[0];
        final String button2 = buttonTexts[1];
        final String button3 = buttonTexts[2];
        try {
            if (blockingMsgDialogWithInput != null && blockingMsgDialogWithInput.isShowing()) {
                blockingMsgDialogWithInput.dismiss();
            }
        } catch (Exception e) {
            logger.error(StringSlicer.substring(561, ""), e.getMessage());
        } finally {
            blockingMsgDialogWithInput = null;
        }

        blockingMsgDialogWithInput = new MCSCustomDialogWithInput(getContext(), button1, button2, button3);
        blockingMsgDialogWithInput.setCancelable(false);
        blockingMsgDialogWithInput.setTitle(title);
        blockingMsgDialogWithInput.setMessage(message);
        blockingMsgDialogWithInput.setEditTextVisiblity(inputFlag,inputHint);
        if (button1 != null) {
            blockingMsgDialogWithInput.setButton1(button1.intern(), view->onInputButton1Click(listener, view));
        }

        if (button2 != null) {
            blockingMsgDialogWithInput.setButton2(button2.intern(), view->onInputButton2Click(listener, view));
        }

        if (button3 != null) {
            blockingMsgDialogWithInput.setButton3(button3.intern(), view->onInputButton3Click(listener, view));
        }

        blockingMsgDialogWithInput.setOnKeyListener((dialog, keyCode, event)-> onInputKeyEvent(dialog, keyCode, event));


        getActivity().runOnUiThread(()->displayBlockingMessageWithInput());
    }

    public void showBottomBar(boolean isShow) {

    }

    /**
     * Opens the contact us screen.
     * @param showGotItButton when set, an extra flag is added to the intent
     */
    public void showContactUs(boolean showGotItButton) {
        Intent intent = new Intent(getContext(), ContactUs.class);
        if (showGotItButton) {
            intent.putExtra(StringSlicer.substring(19, ""),1);
        }
        startActivity(intent);
    }

    @Override
    public void showDcsError(final Activity activity, ErrorType errorType, String message, boolean showAsDialog) {
        dismissLoadingDialog();
        // Network errors always show the generic unreachable message. Other errors show the given
        // message as a dialog that moves to the next journey step, or as a toast.
        if (errorType == ErrorType.NETWORK) {
            DcsDialogUtils.showDcsErrorToast(activity, getString(R.string.app_global_serverUnreachable_text));
            return;
        }
        if (showAsDialog) {
            DcsDialogUtils.showMessageDialogAndMoveToNextJourney(activity, getString(R.string.dcs_error_dialog_title), message);
        }else {
            DcsDialogUtils.showDcsErrorToast(activity, message);
        }

    }

    @Override
    public void showDcsLoadingView(Activity activity) {
        try {
            showLoadingDialog(activity);
        } catch (BaseFragment$IOException ignored) {

        }
    }

    @Override
    public void showDcsToast(Activity activity, String errorMessage, boolean showAsDialog) {
        try {
            DcsDialogUtils.showDcsErrorToast(activity, errorMessage);
        } catch (BaseFragment$IOException ignored) {
        }
    }

    /**
     * Shows dialog asking user to change location setting from place
     * service setting.
     */
    public void showDialogToChangeLocationPreferenceInSettings() {
        try {
            // Skipped after a re-creation. The landing and card detail screens show the
            // introduction screen on the UI thread instead, using the current activity if
            // detached; other screens reuse one help dialog.
            if (isRestart) {
                return;
            }
            if (getActivity() instanceof LandingScreenActivity || getActivity() instanceof CardDetailFragmentActivity || (
                    CardAppSDK.isNavigationSupported() && this instanceof CardDetailFragment)) {
                Activity currentActivity = getActivity();
                Activity landingActivity=currentActivity==null?MCSApplicationInstance.getCurrentActivity():currentActivity;
                landingActivity.runOnUiThread(()->displayLocationSettingsPrompt());
                return;
            }
            if (locationServiceSettingHelp == null) {
                locationServiceSettingHelp = new LocationServiceSettingHelp(getContext(), false);
                locationServiceSettingHelp.setCancelable(false);
                locationServiceSettingHelp.setCanceledOnTouchOutside(false);
                locationServiceSettingHelp.setMyLocationToggleListener(myLocationToggleListener);
            }

            if (getActivity() != null && !getActivity().isFinishing() && !locationServiceSettingHelp
                    .isShowing()) {
                locationServiceSettingHelp.show();
            }

        } catch (BaseFragment$IOException ignored) {
        }
    }

    public void showGooglePlayServiceErrorDialog(int errorCode,
            boolean isProviderError, boolean isCancelable) {
        Dialog errorDialog;
        try {
            // Resolvable errors get the Play services dialog, with request code 1235 for the
            // security provider or 1234 for Play services, and cancelling it shows a message.
            // Other errors just show a message.
            if(GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                if (isProviderError) {
                    errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode,
                            1235, onCancelProviderDlg);
                } else {
                    errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode,
                            1234, onCancelGooglePlayServiceDlg);
                }
                errorDialog.setCancelable(isCancelable);
                errorDialog.show();
            } else {
                if (isProviderError) {
                    showToast(getResources().getString(R.string.msg_security_provider_not_uptodate),false);
                } else {
                    showToast(getResources().getString(R.string.msg_non_supported_device),false);
                }
            }
        } catch(BaseFragment$IOException ignored) {
        }
    }

    public void startDcsJourney() {
        // Replaces the host's intent with one holding only the journey flag, then starts the
        // journey and tells it whether a permission is granted.
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.regionMatches("", 33), true);
        Activity activity = getActivity();
        activity.setIntent(intent);
        DcsManager.getInstance().initializeJourney(activity, this, checkPermissionGranted(StringDecoder.regionMatches("", -31)));
    }

    public void startForgotUserName() {
        // Expects the controller to be null or a LoginViewController, since it is cast to start
        // forgot-username. The spinner shows until the answer arrives.
        logger.debug(StringDecoder.regionMatches("", -1), StringDecoder.regionMatches("", 4));
        if (controller == null) {
            controller = new LoginViewController(getActivity(), this);
        }
        ((LoginViewController) controller).startForgotUsername();
        showLoadingDialog(getActivity());
    }

    public void startLocationService(boolean needAllPermissions,
            boolean checkTracking) {

        // With both location permissions, periodic work every 900000 ms (15 minutes) starts. With
        // only the first and needAllPermissions false it starts too, may prompt for settings, and
        // returns. If location services are off afterwards, the user is asked to turn them on.
        // Without the first permission, a shown rationale stops the service and may prompt;
        // otherwise the service stops and permission is requested, both only when not all
        // permissions are needed.
        if (checkPermissionGranted(StringDecoder.regionMatches("", 4))) {
            if (checkPermissionGranted(StringDecoder.regionMatches("", 1479))) {
                OndotWorkManager.getInstance().startPeriodicWork(900000, 0, false);
                updateMyLocationToggle(true);
            } else if (!needAllPermissions) {
                OndotWorkManager.getInstance().startPeriodicWork(900000, 0, false);
                updateMyLocationToggle(true);
                if (checkTracking) {
                    showDialogToChangeLocationPreferenceInSettings();
                }
                return;
            }

            if (!LocationHelper.isLocationServicesEnabled(getContext())) {
                manuallyChangeLocationSetting(getActivity());
            }
        } else {
            if (!needAllPermissions && shouldShowRequestPermissionRationale(StringDecoder.regionMatches("", 129))) {
                stopLocationService();
                if (checkTracking) {
                    showDialogToChangeLocationPreferenceInSettings();
                }
                return;
            }
            if (!needAllPermissions) {
                stopLocationService();
                requestLocationPermissionAccess();
            }
        }
    }

    public void stopLocationService() {
        // Stops location updates, removes the stored location entry and tells the toggle listener
        // that location is off.
        OndotLocationManager.getInstance().stopLocationUpdates();
        SharedPreferences.Editor perference = getActivity().getSharedPreferences(StringSlicer.substring(3, ""), Context.MODE_PRIVATE).edit();
        perference.remove(StringSlicer.substring(1683, "")).apply();
        updateMyLocationToggle(false);
    }

    public void unRegisterSMSReceiver() {

        try {
            getActivity().unregisterReceiver(smsVerificationReceiver);
        } catch (BaseFragment$IOException ignored) {
        }
    }

    /**
     * This method is used to update the side menu values
     */
    @Override
    public void updateApplicationInfo() {
        setDataDrawer();
    }

    public void updateOTP(String message) {
    }

    public void validateControlsChanged(boolean changed) {

    }

    //endregion Variables and Properties
    //######################################################################################################################

    //region Public or Override Methods
    public interface ListItem {
        boolean isHeader();
        boolean isListItem();
        boolean isAddCardRow();
        boolean isDivider();
        boolean showSeparator();
        View getView();
    }

    /*
     * This method checks whether home button validation is needed. If not, invokes <b>exitFromCardApp()</b>
     * of the BaseFragment class. Else calls <b>validateControlsChanged(true)</b>
     */
    public void validateHomeButtonClicked()
    {
        if (isHomeButtonValidationNeeded) {
            validateControlsChanged(true);
        }
        else {
            exitFromCardApp();
        }
    }

    //endregion Public or Override Methods
    //#######################################################################################################################

    // ------------------------------------------------------------------------------------------
    // Targets of the listeners and callbacks declared above
    // ------------------------------------------------------------------------------------------

    private void onGooglePlayServiceDialogCancel(DialogInterface dialog) {
        // Cancelling the Play services dialog dismisses it and says the device is not supported.
        dialog.dismiss();
        showToast(getResources().getString(R.string.msg_non_supported_device), false);
    }

    private void onProviderDialogCancel(DialogInterface dialog) {
        // Cancelling the provider dialog says the security provider is out of date.
        dialog.dismiss();
        showToast(getResources().getString(R.string.msg_security_provider_not_uptodate), false);
    }

    /**
     * The answer to a push-to-pay link has come: its web page opens.
     */
    private void onDynamicLinkWebViewLaunch(DynamicLink link) {
        launchDynamicLinkWebView(link, link.getLinkUrl());
    }

    /**
     * A dynamic link's web page closed and handed its link back: the link's post action runs.
     */
    private void onDynamicLinkWebViewResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        DynamicLink link = (DynamicLink) result.getData().getSerializableExtra(StringDecoder.regionMatches("", 73));
        if (link != null && link.getPostAction() != null) {
            DynamicLinkManager manager = DynamicLinkManager.getInstance();
            manager.handlePostAction(getActivity(), null, manager.getDynamicLinkBaseViewHandler(getActivity()),
                    link, link.getReferenceId(), null, false);
        }
    }

    private static int compareDynamicLinkPageGroups(DynamicLinkPageGroup group, DynamicLinkPageGroup otherGroup) {
        // Ascending group order: orders 3, 1, 2 sort to 1, 2, 3.
        return group.getGroupOrder() - otherGroup.getGroupOrder();
    }

    /**
     * Checks the location settings' answer and asks the user to change them where Google Play
     * services can.
     */
    private void onLocationSettingsChecked(Activity activity, Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
        } catch (ApiException exception) {
            if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    logger.error(StringDecoder.regionMatches("", 3), e.getMessage());
                }
            }
        }
    }

    private void displayBlockingMessage(String message) {
        // Runs on the UI thread through runOnUiThread in showBlockingMessage.
        showBlockingDialog(message);
    }

    private void displayBlockingMessageWithInput() {
        showBlockingInputDialog();
    }

    private void displayLocationSettingsPrompt() {
        launchLocationSettingsIntro();
    }

    /**
     * The web app has loaded for the link: its page opens in the web app's screen.
     */
    void handleDynamicRequest(DynamicLink link, String url, boolean isLandaRo) {
        launchWebView(link, url, isLandaRo);
    }
}
