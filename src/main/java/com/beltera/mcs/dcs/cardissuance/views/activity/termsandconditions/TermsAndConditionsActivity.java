package com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.TermsAndConditionsViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TermsAndConditionsViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.AutoResizeTextView;

import java.util.ArrayList;

public class TermsAndConditionsActivity extends DcsBaseActivity implements TermsAndConditionsViewListener, View.OnClickListener, NextJourneyCallBack {
    private ArrayList<Integer> termIds;
    private WebView webView;
    private TermsAndConditionsViewController controller;
    private Button acceptButton;
    private Button declineButton;

    /**
     * This method is used to read the intent extras
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            int key = StringDecoder.regionMatches();
            this.termIds = (ArrayList<Integer>) getIntent().getSerializableExtra(StringDecoder.
                    regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("\ud838\udf0a", 37) :
                            "f|qtfWjeexh`{OxvLx|ec", 3));
        }
    }

    /**
     * Fetches the first terms and conditions entry, or shows an error when the list is empty.
     */
    private void fetchFirstTerms() {
        if (termIds != null && !termIds.isEmpty()) {
            showLoadingDialog(this);
            controller.fetchTermsAndConditions(termIds.get(0));
        } else {
            OnDotDialogUtils.showMessageDialog(this, getString(R.string.dcs_error_dialog_title), getString(R.string.dcs_content_list_is_empty));
        }
    }

    /**
     * This method is used to bind views
     */
    private void bindViews() {

        webView = findViewById(R.id.terms_conditions_webview);

        acceptButton = findViewById(R.id.button_terms_conditions_accept);
        declineButton = findViewById(R.id.button_terms_conditions_decline);
        ImageView imageBack = findViewById(R.id.imageBack);
        View viewBack = findViewById(R.id.txtBack);
        AutoResizeTextView txtBack = (AutoResizeTextView) viewBack;
        webView.getSettings().setJavaScriptEnabled(true);
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        txtBack.setOnClickListener(this);
        imageBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void updateTerms(int consent) {
        try {
            showLoadingDialog(this);
            controller.updateTermsAndConditions(consent);
        } catch (TermsAndConditionsActivity$IOException e) {
        }
    }


    @Override
    public void buildUserInterface() {
        controller = new TermsAndConditionsViewController(this, this);
        int key = StringSlicer.substring();
        LayoutInflater inflater = ((LayoutInflater) getSystemService(StringSlicer.
                substring(-57,
                        key * 3 % key != 0 ? StringSlicer.substring(24, "~}\u007f*&-(/8;d:0d<b=<31mh6<*%#w-/u$)+ \u007f,-{") :
                                "+)0%>8\u0012'!6=3'1'")));
        View view = inflater.inflate(R.layout.activity_terms_conditions, null);
        setMainContent(view);
        setTitleBarWithCloseMenu(getString(R.string.tnc_page_title), DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);
        bindViews();
        readIntentExtras();
        fetchFirstTerms();
    }

    @Override
    public void onClick(View view) {
        try {
            if (view == acceptButton) {
                updateTerms(1);
            } else if (view == declineButton) {
                showTermsDeclinePopup(this);
            } else if (view.getId() == R.id.txtBack || view.getId() == R.id.imageBack) {
                onBackPressed();
            }
        } catch (TermsAndConditionsActivity$IOException e) {
        }
    }

    @Override
    public void onFetchTermsSuccess(String result) {
        if (result != null) {
            WebView webView1 = webView;
            int mimeKey = StringDecoder.regionMatches();
            String mime = StringDecoder.regionMatches(mimeKey * 2 % mimeKey != 0
                    ? StringSlicer.substring(55, "&!+4**%0-yosvq") : "jz85m+0(*|h*\"*>>+;m$&5ym", 62);
            int encodingKey = StringDecoder.regionMatches();
            webView1.loadDataWithBaseURL(null, result, mime,
                    StringDecoder.regionMatches(encodingKey * 3 % encodingKey != 0
                            ? StringDecoder.regionMatches("|~a`\u007f``d{ng", 109) : "\0\u0002\u0011ua", 117), null);
        }
    }

    @Override
    public void onTermsUpdateSuccess() {
        try {
            DcsJourneyFlowManager.get().moveToNextJourney(this, this);
        } catch (TermsAndConditionsActivity$IOException e) {
        }
    }

    @Override
    public void onNextJourneySuccess() {
        dismissDcsLoadingView();
    }
}
