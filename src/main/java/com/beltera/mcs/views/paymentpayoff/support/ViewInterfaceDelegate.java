package com.beltera.mcs.views.paymentpayoff.support;

import com.beltera.mcs.interfaces.UserInterfaceDelegate;

/**
 * A workflow screen that a view controller drives: it builds its views, asks for its data, shows
 * and hides the blocking loading dialog while a call runs, and moves on to the next screen.
 */
public interface ViewInterfaceDelegate extends UserInterfaceDelegate {

    void buildUserInterface();

    void requestData();

    void showBlockingLoadingDialog();

    void hideBlockingLoadingDialog();

    void navigateToOtherView(Object object);
}
