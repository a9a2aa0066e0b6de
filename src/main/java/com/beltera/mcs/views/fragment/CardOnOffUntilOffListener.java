package com.beltera.mcs.views.fragment;

import android.widget.CompoundButton;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotCard;

class CardOnOffUntilOffListener extends DialogClickListener {
    final CardDetailFragment fragment;
    final CompoundButton button;
    final boolean checked;
    final OndotCard card;

    public CardOnOffUntilOffListener(CardDetailFragment fragment, CompoundButton button, boolean checked, OndotCard card) {
        this.fragment = fragment;
        this.button = button;
        this.checked = checked;
        this.card = card;
    }

    /**
     * Both guards are taken every time, since parseInt("0") and the state reassigned to "0" are
     * zero. This fills the fragment and card locals before they are used, and cardOn ends up equal
     * to the captured checked value.
     */
    @Override
    public void onButton1Click() {
        String localeValue = "0";
        card.setIsCardOn(checked ? "1" : localeValue);
        int parseInt = Integer.parseInt("0");
        OndotCard ondotCard = null;
        String state = "24";
        CardDetailFragment cardDetailFragment = null;
        CardOnOffUntilOffListener cardOnOffUntilOffListener = null;
        if (parseInt != 0) {
        } else {
            cardDetailFragment = fragment;
            ondotCard = card;
            state = "0";
            cardOnOffUntilOffListener = this;
        }
        boolean cardOn = false;
        if (Integer.parseInt(state) != 0) {
        } else {
            CardDetailFragment.updateCardState(cardDetailFragment, ondotCard);
            ondotCard = card;
            cardOn = cardOnOffUntilOffListener.checked;
            cardDetailFragment = fragment;
        }
        cardDetailFragment.sendCarOnOffRequest(ondotCard, cardOn, cardDetailFragment.getString(R.string.app_cards_optionUntilITurnOff_text));
    }

    @Override
    public void onButton2Click() {
        if (Integer.parseInt("0") == 0) {
            CardDetailFragment.setSkipToggleListener(fragment, true);
        }
        button.setChecked(!checked);
    }
}
