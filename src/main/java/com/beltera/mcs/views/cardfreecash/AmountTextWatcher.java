/*
 * Keeps the cash amount screen's clear button and forward focus order in step with the amount
 * field. On each text change it shows the clear button only while the field holds text. It then
 * sets the forward focus chain: field, then clear button, then R.id.layout_info while the button
 * is visible; field straight to R.id.layout_info otherwise.
 */
package com.beltera.mcs.views.cardfreecash;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.beltera.mcs.R;

class AmountTextWatcher implements TextWatcher
{
    final CFCSelectCashAmountActivity cashActivity;
    
    public AmountTextWatcher(CFCSelectCashAmountActivity cashActivity)
    {
        this.cashActivity = cashActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Reads the field's own current text rather than the s argument, so an empty field (length
        // 0) counts as no text.
        boolean hasText = !CFCSelectCashAmountActivity.getCashAmountInput(this.cashActivity).getText().toString().isEmpty();
        this.cashActivity.setVisibility(hasText, CFCSelectCashAmountActivity.getClearTextButton(this.cashActivity));

        View nextFocus = null;
        // Reads the visibility after setVisibility has run above, so the focus chain matches the
        // state just applied.
        if (CFCSelectCashAmountActivity.getClearTextButton(this.cashActivity).getVisibility() == View.VISIBLE)
        {
            CFCSelectCashAmountActivity.getCashAmountInput(this.cashActivity).setNextFocusForwardId(CFCSelectCashAmountActivity.getClearTextButton(this.cashActivity).getId());
            nextFocus = CFCSelectCashAmountActivity.getClearTextButton(this.cashActivity);
            nextFocus.setNextFocusForwardId(R.id.layout_info);
        }
        else
        {
            nextFocus = CFCSelectCashAmountActivity.getCashAmountInput(this.cashActivity);
            nextFocus.setNextFocusForwardId(R.id.layout_info);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
