/*
 * When the confirm dialog's first button is clicked, this makes sure the activity's controller is
 * a TransactionEditViewController, then finds the current transaction in the activity's list by
 * the shared current reference id. It sends a request carrying that transaction's reference id,
 * date and amount in an inner map, nested under one key of an outer params map that also holds one
 * fixed key-value pair.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.controller.TransactionEditViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;

import java.util.HashMap;
import java.util.Map;

class OverrideConfirmListener extends DialogClickListener {

    final TransactionDetailActivity detailActivity;

    public OverrideConfirmListener(TransactionDetailActivity detailActivity)
    {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onButton1Click()
    {
        // The new controller replaces the activity's own field, so later use of the activity's
        // controller goes to the edit controller. It is resumed at once, before requestData uses
        // it below.
        if(!(this.detailActivity.controller instanceof TransactionEditViewController)) {
            this.detailActivity.controller = new TransactionEditViewController(this.detailActivity, this.detailActivity);
            this.detailActivity.controller.onResume();
        }

        String currentTransactionId = TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId();
        int currentTransactionIndex = TransactionDetailActivity.findTransactionIndex(this.detailActivity, currentTransactionId, TransactionDetailActivity.getTransactionList(this.detailActivity));
        if(currentTransactionIndex > TransactionDetailActivity.getTransactionList(this.detailActivity).size()) {
            return;
        }

        // Inner map with the reference id, date and amount of the transaction found above.
        Map<String, Object> s = new HashMap<>();

        s.put(StringDecoder.regionMatches("", 90), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
        s.put(StringDecoder.regionMatches("", 38), TransactionDetailActivity.getTransactionList(this.detailActivity).get(currentTransactionIndex).getTransDate());
        s.put(StringDecoder.regionMatches("", -41), TransactionDetailActivity.getTransactionList(this.detailActivity).get(currentTransactionIndex).gettransAmount());

        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.regionMatches("", -7), s);
        params.put(StringDecoder.regionMatches("", 3), StringDecoder.regionMatches("", 8));
        // Goes through whichever controller the activity now holds, which after the check above is
        // an edit controller.
        this.detailActivity.controller.requestData(StringDecoder.regionMatches("", 175), params);
    }
}
