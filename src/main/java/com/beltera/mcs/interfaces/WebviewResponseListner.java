package com.beltera.mcs.interfaces;

/** The screen hosting a web view, told whether its page loaded or failed. */
public interface WebviewResponseListner {

    void onSuccessListener(boolean success);

    void onErrorListener(boolean error, String errorMessage);
}
