/*
 * Shows one digital card's full details (number, expiry, CVV, holder name) after a workflow step
 * completes. buildUserInterface inflates the layout, then readDigitalCardInfo merges the card
 * parcel from the launching intent with the values carried in the workflow state.
 * populateCardFront and populateCardDetails then fill the card image, issuer logo and text views
 * from that merged card. The front image view and the timer progress bar are kept in fields so
 * onResume and populateCardDetails can reach them after setup, and onDestroy blanks the shown text
 * before teardown.
 */
package com.beltera.mcs.views.viewdigitalcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.RoundedCardImage;

import androidx.core.content.ContextCompat;
import fonts.FontLoader;

import java.util.Date;

/**
 * Every findViewById in this class depends on setMainContent having installed the inflated layout
 * in buildUserInterface.
 */
public class ViewDigitalCardActivity extends BaseActivity {

    /**
     * Set in populateCardFront and used only there.
     */
    private InfoLabelField infoLabelField;
    /**
     * Stays null until populateCardFront runs, which happens only when card info was read;
     * onResume checks for that.
     */
    private RoundedCardImage cardFrontImage;
    /**
     * Assigned in buildUserInterface before populateCardDetails, which tints it and hands it to
     * the card's timer.
     */
    private ProgressBar progressBar;

    /**
     * Returns null when there is no intent, no extras, or the bundle lacks the expected key;
     * otherwise returns the parcelable card from the extras.
     */
    private DigitalCardInfo getDigitalCardFromIntent(final Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }

        final Bundle bundle = intent.getExtras();
        return bundle != null && bundle.containsKey(StringSlicer.substring(1275, "")) ? bundle.getParcelable(StringSlicer.substring(-79, "")) : null;
    }

    private void populateCardFront(final DigitalCardInfo digitalCardInfo) {
        cardFrontImage = findViewById(R.id.img_card_front);
        infoLabelField = findViewById(R.id.view_digital_card_info);

        String labelInfo = digitalCardInfo.getGroupId();

        // A case-insensitive match on the card state common code picks one of two info messages; a
        // null code never matches and gets the second message.
        if (StringSlicer.substring(8, "").equalsIgnoreCase(digitalCardInfo.getCardStateCommonCode())) {
            infoLabelField.setValue(getString(R.string.view_digital_card_isd_info));
        } else {
            infoLabelField.setValue(getString(R.string.view_digital_card_non_isd_info));
        }

        // Image fallback chain: spa-level image, then BIN-based branding image, then card-type
        // image or the default front image. Each step runs only while cardImage is still empty.
        String cardImage = "";
        //User has spa level card image, use it
        if (TextUtils.isEmpty(cardImage) && !TextUtils.isEmpty(digitalCardInfo.getCardSpaLevelImage())) {
            final StringBuilder stringBuilder = new StringBuilder();
            // The spa-level path is joined to the base URL by plain concatenation with no
            // separator added, and no branding lookup is done for it.
            stringBuilder.append(OnDotAppUtils.getBaseUrl(this));
            stringBuilder.append(digitalCardInfo.getCardSpaLevelImage());
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                cardImage = stringBuilder.toString();
            }
        }

        //there is no spa level card image
        //check for card bin id
        if (TextUtils.isEmpty(cardImage) && !TextUtils.isEmpty(digitalCardInfo.getCardBinId())) {
            // The BIN id is formatted into a resource template and resolved against the card's
            // group id; an empty result leaves cardImage empty so the type-based step can run.
            String strBinImageUrl = String.format(getString(R.string.app_cards_cardImageFrontBin_value), digitalCardInfo.getCardBinId());
            String imageBinInfo = AssetsSingleton.getSharedInstance().getBrandingUrl(this, strBinImageUrl, labelInfo);
            if (!imageBinInfo.equalsIgnoreCase("")) {
                cardImage = AssetsSingleton.getSharedInstance().getBrandingUrl(this, strBinImageUrl, labelInfo);
            }
        }

        //there is no spa level card image and card bin id
        if (TextUtils.isEmpty(cardImage) && digitalCardInfo.getCardType() != null && !digitalCardInfo.getCardType().equalsIgnoreCase("")) {
            String strTypeImageUrl = String.format(getString(R.string.app_cards_cardImageFrontType_value), digitalCardInfo.getCardType());
            String imageTypeInfo = AssetsSingleton.getSharedInstance().getBrandingUrl(this, strTypeImageUrl, labelInfo);
            if (!imageTypeInfo.equalsIgnoreCase("")) {
                cardImage = AssetsSingleton.getSharedInstance().getBrandingUrl(this, strTypeImageUrl, labelInfo);
            } else {
                // A type-specific image that resolves to empty falls back to the generic front
                // image for the same group.
                cardImage = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_cards_cardImageFront_value), labelInfo);
            }
        }

        Bitmap imageFront = getBrandingImages(cardImage);

        // The bitmap is applied only when one came back, so otherwise the layout's default image
        // stays.
        if (cardFrontImage != null && imageFront != null) {
            cardFrontImage.setImageBitmap(imageFront);
        }

        ImageView imageView = findViewById(R.id.issuer_logo);
        Bitmap issuerImage = getBrandingImages((AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_cards_cardBankLogo_value), labelInfo)));

        // The issuer logo is set only when the card front also loaded, so a missing front image
        // leaves the logo at its layout default too.
        if (imageFront != null && issuerImage != null) {
            imageView.setImageBitmap(issuerImage);
        }
    }

    /**
     * Builds a fresh card from the intent's parcel plus the number, expiry, CVV and holder name
     * found in the completed state's parameters, matched by key case-insensitively. Returns null,
     * after removing two extras from the intent, when the state is missing, not completed, or no
     * card parcel is present.
     */
    private DigitalCardInfo readDigitalCardInfo() {
        final DigitalCardInfo digitalCardInfo;

        final StateModel stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
        if (stateModel != null && stateModel.isOperationCompleted()) {
            digitalCardInfo = getDigitalCardFromIntent(getIntent());

            String strCardNumber = null;
            String strCardExpiryDate = null;
            String strCVV = null;
            String strCardUserName = null;

            try {
                // Parameters with null values are skipped, and a later parameter with the same key
                // overwrites an earlier one. Any exception ends the loop, is logged, and keeps
                // whatever values were read so far.
                for (final StateParameterModel stateParameterModel : stateModel.getStateParameterList()) {
                    if (stateParameterModel.getValue() != null) {
                        if (stateParameterModel.getStateParamKey().equalsIgnoreCase(StringDecoder.regionMatches("", 6))) {
                            strCardNumber = stateParameterModel.getValue().toString();
                        } else if (stateParameterModel.getStateParamKey().equalsIgnoreCase(StringDecoder.regionMatches("", 28))) {
                            strCardExpiryDate = stateParameterModel.getValue().toString();
                        } else if (stateParameterModel.getStateParamKey().equalsIgnoreCase(StringDecoder.regionMatches("", 72))) {
                            strCVV = stateParameterModel.getValue().toString();
                        } else if (stateParameterModel.getStateParamKey().equalsIgnoreCase(StringDecoder.regionMatches("", 555))) {
                            strCardUserName = stateParameterModel.getValue().toString();
                        }
                    }
                }
            } catch (Exception e) {
                logger.error(StringDecoder.regionMatches("", 46), StringDecoder.regionMatches("", 28) + e.getMessage());
            }

            // CVV and holder name default to empty strings, while card number and expiry stay null
            // when absent.
            if (strCVV == null) {
                strCVV = "";
            }

            if (TextUtils.isEmpty(strCardUserName)) {
                strCardUserName = "";
            }

            if (digitalCardInfo != null) {
                // The copy keeps the parcel's reference id and branding fields but takes the
                // sensitive values from the state; it is marked for display and stamped with the
                // current time in milliseconds.
                DigitalCardInfo card = new DigitalCardInfo(this, digitalCardInfo.getStrCardReferenceId(), strCardNumber, strCardExpiryDate, strCVV, strCardUserName);
                card.setShowDigitalCardInfo(true);
                card.setVisibleTimeStamp(new Date().getTime());
                card.setCardType(digitalCardInfo.getCardType());
                card.setGroupId(digitalCardInfo.getGroupId());
                card.setUserName(digitalCardInfo.getUserName());
                card.setCardBinId(digitalCardInfo.getCardBinId());
                card.setCardSpaLevelImage(digitalCardInfo.getCardSpaLevelImage());
                card.setCardStateCommonCode(digitalCardInfo.getCardStateCommonCode());

                return card;
            }
        }

        // Reached on every path that does not return a card.
        getIntent().removeExtra(StringDecoder.regionMatches("", 4));
        getIntent().removeExtra(StringDecoder.regionMatches("", 465));

        return null;
    }

    /**
     * SDK mode swaps in a different title string; the default string is looked up first either
     * way.
     */
    private String getCardDetailsTitle() {
        final String title = getString(R.string.app_cards_titleCardDetails_text);
        if (OnDotAppUtils.isSDKMode()) return getString(R.string.app_cards_titleCardDetails_text_sdk);
        return title;
    }

    /**
     * Fills the card back: number, holder-name flipper, expiry, CVV and the accessibility summary,
     * and for cards flagged for display also starts the timer on progressBar, which must already
     * be assigned.
     */
    private void populateCardDetails(final DigitalCardInfo digitalCardInfo) {
        TextView tvCardNo = findViewById(R.id.card_no);
        Typeface tfRobotoNormal = FontLoader.getFont(this, R.font.roboto);
        tvCardNo.setTypeface(tfRobotoNormal);
        tvCardNo.setShadowLayer(1, -3, 3, Color.BLACK);
        tvCardNo.setText(digitalCardInfo.getCrdNo());
        String strAtmNumberEnding = null;
        // Example: "1234 5678 9012 3456" strips to 16 digits, passes the length check and yields
        // "3456" from the original string; "12 3" strips to "123", fails the check and keeps
        // "123". A null number leaves the ending null.
        if(null!=digitalCardInfo.getCrdNo()) {
           strAtmNumberEnding = digitalCardInfo.getCrdNo().replace(" ","");
            if(null!=strAtmNumberEnding && strAtmNumberEnding.length() >= 4){
                strAtmNumberEnding=digitalCardInfo.getCrdNo().substring(digitalCardInfo.getCrdNo().length() - 4);
            }
        }
       ViewFlipper vfUserNames = findViewById(R.id.vfUserNames);
       OnDotAppUtils.animateCardHolderName(this,digitalCardInfo.getUserName(),vfUserNames, tfRobotoNormal,false);

        TextView tvCardValiditiLabel = findViewById(R.id.card_validity);
        tvCardValiditiLabel.setTypeface(tfRobotoNormal);
        tvCardValiditiLabel.setShadowLayer(1, -3, 3, Color.BLACK);
        TextView tvValidThruText = findViewById(R.id.card_valid_thru_text);
        tvValidThruText.setText(tvValidThruText.getText().toString());
        tvValidThruText.setTypeface(FontLoader.getFont(this, R.font.roboto), Typeface.NORMAL);
        tvValidThruText.setShadowLayer(1, -3, 3, Color.BLACK);

        RelativeLayout cardLayout = findViewById(R.id.card_layout_2);
        TextView tvCardCVV = findViewById(R.id.card_cvv_label);
        tvCardCVV.setTypeface(tfRobotoNormal);
        tvCardCVV.setShadowLayer(1, -3, 3, Color.BLACK);
        TextView tvCVV = findViewById(R.id.card_cvv);
        tvCVV.setTypeface(tfRobotoNormal);
        tvCVV.setShadowLayer(1, -3, 3, Color.BLACK);


        // Without an expiry date the valid-thru label keeps its layout visibility and the validity
        // text keeps its default, which then feeds the description below.
        if (digitalCardInfo.getExpirationDate() != null) {
            tvValidThruText.setVisibility(View.VISIBLE);
            tvCardValiditiLabel.setText(digitalCardInfo.getExpirationDate());
        }

        final String cardType = AssetsSingleton.getCardType(getApplicationContext(), digitalCardInfo.getCardType(), digitalCardInfo.getGroupId());
        // The content description reads out name, card type, the masked-number label, the last
        // digits from above and the validity text as one string on the card layout.
        final String cardHolderDisplayDetail = digitalCardInfo.getUserName() + " " + cardType + " "
                + getString(R.string.card_number_masked_accessibility) + " " + AtmCardEndingNumber.getCommaSeparatedString(strAtmNumberEnding) + " " + getResources().getString(R.string.valid_through) + " " + tvCardValiditiLabel.getText() + " ";

        cardLayout.setContentDescription(cardHolderDisplayDetail);

        TextView tvtimerText = findViewById(R.id.timer_text);


        // Only in this branch are the CVV value and its label filled and made visible.
        if (digitalCardInfo.showhowDigitalCardInfo()) {
            tvCardNo.setVisibility(View.VISIBLE);
            tvCardNo.setTag(digitalCardInfo.getCrdNo());
            tvCardNo.setText(digitalCardInfo.getCrdNo());
            tvCardCVV.setVisibility(View.VISIBLE);
            tvCVV.setText(digitalCardInfo.getStrCvv2());
            tvCardValiditiLabel.setText(digitalCardInfo.getExpirationDate());

            int remainingTimeToShowInfo = digitalCardInfo.getRemainingTimeToShowInfo();
            int displayDuration = digitalCardInfo.getDisplayDuration();
            // The timer receives display duration minus remaining time; for example 30 and 20 give
            // 10.
            digitalCardInfo.updateTimer(this, progressBar, tvtimerText, (displayDuration - remainingTimeToShowInfo));

            Drawable progressDrawable = progressBar.getProgressDrawable();
            // The progress drawable may be null, so the tint is applied only when one exists.
            if (progressDrawable != null) {
                progressDrawable.setTint(ContextCompat.getColor(this, R.color.color_app_icon_image));
                progressBar.setProgressDrawable(progressDrawable);
            }
        }

    }

    /**
     * Applies the foldable aspect ratio and widens the card layout on foldable devices.
     */
    private void adjustFoldableLayout(View decorView){
        try {
            if (OnDotAppUtils.isFoldable(this)) {
                ViewGroup.LayoutParams rootParams = decorView.getLayoutParams();
                // The cast assumes the card view's layout params are ConstraintLayout params,
                // which is what lets dimensionRatio take effect.
                ConstraintLayout.LayoutParams cardParams = (ConstraintLayout.LayoutParams) rootParams;
                cardParams.dimensionRatio = getApplicationContext().getString(R.string.foldable_cards_ui_constraint_ratio);
                decorView.setLayoutParams(cardParams);
                View cardLayout = decorView.findViewById(R.id.card_layout_2);
                ViewGroup.LayoutParams cardLayoutParams = cardLayout.getLayoutParams();
                // On foldables the inner card layout gets its width from a dimension resource and
                // fills the parent's height.
                cardLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.dim_480dp);
                cardLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                cardLayout.setLayoutParams(cardLayoutParams);
            }
        }catch (ArrayOutOfBoundsException ex){

        }
    }

    /**
     * Closing just finishes the activity, so onDestroy then clears the shown details.
     */
    private void onCloseClicked(View view) {
        this.finish();
    }

    @Override
    public void buildUserInterface() {
        // The main content must be set before any findViewById below, since every view comes from
        // this layout.
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 5));
        final View mainContent = layoutInflater.inflate(R.layout.layout_view_digital_card_full_details, null);
        setMainContent(mainContent);

        // A null card leaves the card views unfilled, but the title, close button and foldable
        // layout are still set up.
        DigitalCardInfo digitalCardInfo = readDigitalCardInfo();

        Button closeButton = findViewById(R.id.button_option_1);

        setTitleBar(true, true, true, getCardDetailsTitle());
        // Focus plus a focused accessibility event put screen readers on the title first.
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(ViewDigitalCardActivity.this.mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // Must be assigned before populateCardDetails, which passes it to the card's timer.
        progressBar = findViewById(R.id.timer_progress);

        closeButton.setOnClickListener(view -> ViewDigitalCardActivity.this.onCloseClicked(view));

        if (digitalCardInfo != null) {
            populateCardFront(digitalCardInfo);
            populateCardDetails(digitalCardInfo);
        }

        // Runs after population and whether or not a card was read.
        adjustFoldableLayout(findViewById(R.id.card_view));

    }

    /**
     * Nothing is fetched here; the card data arrives through the intent and workflow state.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void onDestroy() {
        // Clear the displayed card details before the screen goes away
        try {

            // The views are looked up again because only the front image and progress bar are kept
            // in fields; each lookup may return null.
            final TextView tvtimerText = findViewById(R.id.timer_text);
            final TextView tvCardNo = findViewById(R.id.card_no);
            final TextView tvCardValiditiLabel = findViewById(R.id.card_validity);
            final TextView tvCVV = findViewById(R.id.card_cvv_label);
            final TextView tvValidThruText = findViewById(R.id.card_valid_thru_text);

            if (tvCardNo != null) {
                tvCardNo.setText("");
            }

            if (tvCVV != null) {
                tvCVV.setText("");
            }

            if (tvCardValiditiLabel != null) {
                tvCardValiditiLabel.setText("");
            }

            if (tvValidThruText != null) {
                tvValidThruText.setText("");
            }

            if (tvtimerText != null) {
                tvtimerText.setText("");
            }

        } catch (final Exception e) {
        }

        // super.onDestroy runs last so the views are still reachable while their text is cleared.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        try{
            // The border is reapplied on each resume, but only once populateCardFront has found
            // the image view.
            super.onResume();
            if (cardFrontImage != null) {
                cardFrontImage.setBorderForImage(this);
            }
        }catch (ArrayOutOfBoundsException ex){

        }

    }
}
