/*
 * Keeps the state of one card issuance journey in a process-wide singleton. The application
 * reference and the current journey step go to DcsPreference and survive restarts; the user type,
 * device location, exit-menu settings and what the user picked or filled in live only in memory.
 * initializeJourney hands the start of a journey to DcsJourneyFlowManager.
 * getDcsPendingApplications answers from the cached pending-application info unless that info is
 * missing or flagged stale, and otherwise asks the server through a new
 * DcsServicesUtilsController. clearData resets the per-journey state but leaves the location, the
 * device-info flag and the pending-application cache in place.
 */
package com.beltera.mcs.dcs.cardissuance.manager;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.beltera.mcs.dcs.cardissuance.controller.DcsServicesUtilsController;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RequestCardFormData;
import com.beltera.mcs.dcs.cardissuance.data.model.SelectedCard;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;

import java.util.List;

/**
 * Holds the state of the user's card issuance journey: the application reference and journey
 * step (kept between launches), the user type, what the server said about the journey, and what
 * the user picked and filled in on the way. Starts a journey and fetches the applications in
 * progress.
 */
public class DcsManager {

    /**
     * The user type starts as NEW_USER and goes back to NEW_USER on clearData. DcsBaseActivity
     * passes it to JourneyScreenNavigator when a journey ends.
     */
    public enum USER_TYPE {
        NEW_USER,
        EXISTING_USER
    }

    /**
     * Created lazily by getInstance and never replaced in this class, so its in-memory fields last
     * as long as the process does.
     */
    private static DcsManager instance;

    private USER_TYPE userType = USER_TYPE.NEW_USER;
    /**
     * Set through setlocation; clearData does not reset it, so a location from an earlier journey
     * stays until it is overwritten.
     */
    private Location location;
    /**
     * clearData does not reset this flag, so once it is true it stays true across journeys until
     * it is set back explicitly.
     */
    private boolean sentDeviceInfo;
    private String resumeExpiryTime;
    private boolean journeyExitMenuEnabled;
    private List<String> journeyExitMenuOptionList;
    /**
     * The picked card, the form data and the two card-info fields live only in memory, so they are
     * lost if the process dies; clearData nulls all four.
     */
    private SelectedCard selectedCard;
    private RequestCardFormData formData;
    private InstantCardInfoResponse.ResponseDataList issuedCardInfo;
    private ProductDetailsResponse.ResponseDataList instantIssuanceCardInfo;
    private CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo;
    /**
     * Starts true, so the first getDcsPendingApplications call goes to the server. Only
     * setNeedRefreshPendingApplicationInfo changes it; nothing in this class clears it after a
     * fetch.
     */
    private boolean needRefreshPendingApplicationInfo = true;

    private DcsManager() {
    }

    /**
     * synchronized so that two threads calling this for the first time at once cannot create two
     * instances; the lock covers only creation, not the getters and setters.
     */
    public static synchronized DcsManager getInstance() {
        if (instance == null) {
            instance = new DcsManager();
        }
        return instance;
    }

    /**
     * Starts a card issuance journey from this screen; the device location is fetched first when
     * the app may read it.
     */
    public void initializeJourney(Activity activity, DcsJourneyFlowCallBack callBack, boolean isLocationServiceRequired) {
        // Delegates the whole start to the DcsJourneyFlowManager singleton and keeps no state of
        // its own for it.
        DcsJourneyFlowManager.get().initializeJourneyFlow(activity, callBack, isLocationServiceRequired);
    }

    /**
     * Whether the card issuance journey can be offered: a card issuance server is set up.
     */
    public boolean isDcsJourneyEnabled(Context context) {
        // An unset URL reads as the empty string, not null, and TextUtils.isEmpty covers both
        // cases. A null context returns false before DcsPreference is reached, where it would
        // throw.
        return context != null && !TextUtils.isEmpty(DcsPreference.getDcsUrl(context));
    }

    /**
     * Gives the user's applications in progress to the callback: the ones already fetched, or
     * asks the server when there are none yet or a journey has changed them.
     */
    public DcsServicesUtilsController getDcsPendingApplications(Activity activity, DcsServicesCallBack callBack) {
        // A new controller is made on every call and returned even when the cached path is taken,
        // so the caller always gets one back.
        DcsServicesUtilsController controller = new DcsServicesUtilsController(callBack);
        // The cached path calls the callback before this method returns. For example, if info is
        // stored and the flag is false, the call answers at once; if the flag is true or the info
        // is null, it goes to the server.
        if (!needRefreshPendingApplicationInfo && pendingApplicationInfo != null) {
            callBack.onCheckPendingApplicationStatus(pendingApplicationInfo);
        } else {
            // This branch neither stores the reply nor clears the refresh flag; the cache is
            // filled only through setPendingApplicationInfo and
            // setNeedRefreshPendingApplicationInfo.
            controller.checkPendingApplications(activity);
        }
        return controller;
    }

    /**
     * Forgets the journey in progress, before a new one starts.
     */
    public void clearData(Context context) {
        // Writing the empty string makes later reads match a value that was never saved, so a
        // cleared journey looks the same as no journey.
        DcsPreference.setAppReferenceId(context, "");
        DcsPreference.setCurrentJourney(context, "");
        userType = USER_TYPE.NEW_USER;
        resumeExpiryTime = null;
        journeyExitMenuEnabled = false;
        journeyExitMenuOptionList = null;
        selectedCard = null;
        formData = null;
        issuedCardInfo = null;
        instantIssuanceCardInfo = null;
    }

    /**
     * Reads from preferences on every call, so the value survives a restart, unlike the in-memory
     * fields.
     */
    public String getAppReferenceId(Context context) {
        return DcsPreference.getAppReferenceId(context);
    }

    public void setAppReferenceId(Context context, String appReferenceId) {
        DcsPreference.setAppReferenceId(context, appReferenceId);
    }

    public String getCurrentJourney(Context context) {
        return DcsPreference.getCurrentJourney(context);
    }

    public void setCurrentJourney(Context context, String currentJourney) {
        DcsPreference.setCurrentJourney(context, currentJourney);
    }

    public USER_TYPE getUserType() {
        return userType;
    }

    public void setUserType(USER_TYPE userType) {
        this.userType = userType;
    }

    public Location getLocation() {
        return location;
    }

    public void setlocation(Location location) {
        this.location = location;
    }

    public boolean isSentDeviceInfo() {
        return sentDeviceInfo;
    }

    public void setSentDeviceInfo(boolean sentDeviceInfo) {
        this.sentDeviceInfo = sentDeviceInfo;
    }

    public String getResumeExpiryTime() {
        return resumeExpiryTime;
    }

    public void setResumeExpiryTime(String resumeExpiryTime) {
        this.resumeExpiryTime = resumeExpiryTime;
    }

    public boolean isJourneyExitMenuEnabled() {
        return journeyExitMenuEnabled;
    }

    public void setJourneyExitMenuEnabled(boolean journeyExitMenuEnabled) {
        this.journeyExitMenuEnabled = journeyExitMenuEnabled;
    }

    public List<String> getJourneyExitMenuOptionList() {
        return journeyExitMenuOptionList;
    }

    public void setJourneyExitMenuOptionList(List<String> journeyExitMenuOptionList) {
        this.journeyExitMenuOptionList = journeyExitMenuOptionList;
    }

    public SelectedCard getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(SelectedCard selectedCard) {
        this.selectedCard = selectedCard;
    }

    public RequestCardFormData getFormData() {
        return formData;
    }

    public void setFormData(RequestCardFormData formData) {
        this.formData = formData;
    }

    public InstantCardInfoResponse.ResponseDataList getIssuedCardInfo() {
        return issuedCardInfo;
    }

    public void setIssuedCardInfo(InstantCardInfoResponse.ResponseDataList issuedCardInfo) {
        this.issuedCardInfo = issuedCardInfo;
    }

    public ProductDetailsResponse.ResponseDataList getInstantIssuanceCardInfo() {
        return instantIssuanceCardInfo;
    }

    public void setInstantIssuanceCardInfo(ProductDetailsResponse.ResponseDataList instantIssuanceCardInfo) {
        this.instantIssuanceCardInfo = instantIssuanceCardInfo;
    }

    public CheckPendingApplicationsResponse.PendingApplicationInfo getPendingApplicationInfo() {
        return pendingApplicationInfo;
    }

    public void setPendingApplicationInfo(CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo) {
        this.pendingApplicationInfo = pendingApplicationInfo;
    }

    /**
     * Passing true makes the next getDcsPendingApplications call go to the server even when info
     * is cached. Passing false lets it answer from the cache whenever info is present.
     */
    public void setNeedRefreshPendingApplicationInfo(boolean needRefreshPendingApplicationInfo) {
        this.needRefreshPendingApplicationInfo = needRefreshPendingApplicationInfo;
    }

    /**
     * The references of the user's cards, as the applications in progress list them.
     */
    public List<String> getCardReferenceIdList() {
        // Returns null, not an empty list, when no pending info is cached, so callers must check
        // for null.
        return pendingApplicationInfo == null ? null : pendingApplicationInfo.getCardReferenceIdList();
    }
}
