/*
 * Shows and edits a low-balance-style threshold alert for one account: an on/off toggle and an
 * optional amount. onCreate starts loader 0, onLoadFinished reads the account row and its
 * attribute rows, getAccountAttributes turns those into DynamicAttribute entries in
 * dynamicAttributes, and updateUI applies them to the toggle, amount field and labels. Pressing
 * the action button runs setAccountThresholdPolicy, which validates the amount and sends the
 * attribute list through the controller. onData then gets the reply, and a matching success
 * refreshes the account list before the screen closes. The userInitiated flag, set by a touch on
 * the toggle, limits onToggleChanged to changes made by the user.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.AccountThresholdViewController;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.spendinsights.utils.HashMapComparator;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountThresholdActivity extends BaseActivity implements
        View.OnClickListener {
    public static final String INTENT_EXTRA_ACCOUNT_REF_ID = "";
    public static final String INTENT_EXTRA_ACCOUNT_GROUP_ID = "";
    // columns read from the account row
    static final String[] projection = {
            StringDecoder.regionMatches("", 41),
            StringDecoder.regionMatches("", 4),
            StringDecoder.regionMatches("", 25),
            StringDecoder.regionMatches("", 1715),
            StringDecoder.regionMatches("", 627),
            StringDecoder.regionMatches("", 3),
            StringDecoder.regionMatches("", 5),
            StringDecoder.regionMatches("", 4),
            StringDecoder.regionMatches("", 6)
    };

    private TextView statusText;
    private CustomEditText amountEditText;
    private ImageButton clearButton;
    private TextView descriptionText;
    private LinearLayout deviceSettingLayout;
    private ToggleButton thresholdToggle;
    private RelativeLayout amountLayout;
    /**
     * Keyed by each attribute's detail display order, not by its attribute id. Key 1 is read as
     * the toggle state and key 2 as the threshold amount by updateUI and
     * setAccountThresholdPolicy.
     */
    private HashMap<Integer, DynamicAttribute> dynamicAttributes = new HashMap<Integer, DynamicAttribute>();
    private String accountRefId;
    private String accountGroupId;
    /**
     * Defaults used until buildUserInterface replaces both limits with integer resources.
     * filterAmountInput reads these fields on every keystroke, so the resource values apply to all
     * later input.
     */
    private int maxAmountDigits = 7;
    private int maxAmountDecimals = 2;
    /**
     * Set to true by a touch on the toggle and reset once the change is handled. updateUI's
     * programmatic setChecked calls are then ignored by onToggleChanged.
     */
    private boolean userInitiated = false;

    View.OnKeyListener keyListener = (v, keyCode, event) -> onAmountEnterKey(v, keyCode, event);

    InputFilter amountFilter = (source, start, end, dest, dstart, dend) ->
            filterAmountInput(source, start, end, dest, dstart, dend);

    CompoundButton.OnCheckedChangeListener toggleChangeListener = (e, tglBtnChuCheckedStatus) ->
            onToggleChanged(e, tglBtnChuCheckedStatus);

    /**
     * Empties the field, hides the clear button and returns focus to the field. It then sends an
     * accessibility-focus event so a screen reader moves to the emptied input.
     */
    private void onClearClicked(View view) {
        amountEditText.setText("");
        clearButton.setVisibility(View.GONE);
        amountEditText.requestFocus();
        amountEditText.setFocusable(true);
        amountEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        OnDotAppUtils.sendAccessibilityEvent(amountEditText, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * Handles Enter only on key-down and consumes that event, so the soft keyboard hides once per
     * press. Other keys return false and reach the field normally.
     */
    private boolean onAmountKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            hideOrShowKeyBoard(amountEditText, false); // hide the keypad
            return true;
        }

        return false;
    }

    /**
     * Records that the next toggle change comes from the user. It returns false so the touch still
     * reaches the ToggleButton and flips it.
     */
    private boolean onAmountTouch(View v, MotionEvent event) {
        userInitiated = true;
        return false;
    }

    /**
     * 66 is Android's KEYCODE_ENTER. Unlike onAmountKey, this handler does not check the action,
     * so both the down and up events of Enter are consumed.
     */
    private boolean onAmountEnterKey(View v, int keyCode, KeyEvent event) {
        boolean action_taken = false;
        if (keyCode == 66) {
            hideKeyboard((EditText) v);
            action_taken = true;
        }

        return action_taken;
    }

    private void hideKeyboard(EditText password_edittext) {
        // Hides the keyboard only if this field currently holds focus. Otherwise the keyboard may
        // belong to another view and is left open.
        if (password_edittext.isFocused()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(StringSlicer.substring(1575, ""));
            imm.hideSoftInputFromWindow(password_edittext.getWindowToken(), 0);
        }
    }

    private void onAmountFocusChanged(View v, boolean hasFocus) {
        // reformat the amount once the field loses focus
        if (!hasFocus && !TextUtils.isEmpty(amountEditText.getText())) {
            // A value that Double.parseDouble rejects, for example a lone decimal point, throws
            // here, and the catch leaves the typed text unchanged.
            try {
                String presValue = amountEditText.getText().toString();
                final double dbVal = Double.parseDouble(presValue);

                final DecimalFormat dF = new DecimalFormat(StringSlicer.substring(961, ""));
                amountEditText.setText(dF.format(dbVal));
                // Moves the cursor to the end, because setText would otherwise place it at the
                // start of the reformatted value.
                amountEditText.setSelection(amountEditText.getText().length());
            } catch (Exception exception) {
            }
        }
    }

    private CharSequence filterAmountInput(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {
        // Builds the text the field would hold if this edit were accepted, by splicing the
        // inserted range into the current content, and then tests that result rather than the
        // fragment alone.
        StringBuilder newValue = new StringBuilder(dest);
        newValue.replace(dstart, dend, source.subSequence(start, end).toString());
        String prevValue = newValue.toString();

        // pattern limiting the number of integer digits and decimals
        StringBuilder strR = new StringBuilder();
        strR.append(StringDecoder.regionMatches("", 81));
        // The pattern takes maxAmountDigits minus one and maxAmountDecimals as its counts. With
        // the defaults 7 and 2, it is built with 6 and 2.
        strR.append(maxAmountDigits - 1);
        strR.append(StringDecoder.regionMatches("", 5));
        strR.append(maxAmountDecimals);
        strR.append(StringDecoder.regionMatches("", 143));

        if (!prevValue.matches(strR
                .toString())) {
            // Rejects the edit. For a deletion (empty source), returning the replaced span of dest
            // keeps those characters. For an insertion, returning "" drops the new characters.
            if (source.length() == 0) {
                return dest.subSequence(dstart, dend);
            }
            return "";
        }

        // Returning null tells the InputFilter framework to accept the edit unchanged.
        return null;
    }

    private void onToggleChanged(CompoundButton buttonView, boolean checked) {
        // Ignores changes that were not preceded by a touch, such as those made by setChecked in
        // updateUI.
        if (userInitiated) {
            if (checked) {
                deviceSettingLayout
                        .setContentDescription(new StringBuilder().append(statusText.getText().toString())
                                .append(" ")
                                .append(descriptionText.getText().toString())
                                .append(" ")
                                .append(getResources().getString(R.string.toggle_checked)));

                amountLayout.setVisibility(View.VISIBLE);
                amountEditText.setEnabled(true);
                amountLayout.setAlpha(1.0F);
            } else {

                // Hides the keyboard before the amount row disappears, since the field it serves
                // is about to be disabled.
                hideOrShowKeyBoard(amountEditText, true);
                deviceSettingLayout
                        .setContentDescription(new StringBuilder().append(statusText.getText().toString())
                                .append(" ")
                                .append(descriptionText.getText().toString())
                                .append(" ")
                                .append(getResources().getString(R.string.toggle_unchecked)));

                amountLayout.setVisibility(View.GONE);
                // Clears any validation error from an earlier submit so it does not remain on the
                // hidden field.
                amountEditText.setError(null);
                amountEditText.setEnabled(false);
                amountLayout.setAlpha(0.6F);
            }

            // Consumes the flag so that the next programmatic change is ignored again.
            userInitiated = false;
        }
    }

    /**
     * Builds the row's screen-reader text from the status label, the description and the checked
     * or unchecked string. buildUserInterface and updateUI call it after the labels or toggle may
     * have changed.
     */
    private void setContentDesc() {
        if (thresholdToggle.isChecked()) {
            deviceSettingLayout
                    .setContentDescription(new StringBuilder().append(statusText.getText().toString())
                            .append(" ")
                            .append(descriptionText.getText().toString())
                            .append(" ")
                            .append(getResources().getString(R.string.toggle_checked)));

        } else {
            deviceSettingLayout
                    .setContentDescription(new StringBuilder().append(statusText.getText().toString())
                            .append(" ")
                            .append(descriptionText.getText().toString())
                            .append(" ")
                            .append(getResources().getString(R.string.toggle_unchecked)));
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 2));
        // The layout is inflated without a parent and handed to setMainContent. The views looked
        // up later through this activity's findViewById can only be found after that call.
        View content = inflater.inflate(R.layout.layout_account_threshold, null);
        deviceSettingLayout = (LinearLayout) content.findViewById(R.id.layout_device_setting);
        setMainContent(content);

        accountRefId = getIntent().getStringExtra(StringDecoder.regionMatches("", 87));
        ((TextInputLayout) findViewById(R.id.text_input1)).setContentDescription(getResources().getString(R.string.amount_in_dollars));

        amountEditText = (CustomEditText) findViewById(R.id.thresholdAmount);

        clearButton = (ImageButton) findViewById(R.id.clear_text);

        amountEditText.setOnKeyListener(keyListener);

        amountEditText.setOnKeyListener((v, keyCode, event) -> onAmountKey(v, keyCode, event));


        statusText = (TextView) findViewById(R.id.status_text);

        descriptionText = (TextView) findViewById(R.id.text_description);
        // The filter array replaces any filters already on the field, so only amountFilter limits
        // the input.
        amountEditText.setFilters(new InputFilter[]{amountFilter});
        amountEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the clear button only while the field has text. onClearClicked hides it
                // again directly.
                setVisibility(!amountEditText.getText().toString().isEmpty(), clearButton);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        amountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            onAmountFocusChanged(v, hasFocus);
        });

        // Keeps an explicit reference to the activity for the clear-button lambda.
        AccountThresholdActivity refC = this;
        clearButton.setOnClickListener(e -> {
            refC.onClearClicked(e);
        });

        thresholdToggle = (ToggleButton) findViewById(R.id.toggleThresholdStatus);
        setContentDesc();

        amountLayout = (RelativeLayout) findViewById(R.id.alert_amount_layout);

        // Touch is handled before the checked-change listener runs, so userInitiated is already
        // true when onToggleChanged sees a change made by the user.
        thresholdToggle.setOnTouchListener((v, event) -> {
            return onAmountTouch(v, event);
        });

        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);

        thresholdToggle
                .setOnCheckedChangeListener(toggleChangeListener);
        // The toggle has both a checked-change listener and this click listener. onClick repeats
        // the layout update for the toggle and also resets userInitiated.
        thresholdToggle.setOnClickListener(this);
        maxAmountDigits = getApplicationContext().getResources().getInteger(R.integer.app_accounts_maxAllowedThresholdAmountDigits_value);
        maxAmountDecimals = getApplicationContext().getResources().getInteger(R.integer.app_global_maxAllowedAmountDecimals_value);

        setTitleBar(true, true, false, getString(R.string.account_threshold_title));
        mTitlebarText.requestFocus();

        TextView titleText = (TextView) findViewById(R.id.titlebar_text);
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        titleText.setAccessibilityTraversalAfter(R.id.action_button);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loader 0, the only id onCreateLoader handles. Its query needs accountRefId, which
        // buildUserInterface reads from the intent.
        initLoader(new int[]{0});
        mTitlebarText.requestFocus();

    }

    @Override
    public void onData(Map<String, Object> response) {
        // Nested response data, fetched from the full response with getResponseData.
        Map<String, Object> RESPONSE_DATA = null;
        if (response == null) {
            return;
        }

        RESPONSE_DATA = getResponseData(response);

        // verify whether response data is null or not
        if (RESPONSE_DATA == null) {
            return;
        }

        if (isValidSession(getOpId(response))) {
            return;
        } else {
            // The status code and message are taken from the nested data, while handleResponse
            // still receives the full response map.
            int status = getStatusCode(RESPONSE_DATA); // get status code
            String statusMessage = buildMessage(RESPONSE_DATA);
            try {
                // Any exception from handling the reply, including a cast failure on the response
                // value, is logged and not rethrown.
                handleResponse(status, statusMessage, response); // handle
                // response based on status
            } catch (Exception e) {
                logger.error(StringSlicer.substring(2109, ""), e.getMessage());
            }
        }
    }

    private String buildMessage(Map<String, Object> RESPONSE_DATA) {
        // Passes accountGroupId, which onLoadFinished fills from the account row, so the message
        // text can depend on the account's group.
        return getMessageContent(RESPONSE_DATA, accountGroupId);
    }

    private void handleResponse(int status2, String status_message,
                                Map<String, Object> RESPONSE_DATA) {
        // Status 0 only acts when the response has the expected key and value. The account list is
        // then re-requested before finish() closes the screen. Statuses -1 and 2 show the server
        // message as a toast if it is non-empty. Other codes are ignored.
        switch (status2) {
            case 0:
                if (RESPONSE_DATA.containsKey(StringDecoder.regionMatches("", 3))
                        && StringDecoder.regionMatches("", 6).equalsIgnoreCase((String) RESPONSE_DATA
                        .get(StringDecoder.regionMatches("", 5)))) {
                    sendAccountListRequest();
                    finish();
                }
                break;

            case -1:
            case 2:
                if (status_message.length() > 0) {
                    showToast(status_message, false);
                }
                break;
            default:
                break;

        }
    }

    public void setAccountThresholdPolicy() {
        final String key = amountEditText.getEditableText().toString().trim().replace("", "");

        // Stays at 0.0 when the toggle is off. The amount is not sent in that case, because the
        // amount attribute is added only while the toggle is checked.
        Double threshold_amount = 0.00;

        boolean isError = false;

        // Validation applies only when the alert is on. An empty field gives a required-field
        // error, and a value that parseDoubleUsingLocale rejects gives an invalid-amount error.
        // Either case stops the request.
        if (thresholdToggle.isChecked()) {
            if (key == null || key.trim().equalsIgnoreCase("")) {
                thresholdToggle.requestFocus();
                OnDotAppUtils.setErrorStyleForInput(this, amountEditText,
                        getString(R.string.required_fields) + getString(R.string.validation_account_low_balance), true);

                isError = true;
            } else if (!key.equalsIgnoreCase("")) {
                try {
                    threshold_amount = OnDotAppUtils.parseDoubleUsingLocale(key);
                } catch (Exception ex) {
                    OnDotAppUtils.setErrorStyleForInput(this, amountEditText, getString(R.string.message_enter_valid_amount), true);

                    isError = true;
                }
            }
        }

        if (!isError) {
            InputMethodManager imm = (InputMethodManager) getSystemService(StringSlicer.substring(124, ""));
            imm.hideSoftInputFromWindow(amountEditText.getWindowToken(), 0);

            // The controller is created here if requestData has not already created it.
            if (controller == null)
                controller = new AccountThresholdViewController(this, this);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put(StringSlicer.substring(91, ""), accountRefId);

            int categoryCodes = OnDotApiUtils.getBitmapValue(1);
            data.put(StringSlicer.substring(-104, ""), categoryCodes);

            List<Map> attributeList = new ArrayList<Map>();

            // Each attribute entry pairs an attribute id with a string value. Entries are added
            // only for the keys that getAccountAttributes actually loaded.
            if (dynamicAttributes != null && dynamicAttributes.size() > 0) {
                if (dynamicAttributes.containsKey(1)) {
                    Map<String, Object> toggledAttr = new HashMap<String, Object>();

                    toggledAttr.put(StringSlicer.substring(4, ""), dynamicAttributes.get(1)
                            .getDynamicAttrId());

                    // Appending to "" sends the boolean as the text "true" or "false".
                    toggledAttr.put(StringSlicer.substring(50, ""), thresholdToggle.isChecked() + "");
                    attributeList.add(toggledAttr);
                }

                if (dynamicAttributes.containsKey(2) && thresholdToggle.isChecked()) {

                    Map<String, Object> amountAttr = new HashMap<String, Object>();

                    amountAttr.put(StringSlicer.substring(6, ""), dynamicAttributes.get(2).getDynamicAttrId());

                    // Double's string form is sent. For example, an entry of 25.50 is sent as
                    // "25.5", and 100 as "100.0".
                    amountAttr.put(StringSlicer.substring(78, ""), threshold_amount + "");

                    attributeList.add(amountAttr);
                }
            }
            data.put(StringSlicer.substring(111, ""), attributeList);

            controller.requestData(StringSlicer.substring(945, ""), data);
        }
    }

    /**
     * Requests a fresh account list for this one account after a successful save. It uses
     * this.controller, which setAccountThresholdPolicy has already created on that path.
     */
    public void sendAccountListRequest() {
        Map<String, Object> data = new HashMap<String, Object>();

        int[] categoryCodes = new int[5];

        categoryCodes[0] = 0;
        categoryCodes[1] = 1;
        categoryCodes[2] = 2;
        categoryCodes[3] = 3;
        categoryCodes[4] = 4;

        // Category codes 0 through 4 are combined by getBitmapValue into one int sent under a
        // single key.
        int bitmap = OnDotApiUtils.getBitmapValue(categoryCodes);
        data.put(StringDecoder.regionMatches("", 42), bitmap);

        List<String> data2 = new ArrayList<String>();
        // The account reference is sent as a one-element list.
        data2.add(accountRefId);
        data.put(StringDecoder.regionMatches("", 1785), data2);
        this.controller.requestData(StringDecoder.regionMatches("", -30), data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_button)
            setAccountThresholdPolicy();
        else if (v.getId() == R.id.button_cancel) {
            if (thresholdToggle.isChecked()) {
                amountEditText.setText("");
            }
        } else if (v.getId() == R.id.toggleThresholdStatus) {
            if (thresholdToggle.isChecked()) {
                deviceSettingLayout.setContentDescription(new StringBuilder()
                        .append(statusText.getText().toString())
                        .append(" ")
                        .append(descriptionText.getText().toString())
                        .append(" ")
                        .append(getResources().getString(R.string.toggle_checked)));
                amountLayout.setVisibility(View.VISIBLE);
                amountEditText.setEnabled(true);
                amountLayout.setAlpha(1.0F);
            } else {

                deviceSettingLayout.setContentDescription(new StringBuilder()
                        .append(statusText.getText().toString())
                        .append(" ")
                        .append(descriptionText.getText().toString())
                        .append(" ")
                        .append(getResources().getString(R.string.toggle_unchecked)));
                amountLayout.setVisibility(View.GONE);
                amountEditText.setError(null);
                amountEditText.setEnabled(false);
                amountLayout.setAlpha(0.6F);
            }
            userInitiated = false;
        }
    }

    @Override
    public void requestData() {
        // Only creates the controller. No request is sent here. The save and refresh requests are
        // sent from setAccountThresholdPolicy and sendAccountListRequest.
        if (controller == null)
            controller = new AccountThresholdViewController(this, this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        super.requestTitleBarFocus(500L);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:

                StringBuilder data = new StringBuilder();
                // The row URI is the provider's content URI followed directly by accountRefId.
                data.append(AccountProvider.CONTENT_URI).append("");

                Uri uri = Uri.parse(data.append(accountRefId).toString());

                return new CursorLoader(this, uri,
                        projection, null, null, null);

        }

        // Any loader id other than 0 gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        // Only loader 0 is handled. Each row refreshes the labels and loads attributes, and
        // updateUI runs once after all rows are read.
        if (cursor != null && loader.getId() == 0) {

            while (cursor.moveToNext()) {

                String accountId = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches("", 2301)));

                String accountNumber = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches("", -18)));

                String accountTypeCode = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches("", 6)));

                String acntCatCode = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches("", 3)));

                // Kept in a field because buildMessage later uses it to look up response messages
                // for this account's group.
                accountGroupId = cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches("", 60)));

                String desc = CardDetailsBackActivity.getDisplayLabelFromAsset(getApplicationContext(), acntCatCode,
                        StringDecoder.regionMatches("", 5), StringDecoder.regionMatches("", -22), accountGroupId);

                String typeNum = CardDetailsBackActivity.getDisplayLabelFromAsset(getApplicationContext(), accountTypeCode,
                        StringDecoder.regionMatches("", 74), StringDecoder.regionMatches("", 54), accountGroupId);
                String currency = OnDotAppUtils.getDisplayCurrencyFromAsset(getApplicationContext(), cursor.getString(cursor
                        .getColumnIndex(StringDecoder.regionMatches("", 105))), accountGroupId);


                ((TextView) findViewById(R.id.txtCurrencySymbol)).setText(currency);
                ((TextView) findViewById(R.id.txtAccountState)).setText(new StringBuilder()
                        .append(desc)
                        .append(" ")
                        .append(accountNumber).toString());
                // The spoken label reads only the last four characters of the account number, so
                // the number must be at least four characters long.
                findViewById(R.id.txtAccountState).setContentDescription(new StringBuilder().append(desc)
                        .append(" ")
                        .append(getString(R.string.account_number_masked_accessibility)).append(" ")
                        .append(AtmCardEndingNumber.getCommaSeparatedString(accountNumber.substring(accountNumber.length() - 4))));
                ((TextView) findViewById(R.id.txtAccountTypeNumber)).setText(typeNum);

                String[] COL_PROJECTION = new String[2];
                COL_PROJECTION[0] = StringDecoder.regionMatches("", 130);
                COL_PROJECTION[1] = StringDecoder.regionMatches("", 1395);

                Uri attributesUri = Uri.parse(new StringBuilder().append(AccountAttributeProvider.CONTENT_URI)
                        .append("").append(accountId).toString());

                // This query runs on the loader callback's thread. getAccountAttributes reads the
                // returned cursor and closes it.
                getAccountAttributes(
                        getContentResolver().query(attributesUri, COL_PROJECTION, null, null, null),
                        accountGroupId);

            }
            updateUI();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void getAccountAttributes(Cursor attrCursor, String groupId) {
        AssetsSingleton assetsSdlt = AssetsSingleton.getSharedInstance();

        // Attribute metadata comes from the asset store for this group, keyed by attribute code.
        // If it is empty or missing, nothing is added and the cursor is left as is.
        Map attributeList = assetsSdlt.getAssetsForCategoryWithGroupId(getApplicationContext(),
                StringSlicer.substring(-85, ""), groupId);
        if (attributeList != null && attributeList.size() != 0) {
            ArrayList listAttrToSort = new ArrayList<>();
            HashMap<String, String> attributeListFiltered = new HashMap<String, String>();
            // Collects every attribute code and value from the account, and keeps metadata only
            // for codes that the asset map knows. For example, codes "1" and "9" with only "1" in
            // the map give two value entries but one metadata entry.
            while (attrCursor.moveToNext()) {
                String attrCode = attrCursor.getString(attrCursor.getColumnIndex(StringSlicer.substring(3, "")));
                String attrVal = attrCursor.getString(attrCursor.getColumnIndex(StringSlicer.substring(4, "")));
                attributeListFiltered.put(attrCode, attrVal);
                if (attributeList.containsKey(attrCode)) {
                    listAttrToSort.add((HashMap) attributeList.get(attrCode));
                }
            }
            if (!attrCursor.isClosed()) {
                attrCursor.close();
            }

            // Sorting with HashMapComparator fixes the order used below. When two entries share a
            // detail display order, the first one after sorting is the one kept.
            Collections.sort(
                    listAttrToSort, new HashMapComparator(StringSlicer.substring(-1, ""), true));
            for (HashMap attributeInfoMap : (ArrayList<HashMap>) listAttrToSort) {
                if (attributeInfoMap != null) {
                    int accountAttrId = (Integer) attributeInfoMap.get(StringSlicer.substring(4, ""));
                    String attrGroupId;
                    if (attributeInfoMap.containsKey(StringSlicer.substring(94, ""))) {
                        attrGroupId = (String) attributeInfoMap.get(StringSlicer.substring(-19, ""));
                    } else {
                        attrGroupId = "";
                    }
                    String accountCategory = (String) attributeInfoMap.get(StringSlicer.substring(4, ""));
                    int detailsDispOrd = (Integer) attributeInfoMap.get(StringSlicer.substring(117, ""));

                    // An entry becomes a DynamicAttribute only if its category matches, its detail
                    // display order is zero or more, and the account has a value for its id. A
                    // negative order therefore keeps an attribute off this screen.
                    if (StringSlicer.substring(5, "").equalsIgnoreCase(accountCategory) && detailsDispOrd >= 0
                            && attributeListFiltered.containsKey(String.valueOf(accountAttrId))) {
                        DynamicAttribute item = new DynamicAttribute().withDynamicAttrId(accountAttrId)
                                .withDescription((String) attributeInfoMap.get(StringSlicer.substring(3, "")))
                                .withGroupId(attrGroupId)
                                .withListDisplayOrder((Integer) attributeInfoMap.get(StringSlicer.substring(167, "")))
                                .withNullable((Boolean) attributeInfoMap.get(StringSlicer.substring(6, ""))).withCategoryCode(accountCategory)
                                .withType((String) attributeInfoMap.get(StringSlicer.substring(101, ""))).withDetailDisplayOrder(detailsDispOrd)
                                .withEditable((Boolean) attributeInfoMap.get(StringSlicer.substring(-3, "")))
                                .withDisplayLabel((String) attributeInfoMap.get(StringSlicer.substring(2397, "")));
                        // Entries are keyed by detail display order, and an existing key is never
                        // overwritten. This also keeps attributes loaded by an earlier account
                        // row.
                        if (!dynamicAttributes.containsKey(detailsDispOrd)) {
                            item.setValue(attributeListFiltered.get(String.valueOf(accountAttrId)));
                            dynamicAttributes.put(detailsDispOrd, item);
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void updateUI() {
        // If no attributes were loaded, the screen becomes read-only. The toggle is unselected,
        // the amount is disabled and hidden, and the save button is removed.
        if (dynamicAttributes != null && !dynamicAttributes.isEmpty()) {
            // attribute 2 holds the threshold amount
            if (dynamicAttributes.containsKey(2)) {
                if (dynamicAttributes.get(2).getDescription() != null) {
                    setTitleBar(true, true, false, dynamicAttributes.get(2).getDescription());
                    if (dynamicAttributes.get(2).getDescription() != null) {
                        descriptionText.setText(dynamicAttributes.get(2).getDescription());
                    }
                }
                // Entry 2's editable flag controls the field, the save button and the toggle
                // together. Read-only entries are also dimmed to 0.6 alpha.
                amountEditText.setEnabled(dynamicAttributes.get(2).getEditable());
                mActionButton.setEnabled(dynamicAttributes.get(2).getEditable());
                thresholdToggle.setEnabled(dynamicAttributes.get(2).getEditable());
                if (!dynamicAttributes.get(2).getEditable()) {
                    amountEditText.setAlpha(0.6F);
                    mActionButton.setAlpha(0.6F);
                    thresholdToggle.setAlpha(0.6F);
                }
                if (dynamicAttributes.get(2).getValue() != null) {
                    // The stored value is parsed with Double.parseDouble, not the locale parser
                    // used when saving, and is then reformatted for display.
                    double amount = Double.parseDouble(dynamicAttributes.get(2).getValue().toString());
                    DecimalFormat format = new DecimalFormat(StringDecoder.regionMatches("", 33));
                    amountEditText.setText(format.format(amount));
                    amountEditText.setSelection(amountEditText.getText().length());
                }
            }
            // attribute 1 holds the on/off state of the threshold alert
            if (dynamicAttributes.containsKey(1)) {
                if (dynamicAttributes.get(1).getDisplayLabel() != null) {
                    // Runs after the entry 2 branch, so when both exist, entry 1's display label
                    // is the title that stays.
                    setTitleBar(true, true, false, dynamicAttributes.get(1).getDisplayLabel());
                    if (dynamicAttributes.get(1).getDisplayLabel() != null) {
                        statusText.setText(dynamicAttributes.get(1).getDisplayLabel());
                    }
                }
                if (dynamicAttributes.get(1).getValue() != null) {
                    // The value "true" (in any case) checks the toggle and shows the amount row.
                    // Any other text unchecks it and hides the row. userInitiated is normally
                    // false here, so onToggleChanged leaves the layout to this method.
                    thresholdToggle.setChecked(Boolean.parseBoolean(dynamicAttributes.get(1).getValue().toString()));
                    if (!Boolean.parseBoolean(dynamicAttributes.get(1).getValue().toString())) {
                        amountLayout.setAlpha(0.6F);
                        amountEditText.setEnabled(false);
                        amountLayout.setVisibility(View.GONE);
                    } else {
                        amountLayout.setAlpha(1.0F);
                        amountEditText.setEnabled(true);
                        amountLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no stored value, the alert is shown as off.
                    thresholdToggle.setChecked(false);
                    amountLayout.setVisibility(View.GONE);
                    amountEditText.setEnabled(false);
                }
            }
        } else {
            thresholdToggle.setSelected(false);
            amountEditText.setEnabled(false);
            amountLayout.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
        }
        // Rebuilds the screen-reader text so it uses the labels and toggle state just applied.
        setContentDesc();
    }
}
