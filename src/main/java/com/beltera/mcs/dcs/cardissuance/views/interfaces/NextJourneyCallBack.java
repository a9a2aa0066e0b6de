package com.beltera.mcs.dcs.cardissuance.views.interfaces;


/**
 * Told when the journey has moved on to its next step.
 */
public interface NextJourneyCallBack {

    void onNextJourneySuccess();
}
