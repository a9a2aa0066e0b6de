/*
 * Hosts the Zelle fragment and starts the Zelle SDK with the token the fragment supplies, using
 * the fiId, screen type, pId and environment id from the JHA configuration. Network and container
 * errors are turned into ErrorStatus values by a ZelleErrorMapper and shown in an
 * ErrorDialogFragment. A back or dismiss action in that dialog closes the activity, first
 * cancelling the payment if the pending error carries the ZTK_TIMEOUT code. An error held in
 * pendingError is shown at the next resume.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.ZelleFragment;
import com.banking.bankinglibrary.components.errorhandler.ErrorDialogFragment;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatus;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.JSON.userConfiguration.JHAConfiguration;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.utils.Utils;

import java.util.HashMap;

import app.config.ConfigLookup;
import errors.ZelleErrorMapper;
import locator.ServiceLocator;
import org.apache.commons.lang3.StringUtils;
import session.SessionManager;
import zellecallback.ZelleSdkListener;
import zellesdk.ZelleSdk;

public class JackHenryZelleActivity extends IFSActivityController implements ZelleFragment.ZelleFragmentListener {

    /**
     * Fetched from the ServiceLocator once, when the activity instance is constructed.
     */
    public final ZelleErrorMapper errorMapper = ServiceLocator.get(ZelleErrorMapper.class);
    /**
     * Error waiting to be shown; onResume displays it once and then clears it.
     */
    public ErrorStatus pendingError;
    public ZelleFragment zelleFragment;

    @Override
    public void onNetworkError(NetworkEventListener.Status status, int errorCode) {
        // Error codes with no error data in the session are dropped, so no dialog appears. A
        // USER_ERROR with a blank message gets the generic Zelle unexpected-error text before
        // mapping, and the mapped status always gets the Sorry title.
        ErrorDataContainer errorDataContainer = SessionManager.getInstance().getErrorData(errorCode);
        if (errorDataContainer != null) {
            if (errorDataContainer.getErrorType().equals("USER_ERROR") && Utils.isNullOrEmpty(errorDataContainer.getErrorMessage())) {
                errorDataContainer.setErrorMessage(Utils.getStringResource(R.string.AlertMessage_ZelleUnexpectedError));
            }
            ErrorStatus errorStatus = errorMapper.map(errorDataContainer);
            errorStatus.getStatusContainer().setTitleId(R.string.AlertTitle_Sorry);
            showErrorDialog(errorStatus);
        }
    }

    @Override
    public void showErrorContainer(ErrorDataContainer errorContainer) {
        showErrorDialog(errorMapper.map(errorContainer));
    }

    @Override
    public void showErrorDialog(ErrorStatus errorStatus) {
        // The dialog reports the action the user picks back to handleErrorAction. It is tagged
        // with ErrorDialogFragment's simple class name.
        ErrorDialogFragment.newInstance(errorStatus, this::handleErrorAction).show(getSupportFragmentManager(),
                ErrorDialogFragment.class.getSimpleName());
    }

    private void handleErrorAction(ErrorStatus.Action action) {
        // Only BACK and DISMISS react; any other action leaves the activity open. The timeout
        // check compares the error code with the enum constant's name, so the code must be exactly
        // "ZTK_TIMEOUT".
        if (ErrorStatus.Action.BACK.equals(action) || ErrorStatus.Action.DISMISS.equals(action)) {
            if (pendingError != null && pendingError.getStatusContainer() != null && pendingError.getStatusContainer().getErrorCode() != null
                    && pendingError.getStatusContainer().getErrorCode().equals(ZellePaymentSDKError.ZTK_TIMEOUT.name())) {
                zelleFragment.cancelPayment();
            }
            finish();
        }
    }

    public final void startZelleSdk(String token) {
        JHAConfiguration configuration = ConfigLookup.getConfiguration(JHAConfiguration.class);
        // Without a JHA configuration the SDK is not started, and the mapper's unknown error is
        // shown instead. The orientation argument is always "PORTRAIT".
        if (configuration != null) {
            ZelleSdk.start(this, configuration.getFiId(), token, configuration.getScreenType().getValue(),
                    new ZelleSdkListener() {
                    }, configuration.getPId(), "PORTRAIT", configuration.getEnvironmentId());
        } else {
            showErrorDialog(errorMapper.unknownError());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_jack_henry_zelle, new int[]{R.id.jha_zelle_fragment});

        boolean isBottomMenuItem = getIntent().getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false);
        backEnabled = isBottomMenuItem;
        actionBar.enableActionBarUp(!isBottomMenuItem);


        // The title comes from the navigation item found under "JackHenryZelle", only when that
        // item exists and has a non-blank label; otherwise the default title remains.
        Item zelleMenuItem = NavigationManager.INSTANCE.findItem("JackHenryZelle");

        if (zelleMenuItem != null && StringUtils.isNotBlank(zelleMenuItem.fetchLabel())) {
            actionBar.setTitleStr(zelleMenuItem.fetchLabel());
        }

        zelleFragment = (ZelleFragment) getSupportFragmentManager().findFragmentById(R.id.jha_zelle_fragment);
        Utils.logFeatureUsage("jack_henry_zelle_feature");
    }

    @Override
    public void onResume() {
        // Shown before super.onResume and then cleared, so a stored error appears only once.
        if (pendingError != null) {
            showErrorDialog(pendingError);
            pendingError = null;
        }

        super.onResume();
    }

    @Override
    public void onStartZelle(String token) {
        startZelleSdk(token);
    }

    /**
     * Zelle payment SDK error names, each tied to a fixed integer code. handleErrorAction matches
     * ZTK_TIMEOUT by its name, not by its number.
     */
    public enum ZellePaymentSDKError {
        ZTK_TIMEOUT(1000),
        SDK_EXCEPTION(1002),
        SDK_ERROR(1003),
        SDK_ACCESS_DENIED(1004),
        ZTK_SSO_ERROR(1010),
        ZTK_ACCESS_DENIED(1011),
        SDK_ENVIRONMENT_ERROR(1005),
        ZTK_FIID_ENV_ERROR(1012),
        ZTK_INVALID_ACCOUNTS(1013);

        public static final HashMap<Integer, JackHenryZelleActivity.ZellePaymentSDKError> BY_CODE = new HashMap<Integer, JackHenryZelleActivity.
                ZellePaymentSDKError>();

        private final int errorCode;

        ZellePaymentSDKError(final int pErrorCode) {
            this.errorCode = pErrorCode;
        }

        public int getErrorCode() {
            return this.errorCode;
        }
    }
}
