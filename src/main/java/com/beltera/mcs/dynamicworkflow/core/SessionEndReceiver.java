/*
 * Closes the activity a workflow has moved on to when the broadcast it was registered for arrives.
 * onReceive does not act at once; it schedules unregisterAndFinish on the main thread 500 ms
 * later, which then unregisters this receiver from the owner's current activity and finishes that
 * activity.
 */
package com.beltera.mcs.dynamicworkflow.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

class SessionEndReceiver extends BroadcastReceiver {
    final WorkFlowInteractor owner;

    public SessionEndReceiver(WorkFlowInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            new Handler(Looper.getMainLooper())
                    .postDelayed(this::unregisterAndFinish, 500);
        } catch (NullPointerException ignored) {

        }
    }

    private void unregisterAndFinish() {
        // Nothing happens when the owner's reference is null or its activity has already been
        // collected; the owner's reference is read afresh at this point, not when the broadcast
        // was received.
        if ((WorkFlowInteractor.getActivityRef(this.owner) != null && WorkFlowInteractor.getActivityRef(this.owner).get() != null)) {
            WorkFlowInteractor.getActivityRef(owner).get().unregisterReceiver(this);
            WorkFlowInteractor.getActivityRef(this.owner).get().finish();
        }
    }
}
