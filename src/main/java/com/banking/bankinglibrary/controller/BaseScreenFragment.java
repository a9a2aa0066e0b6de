/*
 * Serves as the shared screen base that sends network requests, turns failed results into dialogs,
 * and runs logout, session-timeout and navigation steps for its subclasses. Requests go out
 * through sendRequest or executeCommand, which record a loading message and post to the
 * main-thread handler; failures arrive at onMessage, are mapped by handleErrorMessage onto the
 * errorStatus container and are shown through showError and createDialogForCode. Work that cannot
 * run while the activity is in the background is parked in pendingAction or pendingNotification
 * and replayed in onResume, after registerListeners has reattached this screen to SessionManager.
 * Logout funnels into performFullLogout, which clears cookies, web storage, queued commands and
 * session and token state, then picks the next activity in navigateToLogin from timeoutIntent and
 * mobileAppIntent. Instance state survives recreation through matching keys written in
 * onSaveInstanceState and read in restoreState.
 */
package com.banking.bankinglibrary.controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.LoginActivity;
import com.banking.bankinglibrary.activities.XSellActivity;
import com.banking.bankinglibrary.activities.fragment.CheckImageDisplayFragment;
import com.banking.bankinglibrary.activities.fragment.LoginFragment;
import com.banking.bankinglibrary.activities.fragment.ZelleFragment;
import com.banking.bankinglibrary.activities.fragment.PolicyFragment;
import com.banking.bankinglibrary.activities.fragment.LoginFragmentState;
import com.banking.bankinglibrary.aspects.AspectWebView;
import com.banking.bankinglibrary.biocatch.BioCatchContext;
import com.banking.bankinglibrary.components.RatingPrompt;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatus;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusContainer;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.JSON.LocalizationLabel;
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.model.request.beans.BaseInfoObj;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.SessionNavigation;
import com.banking.bankinglibrary.notifications.mais.MAISCoordinator;
import com.banking.bankinglibrary.notifications.ns.NSCoordinator;
import com.banking.bankinglibrary.services.NetworkService;
import com.banking.bankinglibrary.utils.AccessTokenHandler;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.utils.AppCleanup;
import com.banking.bankinglibrary.utils.ContextUtils;
import com.banking.bankinglibrary.utils.DialogFactory;
import com.banking.bankinglibrary.utils.PreferenceHolder;
import com.banking.bankinglibrary.utils.RequestManager;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.banking.bankinglibrary.worker.LogoutWorker;
import com.banking.core.commands.BioCatchCommands;
import com.banking.core.commands.CacheManager;
import com.banking.core.commands.Command;
import com.banking.core.models.response.BioCatchResponseModel;
import com.banking.core.models.response.ErrorResponse;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.AndroidEntryPoint;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import tracking.AnalyticsTracker;
import auth.AuthStateStore;
import biocatch.BioCatchService;
import biocatch.BioCatchTracker;
import callbacks.ActivityListener;
import callbacks.FragmentCallback;
import callbacks.NavigationHost;
import cleanup.SessionCleaner;
import app.config.ConfigLookup;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusFactory;
import inflation.ViewFactory;
import locator.ServiceLocator;
import session.SessionManager;
import startup.AppInitializer;

@AndroidEntryPoint
public class BaseScreenFragment extends FragmentHost
        implements View.OnClickListener, NetworkEventListener,
        FragmentCallback {

    /**
     * Request code for the app-update dialog. showError picks the same value when the error code
     * equals app_update_error_code, and createDialogForCode builds createUpdateDialog for it.
     */
    public final int appUpdateCode = 1005;

    /**
     * Request code for the OS-update dialog. showError picks the same value for
     * os_update_error_code, and createDialogForCode builds createOsUpdateDialog for it.
     */
    public final int osUpdateCode = 1006;

    /**
     * Store the dialog request code
     */
    public static int dialogRequestCode = -1;

    /**
     * Set in onCreate to the host activity. startActivity calls its before and after hooks around
     * each launch, and a null listener just skips them.
     */
    public ActivityListener activityListener;

    /** The view the screen inflated in onCreateView. */
    public View rootView;

    /** The kind of screen (its toolbar mode), as the screens number themselves; 0 when the screen gives none. */
    private int screenType;

    public int getScreenType() {
        return screenType;
    }

    public void setToolbarMode(int toolbarMode) {
        screenType = toolbarMode;
    }
    /**
     * Handles pending network requests
     */
    public final RequestManager requestManager = RequestManager.getInstance();

    /**
     * Id of the listener used for network requests for the current fragment
     */
    public long listenerId = -1;

    /**
     * Application context
     */
    public Context appContext;

    /**
     * Hold the loading message for the current fragment.
     */
    public int loadingMessageId;

    /**
     * Notification to handle once the screen is resumed
     */
    public int pendingNotification;

    /**
     * This field is static, so a value parked by one screen is picked up by whichever screen
     * resumes next. In onResume, 1001 replays a session timeout and 1002 a logout, and the field
     * is then reset to -1. Before its first reset it holds 0, which matches neither case.
     */
    public static int pendingAction;

    /**
     * Class that holds information about errors generated from the current screen
     */
    public ErrorStatusContainer errorStatus;

    /**
     * Manages dismiss and creation of dialog window
     */
    public final DialogFactory dialogFactory = DialogFactory.getInstance();

    /**
     * Built by handleSessionTimeout. navigateToLogin launches it instead of a plain login intent,
     * unless mobileAppIntent is set.
     */
    public Intent timeoutIntent;

    /**
     * Built by startLogoutFlow when the session requires the mobile app. navigateToLogin gives it
     * priority over every other destination.
     */
    public Intent mobileAppIntent;

    /**
     * Static list shared by all screens. reattachWebViews moves each entry into the current
     * activity's content root, and performFullLogout empties the list.
     */
    public static List<AspectWebView> webViews = new ArrayList<>();

    /**
     * Injected by Hilt. performFullLogout clears it during logout.
     */
    @Inject
    public CacheManager commandQueue;

    /**
     * Shows the loading dialog on the main thread
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every message runs onHandlerTimeout on the main thread, whatever its contents. That
            // call dismisses the current dialog and shows code 102, which createDialogForCode
            // builds with loadingMessageId. For that reason, callers set loadingMessageId before
            // calling sendEmptyMessage(0).
            onHandlerTimeout();
        }
    };

    /**
     * @return true if the user is logged in
     */
    public static boolean isLoggedIn()
    {
        // Reads the shared SessionManager flag, so every screen gets the same answer.
        return SessionManager.getInstance().isLoggedIn();
    }

    private void onConfirmDialog(DialogInterface dialog, int id) {

        // OK handler of showSorryDialog. The dialog and button index are ignored, and a full
        // logout with navigation follows.
        logout();

    }

    /**
     * Moves each retained web view into this activity's content root. The view is pointed at the
     * new container, detached from any parent that still holds it, and then appended. A view
     * already in the root is removed and re-added at the end, so repeated runs leave each view
     * attached once.
     */
    private void reattachWebViews() {
        if(!webViews.isEmpty()) {
            for(AspectWebView webView :webViews) {
                ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
                webView.setContainer(contentView);
                ViewGroup viewGroup = (ViewGroup)webView.getParent();
                if(viewGroup!= null) {
                    // A view can have only one parent, so addView would throw while the old parent
                    // still held it.
                    viewGroup.removeView(webView);
                }
                if(contentView.indexOfChild(webView) == -1) {
                    contentView.addView(webView);
                }
            }

        }
    }

    /**
     * Static shortcut for callers without a screen instance; the flag lives in SessionManager.
     */
    public static void setSessionFlag(boolean flag) {
        SessionManager.getInstance().setSessionActive(flag);
    }

    /**
     * Run on user logout, clean up the UI and certain persisted data
     */
    public void performLogout(boolean shouldShowLoading, boolean showMessage) {

        // When the logout worker is enabled, the logout also runs as unique WorkManager work. With
        // KEEP, a second call while that work is still pending adds nothing.
        if (Utils.isLogoutWorkerEnabled()) {
            OneTimeWorkRequest logoutWorkRequest = new OneTimeWorkRequest.Builder(LogoutWorker.class).build();
            WorkManager.getInstance(Utils.getAppContext()).enqueueUniqueWork("ifs-activity-logout-worker", ExistingWorkPolicy.KEEP, logoutWorkRequest);
        }

        // Records the log icon as the selected menu entry, for both values of shouldShowLoading.
        PreferenceStore.putInt("currentSelectedMenuId", R.drawable.icon_log);

        // Only a false shouldShowLoading sends the logout request. With true, the method stops
        // after the worker and preference steps; handleSessionTimeout reaches it that way through
        // navigateToHomeOrXSell(true, true).
        if (!shouldShowLoading) {

            if (showMessage){
                 setLoadingMessageId(R.string.Loading_Logout_Message);
            }

            // Raises the dialog through the handler. It uses the logout message when showMessage
            // is true, and whatever loadingMessageId already held otherwise.
            handler.sendEmptyMessage(0);
            // listen for the logout request
            SessionManager.getInstance().addListener(21112L, this);
            SessionManager.getInstance().requestLogout(21112L, this);

        }


    }

    /**
     * Copies the message and title into errorStatus and clears the current dialog before choosing
     * a new one. In the background it only parks 1004, so onResume later calls showGenericError
     * with this errorStatus still set. In the foreground, the stored error code picks the dialog.
     * For example, a code equal to os_update_error_code gives 1006 and createOsUpdateDialog, while
     * a null or unmatched code falls to the generic dialog.
     */
    public void showError(String message, int titleId) {
        errorStatus.setErrorMessage(message);
        errorStatus.setTitleId(titleId);
        errorStatus.setTitleMessage(Utils.getLocalizedString(titleId));
        dismissDialog();
        ErrorDataContainer errorDataContainer = new ErrorDataContainer();
        errorDataContainer.setErrorCode(errorStatus.getErrorCode());
        if (isActivityInBackground()) {
            pendingNotification = 1004;
        } else {
            if (errorStatus.getErrorCode()!=null && errorStatus.getErrorCode().equals(getResources().getString(R.string.app_update_error_code))) {
                showErrorDialogForCode(1005);
            } else if (errorStatus.getErrorCode()!=null && errorStatus.getErrorCode().equals(getResources().getString(R.string.os_update_error_code))) {
                showErrorDialogForCode(1006);
            } else {
                // no recognized error code, so show the generic error dialog
                showGenericError();
            }
        }
    }

    /**
     * Empty hook for subclasses. navigateToLogin and onKeyDownEvent call it before the screen is
     * left.
     */
    @Override
    public void onDismissCleanup() {

    }

    /**
     * Marks the session active again, then removes the default listener, cancels pending requests
     * and clears the queue, so later requests start with none of them left in RequestManager.
     */
    public void resetState() {
        // allow the session to be known again
        SessionManager.getInstance().setSessionActive(true);

        requestManager.removeListener(RequestManager.DEFAULT_LISTENER);

        requestManager.cancelPending();

        requestManager.clearQueue();
    }

    /**
     * Check if the activity is away from the foreground
     *
     * @return true if there is no activity or it is in the background
     */
    public boolean isActivityInBackground() {
        if (getActivity() == null) {
            return true;
        }
        // The cast throws ClassCastException if the host is any other activity type. A missing
        // host counts as background.
        IFSActivityController activity = (IFSActivityController) getActivity();
        if (activity == null) {
            return true;
        }
        return activity.isInBackground();
    }

    /**
     * Logout the user no matter what screen they are on
     */
    public void logout() {
        // Always asks for navigation, so navigateToLogin runs unless performFullLogout parks the
        // logout for later.
        performFullLogout(true);
    }

    /**
     * Order matters here. The background check runs before SessionManager's fields are reset, and
     * navigateToLogin reads timeoutIntent and mobileAppIntent before setMobileAppRequired(false)
     * runs. Cookie and web-storage clearing need a host activity and are skipped without one.
     */
    public void performFullLogout(boolean shouldNavigate) {
        if (getActivity() != null) {
            // AppInitializer.reset needs the Application, so it runs only while the fragment is
            // attached.
            AppInitializer.reset(getActivity().getApplication());
        }

        // Stop getting keep-alive
        Utils.setKeepAliveEnabled(false);

        AuthStateStore.setAuthenticated(false);

        clearCookies();
        clearWebStorage();

        SessionManager.getInstance().setSessionActive(false);
        // Drops the web views kept across screens, so the next session's registerListeners has
        // none to reattach.
        webViews.clear();

        commandQueue.clear();

        // In the background with OTP MFA off, navigation waits: pendingAction 1002 makes onResume
        // call logout, which repeats this whole method at that point. With OTP MFA on, or in the
        // foreground, shouldNavigate decides whether navigateToLogin runs now.
        if (isActivityInBackground() && !ConfigLookup.get(FISpecificConfiguration.class).isOtpMfaEnabled()) {
            // log out once the screen is resumed
            pendingAction = 1002;
        } else if (shouldNavigate) {
            navigateToLogin();
        }

        // The user id is passed to analytics before the authenticated flag and session token are
        // reset.
        AnalyticsTracker.setUserId(SessionManager.getInstance().getUserId());
        SessionManager.getInstance().setAuthenticated(false);
        SessionManager.getInstance().setSessionToken("");
        AnalyticsTracker.setAuthenticated(SessionManager.getInstance().isAuthenticated());
        SessionManager.getInstance().setMobileAppRequired(false);
        AnalyticsTracker.setMobileAppRequired(SessionManager.getInstance().isMobileAppRequired());
        AuthStateStore.setAuthState(null);

        // Clearing local store accessToken and accessTokenExpiry
        AccessTokenHandler.clear();
    }

    /**
     * Called from onCreate after appContext is set, so Utils receives the application context. The
     * keys match those written by onSaveInstanceState, and loadingMessageId comes back from
     * "CurrentRequestId". With no bundle, the screen starts with no listener (-1), no loading
     * message (0) and an empty errorStatus.
     */
    public final void restoreState(Bundle savedInstanceState) {
        // initialize the context
        Utils.setContext(appContext);

        // check if we have a saved state
        if (null != savedInstanceState) {

            // Get the request currently in progress if any
            loadingMessageId = savedInstanceState.getInt("CurrentRequestId");
            // A restored listener id is added back to SessionManager by registerListeners in
            // onResume, so replies for that request reach the recreated screen.
            listenerId = savedInstanceState.getLong("CurrentListenerId");

            // Check if for pending notification
            pendingNotification = savedInstanceState
                    .getInt("CurrentPendingNotification");

            // Check if we can recover any message
            if (savedInstanceState.containsKey("errorData")) {
                // Without the errorData key, errorStatus keeps the value it already held.
                errorStatus = savedInstanceState.getParcelable("errorData");
            }
        } else {
            listenerId = -1;
            loadingMessageId = 0;
            errorStatus = new ErrorStatusContainer();
        }
    }

    /**
     * Called to handle a pending notification once the screen is back
     */
    public void onPendingResume() {

    }

    /**
     * Called before we prepare the request to network service
     */
    public void onBeforeRequest() {

    }

    /**
     * Runs first in onResume, so the expired-session check and web-view reattachment happen before
     * the pending-action switch there.
     */
    public final void registerListeners() {
        // check session to return back to login after security update
        SessionManager sessionManager = SessionManager.getInstance();
        // Re-adds this screen only when SessionManager still holds a listener under the logout id
        // used by performLogout.
        if (sessionManager.hasListener(21112L)) {
            sessionManager.addListener(21112L, this);

        }
        // A value of -1 means this screen has sent no request, so there is nothing to reattach.
        if (listenerId != -1) {
            sessionManager.addListener(listenerId, this);

        }

        dialogFactory.setListener(this);

        // Expiry is stored as pendingAction 1001. The switch in onResume, which runs right after
        // this method, turns it into onSessionTimeoutResume.
        boolean isSessionExpired = ((IFSActivityController) getActivity()).isSessionExpired();

        if (isSessionExpired) {
            pendingAction = 1001;
        }
        updateBioCatchContext(isSessionExpired);
        // try to re attach resources back to its parents.....

        if (SessionManager.getInstance().isLoggedIn() && Utils.shouldReattachWebViews()) {
            // Runs only for a logged-in session when Utils enables it; after a full logout,
            // webViews is already empty.
            reattachWebViews();
        }

    }

    /**
     * Uses the same code 103 as dismissAndShowError. Subclasses can suppress it by overriding
     * shouldShowGenericError.
     */
    public void showGenericError() {

        if (shouldShowGenericError())
            showErrorDialogForCode(103);
    }


    /**
     * Destination precedence is mobileAppIntent first, then a new login intent when no timeout
     * happened, then timeoutIntent. After the launch, every activity in the task affinity is
     * finished and the log icon is committed as screenId.
     */
    public void navigateToLogin() {
        dismissDialog();
        // Cancel any pending requests
        requestManager.cancelRequests();
        onDismissCleanup();

        if (mobileAppIntent!=null){
            startActivity(mobileAppIntent);
        } else if (timeoutIntent==null) {
            Intent loginIntent = new Intent(appContext, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.putExtra("keyRestartGroup", true);
            startActivity(loginIntent);
        }  else {
            startActivity(timeoutIntent);
        }

        requireActivity().finishAffinity();
        PreferenceStore.commitInt("screenId", R.drawable.icon_log);

    }

    /**
     * Clear cookies
     */
    public void clearCookies() {
        // only clearing is required
        if (getActivity() != null) {
            // CookieSyncManager must be created before its getInstance is used; sync then writes
            // out the emptied cookie store.
            CookieSyncManager.createInstance(getActivity());
            CookieManager cM = CookieManager.getInstance();
            cM.removeAllCookie();
            CookieSyncManager.getInstance().sync();

        }
    }

    /**
     * Always consumes the back press. A logged-in user gets the 101 dialog, whose onDialogAction
     * sends them home; anyone else is logged out.
     */
    @Override
    public boolean onBackPressedCheck() {
        if (isLoggedIn()) {
            showErrorDialogForCode(101);
        } else {
            logout();
        }
        return true;
    }

    /**
     * Routes a failed response into the same path as a network error message. The error is stored
     * in SessionManager under the current request type, and a 2008 message carrying that id goes
     * to onMessage, which hands it to handleErrorMessage to read it back. A null response gives
     * code -1 and a fixed message, and a non-empty localized message replaces the plain one. For
     * example, a response with code 500 is stored as error code "500" with type SYSTEM_ERROR.
     */
    public final void handleErrorResponse(ErrorResponse errorResponse, String s) {
        int errorType = -1;
        String errorMessage;
        if (errorResponse == null) {
            errorMessage = "Response object was null";
        } else {
            if (errorResponse.getCode() != null) {
                errorType = errorResponse.getCode();
            }
            errorMessage = errorResponse.getMessage();
            if (!TextUtils.isEmpty(errorResponse.getLocalizedMessage())) {
                errorMessage = errorResponse.getLocalizedMessage();
            }
        }
        int requestId = SessionManager.getInstance().getRequestType();
        ErrorDataContainer errMsg = new ErrorDataContainer();
        errMsg.setErrorType("SYSTEM_ERROR");
        errMsg.setErrorCode(String.valueOf(errorType));
        errMsg.setErrorMessage(errorMessage);
        SessionManager.getInstance().putErrorData(requestId, errMsg);
        Message error = new Message();
        error.arg1 = 2008;
        error.arg2 = requestId;
        onMessage(error);
    }

    /**
     * Method to execute all common logic required before command execution
     *
     * @param command       Command to execute
     * @param loadingMsg    message to show during the loading window
     * @param networkHandle request type expected for the response
     */
    public final void executeCommand(Command command, int loadingMsg, int networkHandle) {
        // Set the loading message
        loadingMessageId = loadingMsg;

        // set the expected request type
        SessionManager.getInstance().setRequestType(networkHandle);

        // The command runs after the request type is set, so an error filed later through
        // handleErrorResponse is keyed by networkHandle.
        command.execute();

        // open dialog wih loading message
        handler.sendEmptyMessage(0);
    }

    /**
     * Passes forceHome false, so the XSell screen is used whenever it is enabled and the session
     * has not expired.
     */
    public void navigateToHome(boolean pushToHistory) {
        navigateToHomeOrXSell(pushToHistory, false);
    }

    @Override
    public void onMessage(Message msg) {
        // 2005 tears the session down: web views go back to the activity, services are shut down,
        // and a user still logged in is logged out. 2002 goes through onBackNavigate. Every other
        // value, including 2008 from handleErrorResponse, is handled as an error.
        switch (msg.arg1) {
            case 2005:
                reattachWebViews2();
                shutdownServices();
                if (isLoggedIn()) {
                    logout();
                }
                break;
            case 2002:
                onSessionExpired();
                break;
            default:
                handleErrorMessage(msg);
        }
    }

    @Override
    public Dialog createDialogForCode(int reqCode) {

        Dialog dialog;
        if (reqCode == 1005) {
            dialog = createUpdateDialog();
        } else if (reqCode == 1006) {
            dialog = createOsUpdateDialog();
        } else {
            dialogFactory.setListener(this);
            // Otherwise use the registered dialog factory
            dialog = dialogFactory.createDialog(reqCode, errorStatus.getTitleMessage(),
                    errorStatus.getErrorMessage(), loadingMessageId, errorStatus.getDialogButtonTitleId(),
                    errorStatus.isExitOnError(),errorStatus.getIconId(), getActivity());
        }

        return dialog;
    }

    /**
     * Navigates user to the home screen/xsell as they are currently authenticated
     *
     * @param shouldPushToBackstack - whether or not this transaction should be added to backstack
     * @param forceHome - skip the xsell screen
     */
    public void navigateToHomeOrXSell(boolean shouldPushToBackstack, boolean forceHome) {
        // The cast throws if the host is not an IFSActivityController. For example, with XSell
        // enabled but the session expired, control goes to navigateHomeAfterLogout.
        if (Utils.isXSellEnabled() && !((IFSActivityController) getActivity()).isSessionExpired() && !forceHome) {
            Intent intent = new Intent(getApplicationContext(), XSellActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("keyRestartGroup", true);
            startActivity(intent);
        } else {
            navigateHomeAfterLogout(shouldPushToBackstack);
        }
    }

    @Override
    public boolean onKeyDownEvent(int keyCode, KeyEvent event) {
        // Back on the root screen with no session back stack opens the 101 dialog instead of
        // leaving. Elsewhere, every screen other than login and check-image closes itself, opening
        // login first when nobody is logged in. Other keys, back inside those two screens, and
        // back outside a NavigationHost all go to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getActivity() instanceof NavigationHost) {
            if (((NavigationHost) getActivity()).isAtRoot() && !SessionNavigation.hasBackStack()) {
                showErrorDialogForCode(101);
                return true;
            } else {
                if (!(this instanceof LoginFragment) && !(this instanceof CheckImageDisplayFragment)) {
                    onDismissCleanup();
                    if (!SessionManager.getInstance().isLoggedIn()) {
                        Intent intent = LoginIntentFactory.createIntent(appContext);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDownEvent(keyCode, event);
    }

    /**
     * load information and send request
     *
     * @param baseRequest request to process
     */
    public final void handleLoadingResponse(BaseInfoObj baseRequest) {
        // send request
        sendRequest(baseRequest);

        // Set after sendRequest but before the handler message, so the dialog built for it shows
        // the request's own loading message.
        loadingMessageId = baseRequest.getLoadingStatusMessageId();

        // open dialog wih loading message
        handler.sendEmptyMessage(0);

    }

    /**
     * When withoutLoading is true, the request is sent without posting to the handler, so no
     * dialog is raised.
     */
    public final void handleResponse(BaseInfoObj baseRequest, boolean withoutLoading) {
        if (withoutLoading) {
            sendRequest(baseRequest);
        } else {
            handleLoadingResponse(baseRequest);
        }
    }


    /**
     * Set the dialogs listener, hide the keyboard and block menu and search keys
     *
     * @param dialog to open to user
     */
    @Override
    public void onDialogShown(int requestCode, Dialog dialog) {
        super.onDialogShown(requestCode,dialog);
        // Records the code in the static field so that dismissDialog, called from any instance,
        // removes this dialog later.
        dialogRequestCode = requestCode;

        dialogFactory.setListener(this);

        hideKeyboard();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Menu and search presses are consumed while a dialog is up. Returning false lets
                // other keys, such as back, reach the dialog's normal handling.
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    // do nothing on menu key
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                    // do nothing on search key
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View someView) {
        // do nothing on click
    }

    /**
     * The checks run in order, so a login screen never reaches the logged-in branch. A login
     * screen after expiry first gets a new random session id, then switches to the login context.
     * A policy screen supplies its own context name, and a null name leaves the context unchanged.
     * Any other logged-in screen switches to the landing context only when a context is already
     * set and differs, so a null current context stays null.
     */
    public final void updateBioCatchContext(boolean isSessionExpired) {
        boolean isLoginFlow = this instanceof LoginFragment;
        boolean isOfaFlow = this instanceof ZelleFragment;
        boolean isTCPPage = this instanceof PolicyFragment;

        if (isLoginFlow) {
            // start a new BioCatch session when the previous one expired
            if (isSessionExpired) {
                BioCatchTracker.INSTANCE.setSessionId(UUID.randomUUID().toString());
            }
            BioCatchTracker.INSTANCE.changeContext(BioCatchContext.LOGIN.getContextName());
        } else if (isOfaFlow) {
            BioCatchTracker.INSTANCE.changeContext(BioCatchContext.ZELLE.getContextName());
        } else if (isTCPPage) {
            String threatSource = ((PolicyFragment) this).getBioCatchContextName();
            if (threatSource != null) {
                BioCatchTracker.INSTANCE.changeContext(threatSource);
            }
        } else if (isLoggedIn()) {
            BioCatchTracker instance = BioCatchTracker.INSTANCE;
            if (instance.getCurrentContext() != null && !instance.getCurrentContext().equals(BioCatchContext.LANDING.getContextName())) {
                instance.changeContext(BioCatchContext.LANDING.getContextName());
            }
        }
    }

    @Override
    public void onDialogAction(int reqCode) {
        // For 101, a logged-in user goes home through navigateToHome(false), which sends the
        // logout request through performLogout when XSell does not apply; anyone else is logged
        // out. For 103, the button and icon overrides set by the button and icon error helpers are
        // cleared. Other codes do nothing.
        if (reqCode == 101) {

            if (isLoggedIn()) {
                navigateToHome(false);
            } else {
                logout();
            }
        } else if (reqCode == 103) {
            resetErrorButtons();
        }
    }

    public void setDialogRequestCode(int requestCode) {
        // The field is static, so this changes the code seen by every instance.
        BaseScreenFragment.dialogRequestCode = requestCode;
    }

    @Override
    public boolean handleSessionTimeout(int sessionTimeoutType) {
        // Always returns true. In the background the timeout is parked as 1001, and onResume later
        // calls handleSessionTimeout again with the activity's timeout type. In the foreground it
        // acts only for a logged-in user, an active login screen or the FORCE_LOGOUT preference.
        // It builds timeoutIntent carrying the timeout type, then calls logout, whose
        // navigateToLogin launches that intent unless mobileAppIntent is set. Otherwise nothing
        // happens.
        if (isActivityInBackground()) {
            pendingAction = 1001;
        } else if (SessionManager.getInstance().isLoggedIn() || LoginFragmentState.isActive() || PreferenceStore.getBoolean("FORCE_LOGOUT")) {
            timeoutIntent = new Intent(appContext, LoginActivity.class);
            timeoutIntent.putExtra("timeout", true);
            timeoutIntent.putExtra("keyRestartGroup", true);
            timeoutIntent.putExtra("KEY_SESSION_TIMEOUT_TYPE", sessionTimeoutType);
            timeoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (isLoggedIn()) {
                // navigateToHomeOrXSell(true, true) skips XSell and reaches performLogout(true,
                // true), which only enqueues the worker and records the menu icon before logout
                // runs.
                navigateToHomeOrXSell(true, true);
            }
            logout();
        }

        return true;
    }

    public void setActivityListener(ActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public void setLoadingMessageId(int loadingMessageId) {
        this.loadingMessageId = loadingMessageId;
    }

    /**
     * An error counts as auth only when the status is HTTP 401, the code differs from
     * invalid_time_stamp_error_code, and getLocalizedErrorMessage finds no text for the code. For
     * example, a 401 whose code has a localized message is shown as that message rather than
     * treated as a session timeout.
     */
    public boolean isAuthError(ErrorDataContainer errMsgContainer) {
        boolean isAuthError = errMsgContainer != null && HttpURLConnection.HTTP_UNAUTHORIZED == errMsgContainer.getHttpStatusCode();
        // an unauthorized response counts as auth error unless it carries an invalid time stamp or a known error message
        return isAuthError && (TextUtils.isEmpty(errMsgContainer.getErrorCode()) || !errMsgContainer.getErrorCode().equals(getResources().getString(R.string.invalid_time_stamp_error_code)))
                && TextUtils.isEmpty(getLocalizedErrorMessage(errMsgContainer.getErrorCode()));
    }

    public Dialog createUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContextUtils.getThemedContext(getActivity()));
        // Add the buttons
        builder.setMessage(Utils.getLocalizedString(R.string.ER30045))
                .setTitle(Utils.getLocalizedString(R.string.AlertTitle_Sorry))
                .setPositiveButton(R.string.AlertButton_UPDATE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Fills the package name into the google_play_store_link format string and
                        // opens the result with ACTION_VIEW.
                        String msg = String.format(getResources().getString(R.string.google_play_store_link), getApplicationContext().getPackageName());
                        Intent updateIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(msg));
                        startActivity(updateIntent);
                        // Dismissing through dismissDialog also resets the static request code.
                        dismissDialog();
                    }
                })
                .setNegativeButton(R.string.AlertButton_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dismissDialog();
                    }
                });

        return builder.create();
    }

    /** The screen's activity is on screen (not in the background). */
    public boolean isActivityInForeground() {
        return !isActivityInBackground();
    }

    /** Starts the service of the intent from the application context. */
    public void startServiceIntent(Intent intent) {
        getApplicationContext().startService(intent);
    }

    @Override
    public void dismissDialog() {
        // Clears the factory listener, removes whichever dialog the static code names, and resets
        // the code to -1; when no dialog is recorded, removeDialog receives -1.
        dialogFactory.setListener(null);
        removeDialog(dialogRequestCode);
        dialogRequestCode = -1;

    }

    /**
     * Every showError* helper ends here, so the message placed in errorStatus is shown in the 103
     * dialog.
     */
    public final void dismissAndShowError() {
        // dismiss the loading dialog
        dismissDialog();

        // then show it again with a new message
        showErrorDialogForCode(103);
    }

    public void handleErrorMessage(Message msg) {
        // Fills errorStatus from the message and always ends in showError. 2004, 2016 and 2999
        // give the backend title with the network message, while 2007 and 2010 give the Sorry
        // title with connectivity messages. Any other value apart from 2008 leaves errorStatus as
        // it was and shows that.
        switch (msg.arg1) {
            case 2004:
                errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.Network_Error));
                errorStatus.setTitleId(R.string.AlertTitle_BackendServerError);
                break;
            case 2016:
            case 2999:
                errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.Network_Error));
                errorStatus.setTitleId(R.string.AlertTitle_BackendServerError);
                break;
            case 2007:
                errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.AlertMessage_NetworkErrorInternet));
                errorStatus.setTitleId(R.string.AlertTitle_Sorry);
                break;
            case 2010:
                errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.AlertMessage_UnknownHostException));
                errorStatus.setTitleId(R.string.AlertTitle_Sorry);
                break;
            case 2008:
                // get data from data container
                ErrorDataContainer errMsgContainer = SessionManager.getInstance().getErrorData(msg.arg2);
                boolean isValidMessageObject = errMsgContainer != null;

                if (isValidMessageObject) {


                    // An unauthorized response with no known message is handled as a session
                    // timeout of type 2.
                    if (isAuthError(errMsgContainer)) {
                        handleSessionTimeout(2);
                    } else if (!TextUtils.isEmpty(errMsgContainer.getErrorCode())) {
                        errorStatus.setTitleId(R.string.AlertTitle_Sorry);
                        String errorMessage = errMsgContainer.getErrorCode();
                        // Looked up once for the fallback branch below; an empty result means
                        // there is neither a localization label nor a matching resource for this
                        // code.
                        String errorMessages = getLocalizedErrorMessage(errorMessage);
                        // Codes are compared against resource strings, so a server code must equal
                        // the resource text exactly to match.
                        if (errorMessage.equals(Utils.getLocalizedString(R.string.access_token_expired_error_code))) {
                            handleSessionTimeout(2);
                        } else if (errorMessage.equals(Utils.getLocalizedString(R.string.maintenance_message_error_code))) {
                            // The maintenance code prefers the server's own message and falls back
                            // to MAINTENANCE_27119 only when that message is empty.
                            errorMessage = errMsgContainer.getErrorMessage();
                            if (TextUtils.isEmpty(errMsgContainer.getErrorMessage())) {
                                errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.MAINTENANCE_27119));
                            } else {
                                errorStatus.setErrorMessage(errMsgContainer.getErrorMessage());
                            }
                        } else if (errorMessage.equals(Utils.getLocalizedString(R.string.invalid_password_change_error))) {
                            errorMessage = Utils.getLocalizedString(R.string.change_password_generic_error);
                            errorStatus.setErrorMessage(errorMessage);
                        } else if (errorMessage.equals(Utils.getLocalizedString(R.string.invalid_params_error))) {
                            errorMessage = Utils.getLocalizedString(R.string.change_password_generic_error);
                            errorStatus.setErrorMessage(errorMessage);
                        } else if (errorMessage.equals(Utils.getLocalizedString(R.string.invalid_time_stamp_error_code))) {
                            errorMessage = Utils.getLocalizedString(R.string.Invalid_time_stamp);
                            errorStatus.setErrorMessage(errorMessage);
                            // Marks the error as exit-on-error, a flag createDialogForCode passes
                            // on to the dialog factory.
                            errorStatus.setIsExitOnError(true);
                        } else {
                            // A localized message wins. For the two update codes, errorStatus also
                            // receives the code, so showError picks dialog 1005 or 1006. Example:
                            // a code equal to app_update_error_code that has a localized label
                            // leads showError to createUpdateDialog.
                            if (!TextUtils.isEmpty(errorMessages)) {
                                errorStatus.setErrorMessage(errorMessages);

                                if (errMsgContainer.getErrorCode().equals(Utils.getLocalizedString(R.string.app_update_error_code))) {
                                    errorStatus.setErrorCode(Utils.getLocalizedString(R.string.app_update_error_code));
                                } else if (errMsgContainer.getErrorCode().equals(Utils.getLocalizedString(R.string.os_update_error_code))) {
                                    errorStatus.setErrorCode(Utils.getLocalizedString(R.string.os_update_error_code));
                                }
                            } else if (errMsgContainer.getErrorType().equalsIgnoreCase("USER_ERROR")
                                    || Utils.isUserErrorCode(errMsgContainer.getErrorCode())) {
                                errorStatus.setErrorMessage(errMsgContainer.getErrorMessage());
                            } else {
                                errorStatus.setTitleId(R.string.AlertTitle_BackendServerError);
                                errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.AlertMessage_BackendServerError));
                            }
                        }
                    } else {
                        // A refusal without an error code is shown as the server's error.
                        errorStatus.setTitleId(R.string.AlertTitle_BackendServerError);
                        errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.AlertMessage_BackendServerError));
                    }
                } else {
                    // No container was stored for this request id.
                    errorStatus.setTitleId(R.string.AlertTitle_BackendServerError);
                    errorStatus.setErrorMessage(Utils.getLocalizedString(R.string.AlertMessage_BackendServerError));
                }

                break;
        }

        // showError recomputes the title text from the title id, so the branches above only need
        // to set ids.
        showError(errorStatus.getErrorMessage(), errorStatus.getTitleId());

    }

    public final void showErrorWithTitle(int errorMssgId, int titleId) {
        // Resolves the message resource id to text and hands it on with the title id.
        showErrorMessageWithTitle(Utils.getLocalizedString(errorMssgId), titleId);
    }

    public final void showErrorWithButton(int errorMssgId, int titleId, int btnTitleId) {
        showErrorWithButtonTitle(Utils.getLocalizedString(errorMssgId), titleId, btnTitleId);
    }

    public void showErrorWithIcon(int errorMssgId, int titleId, int btnTitleId, int iconId) {
        showErrorWithIconAndButton(Utils.getLocalizedString(errorMssgId), titleId, btnTitleId, iconId);
    }

    public final void showErrorMessage(String errorMessage) {
        // Title id -1 and cleared button and icon overrides go into errorStatus before the 103
        // dialog is shown.
        errorStatus.setErrorMessage(errorMessage);
        errorStatus.setTitleId(-1);
        resetErrorButtons();
        dismissAndShowError();
    }

    public final void showErrorMessageWithTitle(String errorMessage, int titleId) {
        errorStatus.setErrorMessage(errorMessage);
        errorStatus.setTitleId(titleId);
        errorStatus.setTitleMessage(Utils.getLocalizedString(titleId));
        resetErrorButtons();
        dismissAndShowError();
    }

    public final void showErrorWithButtonTitle(String errorMessage, int titleId, int btnTitleId) {
        // Unlike showErrorMessageWithTitle, the title text comes straight from resources, the
        // button title is kept, and the icon is cleared.
        errorStatus.setErrorMessage(errorMessage);
        errorStatus.setTitleId(titleId);
        errorStatus.setTitleMessage(getResources().getString(titleId));
        errorStatus.setDialogButtonTitle(btnTitleId);
        errorStatus.setIconId(-1);
        dismissAndShowError();
    }

    public void showErrorWithIconAndButton(String errorMessage, int titleId, int btnTitleId, int iconId) {
        // Sets both the button title and the icon before the 103 dialog is shown.
        errorStatus.setErrorMessage(errorMessage);
        errorStatus.setTitleId(titleId);
        errorStatus.setTitleMessage(getResources().getString(titleId));
        errorStatus.setDialogButtonTitle(btnTitleId);
        errorStatus.setIconId(iconId);
        dismissAndShowError();
    }

    public void showSorryDialog() {
        // Shown directly rather than through createDialogForCode, so dialogRequestCode and
        // dismissDialog do not track it. It cannot be cancelled, and OK logs out.
        AlertDialog.Builder builder = new AlertDialog.Builder(ContextUtils.getThemedContext(getActivity()));
        // Add the buttons
        builder.setMessage(Utils.getLocalizedString(R.string.ER25110))
                .setTitle(Utils.getLocalizedString(R.string.AlertTitle_Sorry))
                .setPositiveButton(R.string.AlertButton_OK, (dialog,id)-> this.onConfirmDialog(dialog,id));

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public IFSActivityController getIFSActivity() {
        // instanceof is false for null, so a detached fragment throws here too.
        if (!(getActivity() instanceof IFSActivityController)) {
            throw new IllegalStateException("base activity of fragment is not a instance of IFSActivityController");
        }
        return (IFSActivityController) getActivity();
    }

    public Dialog createOsUpdateDialog() {
        // Offers only an OK button, which dismisses through dismissDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(ContextUtils.getThemedContext(getActivity()));
        // Add the buttons
        builder.setMessage(Utils.getLocalizedString(R.string.ER30046))
                .setTitle(Utils.getLocalizedString(R.string.AlertTitle_Sorry))
                .setPositiveButton(R.string.AlertButton_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                    }
                });

        return builder.create();
    }

    /**
     * Fetch the BioCatch policy and run the given action unless the policy blocks the user
     */
    public void checkBioCatchPolicy(String toggle, Runnable whenReady) {

        // The tracker is prepared before the policy fetch starts, and whenReady runs only through
        // complete().
        BioCatchTracker.INSTANCE.prepare();
        BioCatchService bcService = BioCatchService.INSTANCE;
        bcService.fetchPolicy(requireContext(), toggle, new BioCatchCommands.BioCatchCallback() {

            public final void complete() {
                if (whenReady != null) {
                    whenReady.run();
                }
            }

            @Override
            public void onSuccess(BioCatchResponseModel model) {
                // Example: a policy action of "allow" is upper-cased with the root locale to
                // "ALLOW", so whenReady runs; a null model does the same. Any other action,
                // including a null action in a non-null model, takes the blocked branch.
                if (model == null || (model.getPolicyAction() != null && model.getPolicyAction().toUpperCase(Locale.ROOT).equals("ALLOW"))) {
                    Objects.isNull(model);
                    complete();
                } else {
                    String action = model.getPolicyAction();
                    // The session is marked risk-blocked, and the blocked status is shown by the
                    // host activity, or the screen finishes when it has no host.
                    SessionManager.getInstance().setRiskBlocked(true);
                    ErrorStatusFactory errorStatusFactory = ServiceLocator.get(ErrorStatusFactory.class);
                    ErrorStatus status = errorStatusFactory.createBlockedStatus();
                    IFSActivityController activityHandler = (IFSActivityController) getActivity();
                    if (activityHandler != null) {
                        activityHandler.showErrorStatus(status);
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(ErrorResponse errResp) {
                // A failed fetch also runs whenReady.
                complete();
            }
        });
    }

    public void onHandlerTimeout() {
        // Runs for every handler message. It dismisses the current dialog, then shows code 102
        // through createDialogForCode.
        dismissDialog();

        showErrorDialogForCode(102);
    }

    /**
     * Clears the previous user's session data, notification coordinators, app data and navigation
     * state; onMessage runs it for 2005 before the logged-in check.
     */
    public void shutdownServices() {

        // clear data of the previously logged-in user
        SessionCleaner.clear();
        SessionManager.getInstance().clearData();
        NSCoordinator.shutdown();
        MAISCoordinator.shutdown();
        AppCleanup.clear();
        NavigationManager.INSTANCE.reset();

    }

    /**
     * Session expired error message received
     */
    public void onSessionExpired() {
        // Passing true dismisses the current dialog before onPendingResume runs or is parked.
        onBackNavigate(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A bundle passed in the intent extra myBundle is used as saved state only on a first
        // creation; real saved state takes precedence.
        if (getIntent().getBundleExtra("myBundle") != null && savedInstanceState == null)
            savedInstanceState = getIntent().getBundleExtra("myBundle");
        super.onCreate(savedInstanceState);

        // appContext must be set before restoreState, which hands it to Utils.
        appContext = getApplicationContext();

        // Get the locale for the window
        String systemLocale = PreferenceHolder.INSTANCE.getLocale();

        Utils.configureWindow(getWindow(), systemLocale);

        if (ContextUtils.isFullScreen()) {
            // The full-screen window flag is added only when ContextUtils reports full screen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        restoreState(savedInstanceState);

        // The cast assumes an IFSActivityController host, which then becomes the listener for the
        // startActivity hooks.
        setActivityListener((IFSActivityController) getActivity());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added for listenerId, which is -1 when this screen sent no request.
        SessionManager.getInstance().removeListener(listenerId);
    }

    @Override
    public void onResume() {
        registerListeners();
        // pendingAction takes precedence: when it is set, a pending notification is not handled
        // but is still cleared below. Example: a logout parked as 1002 in the background runs
        // logout here, while a parked 1004 error is shown only when no action is pending.
        if (pendingAction > -1) {
            switch (pendingAction) {
                case 1001:
                    onSessionTimeoutResume();
                    break;
                case 1002:
                    logout();
                    break;
            }
        } else if (pendingNotification > -1) {
            switch (pendingNotification) {
                case 1003:
                    onPendingResume();
                    break;
                case 1004:
                    showGenericError();
                    break;
            }
        }
        // Both values are reset, so each parked item runs at most once.
        pendingNotification = -1;
        pendingAction = -1;
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys must match restoreState; the loading message id is stored under
        // CurrentRequestId.
        savedInstanceState.putInt("CurrentRequestId", loadingMessageId);
        savedInstanceState.putLong("CurrentListenerId", listenerId);
        savedInstanceState.putInt("CurrentPendingNotification", pendingNotification);
        savedInstanceState.putParcelable("errorData", errorStatus);
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Counts a session for the rating prompt only when app ratings are enabled in the
        // configuration.
        if (ConfigLookup.get(FISpecificConfiguration.class).getAppRatings().isEnabled()) {
            RatingPrompt.getInstance(appContext).trackSession();
        }
    }

    public void resetErrorButtons() {
        // A value of -1 clears the button title and icon overrides in errorStatus.
        errorStatus.setDialogButtonTitle(-1);
        errorStatus.setIconId(-1);
    }

    /**
     * Common dialog dismiss/navigation for error cases, contingent on app
     * foreground status.
     *
     * @param dismiss true if dialog should be dismissed
     */
    public void onBackNavigate(boolean dismiss) {
        if (dismiss) {
            dismissDialog();
        }
        if (isActivityInBackground()) {
            // 1003 makes onResume call onPendingResume later.
            pendingNotification = 1003;
        } else {
            onPendingResume();
        }
    }

    public void hideKeyboard() {
        // Acts only when the configuration reports a keyboard available. The decor view's window
        // token hides input for the whole window.
        if (getResources().getConfiguration().keyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService("input_method");
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Clear Web Storage
     */
    public void clearWebStorage() {
        // only clearing is required
        if (getActivity() != null)
            WebStorage.getInstance().deleteAllData();

    }

    public void showSnackbarFromResource(int resId) {
        showSnackbar(getString(resId));
    }

    @Override
    public void startActivity(Intent intent) {
        // The listener hooks still run when no activity is attached, even though the launch itself
        // is skipped.
        if (activityListener != null) {
            activityListener.onBeforeStartActivity();
        }

        if (getActivity() != null) {
            super.startActivity(intent);
        }

        if (activityListener != null) {
            activityListener.onAfterStartActivity();
        }
    }

    public void showSnackbar(String message) {

        View parentView = getView();
        // Without a view, no snackbar is shown.
        if (parentView != null) {
            Snackbar snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    /**
     * Queues the request and starts the network service for it
     *
     * @param request - request to send
     */
    public final void sendRequest(BaseInfoObj request) {

        // Only one request is kept in flight: the active one is cancelled and queued ones are
        // failed before this one is added. The request is stored in SessionManager under its id,
        // and the service receives only that id in the requestId extra. listenerId is updated so
        // onSaveInstanceState and registerListeners can reconnect the screen after recreation.
        onBeforeRequest();

        // Cancel pending requests
        requestManager.cancelActive();

        // Fail all request in the queue
        requestManager.failQueued();

        // Get the session
        SessionManager sessionManager = SessionManager.getInstance();

        // Get the id of this request
        listenerId = request.getRequestId();

        sessionManager.setRequestType(request.getRequestType());

        // Add the request to the queue
        sessionManager.addRequest(request, request.getRequestId());

        // Attach the fragment to this req id
        sessionManager.addListener(listenerId, this);

        // Start the network service
        Intent service = new Intent(appContext, NetworkService.class);
        // Add the request Id to the extra data
        service.putExtra("requestId", request.getRequestId());
        // Starts the service from appContext, which onCreate set to the application context.
        appContext.startService(service);
    }

    public void startLogoutFlow() {
        // mobileAppIntent is built before logout so that navigateToLogin, called from
        // performFullLogout, launches it; performFullLogout resets the mobile-app flag only after
        // that. prepareForLogout runs before the logout itself.
        if (SessionManager.getInstance().isMobileAppRequired()) {
            mobileAppIntent = new Intent(appContext, LoginActivity.class);
            mobileAppIntent.putExtra("mobileAppRequired", true);
            mobileAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        prepareForLogout();
        logout();
    }


    public String getLocalizedErrorMessage(String code) {

        String message;
        // A localization label wins. Otherwise a string resource named "ER" plus the code is
        // looked up in the app package. For example, code 30045 resolves to the ER30045 resource,
        // and a code with neither a label nor a resource, or a detached screen, gives "".
        LocalizationLabel errorMessageLabel = Utils.getLocalizationLabel(code);

        if (errorMessageLabel != null) {
            message = errorMessageLabel.getString();
        } else {
            int errorMessageResId = 0;

            if (getActivity() != null) {
                errorMessageResId = getResources().getIdentifier("ER" + code, "string", getActivity().getPackageName());
            }

            if (errorMessageResId != 0) {
                message = getString(errorMessageResId);
            } else {
                message = "";
            }
        }

        return message;
    }

    public LayoutInflater wrapLayoutInflater(LayoutInflater inflater) {
        // The factory is set on a clone bound to the activity, so the caller's inflater is left
        // unchanged. With custom inflation off, the inflater is returned as is.
        if (IFSActivityController.isCustomInflationEnabled()) {
            LayoutInflater clonedLayoutInflater = inflater.cloneInContext(getActivity());
            clonedLayoutInflater.setFactory(new ViewFactory());
            return clonedLayoutInflater;
        }
        return inflater;
    }

    public boolean shouldShowGenericError() {
        // Hook for subclasses. Returning false suppresses the 103 dialog from showGenericError,
        // including the one parked as notification 1004.
        return true;
    }

    public void navigateHomeAfterLogout(boolean shouldPushToBackstack) {
        // Passes shouldPushToBackstack as shouldShowLoading. False sends the logout request with
        // the logout message; true only runs the worker and menu steps.
        performLogout(shouldPushToBackstack,true);
    }

    /** A session timeout that came while the screen was in the background: handle it now. */
    public void onSessionTimeoutResume() {
        // Reads the timeout type from the host activity and throws when the host is not an
        // IFSActivityController.
        handleSessionTimeout(getIFSActivity().sessionTimeoutType);
    }

    /** Moves the retained web views back into the activity's content root. */
    public void reattachWebViews2() {
        // Delegates to the activity's own reattach, unlike reattachWebViews above; other hosts do
        // nothing.
        if (getActivity() instanceof IFSActivityController) {
            ((IFSActivityController) getActivity()).reattachWebViews();
        }
    }
}
