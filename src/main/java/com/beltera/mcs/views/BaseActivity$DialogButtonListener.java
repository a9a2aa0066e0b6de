/*
 * Handles the three buttons of a dialog shown by BaseActivity. Button 1 builds a store URL and
 * wraps it in a view intent that it keeps on the activity through BaseActivity.setStoredIntent. It
 * then fetches that stored intent again for each step to add three extras: the user's page
 * reference, a CC page reference id and whether logout happened while navigating. It starts the
 * intent, logs it and finishes the activity. Buttons 2 and 3 only finish the activity. The store
 * call must come before the getStoredIntent lookups, or they would not return this intent.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

class BaseActivity$DialogButtonListener extends DialogClickListener {
    final BaseActivity baseActivity;

    public BaseActivity$DialogButtonListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onButton1Click() {
        String logGuard = "";
        int parseResult = Integer.parseInt("");
        Intent fallbackIntent = null;
        // The activity is used as the context when the parse result is zero; any other value
        // leaves it null.
        Context context = parseResult != 0 ? null : this.baseActivity;
        int googlePlayUrlId = R.string.app_googlePlayUrl_value;
        String googlePlayUrl = context.getString(googlePlayUrlId);
        int urlKey = StringDecoder.regionMatches();
        // The configured store URL is checked for a decoded marker. If the marker is present, the
        // URL is used as it is; if not, the parent app package name is appended to it.
        boolean isCompleteUrl = googlePlayUrl.contains(StringDecoder.regionMatches(urlKey * 4 % urlKey == 0
                ? ""
                : StringSlicer.substring(71,
                ""),
                343));
        int logoutKey = 1;
        String storeUrl;
        if (isCompleteUrl) {
            storeUrl = this.baseActivity.getString(googlePlayUrlId);
        } else {
            // Append the parent app package name to the store URL.
            StringBuilder sb = new StringBuilder();
            int urlStep;
            Context urlContext;
            // A zero parse result takes the else branch, giving urlStep 15, so the builder
            // receives the configured URL first.
            if (Integer.parseInt("") != 0) {
                urlStep = 13;
                urlContext = null;
                googlePlayUrlId = 1;
            } else {
                urlContext = this.baseActivity;
                urlStep = 15;
            }
            BaseActivity$DialogButtonListener urlListener;
            if (urlStep != 0) {
                sb.append(urlContext.getString(googlePlayUrlId));
                urlListener = this;
            } else {
                urlListener = null;
            }
            // The package name is appended directly after the configured URL, with no separator
            // added here.
            storeUrl = sb.append(urlListener.baseActivity.getString(R.string.app_parentAppPackageName_value)).toString();
        }
        BaseActivity activity = this.baseActivity;
        int actionKey;
        // The intent action is text built by StringDecoder.regionMatches, and the parsed storeUrl
        // becomes the intent's data Uri.
        Intent viewIntent = new Intent(StringDecoder.regionMatches((actionKey = StringDecoder.regionMatches())
                * 5 % actionKey != 0 ? StringDecoder.regionMatches("", 86)
                : "", 17), Uri.parse(storeUrl));
        int storeGuard = Integer.parseInt("");
        int logoutFactor = 2;
        BaseActivity$DialogButtonListener listener;
        int storeStep;
        if (storeGuard != 0) {
            listener = null;
            storeStep = 4;
        } else {
            // Each later getStoredIntent call reads back what is stored here, so the extras are
            // added to the intent held by the activity.
            BaseActivity.setStoredIntent(activity, viewIntent);
            listener = this;
            storeStep = 2;
        }
        Intent pageRefIntent;
        int pageRefKeySeed;
        if (storeStep != 0) {
            pageRefIntent = BaseActivity.getStoredIntent(listener.baseActivity);
            pageRefKeySeed = StringDecoder.regionMatches();
        } else {
            pageRefIntent = null;
            pageRefKeySeed = 1;
        }
        String pageRefKey;
        // The divisibility test only picks the text that StringDecoder turns into the extra key
        // below.
        if (pageRefKeySeed * 4 % pageRefKeySeed == 0) {
            pageRefKey = "";
        } else {
            pageRefKey = StringSlicer.substring(5, "");
        }
        int pageRefGuard = Integer.parseInt("");
        String fallbackGuard = "";
        String guard;
        int step;
        if (pageRefGuard != 0) {
            guard = "";
            step = 4;
        } else {
            pageRefKey = StringDecoder.regionMatches(pageRefKey, 6);
            step = 2;
            guard = "";
        }
        int launchStep = 0;
        MCSUserModel sharedInstance;
        if (step != 0) {
            // The shared user model supplies the page reference that is put on the stored intent
            // next.
            sharedInstance = MCSUserModel.getSharedInstance(this.baseActivity);
            guard = "";
            step = 0;
        } else {
            step += 9;
            sharedInstance = null;
        }
        int pageRefStep;
        if (Integer.parseInt(guard) != 0) {
            pageRefStep = step + 4;
        } else {
            // The page reference goes into the stored intent under the decoded key.
            pageRefIntent.putExtra(pageRefKey, sharedInstance.getPageRef());
            pageRefStep = step + 5;
            guard = "";
        }
        Intent ccPageRefIntent;
        if (pageRefStep != 0) {
            ccPageRefIntent = BaseActivity.getStoredIntent(this.baseActivity);
            guard = "";
        } else {
            ccPageRefIntent = null;
        }
        int ccKeySeed;
        int ccKeyDivisor;
        int ccKeyFactor;
        if (Integer.parseInt(guard) != 0) {
            ccKeySeed = 1;
            ccKeyDivisor = 1;
            ccKeyFactor = 1;
        } else {
            ccKeySeed = StringDecoder.regionMatches();
            ccKeyFactor = 3;
            ccKeyDivisor = ccKeySeed;
        }
        String ccPageRefKey;
        // With ccKeyFactor 3, the test is ccKeySeed * 3 % ccKeySeed, which only selects the text
        // used to build the CC key.
        if (ccKeySeed * ccKeyFactor % ccKeyDivisor == 0) {
            ccPageRefKey = "";
        } else {
            ccPageRefKey = StringSlicer.substring(29, "");
        }
        int ccStep;
        String ccGuard;
        if (Integer.parseInt("") != 0) {
            ccGuard = "";
            ccStep = 6;
        } else {
            ccPageRefKey = StringDecoder.regionMatches(ccPageRefKey, 205);
            ccStep = 15;
            ccGuard = "";
        }
        BaseActivity ccActivity;
        int ccPutStep;
        if (ccStep != 0) {
            ccActivity = this.baseActivity;
            ccGuard = "";
            ccPutStep = 0;
        } else {
            ccPutStep = ccStep + 7;
            ccActivity = null;
        }
        int logoutStep;
        if (Integer.parseInt(ccGuard) != 0) {
            logoutStep = ccPutStep + 7;
        } else {
            // The CC page reference id comes from OnDotAppUtils for this activity.
            ccPageRefIntent.putExtra(ccPageRefKey, OnDotAppUtils.getCCPageReferenceId(ccActivity));
            logoutStep = ccPutStep + 2;
            ccGuard = "";
        }
        Intent logoutIntent;
        if (logoutStep != 0) {
            logoutIntent = BaseActivity.getStoredIntent(this.baseActivity);
            ccGuard = "";
        } else {
            logoutIntent = null;
        }
        int logoutDivisor;
        if (Integer.parseInt(ccGuard) != 0) {
            logoutDivisor = 1;
            logoutFactor = 1;
        } else {
            logoutKey = StringDecoder.regionMatches();
            logoutDivisor = logoutKey;
        }
        String logoutExtraKey;
        // The logout key comes from the same kind of key test, with factor 2.
        if (logoutKey * logoutFactor % logoutDivisor != 0) {
            logoutExtraKey = StringSlicer.substring(70, "");
        } else {
            logoutExtraKey = "";
        }
        String logoutGuard;
        int logoutKeyStep;
        if (Integer.parseInt("") != 0) {
            logoutGuard = "";
            logoutKeyStep = 6;
        } else {
            logoutExtraKey = StringDecoder.regionMatches(logoutExtraKey, 7);
            logoutKeyStep = 5;
            logoutGuard = "";
        }
        Context applicationContext;
        if (logoutKeyStep != 0) {
            applicationContext = this.baseActivity.getApplicationContext();
            logoutGuard = "";
            logoutKeyStep = 0;
        } else {
            logoutKeyStep += 9;
            applicationContext = null;
        }
        int startStep;
        if (Integer.parseInt(logoutGuard) != 0) {
            startStep = logoutKeyStep + 5;
        } else {
            // The logout-while-navigating flag is read from PushNavHander's shared instance, which
            // is looked up with the application context rather than the activity.
            logoutIntent.putExtra(logoutExtraKey, PushNavHander.getSharedInstance(applicationContext).isLogoutWhileNavigating());
            startStep = logoutKeyStep + 6;
            logoutGuard = "";
        }
        BaseActivity launcher;
        if (startStep != 0) {
            launcher = this.baseActivity;
            logoutGuard = "";
        } else {
            launchStep = startStep + 14;
            launcher = null;
        }
        Intent launchIntent;
        if (Integer.parseInt(logoutGuard) != 0) {
            launchStep += 12;
            launchIntent = null;
            fallbackGuard = logoutGuard;
        } else {
            // The intent is fetched once more, so the one that is started carries all three
            // extras.
            launchIntent = BaseActivity.getStoredIntent(this.baseActivity);
            launchStep += 15;
        }
        // On the normal path launchStep is 15 (0 + 15), so the stored intent is started; the other
        // branch only copies a guard string.
        if (launchStep != 0) {
            launcher.startActivity(launchIntent);
            launcher = this.baseActivity;
        } else {
            logGuard = fallbackGuard;
        }
        // pringLogForParam gets the stored intent when logGuard parses to zero, or the null
        // fallbackIntent otherwise; after logging, the activity is finished.
        launcher.pringLogForParam(Integer.parseInt(logGuard) == 0 ? BaseActivity.getStoredIntent(this.baseActivity) : fallbackIntent);
        this.baseActivity.finish();
    }

    @Override
    public void onButton2Click() {
        try {
            // Button 2 only closes the activity, and a BaseActivity$Exception from finish is
            // ignored.
            this.baseActivity.finish();
        } catch (BaseActivity$Exception e) {
        }
    }

    @Override
    public void onButton3Click() {
        try {
            // Button 3 behaves the same as button 2.
            this.baseActivity.finish();
        } catch (BaseActivity$Exception e) {
        }
    }
}
