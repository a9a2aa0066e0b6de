package com.beltera.mcs.interfaces;

/** Asked by a web view client to load the page again after a failed load. */
public interface OnWebViewActionListener {

    void retryUrlLoading();
}
