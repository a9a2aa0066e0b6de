/*
 * Shows a screen telling the user their account is disabled, with a contact-us link and a button
 * that can return to a parent app. buildUserInterface inflates the layout, sets the title bar,
 * then wires the parent button and the contact link. The link only becomes clickable when a
 * SystemConfig feature flag is on, and clicking it opens ContactUs with an integer extra of 1.
 * Back presses are ignored, and getLaunchIntent gives callers an intent that brings an existing
 * instance to the top.
 */
package com.beltera.mcs.views.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.TextViewUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.userjourney.CompanionAppHelper;
import com.beltera.mcs.widgets.CustomMenuItemView;

public class AccountDisabledActivity extends BaseActivity {

    // Take user to ContactUs page
    private final ClickableSpan contactUsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            try {
                Intent contactUsIntent = new Intent(AccountDisabledActivity.this, ContactUs.class);
                int key = StringSlicer.key();
                // The extra's name comes from StringSlicer.decode, so ContactUs must read it under
                // the same decoded key.
                contactUsIntent.putExtra(StringSlicer.decode(33,
                        key * 2 % key == 0 ? "" : StringSlicer.decode(119, "")), 1);
                startActivity(contactUsIntent);
            } catch (AccountDisabledActivity$IOException ignored){
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                // Without the underline, the link blends into the surrounding text; a hinting
                // value of 0 turns font hinting off.
                ds.setUnderlineText(false);
                ds.setHinting(0);
            } catch (AccountDisabledActivity$IOException ignored){
            }
        }
    };

    private void launchParentApp2() {
        try {
            final CompanionAppHelper companionAppHelper = new CompanionAppHelper(this);
            companionAppHelper.launchParentApp();
        } catch (AccountDisabledActivity$IOException ignored){
        }
    }

    private void setupContactUsLink() {
        final TextView linkView = findViewById(R.id.textViewContactUs);
        String linkText;
        String linkUrl = getString(R.string.account_disabled_contact_us_reenable);
        // The contact-us label is inserted into the re-enable template, and the same label is
        // passed to hyperLink below as the part to make clickable.
        linkText = String.format(linkUrl, getString(R.string.account_disabled_contact_us));
        linkView.setText(linkText);
        final SystemConfig mcsConfig = SystemConfig.getSharedInstance(getApplicationContext());
        final int key = StringSlicer.key();
        // When the flag is off, the text stays plain and contactUsSpan is never attached.
        if (mcsConfig.isFeatureEnable(StringSlicer.decode(5,
                key * 2 % key == 0 ? "" : StringSlicer.decode(126, "")))) {
            TextViewUtils.hyperLink(this, linkView, linkText, getString(R.string.account_disabled_contact_us),
                    contactUsSpan);
        }
    }

    private void setupBackToParentButton() {
        final CustomMenuItemView backToParentButton = findViewById(R.id.backToParentApp);
        // The listener is still set when the button is GONE, but a GONE view cannot be clicked.
        if (getResources().getBoolean(R.bool.app_isCompanionApp_enabled)) {
            backToParentButton.setVisibility(View.VISIBLE);
        } else {
            backToParentButton.setVisibility(View.GONE);
        }
        backToParentButton.setOnClickListener(view -> onBackToParentClicked(view));
    }

    private void onBackToParentClicked(View view) {
        launchParentApp2();
    }

    public static Intent getLaunchIntent(Context context) {
        try {
            Intent intent = new Intent(context, AccountDisabledActivity.class);
            // CLEAR_TOP removes activities above an existing instance, and SINGLE_TOP lets that
            // instance receive the intent instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        } catch (AccountDisabledActivity$IOException exp){
            return null;
        }
    }

    @Override
    public void buildUserInterface() {
        final int key = StringDecoder.key();
        String serviceName = key * 5 % key == 0 ? "" : StringDecoder.decode("", 100);
        serviceName = StringDecoder.decode(serviceName, 132);
        // The service name is decoded at runtime, and the result is cast straight to
        // LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) getSystemService(serviceName);
        View view = inflater.inflate(R.layout.activity_account_disabled, null);
        setMainContent(view);
        boolean showBackButton = true;
        boolean isCloseButtonVisible = true;
        boolean showRightButton = false;
        setTitleBar(showBackButton, isCloseButtonVisible, showRightButton,
                getString(R.string.account_disabled_title));
        setupBackToParentButton();
        setupContactUsLink();
    }

    @Override
    public void requestData() {
        // Leave blank
    }

    /**
     * Leaving this empty means the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Do nothing (disable back button)
    }
}
