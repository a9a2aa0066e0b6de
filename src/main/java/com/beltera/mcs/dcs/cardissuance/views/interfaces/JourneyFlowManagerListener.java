/*
 * Starting and moving on both take a NextJourneyCallBack that reports when the step is done;
 * decideNextJourney picks a step from a server content entry; resetToPreviousJourney steps back.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;

/**
 * Moves a card issuance journey from step to step.
 */
public interface JourneyFlowManagerListener {

    void startJourney(Activity currentActivity, NextJourneyCallBack nextJourneyCallBack);

    void moveToNextJourney(Activity activity, NextJourneyCallBack nextJourneyCallBack);

    void decideNextJourney(Activity activity, JourneyTypeResponse.Content content);

    void resetToPreviousJourney(Activity currentActivity);
}
