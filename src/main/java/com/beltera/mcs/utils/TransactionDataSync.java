/*
 * Requests transaction data for a list of cards and notifies a listener once as many completion
 * callbacks have arrived as there were cards. fetchData stores the listener, records the card
 * count and calls requestCardTransactions for each card that has an id. That method builds a
 * parameter map and hands it to a TransactionViewController, created on first use, that uses this
 * object as its delegate. The controller reports back through onUpdateComplete, which counts
 * callbacks against totalCards. The other delegate callbacks are empty, so errors do not advance
 * the count.
 */
package com.beltera.mcs.utils;

import android.app.Activity;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.TransactionViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.TransactionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionDataSync implements UserInterfaceDelegate {

    /**
     * Created on the first request and reused for every later card, so all requests share one
     * controller and one delegate.
     */
    private TransactionViewController viewController;
    /**
     * Set from the list size in fetchData, which includes cards later skipped for a null id;
     * compared against completedCount.
     */
    private int totalCards;
    /**
     * Number of onUpdateComplete callbacks since the last notification; reset to 0 only when a
     * listener is notified.
     */
    private int completedCount = 0;

    private TxnDataSyncListener listener;

    /**
     * Sends no request when the auth cookie is empty, unless the stub-data resource flag is on; in
     * that case no completion for this card arrives.
     */
    private void requestCardTransactions(String contractId, Activity activity) {
        if (OndotAuthObject.getOndotCookie(activity).equalsIgnoreCase("") &&
                !MCSApplicationInstance.getCurrentActivity().getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            return;
        }
        if (viewController == null) {
            viewController = new TransactionViewController(activity, this);
        }

        // Keys come from StringDecoder.regionMatches; the values are a fixed string, the card's
        // contract id, the constants 0 and 2, and a start and end date.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put(StringDecoder.regionMatches(!"".equals("") ?StringDecoder.regionMatches("", 95):"", 4), StringDecoder.regionMatches(4 * 5 % 4 == 0 ? "" : StringSlicer.substring(110, ""), 3));
        jsonMap.put(StringDecoder.regionMatches(4 * 2 % 4 == 0 ? "" : StringDecoder.regionMatches("", 54), 6), contractId);
        jsonMap.put(StringDecoder.regionMatches(5 * 3 % 5 == 0 ? "" : StringDecoder.regionMatches("", 37), 825), 0);
        jsonMap.put(StringDecoder.regionMatches(4 * 5 % 4 == 0 ? "" : StringSlicer.substring(105, ""), 36), 2);
        // The day count is read from TransactionUtils defaults and turned into the start date by
        // OndotDateUtils; the end date also comes from OndotDateUtils.
        int noOfDays = TransactionUtils.getTransactionDefaults(activity, StringDecoder.regionMatches(4 * 3 % 4 == 0 ? "" : StringSlicer.substring(39, ""), 4), StringDecoder.regionMatches(5 * 5 % 5 == 0 ? "" : StringSlicer.substring(109, ""), 38));
        jsonMap.put(StringDecoder.regionMatches(4 * 4 % 4 == 0 ? "" : StringSlicer.substring(82, ""), 43), OndotDateUtils.startTransactionDateTime(noOfDays));
        jsonMap.put(StringDecoder.regionMatches(4 * 2 % 4 == 0 ? "" : StringDecoder.regionMatches("", 91), 58), OndotDateUtils.endTransactionDateTime());
        viewController.requestData(StringDecoder.regionMatches(!"".equals("") ?StringDecoder.regionMatches("", 24):"", 14), jsonMap);
    }

    /**
     * A null or empty list sends nothing and leaves totalCards and completedCount unchanged, so
     * the listener is not called.
     */
    public void fetchData(List<OndotCard> ondotCards, Activity activity, TxnDataSyncListener listener) {
        this.listener = listener;
        if (ondotCards != null && !ondotCards.isEmpty()) {
            totalCards = ondotCards.size();
            for (OndotCard card : ondotCards) {
                if (card != null && card.getcardId() != null) {
                    requestCardTransactions(card.getcardId(), activity);
                }
            }
        }
    }

    @Override
    public void updateApplicationInfo() {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onQuit() {

    }

    @Override
    public void onData(Map<String, Object> jsonMap) {

    }

    @Override
    public void onNetworkError(String message) {

    }

    @Override
    public void onUpdateProgress() {

    }

    @Override
    public void onUpdateComplete(String message) {
        // Example: with 3 cards, the third call brings completedCount to 3, fires the listener and
        // resets the count to 0; with no listener set, the count keeps growing.
        completedCount++;
        if (completedCount >= totalCards) {
            if (listener != null) {
                listener.onTxnListDataSyncCompleted();
                completedCount = 0;
            }
        }
    }

    /**
     * Replaces the listener that fetchData also sets, so a different one can be attached while
     * requests are pending.
     */
    public void setTxnDataSyncListener(TxnDataSyncListener listener) {
        try {
            this.listener = listener;
        } catch (TransactionDataSync$ArrayOutOfBoundsException e) {

        }
    }

    /**
     * Fired once per batch, when the completion count reaches the card count.
     */
    public interface TxnDataSyncListener {
        public void onTxnListDataSyncCompleted();
    }
}
