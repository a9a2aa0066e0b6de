/*
 * Receives the result of a location search and, on success or failure, asks the detail activity to
 * override the transaction with the stored id and code, passing the found location or null.
 */
package com.beltera.mcs.views;

import android.location.Location;

import com.beltera.mcs.push.actions.ActionablePushLocationSearchTask;

class LocationOverrideListener implements ActionablePushLocationSearchTask.LocationResultListener {

    final TransactionDetailActivity detailActivity;
    final String overrideCode;
    final String transactionId;

    public LocationOverrideListener(TransactionDetailActivity detailActivity, String transactionId, String code)
    {
        this.detailActivity = detailActivity;
        this.transactionId = transactionId;
        this.overrideCode = code;
    }

    @Override
    public void onFailed()
    {
        // A failed search still sends the override request, just with a null location.
        this.detailActivity.requestOverrideTransaction(this.transactionId, this.overrideCode, null);
    }

    @Override
    public void onResult(Location location)
    {
        this.detailActivity.requestOverrideTransaction(this.transactionId, this.overrideCode, location);
    }
}
