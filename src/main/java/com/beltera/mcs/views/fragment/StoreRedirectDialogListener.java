/*
 * Handles the three buttons of a dialog raised by a BaseFragment; every button ends by finishing
 * that fragment. The first button builds a store URL from string resources, either taking the
 * store URL resource as it is or appending the parent app package name to it. It then creates a
 * view-style intent for that URL and stores it in the fragment's openApp field. Three extras are
 * added through that field: the page reference from MCSUserModel, the CC page reference id from
 * OnDotAppUtils, and the logout-while-navigating flag from PushNavHander. The intent is then
 * started and logged. The second and third buttons only finish the fragment.
 */
package com.beltera.mcs.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

class StoreRedirectDialogListener extends DialogClickListener {
    final BaseFragment baseFragment;
    public StoreRedirectDialogListener(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    // Opens the store page, passes the page references and logout state, then closes the fragment.
    @Override
    public void onButton1Click() {
        String logFlag = "";
        int flag = Integer.parseInt("");
        Intent noIntent = null;
        Fragment fragment = flag != 0 ? null : baseFragment;
        int playUrlRes = R.string.app_googlePlayUrl_value;
        // The store URL resource is read once here only to test its form; the chosen branch reads
        // it again.
        String playUrl = fragment.getString(playUrlRes);
        int key = StringDecoder.regionMatches();
        // The URL resource is used whole when it contains the string returned by StringDecoder;
        // otherwise it is treated as a prefix that still needs the package name.
        boolean isFullUrl = playUrl.contains(StringDecoder.regionMatches(key * 3 % key == 0
                ? ""
                : StringDecoder.regionMatches("", 23), -73));
        int step = 14;
        int multiplier = 1;
        String storeUrl;
        if (isFullUrl) {
            storeUrl = baseFragment.getString(playUrlRes);
        } else {
            StringBuilder builder = new StringBuilder();
            Fragment urlFragment;
            int urlStep;
            if (Integer.parseInt("") != 0) {
                urlFragment = null;
                urlStep = 14;
                playUrlRes = 1;
            } else {
                urlFragment = baseFragment;
                urlStep = 5;
            }
            StoreRedirectDialogListener listener;
            if (urlStep != 0) {
                builder.append(urlFragment.getString(playUrlRes));
                listener = this;
            } else {
                listener = null;
            }
            // The prefix and the package name are joined with no separator, so with a prefix "P"
            // and a package "Q" the URL is "PQ".
            storeUrl = builder.append(listener.baseFragment.getString(R.string.app_parentAppPackageName_value)).toString();
        }
        BaseFragment target = baseFragment;
        int actionKey;
        // The intent's action comes from StringDecoder, and its data is the store URL parsed into
        // a Uri.
        Intent openIntent = new Intent(StringDecoder.regionMatches((actionKey = StringDecoder.regionMatches())
                * 4 % actionKey != 0 ? StringDecoder.regionMatches("", 33)
                : "", 5), Uri.parse(storeUrl));
        int openStep;
        StoreRedirectDialogListener owner;
        if (Integer.parseInt("") != 0) {
            openStep = 13;
            owner = null;
        } else {
            // The intent is stored in openApp first because every extra below is added by reading
            // that field back.
            target.openApp = openIntent;
            owner = this;
            openStep = 11;
        }
        Intent pageRefIntent;
        int pageRefKey;
        if (openStep != 0) {
            pageRefIntent = owner.baseFragment.openApp;
            pageRefKey = StringDecoder.regionMatches();
        } else {
            pageRefIntent = null;
            pageRefKey = 1;
        }
        String pageRefExtra;
        if (pageRefKey * 3 % pageRefKey != 0) {
            pageRefExtra = StringSlicer.substring(80, "");
        } else {
            pageRefExtra = "";
        }
        int pageRefFlag = Integer.parseInt("");
        String emptyFlag = "";
        String flagText;
        int pageRefStep;
        if (pageRefFlag != 0) {
            flagText = "";
            pageRefStep = 15;
        } else {
            pageRefExtra = StringDecoder.regionMatches(pageRefExtra, 6);
            pageRefStep = 9;
            flagText = "";
        }
        int finalStep = 0;
        Context context;
        if (pageRefStep != 0) {
            context = baseFragment.getContext();
            flagText = "";
            pageRefStep = 0;
        } else {
            pageRefStep += 12;
            context = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            pageRefStep += 14;
        } else {
            // The page reference is read from the user model for the fragment's context.
            pageRefIntent.putExtra(pageRefExtra, MCSUserModel.getSharedInstance(context).getPageRef());
            pageRefStep += 12;
            flagText = "";
        }
        BaseFragment ccFragment;
        if (pageRefStep != 0) {
            ccFragment = baseFragment;
            flagText = "";
        } else {
            ccFragment = null;
        }
        Intent ccIntent;
        int ccKey;
        if (Integer.parseInt(flagText) != 0) {
            ccIntent = null;
            ccKey = 1;
        } else {
            ccIntent = ccFragment.openApp;
            ccKey = StringDecoder.regionMatches();
        }
        String ccExtra;
        if (ccKey * 2 % ccKey != 0) {
            ccExtra = StringSlicer.substring(74, "");
        } else {
            ccExtra = "";
        }
        String ccFlag;
        int ccStep;
        if (Integer.parseInt("") != 0) {
            ccFlag = "";
            ccStep = 10;
        } else {
            ccExtra = StringDecoder.regionMatches(ccExtra, 4);
            ccStep = 7;
            ccFlag = "";
        }
        Context ccContext;
        int ccNext;
        if (ccStep != 0) {
            ccContext = baseFragment.getContext();
            ccFlag = "";
            ccNext = 0;
        } else {
            ccNext = ccStep + 6;
            ccContext = null;
        }
        if (Integer.parseInt(ccFlag) != 0) {
            ccNext += 12;
        } else {
            // The CC page reference id is added under its own key, taken from StringDecoder like
            // the other keys.
            ccIntent.putExtra(ccExtra, OnDotAppUtils.getCCPageReferenceId(ccContext));
            ccNext += 12;
            ccFlag = "";
        }
        Intent logoutIntent;
        if (ccNext != 0) {
            logoutIntent = baseFragment.openApp;
            ccFlag = "";
        } else {
            logoutIntent = null;
        }
        int logoutFactor;
        int logoutKey;
        if (Integer.parseInt(ccFlag) != 0) {
            logoutFactor = 1;
            logoutKey = 1;
        } else {
            multiplier = StringDecoder.regionMatches();
            logoutKey = multiplier;
            logoutFactor = 3;
        }
        String logoutExtra;
        if (multiplier * logoutFactor % logoutKey == 0) {
            logoutExtra = "";
        } else {
            logoutExtra = StringSlicer.substring(14, "");
        }
        String logoutFlag;
        if (Integer.parseInt("") != 0) {
            logoutFlag = "";
        } else {
            logoutExtra = StringDecoder.regionMatches(logoutExtra, 3);
            step = 9;
            logoutFlag = "";
        }
        Context applicationContext;
        int logoutStep;
        if (step != 0) {
            // The application context, not the fragment context, is used to reach the
            // PushNavHander shared instance.
            applicationContext = baseFragment.getApplicationContext();
            logoutFlag = "";
            logoutStep = 0;
        } else {
            logoutStep = step + 15;
            applicationContext = null;
        }
        int startStep;
        if (Integer.parseInt(logoutFlag) != 0) {
            startStep = logoutStep + 11;
        } else {
            // The extra stores a boolean saying whether a logout happened while navigating.
            logoutIntent.putExtra(logoutExtra, PushNavHander.getSharedInstance(applicationContext).isLogoutWhileNavigating());
            startStep = logoutStep + 9;
            logoutFlag = "";
        }
        BaseFragment launcher;
        if (startStep != 0) {
            launcher = baseFragment;
            logoutFlag = "";
        } else {
            finalStep = startStep + 12;
            launcher = null;
        }
        int launchStep;
        Intent launchIntent;
        if (Integer.parseInt(logoutFlag) != 0) {
            launchStep = finalStep + 15;
            launchIntent = null;
            emptyFlag = logoutFlag;
        } else {
            launchIntent = baseFragment.openApp;
            launchStep = finalStep + 10;
        }
        if (launchStep != 0) {
            // The activity starts only after all three extras are on openApp, so the store page
            // receives them.
            launcher.startActivity(launchIntent);
            launcher = baseFragment;
        } else {
            logFlag = emptyFlag;
        }
        // The same openApp intent is logged after launch, so the logged parameters match the ones
        // sent.
        launcher.pringLogForParam(Integer.parseInt(logFlag) == 0 ? baseFragment.openApp : noIntent);
        // The fragment finishes after the launch, so the user leaves this screen for the store
        // page.
        baseFragment.finish();
    }

    @Override
    public void onButton2Click() {
        try {
            // Closes without opening the store; a BaseFragment$IOException from finish is ignored,
            // so the click handler returns normally.
            baseFragment.finish();
        } catch (BaseFragment$IOException e) {

        }
    }

    @Override
    public void onButton3Click() {
        try {
            // Behaves the same as the second button: it only closes the fragment and ignores a
            // BaseFragment$IOException.
            baseFragment.finish();
        } catch (BaseFragment$IOException e) {

        }
    }
}
