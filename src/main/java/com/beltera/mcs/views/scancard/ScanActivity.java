/*
 * Shows a camera scanning screen built on DyScanView and returns the recognized card to the caller
 * through setResult. buildUserInterface inflates the layout, sets up the title bar, attaches the
 * scan listener and wires the two clickable texts. On success the listener puts the card number,
 * possibly reformatted, and a month-plus-two-digit-year expiry into the result Intent, then
 * finishes. The manual-entry text finishes with no result, and the flip text toggles the scan
 * orientation. The scanView field is shared by the listener, the click handler and the lifecycle
 * methods, which forward pause, resume and destroy to it after the superclass call.
 */
package com.beltera.mcs.views.scancard;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dyneti.android.dyscan.CreditCard;
import com.dyneti.android.dyscan.DyScanView;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Objects;

public class ScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initScanView. onClick and the lifecycle overrides dereference it, so they rely on
     * buildUserInterface having run first.
     */
    private DyScanView scanView;

    @Override
    public void buildUserInterface() {
        setUpContent();
    }

    @Override
    public void requestData() {

    }

    private void setUpContent() {
        Window window = getWindow();
        // FLAG_SECURE keeps the card image and number out of screenshots, screen recordings and
        // non-secure displays while this window is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        int serviceKey = StringDecoder.regionMatches();
        String m = serviceKey
                * 4 % serviceKey == 0
                ? ""
                : StringDecoder.regionMatches("", 71);
        // The system-service name is produced by StringDecoder.regionMatches. requireNonNull stops
        // here with a NullPointerException rather than failing later inside inflate.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(StringDecoder.regionMatches(m, 255));
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.app_scan_card, null);

        // The steps after this look up ids from the inflated layout with findViewById, so they
        // must run after setMainContent.
        setMainContent(view);
        setUpTitleBar();
        initScanView();
        handleEnterCardNumberView();
        handleFlipOption();
    }

    private void setUpTitleBar() {
        setTitleBar(true, false, true,
                getString(R.string.app_text_scan_card_title));
        View button = findViewById(R.id.image_main_top_bar_right_button);
        // The right title-bar button is marked unimportant for accessibility, so screen readers
        // skip it.
        button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void initScanView() {
        scanView = findViewById(R.id.dyscanview);
        scanView.onPermissionsGranted();
        scanView.setResultListener(new DyScanView.DyScanResultListener() {
            @Override
            public void onSuccess(CreditCard creditCard) {
                Intent data = new Intent();

                // The card-number extra name comes from StringDecoder.regionMatches. The stored
                // value is the formatted number, or null if formatting threw IOException.
                int cardNumberKey = StringDecoder.regionMatches();
                data.putExtra(
                        StringDecoder.regionMatches(
                                cardNumberKey
                                        * 4
                                        % cardNumberKey
                                        != 0
                                        ? StringDecoder.regionMatches(
                                                "", 57)
                                        : "",
                                103),
                        formatCardNumberSafely(ScanActivity.this, creditCard.getCardNumber()));
                // Example: expiry year 2027 gives the text "2027", and substring(2) keeps "27".
                // The expiry extra then holds the month text followed by "27".
                String year = String.valueOf(creditCard.getExpiryYear());
                int expiryMonth = creditCard.getExpiryMonth();
                String month = "" + expiryMonth;
                if (expiryMonth < 10) {
                    month = "" + month;
                }
                // A one-character year cannot be cut, so the else branch stores an empty string as
                // the expiry. A two-character year such as "27" passes this test and becomes empty
                // after substring(2).
                if (year.length() > 1) {
                    year = year.substring(2);
                    int expiryKey = StringDecoder.regionMatches();
                    data.putExtra(
                            StringDecoder.regionMatches(
                                    expiryKey
                                            * 3
                                            % expiryKey
                                            == 0
                                            ? ""
                                            : StringSlicer.substring(
                                                    92, ""),
                                    3),
                            month + "" + year);
                } else {
                    int expiryKey = StringDecoder.regionMatches();
                    data.putExtra(
                            StringDecoder.regionMatches(
                                    expiryKey
                                            * 3
                                            % expiryKey
                                            != 0
                                            ? StringDecoder.regionMatches(
                                                    "", 92)
                                            : "",
                                    126),
                            "");
                }
                // DyScan.handleScanCardResult reads this RESULT_OK Intent, and finish returns
                // control to the launching activity.
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            // The errorCode is not read and nothing calls finish or setResult, so the scan screen
            // stays open.
            @Override
            public void onFailure(int errorCode) {
                // The decoded text is not used any further.
                int failureKey = StringSlicer.substring();
                StringSlicer.substring(
                        33 * 61,
                        failureKey
                                * 3
                                % failureKey
                                == 0
                                ? ""
                                : StringDecoder.regionMatches(
                                        "", 28));
            }

        });
    }

    /**
     * Used by the success listener. It returns null instead of propagating an IOException from
     * formatCardNumber.
     */
    public static String formatCardNumberSafely(ScanActivity target, String cardNumber) {
        try {
            return target.formatCardNumber(cardNumber);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * When the mask resource flag is true, the number is returned unchanged. Only when it is false
     * is every match of a computed regex replaced by a computed string followed by one space.
     */
    private String formatCardNumber(String cardNumber) {
        boolean formatEnabled = getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled);
        if(!formatEnabled){
            int regexKey = StringSlicer.substring();
            String regex = StringSlicer.substring(38,
                    regexKey * 2 % regexKey == 0
                    ? ""
                    : StringDecoder.regionMatches("", 105));
            int replacementKey = StringSlicer.substring();
            return cardNumber.replaceAll(regex, StringSlicer.substring(36,
                    replacementKey
                            * 4 % replacementKey
                            != 0
                            ? StringSlicer.substring(14,
                            "")
                            : "") + ' '
            );
        }
        return cardNumber;
    }

    /**
     * Both click handlers register this activity as the listener, so onClick tells them apart by
     * view id.
     */
    public void handleEnterCardNumberView() {
        TextView text = findViewById(R.id.enter_manually);
        text.setOnClickListener(this);
    }

    public void handleFlipOption() {
        TextView text = findViewById(R.id.flip_card_frame);
        text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // Finishing without setResult returns RESULT_CANCELED with null data, and DyScan's
            // null check turns that into no card details.
            if (v.getId() == R.id.enter_manually) {
                finish();
            } else if (v.getId() == R.id.flip_card_frame) {
                // The orientation flips first. The label and icon below are then chosen by
                // comparing the current text with the vertical prompt string.
                if (!scanView.isVertical()) {
                    scanView.setVertical(true);
                } else {
                    scanView.setVertical(false);
                }
                TextView text = (TextView) v;

                // If the text showed the vertical prompt, it switches to the horizontal prompt and
                // icon. Any other text switches back to the vertical prompt and icon.
                if (text.getText()
                        .equals(getResources()
                                .getString(
                                        R.string.app_tap_here_if_card_vertical))) {
                    text.setText(getResources()
                            .getString(
                                    R.string.app_tap_here_if_card_horizontal));
                    text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ic_horizontal_card),
                            null, null);
                } else {
                    text.setText(getResources()
                            .getString(
                                    R.string.app_tap_here_if_card_vertical));
                    text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ic_vertical_card),
                            null, null);
                }
            }
        } catch (IOException e) {
        }
    }

    @Override
    public void onPause() {
        try {
            // The superclass runs first, then the scan view is paused along with the activity.
            // onResume and onDestroy follow the same order.
            super.onPause();
            scanView.onPause();
        } catch (IOException e) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            scanView.onResume();
        } catch (IOException e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            scanView.onDestroy();
        } catch (IOException e) {
        }
    }
}
