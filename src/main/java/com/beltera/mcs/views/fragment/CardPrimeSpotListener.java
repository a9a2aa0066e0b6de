/*
 * Responds to taps on the card screen's prime-spot entries. A Google Pay tap starts adding the
 * adapter's selected card to Google Pay through the PrimeSpotManager singleton, using the
 * fragment's activity and the fragment itself. A rewards tap opens rewards, and other values do
 * nothing. A tap-and-pay response is handed to the fragment, and CardDetailFragment.Exception is
 * swallowed.
 */
package com.beltera.mcs.views.fragment;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.views.primespot.OnPrimeSpotListener;
import com.beltera.mcs.views.primespot.PrimeSpotManager;

class CardPrimeSpotListener implements OnPrimeSpotListener {
    final CardDetailFragment fragment;

    public CardPrimeSpotListener(CardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(PrimeSpotManager.PRIME_SPOT primeSpot) {
        if (primeSpot == PrimeSpotManager.PRIME_SPOT.GOOGLE_PAY) {
            PrimeSpotManager primeSpotManager = PrimeSpotManager.getInstance();
            FragmentActivity activity = null;
            CardPrimeSpotListener cardPrimeSpotListener = Integer.parseInt("0") != 0 ? null : this;
            if (Integer.parseInt("0") == 0) {
                activity = cardPrimeSpotListener.fragment.getActivity();
                cardPrimeSpotListener = this;
            }
            // The card comes from the adapter's current selection at tap time, not from a value
            // captured when this listener was created.
            primeSpotManager.startAddCardToGooglePayFromFragment(activity, cardPrimeSpotListener.fragment, CardDetailFragment.getCardAdapter(Integer.parseInt("0") != 0 ? null : this.fragment).getSelectedCard());
        } else if (primeSpot == PrimeSpotManager.PRIME_SPOT.REWARDS) {
            CardDetailFragment.openRewards(this.fragment);
        }
    }

    @Override
    public void onReceivedTapAndPayResponse() {
        try {
            CardDetailFragment.handleTapAndPayResponse(this.fragment);
        } catch (CardDetailFragment.Exception e) {
        }
    }
}
