/*
 * Entry activity for scheme links. onCreate checks the launching URI for a deep link parameter
 * and, without one, forwards the launch to the landing page. With one, the URI is stored in
 * DeepLinkNavigationHelper. When a session cookie exists and the app is already running, the
 * session is checked before DeepLinkHandler.openUri tries the link, falling back to the app home.
 * Otherwise the landing page receives the original intent. The activity finishes once it has
 * handed off.
 */
package com.beltera.mcs.views.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.OndotCheckSessionUtilListener;
import com.beltera.mcs.utils.DeepLinkNavigationHelper;
import com.beltera.mcs.utils.OndotCheckSessionUtil;

public class SchemeActivity extends AppCompatActivity {

    /**
     * True only for a non-null URI whose query parameter, named by a string from
     * StringDecoder.decode, is non-empty.
     */
    private boolean hasDeepLinkParameter(Uri uri) {
        boolean hasParameter = false;
        if (uri != null) {
            try {
                int key = StringDecoder.key();
                String deepLinkParameter = StringDecoder.decode(key * 3 % key != 0
                        ? StringDecoder.decode("", 87) : "", 5);
                if (!TextUtils.isEmpty(uri.getQueryParameter(deepLinkParameter))) {
                    hasParameter = true;
                }
            } catch (SchemeActivityException e) {
            }
        }
        return hasParameter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String stringValue = "";
        final Uri uri;
        if (Integer.parseInt(stringValue) != 0) {
            uri = null;
        } else {
            uri = getIntent().getData();
        }
        // The choice depends only on the deep link parameter; links without it take the same path
        // as a plain launch.
        if (hasDeepLinkParameter(uri)) {
            handleDeepLink(uri);
        } else {
            navigateToLanding(getIntent());
        }
    }

    private void handleDeepLink(final Uri uri) {
        // The URI and navigation flag are recorded before either branch below, so they are set
        // whichever path is taken.
        DeepLinkNavigationHelper.getInstance().setDeepLinkUri(uri);
        if (Integer.parseInt("") == 0) {
            DeepLinkNavigationHelper.getInstance().setDeepLinkNavigation(true);
        }
        // The session check runs only with a non-empty cookie and a running app; a cold start or
        // missing cookie goes straight to the landing page with the original intent.
        if (!TextUtils.isEmpty(OndotAuthObject.getOndotCookie(this)) && MCSApplicationInstance.isAppRunning()) {
            new OndotCheckSessionUtil().checkSession(this, new OndotCheckSessionUtilListener() {
                @Override
                public void onError() {
                    try {
                        // A failed session check hands the original intent to the landing page,
                        // which also finishes this activity.
                        dispatchIntent(SchemeActivity.this, getIntent());
                    } catch (SchemeActivityException e) {
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        boolean success = DeepLinkHandler.openUri(SchemeActivity.this, uri);
                        // When openUri starts a screen, the stored deep link values are reset
                        // because the link has been used; when it starts nothing, the app home
                        // opens instead.
                        if (success) {
                            DeepLinkNavigationHelper.getInstance().resetValues(SchemeActivity.this);
                        } else {
                            DeepLinkHandler.navigateToAppHome(SchemeActivity.this);
                        }
                        // finish runs after either outcome so this pass-through activity does not
                        // stay in the back stack.
                        finish();
                    } catch (SchemeActivityException e) {
                    }
                }
            });
        } else {
            navigateToLanding(getIntent());
        }
    }

    /**
     * The landing page launch comes first and this activity finishes right after, so the user
     * returns past it.
     */
    private void navigateToLanding(final Intent intent) {
        try {
            DeepLinkHandler.navigateToLandingPage(SchemeActivity.this, intent);
            finish();
        } catch (SchemeActivityException e) {
        }
    }

    /**
     * Static entry that the anonymous session listener uses to forward an intent to the landing
     * page.
     */
    public static void dispatchIntent(SchemeActivity schemeActivity, final Intent intent) {
        try {
            schemeActivity.navigateToLanding(intent);
        } catch (SchemeActivityException e) {
        }

    }
}
