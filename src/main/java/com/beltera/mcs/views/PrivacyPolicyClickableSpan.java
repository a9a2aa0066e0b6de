/*
 * Makes a span of text open the privacy policy in WebViewActivity when tapped. On click it asks
 * AssetsSingleton for an asset category belonging to the app's default group. When that map holds
 * the expected key, the page URL is the activity's base URL followed by a value from the map;
 * otherwise it comes from getBaseURLBuilt. The URL and the privacy policy title resource go on the
 * intent as extras before the activity starts.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

class PrivacyPolicyClickableSpan extends ClickableSpan {
    public PrivacyPolicyClickableSpan(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            // Since super is not called, ClickableSpan's link colour is not applied by this span;
            // only the underline is turned off and hinting set to 0.
            ds.setUnderlineText(false); // hide the underline
            ds.setHinting(0);
        } catch (LoginActivity$NullPointerException ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(loginActivity.getApplicationContext(), WebViewActivity.class);
        int branchFlag = Integer.parseInt("");
        PrivacyPolicyClickableSpan span = null;
        Context activityContext;
        if (branchFlag != 0) {
            intent = null;
            activityContext = null;
        } else {
            activityContext = loginActivity;
        }
        // dg is the default group id string resource and selects whose assets the lookup returns.
        String dg = activityContext.getApplicationContext().getString(R.string.app_default_group_id);
        AssetsSingleton assets;
        if (Integer.parseInt("") != 0) {
            assets = null;
            dg = null;
        } else {
            assets = AssetsSingleton.getSharedInstance();
            span = this;
        }
        Context loginActivityContext = span.loginActivity.getApplicationContext();
        int keyCheck = StringDecoder.regionMatches();
        String urlKey;
        if (keyCheck * 5 % keyCheck != 0) {
            urlKey = StringSlicer.substring(11, "");
        } else {
            urlKey = "";
        }

        // A null map from the lookup counts as having no group page, so the fallback URL is used.
        Map urlsTC = assets.getAssetsForCategoryWithGroupId(loginActivityContext,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlKey, 5) : urlKey, dg);
        String url;
        // the asset map decides whether a group specific privacy page exists
        boolean hasPolicyUrl = false;
        if (urlsTC != null) {
            int containsCheck = StringDecoder.regionMatches();
            hasPolicyUrl = urlsTC.containsKey(StringDecoder.regionMatches(containsCheck * 2 % containsCheck != 0
                    ? StringSlicer.substring(105, "") : "", 3));
        }
        if (hasPolicyUrl) {
            int nameCheck = StringDecoder.regionMatches();
            url = StringDecoder.regionMatches(nameCheck * 2 % nameCheck != 0 ? StringDecoder.regionMatches("", 45) : "", 385);
            // With the key present, the URL is the base URL with the map's value for a second key
            // appended as plain text.
            StringBuilder builder = new StringBuilder().append(PrivacyPolicyClickableSpan.this.loginActivity.getBaseURL());
            int pathCheck = StringDecoder.regionMatches();
            intent.putExtra(url, builder.append(urlsTC.get(StringDecoder.regionMatches(pathCheck * 2 % pathCheck == 0 ? ""
                    : StringSlicer.substring(107, ""), 4)).toString()).toString());
        } else {
            int nameCheck = StringDecoder.regionMatches();
            url = StringDecoder.regionMatches(nameCheck * 4 % nameCheck == 0 ? "" : StringSlicer.substring(11, ""), 1677);
            int pathCheck = StringDecoder.regionMatches();
            // Without it, getBaseURLBuilt forms the URL from a fixed path argument, so a click
            // still opens a page.
            intent.putExtra(url, PrivacyPolicyClickableSpan.this.loginActivity.getBaseURLBuilt(StringDecoder.regionMatches(pathCheck * 3 % pathCheck
                    == 0 ? "" : StringSlicer.substring(50, ""), 20)));
        }
        int titleCheck = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(titleCheck * 2 % titleCheck == 0 ? ""
                : StringSlicer.substring(60, ""), -56), PrivacyPolicyClickableSpan.this.loginActivity.getString(R.string.app_privacypolicy_privacyPolicyTitle_text));
        // The title extra is added last, and the intent is started from the activity rather than
        // from the clicked view.
        PrivacyPolicyClickableSpan.this.loginActivity.startActivity(intent);
    }

    private final LoginActivity loginActivity;
}
