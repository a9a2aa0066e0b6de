package com.beltera.mcs.views.fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.WebViewLoadHelper;

/**
 * Follows the loading of a dynamic link's web app for a card app fragment: the loading dialog
 * shows while it loads, the link's page opens in the web app's screen once it has loaded, and a
 * failure is shown to the user.
 */
class DynamicLinkWebViewListener implements WebViewLoadHelper.LandaRoWebViewLoadListener {

    private final BaseFragment fragment;
    private final DynamicLink dynamicLink;
    private final String url;

    DynamicLinkWebViewListener(BaseFragment fragment, DynamicLink dynamicLink, String url) {
        this.fragment = fragment;
        this.dynamicLink = dynamicLink;
        this.url = url;
    }

    @Override
    public void contentLoaded() {
        fragment.handleDynamicRequest(dynamicLink, url, true);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        DynamicLinkManager.getInstance().resetLandaRoHiddenInitialization(dynamicLink);
        fragment.showBlockingMessage(null, fragment.getString(R.string.app_appName_value), errorMessage,
                fragment.getString(R.string.app_global_ok_text), null, null);
    }

    @Override
    public void handLoaderPopup(boolean isLoading) {
        if (isLoading) {
            fragment.showLoadingDialog(fragment.getActivity(),
                    fragment.getString(R.string.app_dialog_loading_processing), false);
        } else {
            fragment.dismissLoadingDialog();
        }
    }
}
