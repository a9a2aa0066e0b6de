/*
 * Singleton that drives the card-issuance journey: it holds the activity, the context and the
 * callbacks, asks DcsFlowInitializeController for the next journey, and dispatches in
 * decideNextJourney. initializeJourneyFlow must run first, since it is the only place the context,
 * the flow callback and both controllers are assigned. Journeys without screens go to
 * DcsJourneyNoUiController behind a loading view. END finishes and clears DcsManager data, and
 * every other type dismisses loading and opens a page. The current journey name lives in
 * DcsManager; the previous one is kept in a field here.
 */
package com.beltera.mcs.dcs.cardissuance.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.beltera.mcs.dcs.cardissuance.controller.DcsFlowInitializeController;
import com.beltera.mcs.dcs.cardissuance.controller.DcsJourneyNoUiController;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyFlowManagerListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.views.BaseActivity;

import java.util.ArrayList;

public class DcsJourneyFlowManager implements JourneyFlowManagerListener {

    private static DcsJourneyFlowManager instance = null;

    private Activity currentActivity;

    private Context context;
    /**
     * Set to the START name by startJourney and to the stored current journey by
     * moveToNextJourney; resetToPreviousJourney reads it back.
     */
    private String previousJourney;
    private DcsFlowInitializeController flowInitializeController;
    private DcsJourneyNoUiController noUiController;
    private DcsJourneyFlowCallBack flowCallBack;
    /**
     * Only ever replaced with a non-null value, so a later call that passes null keeps the earlier
     * callback.
     */
    private NextJourneyCallBack nextJourneyCallBack;

    /**
     * The activity must be a BaseActivity or the cast throws; a null activity yields a null
     * dialog, which isLoadingViewShowing treats as not showing.
     */
    private Dialog findLoadingDialog(Activity currentActivity) {
        Dialog dialog = null;
        if(currentActivity != null) {
            BaseActivity baseActivity = (BaseActivity) currentActivity;
            dialog = baseActivity.getLoadingDialog();
        }

        return dialog;
    }

    private void showLoadingView() {
        // show the loading view if it is not already showing
        if(!isLoadingViewShowing(currentActivity)) {
            flowCallBack.showDcsLoadingView(currentActivity);
        }
    }

    private DcsJourneyFlowManager () {
    }

    public static synchronized DcsJourneyFlowManager get() {
        if (instance == null) {
            instance = new DcsJourneyFlowManager();
        }

        return instance;
    }

    @Override
    public void decideNextJourney(Activity activity, JourneyTypeResponse.Content content) {
        String processType;
        processType = content.getProcessType();
        setCurrentJourney(processType);
        JourneyType processTypeEnum;
        processTypeEnum = JourneyType.fromString(processType);
        boolean isLastProcess = content.isLastProcess();

        // The cast requires the content to supply an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<Integer> contentIdList = (ArrayList<Integer>) content.getContentIdList();

        // Each journey without screens first shows the loading view, unless one is already
        // showing, then hands off to the matching noUiController call.
        if(processTypeEnum == JourneyType.HOME_ADDRESS_VERIFICATION) {
            showLoadingView ();
            noUiController.validateLocationJourney(activity);
        } else if(processTypeEnum == JourneyType.RISK_ASSESSMENT) {
            showLoadingView ();
            noUiController.checkRiskAssessment(activity);
        } else if(processTypeEnum == JourneyType.PRODUCT_DUPLICATE_DETECTION) {
            showLoadingView ();
            noUiController.duplicateDetection(activity);
        } else if(processTypeEnum == JourneyType.USER_VERIFICATION) {
            showLoadingView ();
            noUiController.fetchVerificationMethod(activity);
        } else if(processTypeEnum == JourneyType.CREDIT_CHECK) {
            showLoadingView();
            noUiController.creditCheck(activity);
        } else if(processTypeEnum == JourneyType.CREDIT_DECISIONING) {
            showLoadingView();
            noUiController.creditDecisioning(activity);
        } else if(processTypeEnum == JourneyType.LOGIN_CREATION) {
            showLoadingView();
            noUiController.addCard(activity);
        } else if(processTypeEnum == JourneyType.USER_ACCEPTANCE) {
            showLoadingView();
            noUiController.getUserAcceptanceDetails(activity);
        } else if(processTypeEnum == JourneyType.END) {
            if (this.nextJourneyCallBack != null)
                this.nextJourneyCallBack.onNextJourneySuccess();
            JourneyScreenNavigator.onJourneyEnds(activity, activity, DcsManager.getInstance().getUserType());
            DcsManager.getInstance().clearData(activity);
        } else {
            // Any other type dismisses loading, then lets the navigator pick the page from the
            // type, the content ids and the last-process flag.
            handleLoadingViewDismissal();

            JourneyScreenNavigator.showNextPage(context, activity, processTypeEnum, contentIdList, isLastProcess);
        }
    }

    public void fetchApplicationReferenceId(Context context, boolean isAppRefIdRequired) {
        try {
            flowInitializeController.requestApplicationReferenceId(context, isAppRefIdRequired);
        } catch (DcsJourneyFlowManager$ParseException e) {
        }
    }

    /**
     * If the lookup throws the caught exception type, null is returned instead of a journey.
     */
    public JourneyType getCurrentJourney() {
        JourneyType processTypeEnum = null;
        try {
            processTypeEnum = JourneyType.fromString(DcsManager.getInstance().getCurrentJourney(context));
        } catch (DcsJourneyFlowManager$ParseException e) {
            return null;
        }
        return processTypeEnum;
    }

    public String getPreviousJourney() {
        return previousJourney;
    }

    public void handleLoadingViewDismissal () {
        try {
            // When the previous journey is START, the flow callback's loading view is dismissed.
            // It is dismissed again if no next-journey callback is stored; if one is stored, that
            // callback is told of success instead.
            if (getPreviousJourney () != null && getPreviousJourney().equals(JourneyType.START.getString()))
                flowCallBack.dismissDcsLoadingView();

            if(this.nextJourneyCallBack != null) {
                nextJourneyCallBack.onNextJourneySuccess();
            } else {
                flowCallBack.dismissDcsLoadingView();
            }

            if(currentActivity != null && isLoadingViewShowing(currentActivity)) {
                ((BaseActivity) currentActivity).dismissLoadingDialog();
            }
        } catch (DcsJourneyFlowManager$ParseException e) {
        }
    }

    public void initializeJourneyFlow(Context context, DcsJourneyFlowCallBack callBack, boolean isLocationServiceRequired) {

        // The context is cast to Activity, so it must be one, and a BaseActivity for the
        // loading-dialog checks.
        this.context = context;
        this.currentActivity = (Activity) context;
        this.flowCallBack = callBack;

        this.flowInitializeController = new DcsFlowInitializeController(currentActivity, callBack, this);
        this.noUiController = new DcsJourneyNoUiController(currentActivity, callBack, this);

        // DcsManager data is cleared before the first request, so the flow begins from cleared
        // state.
        DcsManager.getInstance().clearData(context);
        if (isLocationServiceRequired) {
            flowInitializeController.startLocationGetTask(context);
        } else {
            flowInitializeController.registerDeviceInfoToServer(context);
        }
    }

    public boolean isLoadingViewShowing(Activity currentActivity) {
        Dialog dialog = findLoadingDialog(currentActivity);
        return  dialog != null && dialog.isShowing();
    }

    @Override
    public void moveToNextJourney(Activity activity, NextJourneyCallBack nextJourneyCallBack) {
        if (nextJourneyCallBack != null) {
            this.nextJourneyCallBack = nextJourneyCallBack;
        }
        // Saving the current journey as previous is what lets resetToPreviousJourney step back. If
        // the current journey is credit check, previous becomes that name, decideNextJourney then
        // overwrites current, and a reset writes the credit-check name back.
        setPreviousJourney(DcsManager.getInstance().getCurrentJourney(context));
        this.currentActivity = activity;
        // at this point check for the next journey and then move to it.
        flowInitializeController.callNextJourneyType(activity, getCurrentJourney());
    }

    @Override
    public void resetToPreviousJourney(Activity currentActivity) {
        try {
            this.currentActivity = currentActivity;
            // Only the stored current name changes; previousJourney is kept, so repeated resets
            // write the same name.
            setCurrentJourney(getPreviousJourney());
        } catch (DcsJourneyFlowManager$ParseException e) {
        }
    }

    public void setCurrentJourney(String name) {
        try {
            DcsManager.getInstance().setCurrentJourney(context, name);
        } catch (DcsJourneyFlowManager$ParseException e) {
        }
    }

    public void setPreviousJourney(String previousJourney) {
        try {
            this.previousJourney = previousJourney;
        } catch (DcsJourneyFlowManager$ParseException e) {
        }
    }

    @Override
    public void startJourney(Activity currentActivity, NextJourneyCallBack nextJourneyCallBack) {
        if (nextJourneyCallBack != null) {
            this.nextJourneyCallBack = nextJourneyCallBack;
        }
        // Recording START as previous makes handleLoadingViewDismissal close the loading view when
        // the first decision reaches a screen journey.
        JourneyType start = JourneyType.START;
        setPreviousJourney(start.getString());
        this.currentActivity = currentActivity;

        // at this point check for the next journey and then move to it.
        flowInitializeController.callNextJourneyType(currentActivity, start);
    }

}
