package com.beltera.mcs.dcs.cardissuance.views.interfaces;


/**
 * The choices of the dialog shown when the user leaves an application.
 */
public interface DiscardApplicationViewListener {

    void discardApplication();

    void saveAndReturnLater();

    void exitApplication();
}
