/*
 * Shows a digital and a physical issued card side by side, then hands the request id on to
 * GetPlasticCardActivity when the user continues. buildUserInterface inflates the layout, reads
 * the request id from the intent and the issued-card info from the DcsManager singleton, and binds
 * the card views inside each card container. classifyIssuedCards then splits the card list by card
 * type into the two detail fields and fills images, holder names, masked numbers and accessibility
 * text. The view fields must be bound before classification runs, because every helper writes into
 * them.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.dualcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * Listens for clicks only on the continue button; the NextJourneyCallBack success path just hides
 * the loading view.
 */
public class InstantIssuanceDualCardActivity extends DcsBaseActivity implements View.OnClickListener, NextJourneyCallBack {
    public final static String PHYSICAL = "";
    public final static String DIGITAL = "";

    private ImageView physicalCardImage;
    private TextView physicalCardNumber;
    private TextView physicalCardHolderName;
    /**
     * Taken from DcsManager and possibly null; classifyIssuedCards checks it before any helper
     * reads it.
     */
    private InstantCardInfoResponse.ResponseDataList issuedCardInfo;
    /**
     * Read from the launching intent, shown in the title bar and forwarded to the next screen;
     * null if the intent lacks the extra.
     */
    private String requestId;
    /**
     * Filled by classifyIssuedCards; either stays null when no card of that type is in the list,
     * and a later card of the same type replaces an earlier one.
     */
    private InstantCardDetails digitalCardDetails, physicalCardDetails;
    private ImageView digitalCardImage;
    private TextView digitalCardNumber;
    private TextView digitalCardHolderName;

    /**
     * Update contentDescription of sub view
     */
    private void updateContentDescriptions() {
        // Looked up by id again rather than kept as fields; these are the same containers bound in
        // buildUserInterface.
        RelativeLayout digitalCardContainer = findViewById(R.id.digital_card_container);
        RelativeLayout physicalCardContainer = findViewById(R.id.physical_card_container);

        // Reads back the text the other helpers set, so a card missing a name or number keeps the
        // layout's own content description.
        if (!TextUtils.isEmpty(digitalCardHolderName.getText()) && !TextUtils.isEmpty(digitalCardNumber.getText())) {
            // The digital description joins name and number with a separator from StringSlicer,
            // while the physical one below uses a plain space.
            digitalCardContainer.setContentDescription(digitalCardHolderName.getText() + StringSlicer.substring(60, "") +
                    digitalCardNumber.getText());
        }
        if (!TextUtils.isEmpty(physicalCardHolderName.getText()) && !TextUtils.isEmpty(physicalCardNumber.getText())) {
            physicalCardContainer.setContentDescription(physicalCardHolderName.getText() + " " + physicalCardNumber.getText());
        }
    }

    /**
     * Load card images into ImageViews after decoding them from base 64 encoded strings
     */
    private void loadCardImages() {
        // When details, image string or decoded bytes are missing, the ImageView keeps whatever
        // image the layout gave it.
        if (digitalCardDetails != null && digitalCardDetails.getImage() != null) {
            String digitalCardImageString = digitalCardDetails.getImage();
            if (!TextUtils.isEmpty(digitalCardImageString)) {
                //decode it to byte array
                byte[] decodedString = Base64.decode(digitalCardImageString, Base64.DEFAULT);
                if (decodedString != null) {
                    // getDimension returns the card size in pixels as floats, and the bitmap is
                    // sampled against that size rather than decoded at full resolution.
                    Bitmap decodedByte = BitmapUtil.decodeSampledBitmapFromByteArray(decodedString,
                            getResources().getDimension(R.dimen.card_width),
                            getResources().getDimension(R.dimen.card_height));
                    digitalCardImage.setImageBitmap(decodedByte);
                }
            }
        }
        // Same decode path as the digital card, targeting the physical card's ImageView.
        if (physicalCardDetails != null && physicalCardDetails.getImage() != null) {
            String physicalCardImageString = physicalCardDetails.getImage();
            if (!TextUtils.isEmpty(physicalCardImageString)) {
                byte[] decodedString = Base64.decode(physicalCardImageString, Base64.DEFAULT);
                if (decodedString != null) {
                    Bitmap decodedByte = BitmapUtil.decodeSampledBitmapFromByteArray(decodedString,
                            getResources().getDimension(R.dimen.card_width),
                            getResources().getDimension(R.dimen.card_height));
                    physicalCardImage.setImageBitmap(decodedByte);
                }
            }
        }
    }

    /**
     * mask card number and update to views
     */
    private void maskCardNumbers() {
        // Rewrites the card number using the dcs_card_mask_dot string resource before display; a
        // null number leaves the view untouched.
        if (digitalCardDetails != null && digitalCardDetails.getCrdNo() != null) {
            String digitalCardNumberString = digitalCardDetails.getCrdNo();
            digitalCardNumberString = digitalCardNumberString.replace("",
                    getString(R.string.dcs_card_mask_dot));
            //update digital card view
            digitalCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Card numbers use 18sp text and 0.2em letter spacing, larger than the 15sp holder
            // name.
            digitalCardNumber.setLetterSpacing(0.2f);
            CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardNumber);
            digitalCardNumber.setText(digitalCardNumberString);
        }
        // Physical card gets the same masking and styling as the digital one.
        if (physicalCardDetails != null && physicalCardDetails.getCrdNo() != null) {
            String physicalCardNumberString = physicalCardDetails.getCrdNo();
            physicalCardNumberString = physicalCardNumberString.replace("",
                    getString(R.string.dcs_card_mask_dot));
            //update physical card view
            physicalCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            physicalCardNumber.setLetterSpacing(0.2f);
            CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardNumber);
            physicalCardNumber.setText(physicalCardNumberString);
        }
    }

    /**
     * Accept both first and last name -> concatenate first and last name with space -> check if they exceed 21 characters
     * -> if so, trim them to 21 chars and append a suffix
     */
    private void setCardHolderNames() {
        // Builds "first last", or whichever part exists; if both are null the name views are left
        // untouched. issuedCardInfo is not null-checked here, so this must only run from
        // classifyIssuedCards.
        if (issuedCardInfo.getUserDetails() != null) {
            String cardHolderFirstName = null;
            if (issuedCardInfo.getUserDetails().getFirstName() != null) {
                cardHolderFirstName = issuedCardInfo.getUserDetails().getFirstName();
            }
            if (issuedCardInfo.getUserDetails().getLastName() != null) {
                if (cardHolderFirstName != null) {
                    cardHolderFirstName += " " +
                            issuedCardInfo.getUserDetails().getLastName();
                } else {
                    cardHolderFirstName = issuedCardInfo.getUserDetails().getLastName();
                }
            }
            if (cardHolderFirstName != null) {
                // Example: "Alexandria" plus "Montgomery-Smith" is 27 characters, so the first 21,
                // "Alexandria Montgomery", are kept and a suffix from StringDecoder is appended.
                if (cardHolderFirstName.length() > 21) {
                    cardHolderFirstName = cardHolderFirstName.substring(0, 21) +
                            StringDecoder.regionMatches("", 39);
                }
                //update physical and digital card holder names to views
                digitalCardHolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Both cards show the identical holder name at 15sp.
                digitalCardHolderName.setText(cardHolderFirstName);
                CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardHolderName);

                physicalCardHolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                physicalCardHolderName.setText(cardHolderFirstName);
                CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardHolderName);
            }
        }
    }

    /**
     * Extract intent data and issued cards data, update objects
     */
    private void loadIntentAndIssuedCardInfo() {
        // The extra's key comes from StringDecoder and must match the key the launching screen
        // used.
        Intent thisIntent = getIntent();
        requestId = thisIntent.getStringExtra(StringDecoder.regionMatches("", 6));
        // Whatever issued-card info the DcsManager singleton holds at this moment; null is
        // tolerated later.
        issuedCardInfo = DcsManager.getInstance().getIssuedCardInfo();
    }

    /**
     * Iterate over the card list -> update physical and digital card details
     */
    private void classifyIssuedCards() {
        // With no info or an empty card list nothing is rendered, and all card views keep their
        // layout defaults.
        if (issuedCardInfo != null && issuedCardInfo.getCardDetails() != null && !issuedCardInfo.getCardDetails().isEmpty()) {
            //classification
            for (InstantCardDetails cardData : issuedCardInfo.getCardDetails()) {
                // Null entries in the list are skipped.
                if (cardData != null) {
                    // Card types matching neither constant are ignored, so that card is not shown.
                    if (cardData.getCardType().equals(StringSlicer.substring(-107, ""))) {
                        digitalCardDetails = cardData;
                    } else if (cardData.getCardType().equals(StringSlicer.substring(495, ""))) {
                        physicalCardDetails = cardData;
                    }
                }
            }

            // Names and numbers must be written before updateContentDescriptions, which builds its
            // text from those views.
            loadCardImages();
            setCardHolderNames();
            maskCardNumbers();
            updateContentDescriptions();
        }
    }

    /**
     * Overridden from DcsBaseActivity; binds views and fills them in one pass.
     */
    @Override
    public void buildUserInterface() {
        //set activity layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 357));

        // Inflated without a parent; setMainContent attaches it to the screen.
        View inflatedView = inflater.inflate(R.layout.activity_issuance_dual_card_product_details, null);

        //extract intent data
        loadIntentAndIssuedCardInfo();
        // Must run before the findViewById calls below, which would otherwise find nothing;
        // requestId is already loaded for the title bar.
        setMainContent(inflatedView);

        //dialog title bar - include everything for view in here before this
        setTitleBarWithCloseMenu(requestId, DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);

        //enable screen exit popup
        setEnableDcsScreenExitPopup(true);

        //get layout objects
        RelativeLayout digitalCardContainer = findViewById(R.id.digital_card_container);
        RelativeLayout physicalCardContainer = findViewById(R.id.physical_card_container);

        // The ribbon exists only on the digital card and is raised so it draws above the card
        // image.
        FrameLayout ribbon = digitalCardContainer.findViewById(R.id.digital_card_ribbon_container);
        ribbon.bringToFront();
        ribbon.setVisibility(View.VISIBLE);

        // Both containers reuse the same child ids, so each lookup is scoped to its container to
        // get the right card's view.
        digitalCardImage = digitalCardContainer.findViewById(R.id.card_image);
        physicalCardImage = physicalCardContainer.findViewById(R.id.card_image);
        digitalCardHolderName = digitalCardContainer.findViewById(R.id.card_holder_name);
        physicalCardHolderName = physicalCardContainer.findViewById(R.id.card_holder_name);
        digitalCardNumber = digitalCardContainer.findViewById(R.id.card_number_view);
        physicalCardNumber = physicalCardContainer.findViewById(R.id.card_number_view);
        Button continueButton = findViewById(R.id.continue_button);
        ImageView digitalCardIssuerLogo = digitalCardContainer.findViewById(R.id.card_issuer_logo);
        ImageView physicalCardIssuerLogo = physicalCardContainer.findViewById(R.id.card_issuer_logo);


        //set card issuer logo
        DcsImageUtils.setCardIssuerLogo(this, digitalCardIssuerLogo);
        DcsImageUtils.setCardIssuerLogo(this, physicalCardIssuerLogo);

        CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardNumber);
        CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardNumber);
        CardIssuanceViewUtils.setCardFontForTextView(this, digitalCardHolderName);
        CardIssuanceViewUtils.setCardFontForTextView(this, physicalCardHolderName);

        //set view click listener
        continueButton.setOnClickListener(this);

        // Runs last, once every view field it writes to is bound.
        classifyIssuedCards();
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is wired to this listener.
        if (v.getId() == R.id.continue_button) {
            Intent getPlasticCardIntent = new Intent(InstantIssuanceDualCardActivity.this, GetPlasticCardActivity.class);
            // Forwards the same requestId under a StringDecoder key; finish removes this screen so
            // Back does not return to it.
            getPlasticCardIntent.putExtra(StringDecoder.regionMatches("", 103), requestId);
            startActivity(getPlasticCardIntent);
            finish();
        }
    }

    /**
     * This screen needs no data request; everything comes from the intent and DcsManager.
     */
    @Override
    public void requestData() {
        // default implementation ignored
    }

    @Override
    public void onNextJourneySuccess() {
        // A successful next-journey callback only clears the loading overlay; navigation happens
        // in onClick.
        dismissDcsLoadingView();
    }
}
