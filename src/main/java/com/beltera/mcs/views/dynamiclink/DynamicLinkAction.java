package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

/**
 * What a dynamic link does before (pre-action) or after (post-action) it opens: an optional call,
 * an optional dialog, and whether a spinner shows while the call runs.
 */
public class DynamicLinkAction implements Serializable {
    private boolean showSpinner;
    private DynamicLinkActionAPICall dynamicLinkActionAPICall;
    private DynamicLinkShowDialog dynamicLinkShowDialog;

    public boolean isShowSpinner() {
        return showSpinner;
    }

    public void setShowSpinner(boolean showSpinner) {
        this.showSpinner = showSpinner;
    }

    public DynamicLinkActionAPICall getDynamicLinkActionAPICall() {
        return dynamicLinkActionAPICall;
    }

    public void setDynamicLinkActionAPICall(DynamicLinkActionAPICall dynamicLinkActionAPICall) {
        this.dynamicLinkActionAPICall = dynamicLinkActionAPICall;
    }

    public DynamicLinkShowDialog getDynamicLinkShowDialog() {
        return dynamicLinkShowDialog;
    }

    public void setDynamicLinkShowDialog(DynamicLinkShowDialog dynamicLinkShowDialog) {
        this.dynamicLinkShowDialog = dynamicLinkShowDialog;
    }

}
