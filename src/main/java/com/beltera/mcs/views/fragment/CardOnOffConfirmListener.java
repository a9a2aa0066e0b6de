/*
 * Handles the two buttons of a dialog that confirms a card on/off toggle. Confirming records the
 * requested state on the card, has CardDetailFragment update its card state, and then sends the
 * on/off request with the captured checked value. Cancelling sets the fragment's skip-toggle flag,
 * flips the button back, and updates accessibility descriptions on both the button and the
 * fragment's toggle view.
 */
package com.beltera.mcs.views.fragment;

import android.widget.CompoundButton;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotCard;

class CardOnOffConfirmListener extends DialogClickListener {
    final CardDetailFragment fragment;
    final CompoundButton button;
    final boolean checked;
    final OndotCard card;

    public CardOnOffConfirmListener(CardDetailFragment fragment, CompoundButton button, boolean checked, OndotCard card) {
        this.fragment = fragment;
        this.button = button;
        this.checked = checked;
        this.card = card;
    }

    /**
     * The card's on value is set before updateCardState, so the fragment sees the new value; the
     * request then carries the checked flag and a label string.
     */
    @Override
    public void onButton1Click() {
        String localeValue = checked ? "" : "";
        card.setIsCardOn(localeValue);
        CardDetailFragment cardDetailFragment = Integer.parseInt("") != 0 ? null : fragment;
        OndotCard ondotCard = null;
        if (Integer.parseInt("") != 0) {
        } else {
            CardDetailFragment.updateCardState(cardDetailFragment, card);
            ondotCard = card;
        }
        CardOnOffConfirmListener cardOnOffConfirmListener = Integer.parseInt("") != 0 ? null : this;
        int key = StringDecoder.regionMatches();
        cardDetailFragment.sendCarOnOffRequest(ondotCard, cardOnOffConfirmListener.checked, StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 106), 2009));
    }

    /**
     * The skip flag is set before setChecked because setChecked notifies the button's change
     * listeners. Undoing a request to turn off (checked false) restores the checked state and uses
     * toggle_button_checked.
     */
    @Override
    public void onButton2Click() {
        if (Integer.parseInt("") == 0) {
            CardDetailFragment.setSkipToggleListener(this.fragment, true);
        }
        this.button.setChecked(!this.checked);
        if (!this.checked) {
            this.button.setContentDescription((Integer.parseInt("") != 0 ? null : this.fragment).getString(R.string.toggle_button_checked));
            (Integer.parseInt("") != 0 ? null : CardDetailFragment.getToggleView(this.fragment)).setContentDescription(this.fragment.getString(R.string.toggle_button_checked));
        } else {
            this.button.setContentDescription((Integer.parseInt("") != 0 ? null : this.fragment).getString(R.string.toggle_button_unchecked));
            (Integer.parseInt("") != 0 ? null : CardDetailFragment.getToggleView(this.fragment)).setContentDescription(this.fragment.getString(R.string.toggle_button_unchecked));
        }
    }
}
