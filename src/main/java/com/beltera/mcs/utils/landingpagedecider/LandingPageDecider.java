package com.beltera.mcs.utils.landingpagedecider;

import android.app.Activity;
import android.content.Context;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.views.cards.CardDataHelper;

import java.util.Map;

/**
 * Decides which page follows login: the landing page when the user has a managed card, else
 * the page about the unmanaged cards. With a refresh it first reloads the subscriber summary
 * (the user's cards) from the server. In a host that attaches the card app screens itself,
 * the next screen is handed to the host as a fragment.
 */
public class LandingPageDecider implements MCSApiResponseListener {

    public enum NextPage {
        LANDING_PAGE,
        UNMANAGED_INFO
    }

    /** Told the page that follows, and whether the user has a managed card. */
    public interface NextPageListener {
        void onNextPageDecided(NextPage nextPage, boolean managedCardPresent);
    }

    private static LandingPageDecider instance;

    private MCSApiHandler apiHandler;
    private NextPageListener listener;

    private LandingPageDecider(MCSApiHandler apiHandler) {
        this.apiHandler = apiHandler;
    }

    public static synchronized LandingPageDecider getInstance(MCSApiHandler apiHandler) {
        if (instance == null) {
            instance = new LandingPageDecider(apiHandler);
        } else {
            instance.apiHandler = apiHandler;
        }
        return instance;
    }

    public void decideNextPage(Context context, boolean refresh, NextPageListener nextPageListener) {
        listener = nextPageListener;
        if (refresh && context instanceof Activity) {
            apiHandler.getSubscriberSummary(null, (Activity) context, this, null);
        } else {
            notifyNextPage();
        }
    }

    private void notifyNextPage() {
        NextPageListener current = listener;
        listener = null;
        if (current != null) {
            boolean managed = CardDataHelper.isManageCardPresent();
            current.onNextPageDecided(managed ? NextPage.LANDING_PAGE : NextPage.UNMANAGED_INFO, managed);
        }
    }

    /** Hands the next card app screen to the host that attaches the screens itself. */
    public static void handleNextFragment(CardAppScreenParams screenParams) {
        CardAppSDK.CardAppLaunchListener launchListener = CardAppSDK.getCardAppLaunchListener();
        if (launchListener != null) {
            launchListener.attachFragmentToParent(screenParams);
        }
    }

    /** Leaves the card app screens the host attached: the host goes back to its own screen. */
    public static void handleParentFragment() {
        CardAppSDK.CardAppLaunchListener launchListener = CardAppSDK.getCardAppLaunchListener();
        if (launchListener != null) {
            launchListener.exitFromCardApp();
        }
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        notifyNextPage();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        notifyNextPage();
    }

    @Override
    public void onOperationComplete(String operationName) {
    }
}
