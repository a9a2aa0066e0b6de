package com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.InstantIssuanceViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantIssuanceViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsImageUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class UserAcceptanceSingleCardActivity extends DcsBaseActivity implements InstantIssuanceViewListener, View.OnClickListener, NextJourneyCallBack {

    private InstantIssuanceViewController controller;

    private ProductDetailsResponse.ResponseDataList cardInfo;

    private String title;

    private LinearLayout acceptLayout;

    @Override
    public void buildUserInterface() {
        controller = new InstantIssuanceViewController(this, this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(82, ">2-:##\u000704=0<*:2"));
        View mainContent = inflater.inflate(R.layout.activity_issuance_single_card, null);
        loadIntentData();
        setMainContent(mainContent);
        setTitleBarWithCloseMenu(title, DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);
        Button acceptButton = (Button)findViewById(R.id.buttonAccept);
        Button declineButton = (Button)findViewById(R.id.buttonDecline);
        TextView learnMoreButton = (TextView)findViewById( R.id.learn_more);
        acceptLayout = (LinearLayout) findViewById(R.id.layout_accept);
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        learnMoreButton.setOnClickListener(this);
    }


    public static InstantIssuanceViewController getController(UserAcceptanceSingleCardActivity activity) {
        return activity.controller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            bindProductDetails(cardInfo);
        } catch (UserAcceptanceSingleCardActivity$ArrayOutOfBoundsException ignored) {

        }
    }

    private void bindProductDetails(final ProductDetailsResponse.ResponseDataList responseData) {
        if (responseData.getProductDetails() != null) {
            acceptLayout.setVisibility(View.VISIBLE);
            TextView credit = findViewById(R.id.credit);
            TextView apr = findViewById(R.id.apr);
            credit.setText(responseData.getProductDetails().getCreditLimit());
            apr.setText(responseData.getProductDetails().getApr());
            DcsImageUtils.setCardIssuerLogo(UserAcceptanceSingleCardActivity.this, (ImageView) findViewById( R.id.card_issuer_logo));
        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        title = intent.getStringExtra(StringDecoder.regionMatches("raqa`hX|`~gi", 2209));
        cardInfo = DcsManager.getInstance().getInstantIssuanceCardInfo();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.buttonAccept ) {
            showDcsLoadingView(this);
            controller.acceptCard(true);
        } else if (viewId == R.id.buttonDecline) {
            showInstantIssuanceDeclinePopup();
        } else if (viewId == R.id.learn_more) {
            DcsDialogUtils.showDcsInstantIssuanceInfoPopup(this);
        }
    }

    public void showInstantIssuanceDeclinePopup() {
        try {
            showBlockingMessage(new DialogClickListener() {
                @Override
                public void onButton1Click() {

                }

                @Override
                public void onButton2Click() {
                    showDcsLoadingView(UserAcceptanceSingleCardActivity.this);
                    UserAcceptanceSingleCardActivity.getController(UserAcceptanceSingleCardActivity.this).acceptCard(false);
                }

                @Override
                public void onButton3Click() {

                }
            }, getString( R.string.dcs_instant_issuance_decline_popup_title), getString( R.string.dcs_instant_issuance_decline_single_card_popup_msg), null, getString(R.string.dcs_decline_text), getString(R.string.app_global_cancel_text));
        } catch (UserAcceptanceSingleCardActivity$ArrayOutOfBoundsException ignored) {

        }
    }

    @Override
    public void onInstantIssuanceSuccess(InstantCardInfoResponse.ResponseDataList responseData) {
        boolean dismiss = true;

        if (responseData.getStateStatus() != null) {
            if (responseData.getStateStatus().equalsIgnoreCase(StringDecoder.regionMatches("\u0001\u0003\t\u0001\f\u000e", 837))) {
                finish();
            } else {
                DcsJourneyFlowManager.get().moveToNextJourney(this, this);
                dismiss = false;
            }
        }
        if (dismiss) {
            dismissDcsLoadingView();
        }
    }

    @Override
    public void onInstantIssuanceFailed(ErrorType errorType, String errorMsg) {

    }

    @Override
    public void onInstantIssuanceComplete() {

    }

    @Override
    public void onNextJourneySuccess() {
        dismissLoadingView();
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onIssuanceDetailsApiCompleted(boolean success) {
    }

}
