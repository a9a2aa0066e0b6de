/*
 * Shows the single card issued in an instant issuance journey and lets the user continue to the
 * plastic card screen. buildUserInterface inflates the layout, reads the screen title from the
 * launching intent and fetches the issued card info from DcsManager. populateSingleCardData,
 * called from onCreate after the base class setup, takes the first card of that info and fills in
 * the card image, holder name and card number. The continue button starts GetPlasticCardActivity
 * with the same title and finishes this screen. The fields cardDetails, issuedCardInfo and
 * screenTitle are shared state, so the load step must run before the populate and continue steps.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.singlecard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardDetails;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.GetPlasticCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceViewUtils;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsImageUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class InstantIssuanceSingleCardActivity extends DcsBaseActivity implements View.OnClickListener, NextJourneyCallBack {

    /**
     * First entry of issuedCardInfo's card list, set only by populateSingleCardData; the image and
     * number methods show no card data while it is null.
     */
    private InstantCardDetails cardDetails;
    /**
     * Issued card info taken from DcsManager in loadIssuedCardInfo. populateSingleCardData does
     * nothing while it is null, and showCardHolderName assumes it is non-null.
     */
    private InstantCardInfoResponse.ResponseDataList issuedCardInfo;
    /**
     * Title read from the launching intent and handed on to GetPlasticCardActivity, so both
     * screens carry the same title.
     */
    private String screenTitle;

    /**
     * Decodes the Base64 card image and scales it to the card width and height dimension resources
     * before showing it. The issuer logo is set only when a non-empty image string is present.
     */
    private void loadCardImage() {
        if (cardDetails != null && cardDetails.getImage() != null) {
            String cardImage = cardDetails.getImage();

            if (!TextUtils.isEmpty(cardImage)) {
                ImageView cardIssuerImageView = (ImageView) findViewById(R.id.card_issuer_logo);
                DcsImageUtils.setCardIssuerLogo(this, cardIssuerImageView);

                // Base64.decode throws IllegalArgumentException for malformed input, and this
                // method does not catch it.
                byte[] cardImageBytes = Base64.decode(cardImage, Base64.DEFAULT);

                if (cardImageBytes != null) {
                    ImageView cardImageView = (ImageView) findViewById(R.id.card_image);

                    Bitmap userSelectedImage = BitmapUtil.decodeSampledBitmapFromByteArray(cardImageBytes, getResources().getDimension(R.dimen.card_width),
                            getResources().getDimension(R.dimen.card_height));

                    cardImageView.setImageBitmap(userSelectedImage);
                }
            }
        }
    }

    /**
     * Styles the number view at 19sp with 0.2 letter spacing and the card font on every call, but
     * sets the number and the info text only when the card has a number.
     */
    private void showCardNumber() {
        TextView cardNumberTextView = (TextView) findViewById(R.id.card_number_view);
        TextView infoTextView = (TextView) findViewById(R.id.single_card_issuance_text);

        cardNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0f);
        cardNumberTextView.setLetterSpacing(0.2f);
        CardIssuanceViewUtils.setCardFontForTextView(this, cardNumberTextView);

        if (cardDetails != null && cardDetails.getCrdNo() != null) {
            cardNumberTextView.setText(cardDetails.getCrdNo().replace("", getString(R.string.dcs_card_mask_dot)));

            infoTextView.setText(getString(R.string.dcs_instant_issuance_single_card_info));
        }
    }

    /**
     * Joins first and last name with one space, or uses whichever part exists. With both parts
     * null, nothing is shown. Names longer than 21 characters are cut: a 25-character name keeps
     * its first 21 characters plus a suffix built by StringDecoder.
     */
    private void showCardHolderName() {

        try {
            if (issuedCardInfo.getUserDetails() != null) {

                String firstName;
                String completeName;

                if (null != issuedCardInfo.getUserDetails().getFirstName()) {
                    firstName = issuedCardInfo.getUserDetails().getFirstName();
                } else {
                    firstName = null;
                }

                if (null != issuedCardInfo.getUserDetails().getLastName()) {
                    if (null != firstName) {
                        completeName = new StringBuilder().append(firstName).append(" ")
                                .append(issuedCardInfo.getUserDetails().getLastName()).toString();
                    } else {
                        completeName = issuedCardInfo.getUserDetails().getLastName();
                    }
                } else {
                    completeName = firstName;
                }

                if (null != completeName) {

                    if (completeName.length() > 21) {
                        int seed = StringDecoder.regionMatches();
                        completeName = new StringBuilder().append(completeName.substring(0, 21))
                                .append(StringDecoder.regionMatches(seed * 5 % seed != 0
                                        ? StringDecoder.regionMatches("", 8) : "", -89)).toString();
                    }

                    TextView cardHolderNameView = (TextView) findViewById(R.id.card_holder_name);

                    cardHolderNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    cardHolderNameView.setText(completeName);
                    CardIssuanceViewUtils.setCardFontForTextView(this, cardHolderNameView);
                }
            }
        } catch (InstantIssuanceSingleCardActivity$IOException e) {

        }
    }

    /**
     * Reads the screen title from an extra whose key is built by StringSlicer, and takes the
     * issued card info from the DcsManager singleton. populateSingleCardData needs this to have
     * run first.
     */
    private void loadIssuedCardInfo() {
        Intent intent = getIntent();

        int seed = StringSlicer.substring();
        screenTitle = intent.getStringExtra(StringSlicer.substring(-24, seed * 5 % seed != 0
                ? StringSlicer.substring(125, "") : ""));

        issuedCardInfo = DcsManager.getInstance().getIssuedCardInfo();
    }

    /**
     * Passes the title on under a key built by StringDecoder. The screen then finishes, so back
     * navigation from the plastic card screen does not return here.
     */
    private void openPlasticCardScreen() {
        Intent getPlasticCard = new Intent(this, GetPlasticCardActivity.class);
        int seed = StringDecoder.regionMatches();
        getPlasticCard.putExtra(StringDecoder.regionMatches(seed * 3 % seed != 0
                ? StringSlicer.substring(8, "") : "", 57), screenTitle);
        startActivity(getPlasticCard);
        finish();
    }

    /**
     * Loads the intent data before setting the title bar because setTitleBarWithCloseMenu uses
     * screenTitle. The close menu offers exit with a save-later option, and the exit popup is
     * enabled.
     */
    @Override
    public void buildUserInterface() {
        int seed = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(108, seed * 3 % seed == 0
                ? "" : StringSlicer.substring(44, "")));
        View mainContent = inflater.inflate(R.layout.activity_issuance_single_card_product_details, null);

        loadIssuedCardInfo();
        setMainContent(mainContent);
        setTitleBarWithCloseMenu(screenTitle, DcsBaseActivity.DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
        setEnableDcsScreenExitPopup(true);

        Button continueNext = (Button) findViewById(R.id.continue_button);
        continueNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the continue button is handled; clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.continue_button:
                openPlasticCardScreen();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            populateSingleCardData();
        } catch (InstantIssuanceSingleCardActivity$IOException e) {

        }
    }

    @Override
    public void onNextJourneySuccess() {
        // Hides the loading view once the next journey step reports success.
        dismissDcsLoadingView();
    }

    @Override
    public void requestData() {

    }

    /**
     * Picks the first card when the list is non-empty, then fills in the image, holder name and
     * number. With no info or an empty list, the screen keeps its layout defaults.
     */
    public void populateSingleCardData() {
        if (issuedCardInfo != null && issuedCardInfo.getCardDetails() != null && !issuedCardInfo.getCardDetails().isEmpty()) {

            if (!issuedCardInfo.getCardDetails().isEmpty()) {
                cardDetails = issuedCardInfo.getCardDetails().get(0);
            }

            loadCardImage();
            showCardHolderName();
            showCardNumber();
        }
    }
}
