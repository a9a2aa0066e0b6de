package session;

import com.banking.bankinglibrary.components.BaseDownloader;
import com.banking.bankinglibrary.interfaces.NetworkEventListener;
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessApprovalCountDataContainer;
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessApprovalDeclineDataContainer;
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessCustomerDataContainer;
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer;
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.InitiateOTPDataContainer;
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.TokenEnforcementDataContainer;
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountEntitlementsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer;
import com.banking.bankinglibrary.utils.PreferenceStore;

import android.os.Message;

import app.config.ConfigLookup;

import callbacks.FragmentCallback;
import x5.P2PRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds the state of the banking session in memory (login status, user id, login type, flags set
 * by the server) and the listeners that wait for network results. One process-wide instance;
 * {@link #getDataStore()} returns the same store.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private final Map<String, NetworkEventListener> listeners = new LinkedHashMap<>();
    private boolean loggedIn;
    private boolean forceLogoutRequired;
    private boolean nextGenEnabled;
    private String userId = "";
    private String aliasId = "";
    private boolean businessUser;
    private boolean riskBlocked;
    private int loginType;
    private boolean bmaCurrentUser;
    private boolean authenticated;
    private String clientInfo;
    private final Map<String, Object> dataContainers = new LinkedHashMap<>();
    private final com.banking.bankinglibrary.model.datacontainer.CustomerData customerData =
            new com.banking.bankinglibrary.model.datacontainer.CustomerData();
    private final List<BaseDownloader> downloaders = new ArrayList<>();
    /** Screens waiting for the result of a legacy request, by listener (request) id. */
    private final Map<Long, FragmentCallback> requestListeners = new HashMap<>();
    /** The P2P data manager waiting for the P2P service, by listener id. */
    private final Map<Long, P2PRequestListener> p2pListeners = new HashMap<>();
    private final ConcurrentLinkedQueue<Message> p2pMessageQueue = new ConcurrentLinkedQueue<>();
    /** Queued legacy requests, by request id, until the network service takes them. */
    private final Map<Long, Object> requests = new LinkedHashMap<>();
    /** Error data of failed requests, by request type. */
    private final Map<Integer, ErrorDataContainer> errorData = new HashMap<>();
    private int requestType;
    private boolean sessionActive;
    private boolean mobileAppRequired;
    private boolean secondaryMode;
    private boolean touchIdEnabled;
    private String sessionToken = "";
    /** Headers sent with every request of the session (the authorization token, state handle). */
    private final Map<String, String> headerMap = new HashMap<>();
    private final HashMap<String, String> responseHeaders = new HashMap<>();
    private boolean linkingRetailProfile;
    private boolean authenticatingProfileRequired;
    private String linkedProfileFiCustomerId = "";
    private String linkedProfileUsername = "";
    private String primaryUserName;
    private String primaryUserType;
    private String linkedUserName;
    private String linkedUserType;
    private Boolean switchingFromLinkedToNonLinked;
    private String profileSwitchDateTime;
    private boolean profileSwitchAuthenticated;
    private String authId = "";
    private boolean mfaInProgress;
    private boolean profileLinkingInProgress;
    private boolean linkingCredentialsSaved;
    private boolean dynamicContent;
    private boolean showUnifiedAccountSummary;
    private com.banking.bankinglibrary.activities.fragment.LoginState nextState;
    private listeners.ProfileLinkingListener nextStateListener;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The session; the same object as {@link #getInstance()}. */
    public static SessionManager getSession() {
        return INSTANCE;
    }

    /** The session's data store; the same object as {@link #getInstance()}. */
    public static SessionManager getDataStore() {
        return INSTANCE;
    }

    /** The user logging in is the business (BMA) user of the device. */
    public void setBmaCurrentUser(boolean bmaCurrentUser) {
        this.bmaCurrentUser = bmaCurrentUser;
    }

    public boolean isBmaCurrentUser() {
        return bmaCurrentUser;
    }

    /** BMA (business) mode is on for this session: the signed-in user is the business user. */
    public boolean isBmaEnabled() {
        return bmaCurrentUser;
    }

    /** The user has passed login (and MFA) in this session. */
    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /** Description of this client sent with the login request. */
    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    /** The FI-wide section of the pre-login configuration, or null while none was received. */
    public FISpecificConfiguration getFiConfiguration() {
        return ConfigLookup.find(FISpecificConfiguration.class);
    }

    /** The data a response left under its container's class name, or null. */
    public synchronized Object getDataContainer(String name) {
        return dataContainers.get(name);
    }

    /** The business user's TIN accounts (the TIN accounts reply), or null before it. */
    public synchronized TINAccountsDataContainer getTinAccountsDataContainer() {
        return (TINAccountsDataContainer) dataContainers.get(TINAccountsDataContainer.class.getName());
    }

    public synchronized void saveTinAccounts(TINAccountsDataContainer container) {
        putDataContainer(TINAccountsDataContainer.class.getName(), container);
    }

    /** The TIN account entitlements reply, or null before it. */
    public synchronized TINAccountEntitlementsDataContainer getTinAccountEntitlementsDataContainer() {
        return (TINAccountEntitlementsDataContainer) dataContainers.get(TINAccountEntitlementsDataContainer.class.getName());
    }

    public synchronized void saveTinAccountEntitlements(TINAccountEntitlementsDataContainer container) {
        putDataContainer(TINAccountEntitlementsDataContainer.class.getName(), container);
    }

    /** The remote deposits reply (accounts and deposits made), or null before it. */
    public synchronized com.banking.bankinglibrary.model.datacontainer.RDC.RDCGetRemoteDepositsDataContainer getRemoteDepositsDataContainer() {
        return (com.banking.bankinglibrary.model.datacontainer.RDC.RDCGetRemoteDepositsDataContainer) dataContainers.get(com.banking.bankinglibrary.model.datacontainer.RDC.RDCGetRemoteDepositsDataContainer.class.getName());
    }

    public synchronized void saveRemoteDeposit(com.banking.bankinglibrary.model.datacontainer.RDC.RDCGetRemoteDepositsDataContainer container) {
        putDataContainer(com.banking.bankinglibrary.model.datacontainer.RDC.RDCGetRemoteDepositsDataContainer.class.getName(), container);
    }

    /** The business approvals list reply, or null before it. */
    public synchronized BusinessPaymentApprovalsDataContainer getPaymentApprovalsDataContainer() {
        return (BusinessPaymentApprovalsDataContainer) dataContainers.get(BusinessPaymentApprovalsDataContainer.class.getName());
    }

    public synchronized void savePaymentApprovals(BusinessPaymentApprovalsDataContainer container) {
        putDataContainer(BusinessPaymentApprovalsDataContainer.class.getName(), container);
    }

    /** The number of approvals waiting; an empty one is kept while no count was received. */
    public synchronized BusinessApprovalCountDataContainer getBusinessApprovalCountDataContainer() {
        BusinessApprovalCountDataContainer container = (BusinessApprovalCountDataContainer) dataContainers.get(BusinessApprovalCountDataContainer.class.getName());
        if (container == null) {
            container = new BusinessApprovalCountDataContainer();
            saveApprovalCount(container);
        }
        return container;
    }

    public synchronized void saveApprovalCount(BusinessApprovalCountDataContainer container) {
        putDataContainer(BusinessApprovalCountDataContainer.class.getName(), container);
    }

    public synchronized void saveApprovalDecline(BusinessApprovalDeclineDataContainer container) {
        putDataContainer(BusinessApprovalDeclineDataContainer.class.getName(), container);
    }

    /** The reply to the last security (one-time) code check, or null before one. */
    public synchronized InitiateOTPDataContainer getInitiateOTPDataContainer() {
        return (InitiateOTPDataContainer) dataContainers.get(InitiateOTPDataContainer.class.getName());
    }

    public synchronized void saveInitiateOtp(InitiateOTPDataContainer container) {
        putDataContainer(InitiateOTPDataContainer.class.getName(), container);
    }

    public synchronized void saveTokenEnforcement(TokenEnforcementDataContainer container) {
        putDataContainer(TokenEnforcementDataContainer.class.getName(), container);
    }

    public synchronized void setBusinessCustomerDataContainer(BusinessCustomerDataContainer container) {
        putDataContainer(BusinessCustomerDataContainer.class.getName(), container);
    }

    /** The downloaders created in this process, in creation order. */
    public synchronized void registerDownloader(BaseDownloader downloader) {
        downloaders.add(downloader);
    }

    /** Keeps the data a response left under its container's class name; null drops it. */
    public synchronized void putDataContainer(String name, Object container) {
        if (container == null) {
            dataContainers.remove(name);
        } else {
            dataContainers.put(name, container);
        }
    }

    /** Drops the data kept under the container's class name, so that it is fetched anew. */
    public synchronized void invalidateDataContainer(String name) {
        dataContainers.remove(name);
    }

    /** Registers the listener under the key, replacing the previous one; null removes it. */
    public synchronized void registerListener(String key, NetworkEventListener listener) {
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
    }

    public synchronized NetworkEventListener getListener(String key) {
        return listeners.get(key);
    }

    /**
     * Drops the data of the session: with a null key everything, otherwise only the listener
     * registered under the key.
     */
    public synchronized void clear(String key) {
        if (key != null) {
            listeners.remove(key);
            return;
        }
        listeners.clear();
        loggedIn = false;
        // Written only over a stored login: a fresh install has no LOGIN_STATUS, which the splash
        // reads as no earlier install.
        if (PreferenceStore.getBoolean("LOGIN_STATUS")) {
            setLoggedIn(false);
        }
        forceLogoutRequired = false;
        nextGenEnabled = false;
        userId = "";
        aliasId = "";
        loginType = 0;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** Also kept as the "LOGIN_STATUS" preference, which the forced logout reads. */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        PreferenceStore.putBoolean("LOGIN_STATUS", loggedIn);
    }

    public boolean isForceLogoutRequired() {
        return forceLogoutRequired;
    }

    public void setForceLogoutRequired(boolean forceLogoutRequired) {
        this.forceLogoutRequired = forceLogoutRequired;
    }

    public boolean isNextGenEnabled() {
        return nextGenEnabled;
    }

    public void setNextGenEnabled(boolean nextGenEnabled) {
        this.nextGenEnabled = nextGenEnabled;
    }

    public String getAliasId() {
        return aliasId;
    }

    public void setAliasId(String aliasId) {
        this.aliasId = aliasId;
    }

    /** The fraud policy blocked the user in this session. */
    public boolean isRiskBlocked() {
        return riskBlocked;
    }

    public void setRiskBlocked(boolean riskBlocked) {
        this.riskBlocked = riskBlocked;
    }

    public boolean isBusinessUser() {
        return businessUser;
    }

    public void setBusinessUser(boolean businessUser) {
        this.businessUser = businessUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /** Attaches the screen to the results of the request with the id, replacing the previous one. */
    public synchronized void addListener(long listenerId, FragmentCallback listener) {
        requestListeners.put(listenerId, listener);
    }

    public synchronized boolean hasListener(long listenerId) {
        return requestListeners.containsKey(listenerId);
    }

    public synchronized FragmentCallback getListener(long listenerId) {
        return requestListeners.get(listenerId);
    }

    public synchronized void removeListener(long listenerId) {
        requestListeners.remove(listenerId);
        p2pListeners.remove(listenerId);
    }

    /** Attaches the P2P data manager to the P2P service's results under the id. */
    public synchronized void addListener(long listenerId, P2PRequestListener listener) {
        p2pListeners.put(listenerId, listener);
    }

    public synchronized P2PRequestListener getP2PListener(long listenerId) {
        return p2pListeners.get(listenerId);
    }

    /** Results of the P2P service that came while no P2P screen listened. */
    public ConcurrentLinkedQueue<Message> getP2PMessageQueue() {
        return p2pMessageQueue;
    }

    /** Queues a legacy request under its id for the network service. */
    public synchronized void addRequest(Object request, long requestId) {
        requests.put(requestId, request);
    }

    /** Takes the queued request with the id off the queue; null when there is none. */
    public synchronized Object removeRequest(long requestId) {
        return requests.remove(requestId);
    }

    /** The ids of the queued requests, in queue order. */
    public synchronized java.util.List<Long> getQueuedRequestIds() {
        return new java.util.ArrayList<>(requests.keySet());
    }

    public synchronized void clearRequests() {
        requests.clear();
    }

    public synchronized void putErrorData(int requestType, ErrorDataContainer data) {
        errorData.put(requestType, data);
    }

    public synchronized ErrorDataContainer getErrorData(int requestType) {
        return errorData.get(requestType);
    }

    /** The type of the request whose result the screens expect. */
    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public boolean isMobileAppRequired() {
        return mobileAppRequired;
    }

    public void setMobileAppRequired(boolean mobileAppRequired) {
        this.mobileAppRequired = mobileAppRequired;
    }

    /** The app runs as the secondary (companion) login of another app. */
    public boolean isSecondaryMode() {
        return secondaryMode;
    }

    public void setSecondaryMode(boolean secondaryMode) {
        this.secondaryMode = secondaryMode;
    }

    /** The user signs in with biometrics (fingerprint) on this device. */
    public boolean isTouchIdEnabled() {
        return touchIdEnabled;
    }

    public void setTouchIdEnabled(boolean touchIdEnabled) {
        this.touchIdEnabled = touchIdEnabled;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** The session's OAuth access token and its secret, which sign the receipts requests; null until the server gives them. */
    private String accessToken;
    private String tokenSecret;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setAccessToken(String accessToken, String tokenSecret) {
        this.accessToken = accessToken;
        this.tokenSecret = tokenSecret;
    }

    /** Drops the data of the previous user's requests: queued requests and their error data. */
    public synchronized void clearData() {
        requests.clear();
        errorData.clear();
        requestType = 0;
    }
    /**
     * Whether a login reply's error is only reported, without the login's error handling
     * (dropping the attempt's authorization headers); the session always handles it.
     */
    public boolean shouldSkipAuthErrorHandling() {
        return false;
    }

    /** Headers added to every request of the session, by header name. */
    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    /** Headers of the last P2P reply, by header name. */
    public HashMap<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    /** The signed-in user links a retail (personal) profile to this one (settings, OTP). */
    public boolean getLinkingRetailProfile() {
        return linkingRetailProfile;
    }

    public void setLinkingRetailProfile(boolean linkingRetailProfile) {
        this.linkingRetailProfile = linkingRetailProfile;
    }

    /** A linked profile must be authenticated (by one-time code) before it is used. */
    public boolean getAuthenticatingProfileRequired() {
        return authenticatingProfileRequired;
    }

    public void setAuthenticatingProfileRequired(boolean authenticatingProfileRequired) {
        this.authenticatingProfileRequired = authenticatingProfileRequired;
    }

    /**
     * The login's second factor finishes a plain login: neither a profile link nor a profile
     * authentication is under way.
     */
    public boolean isRegularLoginFlow() {
        return !linkingRetailProfile && !authenticatingProfileRequired;
    }

    /** FI customer id of the profile being linked. */
    public String getLinkedProfileFiCustomerId() {
        return linkedProfileFiCustomerId;
    }

    public void setLinkedProfileFiCustomerId(String linkedProfileFiCustomerId) {
        this.linkedProfileFiCustomerId = linkedProfileFiCustomerId;
    }

    /** The linked profile's user name, encrypted; its authentication starts with it filled in. */
    public String getLinkedProfileUsername() {
        return linkedProfileUsername;
    }

    public void setLinkedProfileUsername(String linkedProfileUsername) {
        this.linkedProfileUsername = linkedProfileUsername;
    }

    /** User name and type of the profile signed in first, which a switch back returns to. */
    public String getPrimaryUserName() {
        return primaryUserName;
    }

    public void setPrimaryUserName(String primaryUserName) {
        this.primaryUserName = primaryUserName;
    }

    public String getPrimaryUserType() {
        return primaryUserType;
    }

    public void setPrimaryUserType(String primaryUserType) {
        this.primaryUserType = primaryUserType;
    }

    /** User name and type of the linked profile, which a switch from the primary one goes to. */
    public String getLinkedUserName() {
        return linkedUserName;
    }

    public void setLinkedUserName(String linkedUserName) {
        this.linkedUserName = linkedUserName;
    }

    public String getLinkedUserType() {
        return linkedUserType;
    }

    public void setLinkedUserType(String linkedUserType) {
        this.linkedUserType = linkedUserType;
    }

    /** The switch under way goes from the linked profile back to the primary one; null when none is set. */
    public Boolean isSwitchingFromLinkedToNonLinked() {
        return switchingFromLinkedToNonLinked;
    }

    public void setSwitchingFromLinkedToNonLinked(Boolean switchingFromLinkedToNonLinked) {
        this.switchingFromLinkedToNonLinked = switchingFromLinkedToNonLinked;
    }

    /** When the last profile switch started (Utils.getCurrentDateTime). */
    public String getProfileSwitchDateTime() {
        return profileSwitchDateTime;
    }

    public void setProfileSwitchDateTime(String profileSwitchDateTime) {
        this.profileSwitchDateTime = profileSwitchDateTime;
    }

    /** The target profile of the switch under way has been signed in to. */
    public boolean isProfileSwitchAuthenticated() {
        return profileSwitchAuthenticated;
    }

    public void setProfileSwitchAuthenticated(boolean profileSwitchAuthenticated) {
        this.profileSwitchAuthenticated = profileSwitchAuthenticated;
    }

    /** The signed-in user's id at the server (business customer id of the profile requests). */
    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /** The signed-in user's FI customer id: the id at the server ({@link #getAuthId()}). */
    public String getCustomerId() {
        return authId;
    }

    /** The same id, under the name the business (BMA) requests use. */
    public String getFICustomerId() {
        return authId;
    }

    /**
     * The signed-in customer's name and e-mail as the video-call feature reads them; no reply the
     * app receives gives them, so they are empty.
     */
    public com.banking.bankinglibrary.model.datacontainer.CustomerData getCustomerData() {
        return customerData;
    }

    /** The one-time-code step of the login is under way. */
    public boolean isMfaInProgress() {
        return mfaInProgress;
    }

    public void setMfaInProgress(boolean mfaInProgress) {
        this.mfaInProgress = mfaInProgress;
    }

    public boolean isProfileLinkingInProgress() {
        return profileLinkingInProgress;
    }

    public void setProfileLinkingInProgress(boolean profileLinkingInProgress) {
        this.profileLinkingInProgress = profileLinkingInProgress;
    }

    /** The credentials of the profile being linked are kept in the vault. */
    public boolean isLinkingCredentialsSaved() {
        return linkingCredentialsSaved;
    }

    public void setLinkingCredentialsSaved(boolean linkingCredentialsSaved) {
        this.linkingCredentialsSaved = linkingCredentialsSaved;
    }

    /** The session of the profile being linked shows dynamic (server-driven) content. */
    public void setDynamicContent(boolean dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    /** The accounts open on the unified summary of the linked profiles. */
    public void setShowUnifiedAccountSummary(boolean showUnifiedAccountSummary) {
        this.showUnifiedAccountSummary = showUnifiedAccountSummary;
    }

    /** The step the next login service run takes, and the linking screen told how it ends. */
    public void setNextState(com.banking.bankinglibrary.activities.fragment.LoginState nextState,
            listeners.ProfileLinkingListener listener) {
        this.nextState = nextState;
        this.nextStateListener = listener;
    }

    public com.banking.bankinglibrary.activities.fragment.LoginState getNextState() {
        return nextState;
    }

    public listeners.ProfileLinkingListener getNextStateListener() {
        return nextStateListener;
    }

    /**
     * Asks the server to log the session out (DELETE v1/authentications). The result goes, on the
     * main thread, to the screen listening under the request type (once), else to the listener:
     * arg1 = 2005 when the server ended the session, 2999 when it could not; arg2 = the request type.
     */
    public void requestLogout(long requestType, NetworkEventListener listener) {
        dagger.hilt.android.EntryPointAccessors.fromApplication(com.banking.bankinglibrary.utils.Utils.getAppContext(),
                di.EntryPoints.ApiEntryPoint.class).getBankingApi().logout().enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                answerLogout(requestType, listener, response.isSuccessful() ? 2005 : 2999);
            }

            @Override
            public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                answerLogout(requestType, listener, 2999);
            }
        });
    }

    private void answerLogout(long requestType, NetworkEventListener listener, int result) {
        Message message = Message.obtain();
        message.arg1 = result;
        message.arg2 = (int) requestType;
        FragmentCallback screen;
        synchronized (this) {
            screen = requestListeners.remove(requestType);
        }
        if (screen != null) {
            screen.onMessage(message);
        } else {
            listener.onNetworkEvent(message);
        }
    }

    /**
     * Ends the session: everything {@link #clear(String)} drops with a null key, the queued
     * requests and their error data, the session headers, the MFA and profile-linking state,
     * the fraud policy's block, the kept response data and the access token.
     */
    public synchronized void clearSession() {
        clear(null);
        clearData();
        headerMap.clear();
        dataContainers.clear();
        accessToken = null;
        tokenSecret = null;
        sessionActive = false;
        mobileAppRequired = false;
        linkingRetailProfile = false;
        authenticatingProfileRequired = false;
        linkedProfileFiCustomerId = "";
        authId = "";
        mfaInProgress = false;
        profileLinkingInProgress = false;
        riskBlocked = false;
    }

    private boolean hasPendingDialog;
    private boolean showLastLoginToast;
    private String lastLoginDate = "";

    /** A dialog waits for the home to come back on screen. */
    public boolean hasPendingDialog() {
        return hasPendingDialog;
    }

    public void setHasPendingDialog(boolean hasPendingDialog) {
        this.hasPendingDialog = hasPendingDialog;
    }

    /** The home shows the last-login toast once after login. */
    public boolean shouldShowLastLoginToast() {
        return showLastLoginToast;
    }

    public void setShowLastLoginToast(boolean showLastLoginToast) {
        this.showLastLoginToast = showLastLoginToast;
    }

    /** The user's previous login date ("yyyy-MM-dd"). */
    public String getLastLoginDate() {
        return lastLoginDate;
    }
}
