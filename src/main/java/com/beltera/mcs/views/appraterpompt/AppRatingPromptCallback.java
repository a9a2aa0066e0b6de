package com.beltera.mcs.views.appraterpompt;

/**
 * Told which option the user picked in the app rating dialog.
 */
public interface AppRatingPromptCallback {

    void onRateOptionSelected();

    void onCancelOptionSelected();
}
