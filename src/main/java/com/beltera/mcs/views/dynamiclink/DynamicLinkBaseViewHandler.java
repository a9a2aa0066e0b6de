package com.beltera.mcs.views.dynamiclink;

/**
 * Shows and removes the loading dialog of the screen a dynamic link runs on.
 */
public interface DynamicLinkBaseViewHandler {

    void showDialog();

    void dismissDialog();
}
