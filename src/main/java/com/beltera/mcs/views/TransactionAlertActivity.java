/*
 * Shows and edits one card's transaction alert or transaction control preferences: a master toggle
 * plus a list of per-type switches. onCreate starts cursor loader 0 for the card named in the
 * intent, and buildUserInterface inflates the layout and builds the list models from asset data.
 * onLoadFinished feeds each card row into updatePreferencesUI, which sets the toggle and
 * checkboxes from the stored bitmaps and records them as the baseline.
 * sendTransactionPolicyRequest sums the checked items into a bitmap and sends it through
 * CardsViewController; onData handles the reply. validateControlsChanged compares the current
 * state with the baseline on back or home.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.MerchantAndTransactionControlModel;
import com.beltera.mcs.adapters.MerchantAndTransactionControlsAdapter;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TransactionAlertActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Card key used as the loader's selection argument and parsed into a BigInteger for the policy
     * request; onCreate and buildUserInterface each read it from the intent.
     */
    private String cardId;
    private MerchantAndTransactionControlsAdapter adapter;
    private TextView titleText;
    private TextView descText;
    private String messageKey;
    /**
     * cardAssets drives the list rows (one model per entry), and writeAssets is consulted only by
     * canWriteCapability to decide whether the card may be edited.
     */
    private List<Object> cardAssets, writeAssets;
    private RelativeLayout rootLayout;
    protected TextView txtCardNumber, txtRestrictedAccessIntro;
    // 5 = transaction alerts, 6 = transaction controls
    private int mode = 0;
    protected ToggleButton transactionStatus;
    protected ListView mTransactionAlertListView;
    /**
     * Set by updatePreferencesUI; in mode 6 it decides whether the toggle and action button are
     * enabled.
     */
    protected boolean isWriteCapable = false;
    /**
     * List items backing the adapter; loadControls refills it in place, so the adapter created
     * afterwards keeps seeing the same instance.
     */
    private ArrayList<MerchantAndTransactionControlModel> controlModels = new ArrayList<MerchantAndTransactionControlModel>();

    /**
     * Baseline of the master toggle and the raw list bitmap as loaded from the cursor;
     * validateControlsChanged compares against them to detect unsaved edits.
     */
    boolean initialChecked = false;
    int initialBitmap = 0;

    /**
     * Twelve column names, built when the class loads, form the projection of the card query in
     * onCreateLoader; onLoadFinished looks its columns up by names obtained separately.
     */
    static final String[] projectionColumns  = new String[] { StringSlicer.substring(127, ""), StringSlicer.substring(47, ""), StringSlicer.substring(2257, ""), StringSlicer.substring(134, ""), StringSlicer.substring(91, ""), StringSlicer.substring(2679, ""), StringSlicer.substring(16, ""), StringSlicer.substring(-2, ""), StringSlicer.substring(2585, ""), StringSlicer.substring(43, ""), StringSlicer.substring(451, ""), StringSlicer.substring(2457, "") };

    /**
     * Orders list models by bit position by subtraction, so a lower position sorts first; if
     * reading either position throws TransactionAlertException, the pair is treated as equal.
     */
    private static int compareByBitPosition(MerchantAndTransactionControlModel alert1, MerchantAndTransactionControlModel alert2) {
        try {
            return alert1.getBitPosition() - alert2.getBitPosition();
        } catch (TransactionAlertException e) {
        }
        return 0;
    }

    /**
     * Fills the card-number line and its spoken description, then starts the holder-name animation
     * in the ViewFlipper whether or not a number was given.
     */
    private void setCardDetails(String ownerName, String cardNumber, String cardProgramName,
                                String creditUnionLogo) {
        if (cardNumber != null) {
            // Spaces are stripped before measuring. For example, "4111 1111 1111 1234" becomes 16
            // digits and is cut to "1234". A number of five characters or fewer is shown whole.
            cardNumber = cardNumber.replace(" ", "");
            if (cardNumber.length() > 5) {
                cardNumber = cardNumber.substring(cardNumber.length() - 4,
                        cardNumber.length());
            }
            // The accessibility text uses the comma-separated form of the digits so a screen
            // reader speaks them one by one, while the visible text joins them with the
            // number-prefix string.
            txtCardNumber.setContentDescription(new StringBuilder().append("")
                    .append(AssetsSingleton.getCardType(getApplicationContext(), cardProgramName, ownerName))
                    .append(this.getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(cardNumber)).toString());
            txtCardNumber.setText(
                    new StringBuilder().append("")
                            .append(AssetsSingleton.getCardType(getApplicationContext(), cardProgramName, ownerName))
                            .append(this.getString(R.string.app_card_number_prefix_text))
                            .append(cardNumber).toString());
        }
        OnDotAppUtils.animateCardHolderName(this, creditUnionLogo,
                (ViewFlipper) this.findViewById(R.id.vfUserNames), null, true);
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        // Only loader 0 is handled. Each row is passed to updatePreferencesUI, so if the query
        // returned several rows the last one would determine the screen.
        if (cursor != null) {
            switch (loader.getId()) {
                case 0:
                    while (cursor.moveToNext()) {
                        String ownerName = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.regionMatches("", 10)));
                        String cardNumber = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.regionMatches("", 3)));
                        String cardProgramName = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.regionMatches("", 79)));
                        String creditUnionLogo = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.regionMatches("", 18)));
                        int bitLimitAmount = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", -37)));
                        int usage = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 6)));
                        int characteristics = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 609)));
                        int memoryAddress = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", -1)));
                        int enrichedData = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 6)));
                        int subBitLimitAmount = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 561)));
                        String bitLabel = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.regionMatches("", 2457)));
                        String bitDescription = cursor.getString(
                                cursor.getColumnIndex(StringDecoder.regionMatches("", 161)));

                        // The order of this array is what updatePreferencesUI expects: indices 0
                        // and 1 are read in alert mode, 2 and 3 in control mode, and 4 or 5 as the
                        // write-capability amount.
                        int[] bitmaps = new int[6];
                        bitmaps[0] = bitLimitAmount;
                        bitmaps[1] = usage;
                        bitmaps[2] = characteristics;
                        bitmaps[3] = memoryAddress;
                        bitmaps[4] = enrichedData;
                        bitmaps[5] = subBitLimitAmount;

                        updatePreferencesUI(ownerName, cardNumber, cardProgramName,
                                bitLabel, creditUnionLogo, bitmaps, bitDescription);
                    }
                    break;
            }
        }
    }

    /**
     * Delegates to the inherited isReadWritableCapability with writeAssets; a
     * TransactionAlertException makes the card count as not writable.
     */
    private boolean canWriteCapability(int limitType ,int bitAmountType, String assetType) {
        try {
           return isReadWritableCapability(writeAssets, limitType, bitAmountType, assetType);
        } catch (TransactionAlertException e) {

        }
        return false;
    }

    /**
     * Attached only after updatePreferencesUI has applied the stored state, so the initial
     * programmatic setChecked on the first load does not reach onToggleChanged.
     */
    @SuppressLint("RestrictedApi")
    CompoundButton.OnCheckedChangeListener checkChangeListener = (buttonView, isChecked) -> onToggleChanged(buttonView, isChecked);

    /**
     * Reacts to a user flip of the master toggle by enabling or disabling the list and always
     * showing the action button.
     */
    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        setListItemEnable(isChecked);
        mActionButton.setVisibility(View.VISIBLE);
        // When on, the list becomes reachable by accessibility focus right after the toggle. When
        // off, the action button follows the toggle and the list is hidden from accessibility. The
        // root description is rebuilt with the matching checked or unchecked suffix.
        if (isChecked) {
            mTransactionAlertListView.setAccessibilityTraversalAfter(R.id.transactionStatus);
            mTransactionAlertListView.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            mTransactionAlertListView.setFocusable(true);
            rootLayout.setContentDescription(
                    titleText.getText().toString() + descText.getText().toString() + " " + this.getString(R.string.toggle_checked));
        } else {
            mActionButton.setAccessibilityTraversalAfter(R.id.transactionStatus);
            mTransactionAlertListView.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            mTransactionAlertListView.setFocusable(false);
            rootLayout.setContentDescription(
                    titleText.getText().toString() + descText.getText().toString() + " " + getString(R.string.toggle_unchecked));
        }
    }

    /**
     * Reads the reply message for messageKey and acts on the status: -1 and 2 show it as a toast
     * if it is non-empty, and 0 leaves the screen. Other codes only return the message. The method
     * returns null if a TransactionAlertException occurs.
     */
    private String handleResponse(Map<String, Object> responseData, int statusCode) {
        try {
            String successMessage = getMessageContent(responseData, messageKey);

            switch (statusCode) {
                case -1:
                case 2:
                    if (successMessage.length() > 0) {
                        showToast(successMessage, false);
                    }
                    break;
                case 0:
                    // On success, the screen either continues the pending home/back navigation or
                    // returns result code 111 to the caller and closes.
                    if (isFromHome) {
                        navigateForHomeOrBack(isFromHome);
                    } else {
                        setResult(111);
                        finish();
                    }
                    break;
            }
            return successMessage;
        } catch (TransactionAlertException e) {
        }
        return null;
    }

    /**
     * Answers the save-changes confirmation. Yes sends the policy with skip true, so the
     * at-least-one-item check is bypassed, and then navigates only when the user was heading home.
     * No leaves without saving.
     */
    DialogClickListener dialogListener = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            sendTransactionPolicyRequest(true);
            if (isFromHome) {
                navigateForHomeOrBack(isFromHome);
            }
        }

        @Override
        public void onButton2Click() {
            try {
                navigateForHomeOrBack(isFromHome);
            } catch (TransactionAlertException e) {
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Enables the base class's home-button check, which appears to lead to
        // validateControlsChanged with the home flag.
        isHomeButtonValidationNeeded = true;
        Intent intent = getIntent();
        cardId = intent.getStringExtra(StringDecoder.regionMatches("", 77));

        // Loader 0 must match the only id handled by onCreateLoader and onLoadFinished.
        initLoader(new int[]{0});
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // The selection ends in "?" so cardId is bound as an argument rather than concatenated
        // into the query. Any id other than 0 gets no loader.
        switch (id) {
            case 0:
                // Returns a new cursor loader
                return new androidx.loader.content.CursorLoader(
                        this,   // Parent activity context
                        CardsProvider.CONTENT_URI,    // Table to query
                        projectionColumns, // Projection to return
                        StringDecoder.regionMatches("", 2013)
                                + "?",             // Selection for this card
                        new String[] { cardId },            // Selection arguments
                        null             // Default sort order
                );
            default:
                // An invalid id was passed in
                return null;
        }
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
    }

    @Override
    public void onData(Map<String, Object> data) {
        // Exits early when there is no data, when isValidSession reports true for the operation
        // id, or when no response map can be extracted.
        if (data == null) {
            return;
        }
        try {
            String opId = getOpId(data);
            if (isValidSession(opId)) {
                return;
            }
            Map<String, Object> responseData = getResponseData(data);
            if (responseData == null) {
                return;
            }
            int statusCode = getStatusCode(responseData);
            handleResponse(responseData, statusCode);
            // A status of 4 for this specific operation additionally shows a partial-success toast
            // after handleResponse has already run.
            if (opId.equalsIgnoreCase(StringDecoder.regionMatches("", 30))) {
                if (statusCode == 4) {
                    showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist), true);
                }
            }
        } catch (TransactionAlertException e) {
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(89, ""));
        View childView = inflater.inflate(R.layout.layout_transaction_preference, null);
        setMainContent(childView);
        Intent intent = getIntent();
        // mode defaults to 5 (alerts) when the caller gave none; anything other than 6 is handled
        // as alerts in most branches.
        mode = intent.getIntExtra(StringSlicer.substring(105, ""), 5);

        Intent intent2 = getIntent();
        cardId = intent2.getStringExtra(StringSlicer.substring(147, ""));
        // messageKey stays null unless the extra is both present and non-null. It is read here
        // because initAssets passes it to the asset lookup.
        if (getIntent().hasExtra(StringSlicer.substring(5, ""))) {
            Intent intent3 = getIntent();
            if (intent3.getStringExtra(StringSlicer.substring(4, "")) != null) {
                messageKey = getIntent()
                        .getStringExtra(StringSlicer.substring(4, ""));
            }
        }
        Intent intent4 = getIntent();
        String titleBar = intent4.getStringExtra(StringSlicer.substring(158, ""));
        Intent intent5 = getIntent();
        String transconTitleBar = intent5.getStringExtra(StringSlicer.substring(1197, ""));
        Intent intent6 = getIntent();
        String hyphenTitle = intent6.getStringExtra(StringSlicer.substring(59, ""));

        titleText = (TextView) findViewById(R.id.transaction_status_title);
        descText = (TextView) findViewById(R.id.transaction_alert_desc);
        txtRestrictedAccessIntro = (TextView) findViewById(R.id.restricted_access_intro);
        // Mode 6 replaces the title, description, title bar and help id with the control variants.
        // In alert mode the title text keeps its layout value.
        if (mode == 6) {
            titleText.setText(R.string.select_transaction_control);
            descText.setText(R.string.app_preference_transactionControlDesc_text);
            setTitleBar(true, true, false, getString(R.string.transaction_control));
            Help.getSharedInstance()
                    .setOpId(getString(R.string.helpid_control_transaction_prefernce));
        } else {
            descText.setText(R.string.app_preference_transactionAlertDesc_text);
            setTitleBar(true, true, false,
                    getString(R.string.transaction_alert));
            Help.getSharedInstance().setOpId(
                    getString(R.string.helpid_alert_transaction_prefernce));
        }
        // The right title-bar icon is hidden and removed from focus and accessibility; updateList
        // and setListItemEnable repeat this after each refresh.
        mIconRight.setVisibility(View.GONE);
        mIconRight.setFocusable(false);
        mIconRight.setClickable(false);
        mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        rootLayout = (RelativeLayout) findViewById(R.id.layout);
        transactionStatus = (ToggleButton) findViewById(R.id.transactionStatus);
        // Starts unchecked until the cursor data arrives, so setContentDesc below builds the
        // unchecked accessibility state.
        transactionStatus.setChecked(false);
        mTransactionAlertListView = (ListView) findViewById(R.id.transaction_alert_items);
        txtCardNumber = (TextView) findViewById(R.id.txtCardNumber);
        TextView titleBarText = (TextView) findViewById(R.id.titlebar_text);
        setContentDesc();
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);

        // Order matters: initAssets fills cardAssets, and loadControls turns it into models. The
        // adapter must exist before setListItemEnable, which notifies it.
        initAssets();

        loadControls();

        adapter = new MerchantAndTransactionControlsAdapter(this, false, controlModels);
        mTransactionAlertListView.setAdapter(adapter);

        setListItemEnable(false);

        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        mIconLeft.setAccessibilityTraversalBefore(R.id.vfUserNames);
        titleBarText.setAccessibilityTraversalAfter(R.id.action_button);
        // Seeds the card line from intent extras before the database row arrives;
        // updatePreferencesUI overwrites it later.
        setCardDetails(messageKey, titleBar, hyphenTitle, transconTitleBar);
    }

    /**
     * Fetches two asset lists for the same messageKey from the shared AssetsSingleton: one
     * describing the list entries and one used for the write-capability check.
     */
    public void initAssets() {
        AssetsSingleton assets = AssetsSingleton.getSharedInstance();
        cardAssets = assets.getAssetsListForCategory(getApplicationContext(),
                StringSlicer.substring(102, ""),
                StringSlicer.substring(3363, ""),
                messageKey);

        assets = AssetsSingleton.getSharedInstance();
        writeAssets = assets.getAssetsListForCategory(getApplicationContext(),
                StringSlicer.substring(4, ""),
                StringSlicer.substring(-54, ""),
                messageKey);
    }

    @Override
    public void onPostResume() {
        // The focus request on the title bar is made with 1000L. A TransactionAlertException from
        // here is ignored.
        try {
            super.onPostResume();
            super.requestTitleBarFocus(1000L);
        } catch (TransactionAlertException e) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Calls onPostResume directly, so the title-bar focus request is also issued from
            // onResume.
            onPostResume();
        } catch (TransactionAlertException e) {
        }
    }

    @Override
    public void requestData() {
        // Creates the controller lazily; sendTransactionPolicyRequest does the same, so whichever
        // runs first creates it.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        String opId = StringSlicer.substring(-22, "");
        controller.requestData(opId, controller.getCardFieldData(cardId));
    }

    /**
     * Applies one card row to the screen. The caller's arguments arrive by position, so the
     * seventh, second, fourth and first are what setCardDetails receives as owner name, number,
     * program name and logo.
     */
    @SuppressLint("RestrictedApi")
    public void updatePreferencesUI(String transconTitleBar, String hyphenTitle, String messageKey,
                                    String titleBar, String ownerName, int[] bitArray, String mainTitle) {
        try {
            // Resets the baseline first, so a failure partway leaves validateControlsChanged
            // comparing against an unchecked toggle and an empty bitmap.
            initialChecked = false;
            initialBitmap = 0;
            setCardDetails(mainTitle, hyphenTitle, titleBar, messageKey);
            // The capability resource and the amount column differ by mode: controls use the auth
            // resource with bitArray[5], and alerts use the alert resource with bitArray[4].
            int limitCapability = getResources().getInteger(
                    R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
            int limitAmount = bitArray[5];
            if (mode == 5) {
                Resources future = getResources();
                limitCapability = future.getInteger(
                        R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);
                limitAmount = bitArray[4];
            }
            boolean flag;
            // In both modes bit 3 of one bitmap drives the master toggle, and the next bitmap
            // drives the checkboxes and becomes initialBitmap.
            if (mode == 5) {
                flag = OnDotApiUtils.isFlagSet(bitArray[0], 3);
                transactionStatus.setChecked(flag);
                setContentDesc();
                initialChecked = flag;
                initialBitmap = bitArray[1];
                updateList(bitArray[1]);
            } else {
                flag = OnDotApiUtils.isFlagSet(bitArray[2], 3);
                transactionStatus.setChecked(flag);
                setContentDesc();
                initialChecked = flag;
                initialBitmap = bitArray[3];
                updateList(bitArray[3]);
            }
            // Re-applies the list enable state to match the toggle just set, since the listener
            // that normally does this is attached only afterwards.
            setListItemEnable(transactionStatus.isChecked());
            transactionStatus.setOnCheckedChangeListener(checkChangeListener);
            txtRestrictedAccessIntro.setVisibility(View.GONE);
            findViewById(R.id.line_1).setVisibility(View.GONE);
            float enableAlpha;

            // The assets must allow writing for this amount and capability. In mode 6 the result
            // dims the controls to 0.4 alpha and disables them; in alert mode only isWriteCapable
            // is recorded.
            if (canWriteCapability(limitAmount, limitCapability,
                    StringSlicer.substring(5, ""))) {
                isWriteCapable = true;
                enableAlpha = 1.0f;
            } else {
                enableAlpha = 0.4f;
                isWriteCapable = false;
            }
            if (mode == 6) {
                mActionButton.setAlpha(enableAlpha);
                transactionStatus.setAlpha(enableAlpha);
                titleText.setAlpha(enableAlpha);
                transactionStatus.setEnabled(isWriteCapable);
                mActionButton.setEnabled(isWriteCapable);
                // A read-only card keeps its list disabled even when the stored toggle is on, and
                // it shows the restricted-access note instead of the action button.
                boolean switchOnoff = (!isWriteCapable) ? false : transactionStatus.isChecked();
                setListItemEnable(switchOnoff);
                if (!isWriteCapable) {
                    txtRestrictedAccessIntro.setVisibility(View.VISIBLE);
                    findViewById(R.id.line_1).setVisibility(View.VISIBLE);
                    mActionButton.setVisibility(View.GONE);
                } else {
                    txtRestrictedAccessIntro.setVisibility(View.GONE);
                }
            }

        } catch (TransactionAlertException e) {
        }
    }

    /**
     * Rebuilds controlModels from cardAssets, one model per asset map, then sorts by bit position.
     * If cardAssets is null or empty, the list ends up empty.
     */
    private void loadControls() {
        HashMap<String, Object> controlsMap;
        if (controlModels == null) {
            controlModels = new ArrayList<MerchantAndTransactionControlModel>();
        }
        int controlBitPosition;
        String controlName;
        String description;
        controlModels.clear();
        if (cardAssets != null && !cardAssets.isEmpty()) {
            for (int index = 0; index < cardAssets.size(); index++) {
                controlsMap = (HashMap<String, Object>) cardAssets.get(index);
                // Integer.parseInt throws NumberFormatException if an asset's position is not
                // numeric, which aborts the whole build.
                controlBitPosition = Integer
                        .parseInt(controlsMap.get(StringDecoder.regionMatches("", 189)).toString());
                controlName = controlsMap.get(StringDecoder.regionMatches("", 91)).toString();

                description = "";
                if(controlsMap.get(StringDecoder.regionMatches("", 187)) != null){
                    description = controlsMap.get(StringDecoder.regionMatches("", 114)).toString();

                }

                // A non-empty description gets a mode-specific template appended, formatted with
                // the control name. For example, a description "Fuel purchases" and the name "Gas"
                // give "Fuel purchases " followed by the template text with "gas" inserted.
                if(!TextUtils.isEmpty(description)) {
                    String tempControlName = controlName;
                    String currentLanguage = LanguageHelper.getLanguageHelper()
                            .getLanguageFromPref(this);
                    // The name is lowercased with the default locale unless the saved language
                    // preference matches one particular value, where it keeps its case.
                    if (!currentLanguage.equalsIgnoreCase(StringDecoder.regionMatches("", 245))) {
                        tempControlName = controlName.toLowerCase(Locale.getDefault());
                    }

                    String spaceString = getString(
                            R.string.app_transactionAlerts_configurableDescription_string);
                    spaceString = String.format(spaceString, tempControlName);

                    // The alert template is formatted first and then replaced whenever the mode is
                    // not 5.
                    if (mode != 5) {
                        spaceString = getString(
                                R.string.app_transactionControls_configurableDescription_string);
                        spaceString = String.format(spaceString, tempControlName);
                    }

                    description = new StringBuilder().append(description).append(" ").append(spaceString).toString();
                }

                MerchantAndTransactionControlModel model = new MerchantAndTransactionControlModel(
                        controlBitPosition, controlName, description);
                controlModels.add(model);
            }
        }
        Collections.sort(controlModels, (alert1, alert2) -> compareByBitPosition(alert1, alert2));
    }

    /**
     * Builds and sends the policy for this card. skip true bypasses the rule that an enabled
     * toggle needs at least one checked item.
     */
    public void sendTransactionPolicyRequest(boolean skip) {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        int bitPosition = 0;
        // Each checked item adds its getBitmapValue to the sum; an item position that appears
        // twice would be counted twice.
        for (MerchantAndTransactionControlModel alert : controlModels) {
            if (alert.isChecked()) {
                bitPosition +=
                        OnDotApiUtils.getBitmapValue(
                                new int[]{alert.getBitmapPosition()});
            }
        }
        int amountBitmapPosition = 0;
        // Only an enabled toggle sets the bit-3 amount value. With the toggle off, 0 is sent along
        // with whatever items are checked, and no item check applies.
        if (transactionStatus.isChecked()) {
            amountBitmapPosition =
                    OnDotApiUtils.getBitmapValue(new int[]{3});
            // With the toggle on, nothing checked and skip false, an error dialog is shown and no
            // request is sent.
            if (bitPosition == 0 && skip == false) {
                String defaultErrorMessage =
                        getString(R.string.app_alertpreferene_enableAtleastOneTransactionType_text);

                if (mode == 6) {
                    defaultErrorMessage = getString(
                            R.string.app_controlpreferene_enableAtleastOneTransactionType_text);
                }
                showBlockingMessage(null, getString(R.string.app_appName_value),
                        defaultErrorMessage,
                        getString(R.string.app_global_ok_text), null, null);
                return;
            }
        }
        // new BigInteger throws if cardId is null or not a decimal number, so the card key must be
        // numeric.
        dataMap.put(StringDecoder.regionMatches("", 3), new BigInteger(cardId));
        // Mode 6 sends the item sum and amount value in a nested control-policy map under mode
        // value 6; otherwise a nested alert-policy map is sent under mode value 5. Both maps carry
        // three entries.
        if (mode == 6) {
            dataMap.put(StringDecoder.regionMatches("", 369), OnDotApiUtils.getBitmapValue(new int[]{6}));
            Map<String, Object> authTransactionPolicy = new HashMap<String, Object>();
            authTransactionPolicy.put(StringDecoder.regionMatches("", 80),
                    OnDotApiUtils.getBitmapValue(new int[]{3}));
            authTransactionPolicy.put(StringDecoder.regionMatches("", 106),
                    amountBitmapPosition);
            authTransactionPolicy.put(StringDecoder.regionMatches("", 47), bitPosition);
            dataMap.put(StringDecoder.regionMatches("", -122),
                    authTransactionPolicy);
        } else {
            dataMap.put(StringDecoder.regionMatches("", 53), OnDotApiUtils.getBitmapValue(new int[]{5}));
            Map<String, Object> alertsPolicy = new HashMap<String, Object>();
            alertsPolicy.put(StringDecoder.regionMatches("", 101),
                    OnDotApiUtils.getBitmapValue(new int[]{3}));
            alertsPolicy.put(StringDecoder.regionMatches("", 783),
                    amountBitmapPosition);
            alertsPolicy.put(StringDecoder.regionMatches("", 615), bitPosition);
            dataMap.put(StringDecoder.regionMatches("", 621), alertsPolicy);
        }
        controller.requestData(StringDecoder.regionMatches("", 120), dataMap);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_button) {
            sendTransactionPolicyRequest(false);
        }
    }

    /**
     * Runs on back (false) or home (true) and decides whether to leave at once, save or ask. The
     * flag is stored in isFromHome so handleResponse and dialogListener can finish the navigation.
     */
    @Override
    public void validateControlsChanged(boolean hyphen) {
        isFromHome = hyphen;
        int bitPosition = 0;
        for (MerchantAndTransactionControlModel alert : controlModels) {
            if (alert.isChecked()) {
                bitPosition +=
                        OnDotApiUtils.getBitmapValue(
                                new int[]{alert.getBitmapPosition()});
            }
        }
        // With the toggle on, a change to the toggle or to the checked sum counts as an edit. A
        // zero sum goes to sendTransactionPolicyRequest(false), which then shows the
        // at-least-one-item error instead of leaving. A non-zero sum asks for confirmation.
        if (transactionStatus.isChecked()) {
            if (initialChecked != transactionStatus.isChecked()) {
                if (bitPosition == 0) {
                    sendTransactionPolicyRequest(false);
                } else {
                    showBlockingMessage(dialogListener, getString(R.string.app_appName_value),
                            getString(R.string.confirm_changes_save),
                            getString(R.string.app_global_yes_text),
                            getString(R.string.app_global_no_text), null);
                }
                return;
            } else {
                // The stored raw bitmap is compared with the recomputed sum of item values, so
                // unchanged checkboxes count as unchanged only when the two encodings match.
                if (initialBitmap != bitPosition) {
                    if (bitPosition == 0) {
                        sendTransactionPolicyRequest(false);
                    } else {
                        showBlockingMessage(dialogListener, getString(R.string.app_appName_value),
                                getString(R.string.confirm_changes_save),
                                getString(R.string.app_global_yes_text),
                                getString(R.string.app_global_no_text), null);
                    }
                    return;
                }
            }
        }
        else if (initialChecked != transactionStatus.isChecked()) {
            showBlockingMessage(dialogListener, getString(R.string.app_appName_value),
                    getString(R.string.confirm_changes_save),
                    getString(R.string.app_global_yes_text),
                    getString(R.string.app_global_no_text), null);
            return;
        }

        navigateForHomeOrBack(hyphen);
    }

    @Override
    public void onBackPressed() {
        try {
            validateControlsChanged(false);
        } catch (TransactionAlertException e) {
        }
    }

    /**
     * Unchecks every model and then re-checks those whose bitmap position isFlagSet reports as set
     * in the given bitmap, so stale checks from an earlier load are cleared.
     */
    public void updateList(int bitPosition) {
        if (controlModels != null && !controlModels.isEmpty()) {
            for (int index = 0; index < controlModels.size(); index++) {
                controlModels.get(index).setChecked(false);
                if (!OnDotApiUtils.isFlagSet(bitPosition,
                        controlModels.get(index).getBitmapPosition())) {
                    continue;
                }
                controlModels.get(index).setChecked(true);

            }
            adapter.notifyDataSetChanged();
        }
        mIconRight.setVisibility(View.GONE);
        mIconRight.setFocusable(false);
        mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Same accessibility switch as onToggleChanged, and it also makes the toggle announce the
     * title text.
     */
    public void setContentDesc() {
        if (transactionStatus.isChecked()) {
            mTransactionAlertListView.setAccessibilityTraversalAfter(R.id.transactionStatus);
            mTransactionAlertListView.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            mTransactionAlertListView.setFocusable(true);
            rootLayout.setContentDescription(
                    titleText.getText().toString() + descText.getText().toString() + " " + this.getString(R.string.toggle_checked));
            transactionStatus.setContentDescription(titleText.getText().toString());
        } else {
            mActionButton.setAccessibilityTraversalAfter(R.id.transactionStatus);
            mTransactionAlertListView.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            mTransactionAlertListView.setFocusable(false);
            rootLayout.setContentDescription(
                    titleText.getText().toString() + descText.getText().toString() + " " + this.getString(R.string.toggle_unchecked));
            transactionStatus.setContentDescription(titleText.getText().toString());
        }
    }

    /**
     * Iterates over cardAssets.size() but indexes controlModels, which relies on loadControls
     * having made exactly one model per asset. Disabling also forces single-line rows, and
     * enabling does not undo that.
     */
    public void setListItemEnable(boolean isEnabled) {
        if (cardAssets != null && !cardAssets.isEmpty()) {
            for (int index = 0; index < cardAssets.size(); index++) {
                controlModels.get(index).setEnabled(isEnabled);
                if (!isEnabled) {
                    controlModels.get(index).setSingleLine(true);
                }
            }
            // Skipped when there are no assets, so the adapter must already exist whenever
            // cardAssets is non-empty.
            adapter.setItemEnabled(isEnabled);
            adapter.notifyDataSetChanged();
        }
        mIconRight.setVisibility(View.GONE);
        mIconRight.setFocusable(false);
        mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
