package com.beltera.mcs.dcs.cardissuance.views.activity.base;

import android.app.Activity;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DiscardApplicationViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.views.BaseActivity;

/**
 * What the screens of the card issuance journey share: a title bar whose close item (and the back
 * key, once the screen turns it on) asks whether to leave the application, save it for later or
 * discard it; the journey's leave/decline/delete dialogs; and the loading view, errors and toasts
 * their controllers ask for.
 */
public abstract class DcsBaseActivity extends BaseActivity implements DiscardApplicationViewListener {

    /**
     * Which dialog leaving the screen shows: exit the card set-up, discard the application, or
     * exit with the choice to save the application for later.
     */
    public enum DCS_DISCARD_POPUP {
        EXIT_CARD_SETUP,
        DISCARD,
        EXIT_WITH_SAVE_LATER_OPTION
    }

    private boolean enableDcsScreenExitPopup;
    private DCS_DISCARD_POPUP discardPopup = DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION;

    public void setEnableDcsScreenExitPopup(boolean enable) {
        enableDcsScreenExitPopup = enable;
    }

    public void setTitleBarWithCloseMenu(String title, DCS_DISCARD_POPUP popup) {
        discardPopup = popup;
        setTitleBar(true, false, title, getString(R.string.app_global_close_text), v -> showScreenDiscontinuationPopup());
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onBackPressed() {
        if (enableDcsScreenExitPopup) {
            showScreenDiscontinuationPopup();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Asks whether to leave the journey, with the dialog the title bar was set up with.
     */
    public void showScreenDiscontinuationPopup() {
        if (discardPopup == DCS_DISCARD_POPUP.EXIT_CARD_SETUP) {
            DcsDialogUtils.showDcsExitCardSetUpPopup(this, this);
        } else if (discardPopup == DCS_DISCARD_POPUP.DISCARD) {
            DcsDialogUtils.showDcsDiscardPopup(this, this);
        } else {
            DcsDialogUtils.showDcsDiscardWithSaveLaterPopup(this, this);
        }
    }

    public void showDeleteApplicationPopup(Activity activity) {
        DcsDialogUtils.showDeleteApplicationPopup(activity, this);
    }

    public void showTermsDeclinePopup(Activity activity) {
        DcsDialogUtils.showTermsDeclinePopup(activity, this);
    }

    public void showESignatureDeclinePopup(Activity activity) {
        DcsDialogUtils.showESignatureDeclinePopup(activity, this);
    }

    public void showIssuanceProcessingExitPopup(Activity activity) {
        DcsDialogUtils.showIssuanceProcessingExitPopup(activity);
    }

    /**
     * Discards the application on the server and ends the journey.
     */
    @Override
    public void discardApplication() {
        showDcsLoadingView(this);
        DcsApi.get(this).discardApplication(BuildRequestUtil.getDiscardApplicationParams(this),
                new DcsApiResListener.Listener<BaseDcsResponse>() {
                    @Override
                    public void onResponse(BaseDcsResponse response) {
                        dismissDcsLoadingView();
                        DcsManager.getInstance().clearData(DcsBaseActivity.this);
                        JourneyScreenNavigator.onJourneyEnds(DcsBaseActivity.this, DcsBaseActivity.this,
                                DcsManager.getInstance().getUserType());
                    }

                    @Override
                    public void onErrorResponse(ErrorType errorType, String message) {
                        showDcsError(DcsBaseActivity.this, errorType, message, false);
                    }
                });
    }

    /**
     * Leaves the journey; the application stays on the server to be resumed later.
     */
    @Override
    public void saveAndReturnLater() {
        JourneyScreenNavigator.onJourneyEnds(this, this, DcsManager.getInstance().getUserType());
    }

    @Override
    public void exitApplication() {
        JourneyScreenNavigator.onJourneyEnds(this, this, DcsManager.getInstance().getUserType());
    }

    public void showLoadingView(Activity activity) {
        showDcsLoadingView(activity);
    }

    public void dismissLoadingView() {
        dismissDcsLoadingView();
    }

    public void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout) {
        showDcsError(activity, errorType, errorMessage, shouldLogout);
    }

    public void showToastMessage(String message) {
        showDcsToast(this, message, false);
    }

    public void showMessageDialog(Activity activity, String title, String message) {
        DcsDialogUtils.showMessageDialog(activity, title, message);
    }
}
