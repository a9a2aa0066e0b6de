/*
 * Shows a card offer with its credit limit, APR and an issuer logo on both a digital and a
 * physical card image, and lets the user accept, decline or read more. buildUserInterface inflates
 * the layout, reads the title text from the intent and the product details from the DcsManager
 * singleton, then binds the views and click handlers; onCreate then fills in the details.
 * Accepting, or confirming the decline popup, shows a loading view and calls the controller's
 * acceptCard with true or false. onInstantIssuanceSuccess either finishes the activity or passes
 * control to DcsJourneyFlowManager, whose success callback clears the loading view.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.dualcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class UserAcceptanceDualCardActivity extends DcsBaseActivity implements InstantIssuanceViewListener,
View.OnClickListener, NextJourneyCallBack {
    /**
     * Created in buildUserInterface with this activity as both constructor arguments; onClick and
     * the decline popup use it, so buildUserInterface must run before either.
     */
    private InstantIssuanceViewController issuanceController;
    private TextView creditLimitView;
    private TextView aprView;
    private ScrollView descriptionScrollView;
    private LinearLayout acceptLayout;
    /**
     * Set by loadIntentData from DcsManager's shared instance rather than from the intent, and may
     * be null, which showProductDetails tolerates.
     */
    private ProductDetailsResponse.ResponseDataList productDetails;

    /**
     * Read from the launching intent and used as the title bar text.
     */
    private String intentExtra;

    /**
     * Both the entry and its nested product details must be non-null; otherwise the description
     * scroll view and accept layout keep whatever visibility the layout gave them.
     */
    private void showProductDetails(ProductDetailsResponse.ResponseDataList productDetails) {
        if (productDetails != null && productDetails.getProductDetails() != null) {

            creditLimitView.setText(productDetails.getProductDetails().getCreditLimit());
            aprView.setText(productDetails.getProductDetails().getApr());
            descriptionScrollView.setVisibility(View.VISIBLE);
            acceptLayout.setVisibility(View.VISIBLE);

        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // The extra key comes from StringDecoder rather than a literal; if the intent lacks that
        // extra, getStringExtra returns null and null becomes the title.
        intentExtra = intent.getStringExtra(StringDecoder.regionMatches("", 3));

        productDetails = DcsManager.getInstance().getInstantIssuanceCardInfo();
    }

    @Override
    public void buildUserInterface() {
        issuanceController = new InstantIssuanceViewController(this, this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 3));
        View layoutView = inflater.inflate(com.beltera.mcs.R.layout.activity_issuance_dual_card, null);
        // Must run before setTitleBarWithCloseMenu, which reads intentExtra.
        loadIntentData();
        // The findViewById lookups below resolve against this content, so they must come after
        // this call.
        setMainContent(layoutView);
        setTitleBarWithCloseMenu(intentExtra,DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);
        Button acceptButton = (Button) findViewById(com.beltera.mcs.R.id.buttonAccept);
        Button declineButton = (Button) findViewById(com.beltera.mcs.R.id.buttonDecline);
        TextView learnMore = (TextView) findViewById(com.beltera.mcs.R.id.learn_more);
        creditLimitView = (TextView) findViewById(com.beltera.mcs.R.id.credit);
        aprView = (TextView) findViewById(com.beltera.mcs.R.id.apr);
        descriptionScrollView = (ScrollView) findViewById(com.beltera.mcs.R.id.inssuance_description_view);
        ImageView cardIssuerDigitalImage = (ImageView) findViewById(com.beltera.mcs.R.id.card_issuer_logo_digital);
        ImageView cardIssuerPhysicalImage = (ImageView) findViewById(com.beltera.mcs.R.id.card_issuer_logo_physical);
        acceptLayout = (LinearLayout) findViewById(com.beltera.mcs.R.id.layout_accept);

        // The same issuer logo is applied to both the digital and physical card images.
        DcsImageUtils.setCardIssuerLogo(this,cardIssuerDigitalImage);
        DcsImageUtils.setCardIssuerLogo(this,cardIssuerPhysicalImage);

        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        learnMore.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.beltera.mcs.R.id.buttonAccept) {
            // The loading view stays up until one of the listener callbacks clears it.
            showDcsLoadingView(this);
            issuanceController.acceptCard(true);
        }
        else if (v.getId() == com.beltera.mcs.R.id.buttonDecline) {
            showInstantIssuanceDeclinePopup();
        }
        else if (v.getId() == com.beltera.mcs.R.id.learn_more) {
            DcsDialogUtils.showDcsInstantIssuanceInfoPopup(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on loadIntentData having already set productDetails; while it is still null,
        // nothing is shown.
        showProductDetails(productDetails);
    }

    @Override
    public void onInstantIssuanceSuccess(InstantCardInfoResponse.ResponseDataList responseDataList) {
        // Trace: a null stateStatus leaves this true and dismisses the loading view; a match
        // finishes and also dismisses; any other status sets it false, so the loading view stays
        // up while the next journey step runs.
        boolean isCompleted = true;
        if (responseDataList.getStateStatus() != null) {
            // Case-insensitive match against a value from StringSlicer; a match ends the flow here
            // with no further journey step.
            if (responseDataList.getStateStatus().equalsIgnoreCase(StringSlicer.substring(5, ""))) {
                finish();
            } else {
                isCompleted = false;
                showDcsLoadingView(this);
                // This activity is passed as the NextJourneyCallBack, so the result comes back to
                // onNextJourneySuccess below.
                DcsJourneyFlowManager.get().moveToNextJourney(this,this);
            }
        }

        if (isCompleted){
            dismissDcsLoadingView();
        }

    }

    @Override
    public void onInstantIssuanceFailed(ErrorType errorType, String errorMessage) {
       //No implementation needed
    }

    @Override
    public void onInstantIssuanceComplete() {
       //No implementation needed
    }

    @Override
    public void onIssuanceDetailsApiCompleted(boolean needToShowIntro) {
      //No implementation needed
    }

    @Override
    public void requestData() {
       //No implementation needed
    }

    @Override
    public void onNextJourneySuccess() {
        // Clears the loading view left up by the non-matching branch of onInstantIssuanceSuccess.
        dismissLoadingView();
    }



    /**
     * Blocking popup with a title, a message, no first button text, and decline and cancel texts;
     * only onButton2Click acts.
     */
    public void showInstantIssuanceDeclinePopup() {
        showBlockingMessage(new DialogClickListener() {
        @Override
        public void onButton1Click() {
            // no implementation needed
        }
        @Override
        public void onButton2Click() {
            // user decline
            showDcsLoadingView(UserAcceptanceDualCardActivity.this);

            // The decline counterpart of acceptCard(true) in onClick, so both outcomes reach the
            // same listener callbacks.
            UserAcceptanceDualCardActivity.this.issuanceController.acceptCard(false);
        }
        @Override
        public void onButton3Click() {
            // no implementation needed
        }
    }, getString(com.beltera.mcs.R.string.dcs_instant_issuance_decline_popup_title), getString(com.beltera.mcs.R.string.dcs_instant_issuance_decline_dual_card_popup_msg),
    null, getString(com.beltera.mcs.R.string.dcs_decline_text), getString(com.beltera.mcs.R.string.app_global_cancel_text));
    }
}
