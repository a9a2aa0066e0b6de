package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

/**
 * What the controllers of the card issuance journey screens share: the screen they work for.
 */
public class JourneyBaseController {

    protected Activity activity;

    public JourneyBaseController(Activity activity) {
        this.activity = activity;
    }
}
