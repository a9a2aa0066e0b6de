/*
 * Forwards a click on a card-state dialog to CardDetailFragment.onCardStateDialogClick, together
 * with the fragment, dialog, toggle button, requested checked state and card captured when this
 * listener was built.
 */
package com.beltera.mcs.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.widgets.MCSCustomDialog;

public final class CardActionClickListener implements View.OnClickListener {
    public final CardDetailFragment fragment;
    public final MCSCustomDialog dialog;
    public final CompoundButton button;
    public final boolean checked;
    public final OndotCard card;

    public CardActionClickListener(CardDetailFragment fragment, MCSCustomDialog dialog, CompoundButton button, boolean checked, OndotCard card) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.button = button;
        this.checked = checked;
        this.card = card;
    }

    /**
     * The clicked view is passed last, after the captured values, so the static handler gets both
     * the dialog context and the source view.
     */
    @Override
    public final void onClick(View v) {
        CardDetailFragment.onCardStateDialogClick(this.fragment, this.dialog, this.button, this.checked, this.card, v);
    }
}
