/*
 * Dialog handler that dismisses one system message: it removes the entry from the shared list and
 * saves the shortened list to SystemConfig.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.SystemConfig;

import java.util.List;

class SystemMessageDismissListener extends DialogClickListener {
    final LandingPageActivity landingPage;
    final List systemMessages;
    final int position;

    public SystemMessageDismissListener(LandingPageActivity activity, List messages, int index) {
        this.landingPage = activity;
        this.systemMessages = messages;
        this.position = index;
    }

    @Override
    public void onButton1Click() {
        // remove(int) removes by index from the caller's own list, and an index out of range
        // throws.
        this.systemMessages.remove(this.position);
        SystemConfig.getSharedInstance(this.landingPage.getApplicationContext()).setSystemMessages(this.systemMessages);
        // Dismissing the first message also updates the login/retry view and marks system messages
        // as displayed.
        if (this.position == 0) {
            this.landingPage.loginVsRetryViewHandler(false);
            MCSUserModel.getSharedInstance(this.landingPage).systemMessageAlreadyDisplayed(true);
        }

    }
}
