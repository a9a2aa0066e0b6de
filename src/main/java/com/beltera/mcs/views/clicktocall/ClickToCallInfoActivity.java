/*
 * Shows a confirmation screen before a click-to-call action on one card: activating it, reporting
 * it lost or stolen, or setting its PIN. Intent extras give the card id, feature and initial
 * active state, and a cursor loader then queries the card provider for that card's row to fill in
 * the card label and refresh the feature text. Confirming usually finishes the screen and starts
 * the call through ClickToCallManager. For a lost or stolen report on an active card, a card-off
 * request goes out first, and onData places the call only once a success response matches.
 */
package com.beltera.mcs.views.clicktocall;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.ClickToCallViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.Map;

public class ClickToCallInfoActivity extends BaseActivity {

    /**
     * Projection for the card query in onCreateLoader: seven column names, each built by
     * StringDecoder. onLoadFinished looks up its own column names by index, so any column it reads
     * must stay in this array.
     */
    static final String[] cardQueryColumns = {
            "" +
                    StringDecoder.regionMatches("", 819),
            "" +
                    StringDecoder.regionMatches("", 131),
            "" +
                    StringDecoder.regionMatches("", 1785),
            "" +
                    StringDecoder.regionMatches("", 4),
            "" +
                    StringDecoder.regionMatches("", 21),
            "" +
                    StringDecoder.regionMatches("", 27),
            "" +
                    StringDecoder.regionMatches("", 42),
    };

    private ImageView featureIcon;
    private TextView cardNumberText;
    private TextView subtitleText;
    private String cardId;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Set from the cursor row; it picks the digital or physical subtitle for card activation.
     */
    private boolean digitalCard = false;

    /**
     * Raw feature name from the intent; featureType holds the parsed enum.
     */
    private String featureTypeName;
    /**
     * Stays null when the extra is missing or matches no known feature. refreshFeatureViews then
     * changes nothing, and confirm takes the direct-call branch.
     */
    private ClickToCallManager.FEATURE_TYPE featureType;
    /**
     * Starts from the intent extra but is overwritten by each cursor row in onLoadFinished. It
     * decides between sending card-off first and calling straight away.
     */
    private boolean cardActive;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);

        // Only loader id 1, the card query, is handled. Every row reruns updateCardView and
        // refreshFeatureViews, so with several rows the last one decides what is shown.
        if (1 == loader.getId() && null != data) {
            while (data.moveToNext()) {
                // Get the variables
                String cardNumber = data.getString(data.getColumnIndex("" +
                        StringDecoder.regionMatches("", 172)));
                String cardHolderName = data.getString(data.getColumnIndex("" +
                        StringDecoder.regionMatches("", 99)));
                String productCode = data.getString(data.getColumnIndex("" +
                        StringDecoder.regionMatches("", 111)));
                String issuerBankIdentifier = data.getString(data.getColumnIndex("" +
                        StringDecoder.regionMatches("", 98)));
                String cardSerialNumber = data.getString(data.getColumnIndex("" +
                        StringDecoder.regionMatches("", 4)));
                // Derives the active flag by comparing this column with a fixed literal. The
                // result replaces the intent value, so the subtitle and confirm behaviour follow
                // the database once it has loaded.
                cardActive = cardSerialNumber.equals("");
                // The flag column holds an int; only the value 1 counts as a digital card.
                digitalCard = data.getInt(data.getColumnIndex("" +
                        StringDecoder.regionMatches("", 169))) == 1;

                updateCardView(cardNumber, productCode, cardHolderName, issuerBankIdentifier);
                refreshFeatureViews();
            }
        }
    }

    private void endWithPhoneCall() {
        // finish() only asks for the activity to close; the manager call after it still runs and
        // starts the phone call.
        try {
            finish();
            ClickToCallManager.getInstance().initPhoneCallFromInfoScreen();
        } catch (ClickToCallInfoActivity$ParseException e) {
        }
    }

    /**
     * Must run before bindViews and refreshFeatureViews, and before the loader query can match a
     * card, because it sets cardId and featureType.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        String cardIdParamName = "" +
                StringSlicer.substring(155, "");
        cardId = intent.getStringExtra(cardIdParamName);

        String featureTypeParamName = "" +
                StringSlicer.substring(3, "");
        featureTypeName = getIntent().getStringExtra(featureTypeParamName);

        String cardActiveParamName = "" +
                StringSlicer.substring(2491, "");
        cardActive = getIntent().getBooleanExtra(cardActiveParamName, false);

        // Parsing ignores case and checks each enum name in turn. For example, "set_pin" resolves
        // to SET_PIN, while an unknown name leaves featureType unchanged.
        if (featureTypeName != null) {
            if (featureTypeName.equalsIgnoreCase(ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD.toString())) {
                featureType = ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD;
            } else if (featureTypeName.equalsIgnoreCase(ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN.toString())) {
                featureType = ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN;
            } else if (featureTypeName.equalsIgnoreCase(ClickToCallManager.FEATURE_TYPE.SET_PIN.toString())) {
                featureType = ClickToCallManager.FEATURE_TYPE.SET_PIN;
            }
        }
    }

    private void bindViews() {
        cardNumberText = (TextView) findViewById(R.id.txtCardNumber);
        featureIcon = (ImageView) findViewById(R.id.feature_icon);
        subtitleText = (TextView) findViewById(R.id.subtitle_text);

        // Both buttons are found inside the button container rather than through the whole layout.
        LinearLayout btnContainer = (LinearLayout) findViewById(R.id.button_container);
        confirmButton = (Button) btnContainer.findViewById(R.id.buttonSubmit);
        cancelButton = (Button) btnContainer.findViewById(R.id.buttonCancel);

        confirmButton.setText(R.string.call);
        cancelButton.setText(R.string.app_global_cancel_text);

        confirmButton.setOnClickListener(view -> {
            onConfirmClicked(view);
        });
        cancelButton.setOnClickListener(view -> {
            onCancelClicked(view);
        });

    }

    /**
     * Used by confirm and by a successful card-off response. The screen closes, then
     * ClickToCallManager starts the call.
     */
    private void endAndPlaceCall() {
        try {
            finish();
            ClickToCallManager.getInstance().initPhoneCallFromInfoScreen();
        } catch (ClickToCallInfoActivity$ParseException e) {
        }
    }

    /**
     * Title, subtitle and icon each change only when the matching feature branch set them. The
     * null and -1 sentinels leave the current views as they are for an unknown feature. It runs
     * again after the cursor loads, because digitalCard and cardActive may have changed.
     */
    private void refreshFeatureViews() {
        String pageTitle = null;
        String subtitleStr = null;
        int imageId = -1;

        if (featureType == ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD) {
            pageTitle = getString(R.string.app_activate_card_page_title);
            if (digitalCard) {
                subtitleStr = getString(R.string.click_to_call_activate_card_digital_subtitle);
            } else {
                subtitleStr = getString(R.string.click_to_call_activate_card_physical_subtitle);
            }
            imageId = R.drawable.tile_activate_card;

        } else if (featureType == ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN) {
            pageTitle = getString(R.string.app_manage_card_option_report_lost_title);
            // An active card is told it will be turned off first; an inactive card gets the
            // card-off message.
            if (cardActive) {
                subtitleStr = getString(R.string.click_to_call_report_lost_stolen_subtitle_card_on);
            } else {
                subtitleStr = getString(R.string.click_to_call_rcls_card_off_message);
            }
            imageId = R.drawable.manage_card_option_report_lost_icon;

        } else if (featureType == ClickToCallManager.FEATURE_TYPE.SET_PIN) {
            pageTitle = getString(R.string.app_manage_card_option_set_pin_text);
            subtitleStr = getString(R.string.click_to_call_set_pin_subtitle);
            imageId = R.drawable.set_pin;
        }

        if (pageTitle != null) {
            setTitleBar(true, true, false, pageTitle);
        }
        if (subtitleStr != null) {
            subtitleText.setText(subtitleStr);
        }
        if (imageId != -1) {
            Drawable drawableImage = ContextCompat.getDrawable(ClickToCallInfoActivity.this, imageId);
            featureIcon.setImageDrawable(drawableImage);
            // Tints the icon with the app icon colour, drawing it only where the drawable is
            // opaque (SRC_IN).
            featureIcon.setColorFilter(ContextCompat.getColor(ClickToCallInfoActivity.this, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
        }
    }

    private void onConfirmClicked(View view) {
        try {
            // Only a lost or stolen report on an active card goes through the card-off request.
            // Every other combination, including a null featureType, calls at once.
            if (featureType == ClickToCallManager.FEATURE_TYPE.REPORT_CARD_LOST_STOLEN) {
                if (cardActive) {
                    sendCardOffRequest();
                } else {
                    endAndPlaceCall();
                }
            } else {
                endAndPlaceCall();
            }
        } catch (ClickToCallInfoActivity$ParseException e) {
        }
    }

    private void onCancelClicked(View view) {
        finish();
    }

    @Override
    public void buildUserInterface() {
        try {
            // The inflater comes from a system service whose name StringSlicer builds.
            LayoutInflater inflater = (LayoutInflater) getSystemService("" +
                    StringSlicer.substring(3, ""));

            View view = inflater.inflate(R.layout.click_to_call_info_activity, null);
            setMainContent(view);

            readIntentExtras();
            // Sets an empty title first; refreshFeatureViews replaces it when a feature is known.
            setTitleBar(true, true, false, "");
            bindViews();
            refreshFeatureViews();
        } catch (ClickToCallInfoActivity$ParseException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loader id 1; onCreateLoader below builds the card query for that id.
        initLoader(new int[]{1});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                // Selects the card row whose column from StringSlicer equals cardId, bound as the
                // single selection argument.
                return new CursorLoader(this, CardsProvider.CONTENT_URI,
                        cardQueryColumns,
                        "" +
                                StringSlicer.substring(1449, "") + "?",
                        new String[]{cardId},
                        null);
            default:
                return null;
        }
    }

    @Override
    public void onData(Map<String, Object> data) {
        // The loading dialog from sendCardOffRequest is dismissed before any checks, so it closes
        // even on a null or malformed response.
        dismissLoadingDialog();
        if (data == null) {
            return;
        }

        Map<String, Object> responseObj = getResponseData(data);
        if (responseObj == null) {
            return;
        }

        int statusCode = getStatusCode(responseObj);
        String opId = getOpId(data);

        // When isValidSession returns true for this op id, the response is dropped without further
        // handling.
        if (isValidSession(opId)) {
            return;
        }

        // Status 0 is treated as success. The call is placed only if the data has the expected key
        // and its op id value matches the expected one, ignoring case.
        if (statusCode == 0) {
            // Success
            if (data.containsKey("" +
                    StringDecoder.regionMatches("", 127))) {
                String expectedOpId = "" +
                        StringDecoder.regionMatches("", 4);
                if (expectedOpId.equalsIgnoreCase((String) data.get("" +
                        StringDecoder.regionMatches("", 119)))) {
                    endAndPlaceCall();
                }
            }
        } else {
            // On a non-zero status, the screen still ends with a call when the op id matches. The
            // progress bar is updated first.
            if (opId != null) {
                // Failure

                // End with phone call
                if (opId.equalsIgnoreCase("" +
                        StringDecoder.regionMatches("", 4))) {
                    setProgressBarVisibility(0, 8, 0, null);

                    endWithPhoneCall();
                }
            }
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> objectLoader) {
    }

    public void sendCardOffRequest() {
        Map<String, Object> requestParams = new HashMap();
        Map<String, Object> cardOffParams = new HashMap();

        // The controller is created lazily, so a first card-off request works even if none was set
        // up before.
        if (this.controller == null) {
            this.controller = new ClickToCallViewController(this, this);
        }

        String opId = "" +
                StringDecoder.regionMatches("", -33);
        // The nested card-off map is built separately and then put into requestParams under its
        // own key. Besides cardId, the outer map carries a bitmap value from OnDotApiUtils.
        cardOffParams.put(opId, 0);
        requestParams.put("" +
                StringDecoder.regionMatches("", 54), cardId);
        requestParams.put("" +
                StringDecoder.regionMatches("", 3), OnDotApiUtils.getBitmapValue(6));

        cardOffParams.put("" +
                StringDecoder.regionMatches("", 2365), OnDotApiUtils.getBitmapValue(1));
        cardOffParams.put("" +
                StringDecoder.regionMatches("", 3339), 2);

        requestParams.put("" +
                StringDecoder.regionMatches("", 125), cardOffParams);

        BaseViewController controller = this.controller;
        // The request is sent before the loading dialog is shown; onData dismisses it on any
        // response.
        controller.requestData("" +
                StringDecoder.regionMatches("", 56), requestParams);

        // Enable progress bar
        showLoadingDialog(this);

    }

    public void updateCardView(String cardNumber, String productCode, String cardHolderName, String issuerBankIdentifier) {
        // A null card number skips the label and accessibility text, but the holder name is still
        // animated below.
        if (cardNumber != null) {
            cardNumber = cardNumber.replace(" ", "");
            // Spaces are removed, and numbers longer than five digits keep only their last four.
            // For example, "4111 1111 1111 1234" becomes "4111111111111234", which becomes "1234".
            // A five-digit number such as "12345" is kept whole.
            if (cardNumber.length() > 5) {
                cardNumber = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            }

            TextView t = cardNumberText;
            StringBuilder cardName = new StringBuilder();
            cardName.append(AssetsSingleton.getCardType(getApplicationContext(), productCode, issuerBankIdentifier));
            cardName.append(getString(R.string.app_card_number_prefix_text));
            cardName.append(cardNumber);

            t.setText(cardName.toString());

            // The accessibility description uses the "ending in" wording and comma-separated
            // digits from AtmCardEndingNumber, so screen readers read the digits one by one.
            cardNumberText.setContentDescription(new StringBuilder().
                    append(AssetsSingleton.getCardType(getApplicationContext(), productCode, issuerBankIdentifier)).
                    append(getString(R.string.app_global_placeholderEndingIn_text)).
                    append(AtmCardEndingNumber.getCommaSeparatedString(cardNumber)).
                    toString());
        }

        OnDotAppUtils.animateCardHolderName(this, cardHolderName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);

    }
}
