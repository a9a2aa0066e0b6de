package com.beltera.mcs.interfaces;

/**
 * The result of checking the card app session: it is valid, or it could not be continued.
 */
public interface OndotCheckSessionUtilListener {

    void onSuccess();

    void onError();
}
