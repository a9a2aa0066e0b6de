package com.beltera.mcs.views.primespot;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.GooglePayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The prime spots of the card page (Google Pay, rewards): keeps the cards that are not yet in the
 * wallet, whose wallet link group the page hides, and starts adding a card to Google Pay.
 */
public class PrimeSpotManager {

    public enum PRIME_SPOT {
        GOOGLE_PAY,
        REWARDS
    }

    public static final int REQUEST_ADD_TO_GOOGLE_PAY = 3001;

    private static PrimeSpotManager instance;

    private final Map<String, OndotCard> cardsNotAddedToWalletList = new HashMap<>();

    private PrimeSpotManager() {
    }

    public static synchronized PrimeSpotManager getInstance() {
        if (instance == null) {
            instance = new PrimeSpotManager();
        }
        return instance;
    }

    public Map<String, OndotCard> getCardsNotAddedToWalletList() {
        return cardsNotAddedToWalletList;
    }

    /**
     * Opens the Google Pay screen from the card page's fragment, which gets its result.
     */
    public void startAddCardToGooglePayFromFragment(Activity activity, Fragment fragment, OndotCard card) {
        if (activity == null || fragment == null || card == null) {
            return;
        }
        Intent intent = new Intent(activity, GooglePayActivity.class);
        fragment.startActivityForResult(intent, REQUEST_ADD_TO_GOOGLE_PAY);
    }
}
