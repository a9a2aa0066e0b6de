/*
 * Runs a card push-provisioning screen. It shows a summary of the card passed in the launch
 * intent, takes an email address, checks it, and sends it with the operation id through a
 * CardsViewController request. When the response reports the expected status and carries at least
 * one item, it keeps the item's code, saves the op id and code with PayPalPushProvisioningHelper,
 * and opens the item's link in a Custom Tab. Any intent that carries a non-empty referral extra,
 * whether it arrives in onCreate or onNewIntent, ends the screen: it hands opId, code and
 * referralId back as RESULT_OK. Those three fields are the state shared between the request, the
 * response and the result.
 */
package com.beltera.mcs.views;

import androidx.browser.customtabs.CustomTabsIntent;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.PayPalPushProvisioningHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PaypalPushProvisioningActivity extends BaseActivity implements View.OnClickListener, ConnectorResponseListener {

    /**
     * opId comes from the launch intent in onCreate, code from the first response item in onData,
     * and referralId from handleIntent; returnResult sends all three back, so code is null if no
     * successful response arrived first.
     */
    private String opId, code, referralId;
    private EditText emailField;
    /**
     * Filled from a launch extra in buildUserInterface just before updateCardSummary runs, which
     * reads it when resolving the card type label, so that assignment must stay ahead of the call.
     */
    private String cardType;

    public static final int REQUEST_CODE_PUSH_PROVISION_START = 300;

    public static final String OP_ID = "";
    public static final String CARD_REFERENCE_ID = "";
    public static final String CODE = "";
    public static final String REFERRAL_ID = "";
    public static final String LINK = "";

    /**
     * Looks up the referral extra on the given intent and, when it is non-empty, finishes the
     * screen with a result at once; a missing or empty value leaves the screen open and only
     * overwrites referralId.
     */
    private void handleIntent(Intent intent) {
        int seed = StringDecoder.regionMatches();
        referralId = intent.getStringExtra(StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 19), 507));
        if (!TextUtils.isEmpty(referralId)) {
            returnResult();
        }
    }

    private boolean isValidEmail(CharSequence target) {
        try {
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
        } catch (ParseException unused) {
            return false;
        }
    }

    /**
     * Builds two texts from the card details: the visible card name in txtCardNumber and a longer
     * spoken summary set as the content description of the vfData row.
     */
    private void updateCardSummary(String ac_no, String pCustomerName, String brand) {
        String card_summary = pCustomerName;
        TextView lblCardName = (TextView) findViewById(R.id.txtCardNumber);
        int descStage = 3;
        String descFlag = "";
        String descCheck = "";
        String descFallback = null;

        // With a null account number the card name label is left untouched and the summary falls
        // back to the customer name alone, giving the row description text followed by just that
        // name.
        if (ac_no != null) {
            // The shortened number is computed once here and used twice: in the visible label and,
            // through AtmCardEndingNumber.getCommaSeparatedString, in the spoken summary.
            String last4Digits = OnDotAppUtils.getDisplayCrdNo(ac_no, 4);
            Context appContext;
            int stage;
            String flag;
            if (Integer.parseInt("") != 0) {
                flag = "";
                last4Digits = null;
                appContext = null;
                stage = 13;
            } else {
                appContext = getApplicationContext();
                stage = 7;
                flag = "";
            }
            int textStage = 0;
            String fullCardType;
            int counter;
            if (stage != 0) {
                // Resolves the card type text from the brand and the cardType field; the same
                // value is reused later in the summary, so both texts name the card the same way.
                fullCardType = AssetsSingleton.getCardType(appContext, brand, cardType);
                flag = "";
                counter = 0;
            } else {
                counter = stage + 4;
                fullCardType = null;
            }
            StringBuilder cardNameBuilder;
            if (Integer.parseInt(flag) != 0) {
                counter += 6;
                fullCardType = null;
                cardNameBuilder = null;
            } else {
                cardNameBuilder = new StringBuilder();
                counter += 5;
                flag = "";
            }
            Context activityContext;
            if (counter != 0) {
                cardNameBuilder.append(fullCardType);
                activityContext = this;
                flag = "";
                counter = 0;
            } else {
                counter += 6;
                activityContext = null;
            }
            if (Integer.parseInt(flag) != 0) {
                counter += 4;
            } else {
                // The visible label is assembled as card type, then the card number prefix string,
                // then the shortened number.
                cardNameBuilder.append(activityContext.getString(R.string.app_card_number_prefix_text));
                counter += 12;
                flag = "";
            }
            String cardName;
            if (counter != 0) {
                cardName = cardNameBuilder.append(last4Digits).toString();
                flag = "";
            } else {
                textStage = counter + 11;
                cardName = null;
            }
            int flagValue = Integer.parseInt(flag);
            int middleStage = 9;
            if (flagValue != 0) {
                textStage += 5;
            } else {
                lblCardName.setText(cardName);
                textStage += 9;
                flag = "";
            }
            StringBuilder summaryBuilder;
            if (textStage != 0) {
                summaryBuilder = new StringBuilder();
                flag = "";
            } else {
                summaryBuilder = null;
            }
            int seed;
            if (Integer.parseInt(flag) != 0) {
                seed = 1;
            } else {
                // The summary starts with the customer name, then a decoded separator and the card
                // type, then the ending-in placeholder and the comma-separated digits.
                summaryBuilder.append(pCustomerName);
                seed = StringDecoder.regionMatches();
            }
            String middleText;
            if (seed * 5 % seed == 0) {
                middleText = "";
            } else {
                middleText = StringSlicer.substring(59, "");
            }
            String endingFlag;
            if (Integer.parseInt("") != 0) {
                middleStage = 14;
                endingFlag = "";
            } else {
                middleText = StringDecoder.regionMatches(middleText, 3);
                endingFlag = "";
            }
            if (middleStage != 0) {
                summaryBuilder.append(middleText);
                summaryBuilder.append(fullCardType);
                endingFlag = "";
            }
            card_summary = summaryBuilder
                    .append(Integer.parseInt(endingFlag) != 0 ? null : getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(last4Digits))
                    .toString();
        }

        // Runs whether or not an account number was given, so the holder name always animates into
        // the vfUserNames flipper.
        OnDotAppUtils.animateCardHolderName(this, pCustomerName, ((ViewFlipper) findViewById(R.id.vfUserNames)), null, true);
        View cardRow;
        if (Integer.parseInt("") != 0) {
            descFlag = "";
            cardRow = null;
            descStage = 13;
        } else {
            cardRow = findViewById(R.id.vfData);
        }
        StringBuilder descBuilder;
        if (descStage != 0) {
            descBuilder = new StringBuilder();
        } else {
            descCheck = descFlag;
            descBuilder = null;
        }
        // The row description is the fixed card row text followed by card_summary, so screen
        // readers announce the whole card in one focus stop.
        cardRow.setContentDescription(descBuilder.append(Integer.parseInt(descCheck) == 0
                ? getString(R.string.app_cardrow_content_description) : descFallback).append(card_summary).toString());
    }

    /**
     * Both failure cases show the same enter-valid-email message on the field through
     * setErrorStyleForInput; the empty check comes first so the pattern test only sees non-empty
     * text.
     */
    private boolean validateEmail() {
        String email = emailField.getEditableText().toString();
        Context context = null;
        if (email.length() <= 0) {
            EditText targetField;
            int errorMsg;
            if (Integer.parseInt("") != 0) {
                targetField = null;
                errorMsg = 1;
            } else {
                targetField = emailField;
                errorMsg = R.string.app_global_enterValidEmail_text;
                context = this;
            }
            OnDotAppUtils.setErrorStyleForInput(this, targetField, context.getString(errorMsg), true);
            return false;
        }
        if (!isValidEmail(email)) {
            EditText targetField;
            int errorMsg;
            if (Integer.parseInt("") != 0) {
                targetField = null;
                errorMsg = 1;
            } else {
                targetField = emailField;
                errorMsg = R.string.app_global_enterValidEmail_text;
                context = this;
            }
            OnDotAppUtils.setErrorStyleForInput(this, targetField, context.getString(errorMsg), true);
            return false;
        }
        return true;
    }

    // Hands the provisioning values back to the calling activity and closes this screen
    private void returnResult() {
        // Each value goes under its own decoded key; the caller must read the same keys, and any
        // field still null is put as a null extra.
        Intent intent = new Intent();
        int opIdSeed = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(opIdSeed * 3 % opIdSeed != 0 ? StringDecoder.regionMatches("````````", 113) : "", 13), opId);
        int codeSeed = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(codeSeed * 4 % codeSeed == 0 ? "" : StringDecoder.regionMatches("", 15), 116), code);
        int referralSeed = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(referralSeed * 3 % referralSeed == 0 ? "" : StringDecoder.regionMatches("", 67), 25), referralId);
        Activity target;
        int resultCode;
        if (Integer.parseInt("") != 0) {
            target = null;
            resultCode = 1;
        } else {
            resultCode = Activity.RESULT_OK;
            target = this;
        }
        // The result is set before finish() so the calling activity receives RESULT_OK together
        // with the intent.
        target.setResult(resultCode, intent);
        finish();
    }

    /**
     * Creates the controller on first use, passing this activity, which implements
     * ConnectorResponseListener, for both arguments. requestData() uses the same null check, so
     * whichever runs first creates it and later calls reuse it.
     */
    private void submitEmail(String email) {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        // The request body holds only two entries, the operation id from onCreate and the email
        // the user entered, each under a decoded key.
        Map<String, Object> params = new HashMap<>();
        int opIdSeed = StringDecoder.regionMatches();
        String opIdKey = StringDecoder.regionMatches(opIdSeed * 2 % opIdSeed == 0 ? "" : StringDecoder.regionMatches("", 91), 6);
        params.put(opIdKey, opId);
        int emailSeed = StringDecoder.regionMatches();
        String emailKey = StringDecoder.regionMatches(emailSeed * 4 % emailSeed != 0 ? StringDecoder.regionMatches("", 43) : "", 107);
        params.put(emailKey, email);
        int stage;
        BaseViewController effectiveController;
        if (Integer.parseInt("") != 0) {
            stage = 8;
            effectiveController = null;
        } else {
            effectiveController = controller;
            stage = 3;
        }
        int endpointSeed;
        int factor;
        int divisor;
        if (stage != 0) {
            endpointSeed = StringDecoder.regionMatches();
            factor = 2;
            divisor = endpointSeed;
        } else {
            endpointSeed = 1;
            divisor = 1;
            factor = 1;
        }
        String endpoint = StringDecoder.regionMatches(endpointSeed * factor % divisor != 0 ? StringDecoder.regionMatches("", 49) : "", 493);
        // Sends the request to the decoded endpoint; the reply is handled in onData, which turns
        // it into the saved code and the opened link.
        effectiveController.requestData(endpoint, params);
    }

    /**
     * Inflates the provisioning layout, installs it with the digital wallet title bar, wires focus
     * order, fills the card summary from the launch extras, and shows the action button that
     * starts submission.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        int check = Integer.parseInt("");
        int nextFocusId = 1;
        int seed;
        int offset;
        if (check != 0) {
            seed = 1;
            offset = 1;
        } else {
            seed = StringSlicer.substring();
            offset = -72;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(offset,
                seed * 3 % seed == 0 ? "" : StringSlicer.substring(126, "")));
        // Without a LayoutInflater the method returns before any content, title bar or action
        // button is set up.
        if (inflater == null) {
            return;
        }
        FloatingActionButton fallbackButton = null;
        View view = inflater.inflate(R.layout.activity_paypal_provisioning, null);
        int contentCheck = Integer.parseInt("");
        String focusFlag = "";
        int stage;
        String titleFlag;
        boolean showFirst;
        if (contentCheck != 0) {
            stage = 12;
            titleFlag = "";
            showFirst = false;
        } else {
            setMainContent(view);
            stage = 8;
            showFirst = true;
            titleFlag = "";
        }
        Context context;
        boolean showThird;
        if (stage != 0) {
            context = this;
            titleFlag = "";
            stage = 0;
            showThird = false;
        } else {
            stage += 6;
            showFirst = true;
            showThird = true;
            context = null;
        }
        if (Integer.parseInt(titleFlag) != 0) {
            stage += 14;
            focusFlag = titleFlag;
        } else {
            setTitleBar(showFirst, true, showThird, context.getString(R.string.landing_page_digital_wallet_title));
            stage += 3;
        }

        View backButton;
        if (stage != 0) {
            backButton = mIconLeft;
            nextFocusId = R.id.row_card_summary;
            focusFlag = "";
        } else {
            backButton = null;
        }
        if (Integer.parseInt(focusFlag) == 0) {
            // Moves keyboard focus from the back icon straight to the card summary row, and the
            // traversal setting below places it after the title text for accessibility services.
            backButton.setNextFocusForwardId(nextFocusId);
            backButton = mIconLeft;
        }
        backButton.setAccessibilityTraversalAfter(R.id.titlebar_text);

        // Four extras are read: account number, brand, customer name and card name; the card name
        // is what becomes cardType.
        Intent launchIntent = getIntent();
        int keySeed1 = StringSlicer.substring();
        String key1 = StringSlicer.substring(85, keySeed1 * 2 % keySeed1 == 0 ? "" : StringSlicer.substring(57, ""));
        String ac_no = launchIntent.getStringExtra(key1);
        int keySeed2 = StringSlicer.substring();
        String key2 = StringSlicer.substring(93, keySeed2 * 5 % keySeed2 == 0 ? "" : StringDecoder.regionMatches("", 117));
        String brand = launchIntent.getStringExtra(key2);
        int keySeed3 = StringSlicer.substring();
        String key3 = StringSlicer.substring(14, keySeed3 * 4 % keySeed3 != 0 ? StringSlicer.substring(14, "") : "");
        String pCustomerName = launchIntent.getStringExtra(key3);
        int keySeed4 = StringSlicer.substring();
        String key4 = StringSlicer.substring(46, keySeed4 * 5 % keySeed4 != 0 ? StringSlicer.substring(4, "") : "");
        String cardName = launchIntent.getStringExtra(key4);

        int actionStage;
        if (Integer.parseInt("") != 0) {
            actionStage = 9;
        } else {
            cardType = cardName;
            updateCardSummary(ac_no, pCustomerName, brand);
            actionStage = 13;
        }

        (actionStage != 0 ? mActionButton : fallbackButton).setVisibility(View.VISIBLE);
        // This activity is the click listener, so a tap on the action button goes through onClick
        // to handleOnSubmit.
        mActionButton.setOnClickListener(this);
    }

    /**
     * Sends the email only after validateEmail passes; on failure the field already shows the
     * error and nothing is sent.
     */
    public void handleOnSubmit(View view) {
        if (validateEmail()) {
            String email = emailField.getText().toString();
            submitEmail(email);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            handleOnSubmit(v);
        } catch (ParseException e) {
        }
    }

    /**
     * A null launch intent returns right after super.onCreate, leaving opId and emailField unset.
     * Otherwise the op id is stored, the email field is found and given a text watcher, and the
     * referral check runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        int seed = StringDecoder.regionMatches();
        String opIdValue = intent.getStringExtra(StringDecoder.regionMatches(seed * 5 % seed != 0 ? StringSlicer.substring(104, "") : "", 2193));
        String fieldFlag = "";
        int check = Integer.parseInt("");
        OnDotAppUtils.CustomTextWatcher fallbackWatcher = null;
        String stageFlag;
        AppCompatActivity activity;
        int stage;
        if (check != 0) {
            stage = 15;
            stageFlag = "";
            activity = null;
        } else {
            opId = opIdValue;
            activity = this;
            stageFlag = "";
            stage = 14;
        }
        EditText emailFieldRef;
        if (stage != 0) {
            emailFieldRef = (EditText) activity.findViewById(R.id.txtEmail);
            stage = 0;
        } else {
            stage += 9;
            fieldFlag = stageFlag;
            emailFieldRef = null;
        }
        if (Integer.parseInt(fieldFlag) != 0) {
            stage += 9;
            emailFieldRef = null;
        } else {
            emailField = emailFieldRef;
            stage += 14;
        }
        // Attaches OnDotAppUtils.CustomTextWatcher to the email field found above.
        emailFieldRef.addTextChangedListener(stage != 0 ? new OnDotAppUtils.CustomTextWatcher(this, emailField) : fallbackWatcher);
        // Runs the referral check on the launch intent, so a screen started with a referral extra
        // returns its result without waiting for input.
        handleIntent(getIntent());
    }

    /**
     * Only a response whose status equals the decoded expected value is acted on; any other status
     * is ignored. The headers entry is used only when it is a Map and is otherwise treated as
     * null.
     */
    @Override
    public void onData(Map<String, Object> result) {
        if (result == null) {
            return;
        }

        int headersSeed = StringDecoder.regionMatches();
        Object headersValue = result.get(StringDecoder.regionMatches(headersSeed * 3 % headersSeed == 0 ? "" : StringSlicer.substring(82, ""), 33));
        boolean isMap = headersValue instanceof Map;
        CustomTabsIntent.Builder fallbackLauncher = null;
        Map<String, Object> headers = isMap ? (Map<String, Object>) headersValue : null;
        int itemsSeed = StringDecoder.regionMatches();
        ArrayList<Object> items = (ArrayList<Object>) result.get(StringDecoder.regionMatches(itemsSeed * 3 % itemsSeed != 0 ? StringSlicer.substring(41, "") : "", 1395));
        int statusSeed = StringDecoder.regionMatches();
        Object statusValue = result.get(StringDecoder.regionMatches(statusSeed * 3 % statusSeed == 0 ? "" : StringDecoder.regionMatches("", 39), 41));
        String saveFlag = "";
        int expectedSeed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            expectedSeed = 1;
            factor = 1;
            divisor = 1;
        } else {
            expectedSeed = StringDecoder.regionMatches();
            factor = 4;
            divisor = expectedSeed;
        }
        String expectedStatus = StringDecoder.regionMatches(expectedSeed * factor % divisor != 0 ? StringSlicer.substring(40, "") : "", 139);

        if (statusValue.equals(expectedStatus)) {
            // An empty item list counts as a failure: a message derived from the headers is shown
            // as a toast if there is one, and no code is saved and no link is opened.
            if (items.isEmpty()) {
                String failMessage = AssetsSingleton.getSharedInstance().getMessageFromResponseData(this, headers);
                if (!TextUtils.isEmpty(failMessage)) {
                    showToast(failMessage, false);
                }
                return;
            }
            int launchStage = 0;
            // Only the first item is used; its link and code entries are read, and the code
            // replaces the code field so a later returnResult sends it.
            LinkedHashMap<String, Object> firstItem = (LinkedHashMap<String, Object>) items.get(0);
            int linkSeed = StringDecoder.regionMatches();
            String link = firstItem.get(StringDecoder.regionMatches(linkSeed * 5 % linkSeed == 0 ? "" : StringDecoder.regionMatches("", 57), -58)).toString();
            int codeSeed = StringDecoder.regionMatches();
            Object codeValue = firstItem.get(StringDecoder.regionMatches(codeSeed * 2 % codeSeed != 0 ? StringSlicer.substring(115, "") : "", 667));
            int stage;
            String stageFlag;
            PayPalPushProvisioningHelper helper;
            if (Integer.parseInt("") != 0) {
                stage = 12;
                stageFlag = "";
                helper = null;
            } else {
                code = codeValue.toString();
                helper = PayPalPushProvisioningHelper.getInstance();
                stageFlag = "";
                stage = 3;
            }
            String savedOpId;
            PaypalPushProvisioningActivity effectiveActivity;
            if (stage != 0) {
                savedOpId = opId;
                effectiveActivity = this;
            } else {
                launchStage = stage + 14;
                savedOpId = null;
                saveFlag = stageFlag;
                effectiveActivity = null;
            }
            if (Integer.parseInt(saveFlag) == 0) {
                // Stores the current op id with the new code through the helper before the link is
                // opened, so the pair is recorded even if the browser flow is left.
                helper.savePayPalProvisioningInfo(effectiveActivity, savedOpId, code);
            }
            launchStage += 6;
            // Open the link returned by the server
            (launchStage != 0 ? new CustomTabsIntent.Builder() : fallbackLauncher).build().launchUrl(this, Uri.parse(link));
        }
    }

    @Override
    public void onError(int status, String statusText) {
    }

    /**
     * The base handling runs first, then the same referral check as at launch, so an intent
     * delivered to the running screen with a referral extra closes it with the result.
     */
    @Override
    public void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            handleIntent(intent);
        } catch (ParseException e) {
        }
    }

    @Override
    public void onOperationComplete(String content) {
    }

    @Override
    public void onResponse(Map<String, Object> headers, Map<String, Object> data) {
    }

    /**
     * Only makes sure the controller exists; no request is sent from here, since submitEmail
     * starts the actual call.
     */
    @Override
    public void requestData() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
    }
}
