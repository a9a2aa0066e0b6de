/*
 * Makes a span of text open the terms and conditions in WebViewActivity when tapped. On click it
 * looks up an asset category for the app's default group through AssetsSingleton. If that map has
 * the expected key, the page URL is the activity's base URL plus a value from the map, and
 * otherwise getBaseURLBuilt builds it. A chain of step and counter values carries the method from
 * reading the group id to fetching the context. The intent gets the URL and the terms title
 * resource as extras before the activity starts.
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

class TermsClickableSpan extends ClickableSpan {
    public TermsClickableSpan(LoginActivity loginActivity) {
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
        Context loginActivityContext = null;
        int step;
        String numberText;
        Context activityContext;
        if (branchFlag != 0) {
            step = 6;
            numberText = "";
            intent = null;
            activityContext = null;
        } else {
            activityContext = loginActivity;
            numberText = "";
            step = 7;
        }
        String dg;
        int counter;
        // On the path taken when branchFlag is 0, step is 7, so the default group id is read and
        // counter starts at 0.
        if (step != 0) {
            dg = activityContext.getApplicationContext().getString(R.string.app_default_group_id);
            counter = 0;
            numberText = "";
        } else {
            counter = step + 5;
            dg = null;
        }
        AssetsSingleton assets;
        TermsClickableSpan span;
        if (Integer.parseInt(numberText) != 0) {
            counter += 11;
            dg = null;
            assets = null;
            span = null;
        } else {
            assets = AssetsSingleton.getSharedInstance();
            counter += 2;
            span = this;
        }
        int keyCheck;
        // counter reaches 2 there (0 + 2), so the application context is fetched; when counter is
        // 0, loginActivityContext stays null and keyCheck is fixed at 1.
        if (counter != 0) {
            loginActivityContext = span.loginActivity.getApplicationContext();
            keyCheck = StringDecoder.regionMatches();
        } else {
            keyCheck = 1;
        }
        String urlKey;
        if (keyCheck * 4 % keyCheck != 0) {
            urlKey = StringSlicer.substring(39, "");
        } else {
            urlKey = "";
        }

        // A null map from the lookup counts as having no group terms page, so the fallback URL is
        // used.
        Map urlsTC = assets.getAssetsForCategoryWithGroupId(loginActivityContext,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(urlKey, 13) : urlKey, dg);
        // url starts as the empty string and serves as the fallback operand in both extra-name
        // computations below.
        String url = "";
        // the asset map decides whether a group specific terms page exists
        boolean hasTermsUrl = false;
        if (urlsTC != null) {
            int containsCheck = StringDecoder.regionMatches();
            hasTermsUrl = urlsTC.containsKey(StringDecoder.regionMatches(containsCheck * 5 % containsCheck == 0 ? ""
                    : StringDecoder.regionMatches("", 85), 20));
        }
        if (hasTermsUrl) {
            int nameCheck = StringDecoder.regionMatches();
            url = StringDecoder.regionMatches(nameCheck * 2 % nameCheck != 0 ? StringSlicer.substring(81, "") : url, -74);
            // With the key present, the URL is the base URL with the map's value for a second key
            // appended as plain text.
            StringBuilder builder = new StringBuilder().append(TermsClickableSpan.this.loginActivity.getBaseURL());
            int pathCheck = StringDecoder.regionMatches();
            intent.putExtra(url, builder.append(urlsTC.get(StringDecoder.regionMatches(pathCheck * 3 % pathCheck == 0 ? ""
                    : StringDecoder.regionMatches("", 91), 162)).toString()).toString());
        } else {
            int nameCheck = StringDecoder.regionMatches();
            url = StringDecoder.regionMatches(nameCheck * 5 % nameCheck != 0 ? StringSlicer.substring(109, "") : url, 54);
            int pathCheck = StringDecoder.regionMatches();
            // Without it, getBaseURLBuilt forms the URL from a fixed path argument, so a click
            // still opens a page.
            intent.putExtra(url, TermsClickableSpan.this.loginActivity.getBaseURLBuilt(StringDecoder.regionMatches(pathCheck * 5 % pathCheck
                    != 0 ? StringSlicer.substring(76, "") : "", 47)));
        }
        int titleCheck = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(titleCheck * 2 % titleCheck != 0 ? StringDecoder.regionMatches("", 114)
                : "", 217), TermsClickableSpan.this.loginActivity.getString(R.string.app_terms_termsAndConditionTitle_text));
        // The title extra is added last, and the intent is started from the activity rather than
        // from the clicked view.
        TermsClickableSpan.this.loginActivity.startActivity(intent);
    }

    private final LoginActivity loginActivity;
}
