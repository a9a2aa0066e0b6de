package com.beltera.mcs.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Holds a deep link that arrived before the user was signed in, so that the screen shown after
 * login can open it, and forgets it once it was handled.
 */
public class DeepLinkNavigationHelper {

    private static DeepLinkNavigationHelper instance;

    private Uri deepLinkUri;
    private boolean deepLinkNavigation;

    private DeepLinkNavigationHelper() {
    }

    public static synchronized DeepLinkNavigationHelper getInstance() {
        if (instance == null) {
            instance = new DeepLinkNavigationHelper();
        }
        return instance;
    }

    public Uri getDeepLinkUri() {
        return deepLinkUri;
    }

    public void setDeepLinkUri(Uri deepLinkUri) {
        this.deepLinkUri = deepLinkUri;
    }

    public boolean isDeepLinkNavigation() {
        return deepLinkNavigation;
    }

    public void setDeepLinkNavigation(boolean deepLinkNavigation) {
        this.deepLinkNavigation = deepLinkNavigation;
    }

    /** Forgets the deep link once it was opened. */
    public void resetValues(Context context) {
        deepLinkUri = null;
        deepLinkNavigation = false;
    }
}
