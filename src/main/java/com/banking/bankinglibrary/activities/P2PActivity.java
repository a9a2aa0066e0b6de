package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebStorage;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.P2PRegistrationFragment;
import com.banking.bankinglibrary.activities.fragment.P2PViewContactFragment;
import com.banking.bankinglibrary.components.ActionBarWrapper;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusFactory;
import com.banking.bankinglibrary.controller.BaseFragment2;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactCategoryEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactEntry;
import com.banking.bankinglibrary.p2p.P2PDataManager;
import com.banking.bankinglibrary.p2p.P2PTabHost;
import com.banking.bankinglibrary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;
import x5.P2PDataListener;

/**
 * The pay-people (P2P) screen: a tab host whose pay tab starts with the payee form
 * (P2PViewContactFragment), then the send-money and confirmation screens. P2PDataManager loads
 * the user's P2P data through P2PService, and the results of the screens' requests go to the
 * screen on show.
 */
public class P2PActivity extends IFSActivityController implements P2PDataListener {

    public P2PDataManager dataManager;
    public P2PTabHost tabHost;
    /** The request types the screens are waiting for. */
    public final List<Integer> pendingRequests = new ArrayList<>();
    /** The last state of the user's P2P data. */
    public P2PDataManager.P2PDataStatus dataStatus = P2PDataManager.P2PDataStatus.NONE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.p2p_activity, null);
        setupScreen();

        dataManager = new P2PDataManager(this, this);
        if (savedInstanceState != null) {
            dataManager.restoreState(savedInstanceState);
        }

        tabHost = (P2PTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // The pay tab starts with a new payee: a local contact the user fills in.
        P2PContactEntry newPayee = new P2PContactEntry();
        newPayee.setCategory(P2PContactCategoryEnum.LOCAL_CONTACT);
        Bundle payArgs = new Bundle();
        payArgs.putParcelable("p2p_key_contact_entry", newPayee);
        String payTag = Utils.getString(R.string.p2p_pay_tab_tag);
        tabHost.addTab2(tabHost.newTabSpec(payTag).setIndicator(Utils.getString(R.string.p2p_pay_tab_title)),
                P2PViewContactFragment.class, payArgs);
    }

    @Override
    public void onResume() {
        super.onResume();
        dataManager.initialize();
    }

    @Override
    public void onPause() {
        super.onPause();
        dataManager.pause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dataManager.saveState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            dataManager.clearIfMarkedOnExit();
        }
    }

    public void setupScreen() {
        actionBar.setTitleId(R.string.p2p_title);
        updateLogoutVisibility(View.VISIBLE);
    }

    public ActionBarWrapper getToolbarHelper() {
        return actionBar;
    }

    /** The screen on show in the tab content, or null. */
    public BaseFragment2 getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        return fragment instanceof BaseFragment2 ? (BaseFragment2) fragment : null;
    }

    public void setActiveTab(String tag) {
        tabHost.setCurrentTabByTag(tag);
    }

    /** Puts a new screen of the class, with the arguments, in place of the one on show. */
    public void showFragment(String tag, Class<? extends BaseFragment2> fragmentClass, Bundle args) {
        BaseFragment2 fragment = (BaseFragment2) Fragment.instantiate(this, fragmentClass.getName(), args);
        tabHost.replaceFragment(tag, getCurrentFragment(), fragment);
    }

    /** Sends the screen's request to the P2P service; the result comes to the screen on show. */
    public void requestService(int requestType, Bundle data, boolean showLoading) {
        pendingRequests.add(requestType);
        dataManager.makeRequest(new int[]{requestType}, new Bundle[]{data});
    }

    public void finishRequest(int requestType) {
        pendingRequests.remove(Integer.valueOf(requestType));
    }

    /** Stops waiting for the request type; null for all of them. */
    public void cancelRequest(Integer requestType) {
        if (requestType == null) {
            pendingRequests.clear();
        } else {
            finishRequest(requestType);
        }
    }

    /** The context the screens resolve address-book data with. */
    public android.content.Context getSessionContext() {
        return this;
    }

    public void navigateBack() {
        finish();
    }

    /** The payee is shown read-only: no keyboard. */
    public void enterViewMode() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showError(ErrorDataContainer error) {
        showErrorDialog(ServiceLocator.get(ErrorStatusFactory.class).createGenericError(error));
    }

    public void shutdownServices() {
        dataManager.stopAllRequests();
    }

    /** Drops the loaded P2P data, so that the next screen loads it anew. */
    public void resetForm() {
        pendingRequests.clear();
        dataManager.reset(false);
    }

    public void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    public void onDataStatus(P2PDataManager.P2PDataStatus status) {
        dataStatus = status;
        P2PDataManager.log("status " + status.name());
        // A user the payment service does not let pay yet sees why in place of the pay tab.
        if (status == P2PDataManager.P2PDataStatus.UNREGISTERED_P2P_USER
                || status == P2PDataManager.P2PDataStatus.REGISTERED_P2P_USER_TC_INCOMPLETE) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.realtabcontent, P2PRegistrationFragment.newInstance(status))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onRequestSuccess(int requestType, Bundle data) {
        BaseFragment2 fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onPostNotification(requestType, data, false);
        }
    }

    @Override
    public void onRequestFailure(int requestType, Bundle data, int errorValue) {
        BaseFragment2 fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onErrorNotification(requestType, data, errorValue);
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment2 fragment = getCurrentFragment();
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
