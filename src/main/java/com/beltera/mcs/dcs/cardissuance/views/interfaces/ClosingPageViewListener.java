package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;

/**
 * The journey completion screen, given the texts of the closing page.
 */
public interface ClosingPageViewListener {

    void onClosingPageSuccess(ClosingPageResponse response);
}
