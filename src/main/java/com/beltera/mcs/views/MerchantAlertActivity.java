/*
 * Lets the user view and change the merchant-category alert or control settings of a single card.
 * onCreate reads a card id and starts cursor loader 0. buildUserInterface picks flow 5 or 6 from
 * the intent, builds sorted control models from asset lists and binds them to the adapter. When
 * the card row arrives, onLoadFinished packs six integer columns into an array for
 * updatePreferencesUI, which sets the toggle, checks list items from a bitmap and records the
 * baseline that validateControlsChanged compares against. Saving sums the checked items into a
 * bitmap, sends it through CardsViewController, and onData acts on the response code.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.MerchantAndTransactionControlModel;
import com.beltera.mcs.adapters.MerchantAndTransactionControlsAdapter;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.ApiBitmapUtils;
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

/**
 * This activity updates the merchant/alerts category preferences
 */
public class MerchantAlertActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shown, together with the line_1 divider, only in flow 6 when the write-capability check
     * fails; updatePreferencesUI hides it otherwise.
     */
    protected TextView txtRestrictedAccessIntro;
    private ListView controlsList;
    /**
     * Created in buildUserInterface over controlModels, so the adapter and this activity share one
     * list; setListItemEnable and updateList mutate the models and then call notifyDataSetChanged.
     */
    private MerchantAndTransactionControlsAdapter controlsAdapter;
    /**
     * cardId comes from the intent, read in both onCreate and buildUserInterface, and feeds the
     * loader selection, requestData and the policy request; cardCategory starts from the intent
     * and is overwritten by each cursor row in onLoadFinished.
     */
    private String cardId,  cardCategory;
    protected TextView txtCardNumber;
    /**
     * Master on/off switch for the whole merchant feature; its listener is detached whenever the
     * code sets its state, so only user taps reach updateToggleAccessibility.
     */
    protected ToggleButton merchantStatus;
    /**
     * Entries are maps giving each control's type, title and optional description;
     * rebuildControlModels adds one model per entry, so this list and controlModels have equal
     * length, which setListItemEnable relies on when it indexes controlModels by this list's size.
     */
    private List<Object> rawControls;
    /**
     * Capability definitions handed to isReadWritableCapability when deciding whether the card's
     * settings may be written.
     */
    private List<Object> assetList;
    // 5: merchant alerts, 6: merchant controls
    private int flowType = 0;
    /**
     * Set by updatePreferencesUI from the write-capability check; only the flow 6 branch there
     * applies it to the views.
     */
    boolean controlsEnabled = false;

    private TextView descriptionText;
    /**
     * Sorted by bit position after each rebuild; each model's checked flag is what the bitmap sums
     * in sendMerchantPolicyRequest and validateControlsChanged read.
     */
    private ArrayList<MerchantAndTransactionControlModel> controlModels = new ArrayList<>();
    /**
     * initiallyChecked and initialBitmap hold the toggle state and item bitmap last loaded from
     * the cursor; validateControlsChanged compares the current UI against them to detect unsaved
     * changes.
     */
    boolean initiallyChecked = false;
    int initialBitmap = 0 ;
    /**
     * Receives the combined spoken description of title, description and toggle state built in
     * setContentDesc and updateToggleAccessibility.
     */
    private RelativeLayout itemLayout;
    private TextView titleText;

    /**
     * Twelve column names, filled once in the static block and passed to the CursorLoader in
     * onCreateLoader.
     */
    static final String[] projection;

    static {
        int key;
        // Each slot's name is computed by StringDecoder.regionMatches, sometimes over a
        // StringSlicer.substring result; slot order fixes the projection's column order.
        String[] columns = new String[12];
        columns[0] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 73) : "", 138);
        columns[1] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 15) : "", 82);
        columns[2] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 106), 4);
        columns[3] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 3), 6);
        columns[4] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(77, "") : "", 45);
        columns[5] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 32) : "", 143);
        columns[6] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 116) : "", 6);
        columns[7] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(8, ""), 108);
        columns[8] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 112) : "", 1159);
        columns[9] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 62), -56);
        columns[10] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(62, ""), 152);
        columns[11] = StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 88), 6);
        projection = columns;
    }

    /**
     * Ascending comparator by subtraction, which assumes bit positions are small enough not to
     * overflow int; if getBitPosition throws MerchantAlertException the pair is treated as equal.
     */
    private static int compareByBitPosition(MerchantAndTransactionControlModel lhs, MerchantAndTransactionControlModel rhs) {
        try {
            return lhs.getBitPosition() - rhs.getBitPosition();
        }catch (MerchantAlertException e){}

        return 0;
    }

    /**
     * Strips spaces from the number, then keeps only the last four characters when more than five
     * remain: "4111 1111 1111 1234" becomes "4111111111111234" and then "1234", while a
     * five-character value is kept whole. The spoken description uses AtmCardEndingNumber's
     * comma-separated form so digits are read one by one, and the visible text uses the prefix
     * string. The holder name is animated into the vfUserNames flipper even when the number is
     * null.
     */
    private void updateCardNumberAndName(final String _cardCategoryKey, final String _cardNumber, final String _cardInnerCategory, final String _cardHolderName) {

        if (_cardNumber != null) {
            String _atmCardEndingDigits = _cardNumber.replace(" ", ""); // remove all spaces
            if (_atmCardEndingDigits.length() > 5) { // keep the last four digits
                _atmCardEndingDigits = _atmCardEndingDigits.substring(_atmCardEndingDigits.length() - 4, _atmCardEndingDigits.length());
            }
            txtCardNumber.setContentDescription(new StringBuilder().append(AssetsSingleton.getCardType(getApplicationContext(), _cardInnerCategory, _cardCategoryKey)).append(getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(_atmCardEndingDigits)).toString());
            txtCardNumber.setText(new StringBuilder().append(AssetsSingleton.getCardType(getApplicationContext(), _cardInnerCategory, _cardCategoryKey)).append(getString(R.string.app_card_number_prefix_text)).append(_atmCardEndingDigits).toString());
        }
        OnDotAppUtils.animateCardHolderName(this, _cardHolderName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);
    }

    /**
     * Handles only loader 0. Every row drives updatePreferencesUI, so with several rows the last
     * one decides the UI and the baseline.
     */
    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        super.onLoadFinished(loader,cursor);
        if ((cursor != null) && (loader.getId() == 0)) {
            while (cursor.moveToNext()) {
                int key;
                // Each column name is computed by StringDecoder.regionMatches; getColumnIndex
                // returns -1 for a name missing from the projection, and the cursor then fails on
                // read.
                final String cardNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 116) : "", 319)));
                final String cardHolderName = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringDecoder.regionMatches("", 29) : "", 65)));
                final int alerts = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(81, "") : "", -42)));
                final int control = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringSlicer.substring(63, "") : "", 10)));
                final int authInformation = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(102, ""), 305)));
                final int alertsWriteCapabilityBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(44, ""), 4)));
                final int authsWriteCapabilityBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(89, ""), -54)));
                final int authInformationWriteCapabilityBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(47, ""), 4)));
                final String encryptedCardId = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(33, ""), 3)));
                String _cardCategoryKey;
                _cardCategoryKey = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(8, ""), 95)));
                cardCategory = _cardCategoryKey;
                // The slot order here (alerts, control, auth information, then the three
                // write-capability bitmaps in the same order) is exactly the order
                // updatePreferencesUI unpacks; changing one side requires changing the other.
                int[] restrictedControlsInfo = new int[6];
                restrictedControlsInfo[0] = alerts;
                restrictedControlsInfo[1] = control;
                restrictedControlsInfo[2] = authInformation;
                restrictedControlsInfo[3] = alertsWriteCapabilityBitmap;
                restrictedControlsInfo[4] = authsWriteCapabilityBitmap;
                restrictedControlsInfo[5] = authInformationWriteCapabilityBitmap;
                updatePreferencesUI(cardNumber, cardHolderName, encryptedCardId, restrictedControlsInfo, cardCategory);
            }
        }
    }
    /**
     * Returns false instead of propagating when isReadWritableCapability throws
     * MerchantAlertException, so a failed check means read-only.
     */
    private boolean isCapabilityWritable(int _cardCapabilityBitmap, final int _capabilityCheckBitmapPosition, String _kCapabilityBitValue) {
        try {
            return isReadWritableCapability(assetList, _cardCapabilityBitmap, _capabilityCheckBitmapPosition, _kCapabilityBitValue);
        } catch (MerchantAlertException p1) {}
        return false;
    }

    /**
     * Runs on every user flip of the toggle: list items follow the new state and the save button
     * is shown. When on, the list follows the toggle in traversal order and can take focus; when
     * off, the list and its descendants are hidden from accessibility services and the save button
     * follows the toggle instead. The item description is rebuilt only when both title and
     * description views exist.
     */
    private void updateToggleAccessibility(CompoundButton buttonView, boolean isChecked) {
        setListItemEnable(isChecked);
        mActionButton.setVisibility(View.VISIBLE);
        if (isChecked) {
            controlsList.setAccessibilityTraversalAfter(R.id.merchantStatus);
            controlsList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            controlsList.setFocusable(true);
            if (descriptionText!=null && titleText!=null) {
                itemLayout.setContentDescription(new StringBuilder().append(titleText.getText())
                        .append(descriptionText.getText().toString()).append(" ").append(getResources().getString(R.string.toggle_checked)));

            }
        }
        else {
            mActionButton.setAccessibilityTraversalAfter(R.id.merchantStatus);
            controlsList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            controlsList.setFocusable(false);
            if (descriptionText!=null && titleText!=null) {
                itemLayout.setContentDescription(new StringBuilder().append(titleText.getText())
                        .append(descriptionText.getText()).append(" ").append(getResources().getString(R.string.toggle_unchecked)));
            }
        }
    }

    /**
     * Attached only at the end of updatePreferencesUI, after the toggle and list reflect the
     * loaded data.
     */
    @SuppressLint("RestrictedApi")
    CompoundButton.OnCheckedChangeListener checkedChangeListener= (buttonView, isChecked) -> { updateToggleAccessibility(buttonView,isChecked);
    };

    /**
     * Used by the save-confirmation dialog shown in validateControlsChanged.
     */
    DialogClickListener dialogListener =new DialogClickListener() {
        @Override
        public void onButton1Click() {
            try {
                // Passes true so an empty selection is sent without the at-least-one warning.
                sendMerchantPolicyRequest(true);
            } catch (MerchantAlertException p1) {}
        }

        @Override
        public void onButton2Click() {
            try {
                // The No choice leaves without saving, using the isFromHome value stored by
                // validateControlsChanged.
                navigateForHomeOrBack(isFromHome);
            } catch (MerchantAlertException p1) {}
        }
    };

    /**
     * Rebuilds the merchant and transaction control models based on the raw control data.
     * This method clears the existing control models and creates new ones from the raw control data.
     * The controls are sorted based on their bit position in ascending order.
     */
    private void rebuildControlModels() {
        // Initialize or clear the control models list
        if (controlModels == null) {
            controlModels = new ArrayList<>();
        }
        controlModels.clear();

        // Process raw controls if available
        if (rawControls != null && !rawControls.isEmpty()) {
            int key;
            // Every entry is cast to a map; a missing type value, or one that is not an integer
            // string, throws from toString or parseInt and aborts the rebuild.
            for (HashMap singleControl : (List<HashMap>) (List) rawControls) {
                // Extract control type (bit position)
                int merchantAlertType = Integer.parseInt(singleControl.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(38, ""), 713)).toString());

                // Get control title
                String cardTypeStr = singleControl.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 112) : "", -9)).toString();

                // Get control description if available
                String controlDescription = (singleControl.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 115) : "", 465)) != null) ?
                        singleControl.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(19, ""), 52)).toString() : "";


                // A non-empty description gets a configurable note appended, formatted with the
                // lowercased title, for example title "Fuel" is passed as "fuel"; flow 5 uses the
                // alerts note and every other flow the controls note. Empty descriptions stay
                // empty.
                if (!TextUtils.isEmpty(controlDescription)) {
                    // Append configuration note to description
                    String configNote = (flowType == 5) ?
                            String.format(getString(R.string.app_merchantAlerts_configurableDescription_string), cardTypeStr.toLowerCase(Locale.getDefault())) :
                            String.format(getString(R.string.app_merchantControls_configurableDescription_string), cardTypeStr.toLowerCase(Locale.getDefault()));

                    controlDescription = new StringBuilder
                            (controlDescription + " ")
                            .append(configNote).toString();
                }

                // Create and add new control model
                MerchantAndTransactionControlModel newControl = new MerchantAndTransactionControlModel(merchantAlertType, cardTypeStr, controlDescription);
                controlModels.add(newControl);
            }
        }

        // Sort controls by bit position in ascending order
        Collections.sort(controlModels, (o1, o2) -> {
            // Collections.sort is stable, so models that compare equal, including when the
            // comparator swallows an exception, keep their asset order.
            return compareByBitPosition(o1, o2);
        });
    }

    /**
     * Builds the spoken description as title, the description text without its last character, and
     * the toggle state word, so the description must hold at least one character. Checked mode
     * makes the list reachable after the toggle; unchecked mode marks the list not important for
     * accessibility and moves the save button after the toggle. The checked branch uses titleText
     * without a null check, relying on buildUserInterface having assigned it.
     */
    private void setContentDesc() {
        String a = descriptionText.getText().toString();
        if (merchantStatus.isChecked()) {
            controlsList.setAccessibilityTraversalAfter(R.id.merchantStatus);
            controlsList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            controlsList.setFocusable(true);
            itemLayout.setContentDescription(new StringBuilder().append(titleText.getText()).append(" ").append(a.substring(0, a.length()-1)).append(" ").append(getResources().getString(R.string.toggle_checked)));

            merchantStatus.setContentDescription(titleText.getText().toString());
        }
        else {
            mActionButton.setAccessibilityTraversalAfter(R.id.merchantStatus);
            controlsList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            controlsList.setFocusable(false);
            if (titleText!=null) {

                itemLayout.setContentDescription(new StringBuilder().append(titleText.getText()).append(" ").append(a.substring(0, a.length()-1)).append(" ").append(getResources().getString(R.string.toggle_unchecked)));

                merchantStatus.setContentDescription(titleText.getText().toString());
            }
        }
    }

    /**
     * Order matters here: the toggle listener is detached before setChecked(false), flowType and
     * cardCategory are read before the asset lists are fetched by category, and
     * rebuildControlModels runs before the adapter is created over controlModels.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        int key;

        // The inflater is obtained through getSystemService with a service name computed at run
        // time.
        final LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 63) : "", 9));
        final View mainView = inflater.inflate(R.layout.layout_merchant_preference, null);
        setMainContent(mainView);
        itemLayout = findViewById(R.id.item_layout);
        merchantStatus =  findViewById(R.id.merchantStatus);
        merchantStatus.setChecked(false);
        merchantStatus.setOnCheckedChangeListener(null);
        txtCardNumber = findViewById(R.id.txtCardNumber);

        final Intent intent = getIntent();
        // A missing extra defaults to flow 5, the alerts flow.
        flowType =  intent.getIntExtra(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 101) : "", 903), 5);
        cardId = getIntent().getStringExtra(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringDecoder.regionMatches("", 5) : "", 205));

        descriptionText = findViewById(R.id.merchant_alert_desc);
        // Flow 6 swaps in the control title and description, hides the right title-bar icon from
        // accessibility, and sets a different help id; titleText is assigned in both branches
        // because setContentDesc and updatePreferencesUI dereference it.
        if (flowType==6) {
            titleText = findViewById(R.id.mechant_status_title);
            titleText.setText(R.string.select_merchant_control);
            descriptionText.setText(R.string.app_preference_merchantControlDesc_text);
            setTitleBar(true, true, false, getString(R.string.merchant_control));
            mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            Help.getSharedInstance().setOpId(getString(R.string.helpid_control_merchant_prefernce));
        } else {
             titleText = findViewById(R.id.mechant_status_title);
             descriptionText.setText(R.string.app_preference_merchantAlertDesc_text);
            setTitleBar(true, true, false, getString(R.string.merchant_alert));
            Help.getSharedInstance().setOpId(getString(R.string.helpid_alert_merchant_prefernce));
        }

        txtRestrictedAccessIntro = findViewById(R.id.restricted_access_intro);
        controlsList = findViewById(R.id.merchant_alert_items);

        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);

        cardCategory = getIntent().getStringExtra(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 72), 59));


        // Both lists are looked up for the card category just read, so controls and capabilities
        // match the card type.
        rawControls =  AssetsSingleton.getSharedInstance().getAssetsListForCategory(getApplicationContext(), StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 52), 31), StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 39) : "", 5), cardCategory);
        assetList = AssetsSingleton.getSharedInstance().getAssetsListForCategory(getApplicationContext(), StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 8) : "", 231), StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringDecoder.regionMatches("", 113) : "", 1645), cardCategory);

        String cardNumber = getIntent().getStringExtra(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 33), 1785));

        String cardHolderName = getIntent().getStringExtra(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(75, ""), 86));

        String encryptedCardId = getIntent().getStringExtra(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 31), 63));


        rebuildControlModels();
        controlsAdapter = new MerchantAndTransactionControlsAdapter(this, false, controlModels);

        controlsList.setAdapter(controlsAdapter);
        // Items start disabled until the cursor row sets the real toggle state.
        setListItemEnable(false);

        TextView titleBarText = findViewById(R.id.titlebar_text);
        setContentDesc();
        // Sets traversal order so the back icon follows the title and the title follows the action
        // button.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        titleBarText.setAccessibilityTraversalAfter(R.id.action_button);

        // Shows the number and holder name from the intent right away, before the loader returns
        // the stored row.
        updateCardNumberAndName(cardCategory, cardNumber, encryptedCardId, cardHolderName);
    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass; validateControlsChanged decides whether to prompt,
        // send, or navigate.
        try {
            validateControlsChanged(false);
        } catch (MerchantAlertException p1) {
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        // The save button passes false, so saving with the toggle on and nothing checked shows the
        // selection warning instead of sending.
        if (v.getId() == R.id.action_button) {
            sendMerchantPolicyRequest(false);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int key;
        // cardId must be set before initLoader, because onCreateLoader builds its selection from
        // it.
        cardId = getIntent().getStringExtra(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(92, ""), 163));

        // Set before the loader starts.
        isHomeButtonValidationNeeded = true;
        initLoader(new int[]{0});
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // The selection is a computed prefix with cardId appended; any other id, or a
        // MerchantAlertException while building the loader, yields null.
        if (id == 0) {
            try {
                int key;
                return new CursorLoader(this, CardsProvider.CONTENT_URI, projection,
                        new StringBuilder().append(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(69, "") : "", 3)).append(cardId).append("").toString(),
                        null, null);
            } catch (MerchantAlertException p1) {}
        }
        return null;
    }

    @Override
    public void onData(final Map<String, Object> _data) {
        // Each response map carries an optional url key and a result map; the url picks early
        // exits and the result map supplies the response code and error text.
        if (_data == null) {
            return;
        }
        int key;
        String _url = "";
        String _errorText = "";

        // The url stays empty unless its key is present with a non-null value.
        if (_data.containsKey(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringSlicer.substring(12, "") : "", 150))) {
            if (_data.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(37, "") : "", 3))!= null){
                _url = _data.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(45, ""), 4)).toString();
            }
        }

        // Three url values end handling early; the first also triggers
        // callRequiredApisOnAppResumeFromBackground(false).
        if (_url.equalsIgnoreCase(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringSlicer.substring(34, "") : "", 177))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        if (_url.equalsIgnoreCase(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(69, ""), 33))) {
            return;
        }
        if (_url.equalsIgnoreCase(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key != 0 ? StringDecoder.regionMatches("", 103) : "", 22))) {
            return;
        }

        final Object _resultData = _data.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringSlicer.substring(59, "") : "", -97));
        // A result that is not a map ends handling without any message.
        final Map<String, Object> map =  (_resultData instanceof Map) ? (Map<String, Object>) _resultData : null;
        if (map == null) {
            return;
        }
        // Stays -1 when parsing fails, and -1 matches none of the branches below. Any exception
        // inside the try is swallowed, keeping whatever code and text were set before it.
        int _cardRespCode = -1;
        try {
            _cardRespCode = Integer.parseInt(map.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 98), 315)).toString());
            // Error text comes from a direct text field when it is non-empty; otherwise a
            // description code is mapped through AssetsSingleton.getDisaplaybleMessage for the
            // card category, and getDynamicMessageText fills in a value when a further key exists
            // and the text contains a marker.
            if (map.containsKey(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 33) : "", -20))
                    && (map.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringSlicer.substring(121, "") : "", 5)) != null)
                    && (map.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 40), -6)).toString().length() > 0)) {
                _errorText = map.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key != 0 ? StringDecoder.regionMatches("", 121) : "", 465)).toString();
            } else if (map.containsKey(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 65), 90))
                    && (map.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringSlicer.substring(109, ""), -75)) != null)) {
                String _cardRespDesc = map.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 3 % key == 0 ? "" : StringSlicer.substring(41, ""), 207)).toString();
                _errorText = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), _cardRespDesc, cardCategory);
                if (map.containsKey(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key != 0 ? StringSlicer.substring(38, "") : "", 16))
                        && _errorText.contains(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(118, "") : "", 3))) {
                    _errorText = AssetsSingleton.getDynamicMessageText(_errorText,
                            map.get(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 63), 377)));

                }

            }
        } catch (Exception e) { }

        // Code 2 shows the error only when some text was found; code 0 means saved, so the screen
        // either goes home or finishes with result 111 for the caller.
        if (_cardRespCode == 2) {
            if( _errorText.length() > 0){
                showToast(_errorText, false);
            }
        } else if (_cardRespCode == 0) {
            if (isFromHome) {
                navigateForHomeOrBack(isFromHome);
            } else {
                setResult(111);
                finish();
            }
        }
        // Checked after the branches above, so a code-4 response for this url shows the
        // partial-success toast.
        if (_url.equalsIgnoreCase(StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key != 0 ? StringSlicer.substring(42, "") : "", 40)) && (_cardRespCode == 4)) {
            showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist), true);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Not implemented
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // Both calls sit in one try, so a MerchantAlertException from the resume itself also
            // skips the focus request.
            super.requestTitleBarFocus(700, false);
        } catch (MerchantAlertException p1) {}
    }

    @Override
    public void requestData() {
        // The controller is created lazily here and in sendMerchantPolicyRequest, whichever runs
        // first.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        int key;
        final Map<String, Object> _taskInfo = new HashMap<String, Object>();
        _taskInfo.put(StringSlicer.substring(5, (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 20)), ApiBitmapUtils.getGetCardDetailsBitmap(this));
        final List _params = new ArrayList();
        // BigInteger requires cardId to be a decimal integer string; a null id throws
        // NullPointerException and a non-numeric one NumberFormatException.
        _params.add(new BigInteger(cardId));
        _taskInfo.put(StringSlicer.substring(-3, (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(14, "")), _params);
        controller.requestData(StringSlicer.substring(23, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 40) : ""), _taskInfo);
    }
    /**
     * Sends a merchant policy request to the server with the selected control settings.
     * Calculates the control bitmap based on user selections and the merchant toggle state.
     *
     * @param _isFromButtonClick true when confirmed from the save dialog; skips the empty selection check
     */
    public void sendMerchantPolicyRequest(boolean _isFromButtonClick) {
        // Initialize controller if needed
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        // Calculate control bitmap from selected controls
        int controlBitmap = 0;
        // Each checked model adds OnDotApiUtils.getBitmapValue of its bitmap position; the total
        // equals a bitwise OR only while positions are distinct.
        for (MerchantAndTransactionControlModel currentControl : controlModels)
            if (currentControl.isChecked()) {

                // Extract control details
                int bitmapPosition = currentControl.getBitmapPosition();

                // Update control bitmap
                controlBitmap = (controlBitmap + OnDotApiUtils.getBitmapValue(new int[]{bitmapPosition}));

            }

        // Initialize alert bitmap
        int alertsBitmap = 0;

        // Merchant toggle is on: set its state bit
        if (merchantStatus.isChecked()) {
            // With the toggle off alertsBitmap stays 0, while the item bitmap is still sent
            // unchanged and no selection check applies.
            int bitPositionToSet = 4;

            alertsBitmap = OnDotApiUtils.getBitmapValue(new int[]{bitPositionToSet});

            // Validate selection
            if (controlBitmap == 0 && !_isFromButtonClick) {
                String message = getString(R.string.app_alertpreferene_enableAtleastOneMerchantType_text);

                if (flowType == 6) {
                    message = getString(R.string.app_controlpreferene_enableAtleastOneMerchantType_text);
                }

                showBlockingMessage(null,
                        getString(R.string.app_appName_value),
                        message,
                        getString(R.string.app_global_ok_text), null, null);
                return;
            }
        }

        // Prepare request parameters
        int key;
        final Map<String, Object> requestParams = new HashMap<>();
        requestParams.put(StringSlicer.substring(4, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 46) : ""), cardId);
        // Both branches send the same four-part shape: card id, a flow value from
        // getBitmapValue(6) or getBitmapValue(5), and a nested map of three ints, the third
        // holding getBitmapValue(4) and the toggle and item bitmaps; only the flow value and keys
        // differ.
        if (flowType==6){
            requestParams.put(StringSlicer.substring(3, (key = StringSlicer.substring()) * 3 % key != 0 ? StringSlicer.substring(109, "") : ""), OnDotApiUtils.getBitmapValue(6));

            Map<String, Integer> controls = new HashMap<>();
            controls.put(StringSlicer.substring(1911, (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(120, "") : ""), OnDotApiUtils.getBitmapValue(4));
            controls.put(StringSlicer.substring(1173, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 90)), alertsBitmap);
            controls.put(StringSlicer.substring(5, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 64) : ""), controlBitmap);

            requestParams.put(StringSlicer.substring(989, (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 59)), controls);
        }
        else{
            requestParams.put(StringSlicer.substring(3, (key = StringSlicer.substring()) * 4 % key != 0 ? StringSlicer.substring(5, "") : ""), OnDotApiUtils.getBitmapValue(5));

            Map<String, Integer> alerts = new HashMap<>();
            alerts.put(StringSlicer.substring(399, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 27) : ""), OnDotApiUtils.getBitmapValue(4));
            alerts.put(StringSlicer.substring(45, (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(65, "") : ""), alertsBitmap);
            alerts.put(StringSlicer.substring(49, (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(21, "")), controlBitmap);
            requestParams.put(StringSlicer.substring(-30, (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.regionMatches("", 69) : ""), alerts);
        }
        // Send request
        controller.requestData(StringSlicer.substring(183, (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 17)), requestParams);
    }


    /**
     * Iterates rawControls' size over controlModels, so both must have the same length. Disabling
     * also forces single-line display, while enabling leaves that flag as it is; the adapter is
     * told the state and redrawn. Nothing happens when no raw controls exist.
     */
    public void setListItemEnable(boolean enabled){

        if (rawControls != null && !rawControls.isEmpty()) {
            for (int i = 0; i < rawControls.size(); i++) {
                controlModels.get(i).setEnabled(enabled);
                if (!enabled){
                    controlModels.get(i).setSingleLine(true);
                }
            }
            controlsAdapter.setItemEnabled(enabled);
            controlsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Clears every checked flag, then rechecks models whose bitmap position is set in the
     * argument; the parameter shadows the field of the same name, which this method leaves
     * untouched.
     */
    public void updateList(int initialBitmap){
        if (controlModels != null && !controlModels.isEmpty()) {
            for (int i = 0; i < controlModels.size(); i++) {
                controlModels.get(i).setChecked(false);
                if (OnDotApiUtils.isFlagSet(initialBitmap, controlModels.get(i).getBitmapPosition())) {
                    controlModels.get(i).setChecked(true);
                }
            }
            controlsAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Applies one cursor row: unpacks the array in the order onLoadFinished packs it, resets the
     * baseline, shows card number and name, sets the toggle and checked items with the listener
     * detached, records the new baseline, and then decides editability.
     */
    @SuppressLint("RestrictedApi")
    public void updatePreferencesUI(final String cardNumber, final String cardHolderName, final String encryptedCardId, int[] restrictedControlsInfo, final String cardCateg) {

        final int alerts = restrictedControlsInfo[0];
        final int alertsWriteCapabilityBitmap = restrictedControlsInfo[3];
        final int control = restrictedControlsInfo[1];
        final int authsWriteCapabilityBitmap = restrictedControlsInfo[4];
        final int authInformation = restrictedControlsInfo[2];
        final int authInformationWriteCapabilityBitmap = restrictedControlsInfo[5];

        initiallyChecked=false;
        initialBitmap=0;
        updateCardNumberAndName(cardCateg, cardNumber, encryptedCardId, cardHolderName);

        merchantStatus.setOnCheckedChangeListener(null);
        // Flow 5 checks the auths write bitmap against the alert capability resource value; other
        // flows check the auth-information write bitmap against the auth capability resource
        // value.
        int writeCapabilityBitmap = authsWriteCapabilityBitmap;
        int t = getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
        if (flowType == 5){
            t = getResources().getInteger(R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);
        } else {
            writeCapabilityBitmap = authInformationWriteCapabilityBitmap;
        }

        // bit 4 holds the merchant toggle state
        if (flowType==5) {
            // Flow 5 reads the toggle from bit 4 of alerts and the item checks from the control
            // column.
            boolean isChecked =  OnDotApiUtils.isFlagSet(alerts, 4);
            merchantStatus.setChecked(isChecked);
            setContentDesc();
            initiallyChecked = isChecked;
            initialBitmap = control;
            updateList(control );
        }
        else{
            // Other flows read the toggle from bit 4 of authInformation and the item checks from
            // the alerts write-capability column.
            boolean isChecked =  OnDotApiUtils.isFlagSet(authInformation, 4);
            merchantStatus.setChecked(isChecked);
            setContentDesc();
            initiallyChecked = isChecked;
            initialBitmap = alertsWriteCapabilityBitmap;
            updateList(alertsWriteCapabilityBitmap);
        }
        // Items are editable only while the toggle is on; the listener is reattached only after
        // this, so none of the setup counts as a user change.
        setListItemEnable(merchantStatus.isChecked());

        merchantStatus.setOnCheckedChangeListener(checkedChangeListener);
        txtRestrictedAccessIntro.setVisibility(View.GONE);
        findViewById(R.id.line_1).setVisibility(View.GONE);

        int key;
        // A MerchantAlertException inside the check also yields controlsEnabled false.
        if (isCapabilityWritable(writeCapabilityBitmap, t, StringDecoder.regionMatches((key = StringDecoder.regionMatches()) * 2 % key == 0 ? "" : StringSlicer.substring(108, ""), -31))) {
            controlsEnabled = true;
        }
        else{
            controlsEnabled = false;
        }


        // Only flow 6 applies editability: when not writable, the button, toggle and title are
        // dimmed to 0.4 alpha and disabled, items stay disabled, the restricted-access notice and
        // divider appear, and the save button is hidden.
        if (flowType==6) {
            mActionButton.setAlpha(controlsEnabled ? 1 : 0.4f);
            merchantStatus.setAlpha(controlsEnabled ? 1 : 0.4f);
            titleText.setAlpha(controlsEnabled ?1 : 0.4f);
            merchantStatus.setEnabled(controlsEnabled);
            mActionButton.setEnabled(controlsEnabled);
            setListItemEnable(controlsEnabled && merchantStatus.isChecked());
            if (!controlsEnabled) {
                txtRestrictedAccessIntro.setVisibility(View.VISIBLE);
                findViewById(R.id.line_1).setVisibility(View.VISIBLE);
                mActionButton.setVisibility(View.GONE);
            } else {
                txtRestrictedAccessIntro.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Validates whether controls have changed and handles accordingly.
     * Checks current bitmap against initial state and shows confirmation if needed.
     *
     * @param isFromHome Whether the validation is triggered from home screen
     */
    @Override
    public void validateControlsChanged(boolean isFromHome) {
        // Store navigation context
        this.isFromHome=isFromHome;

        // Summed the same way as in sendMerchantPolicyRequest, so it compares like-for-like with
        // initialBitmap.
        int currentBitmap = 0;

        for (MerchantAndTransactionControlModel currentControl : controlModels)
            if (currentControl.isChecked()) {

                // Extract control detail
                int bitmapPosition =  currentControl.getBitmapPosition();

                // Accumulate bitmap value
                currentBitmap = currentBitmap + OnDotApiUtils.getBitmapValue(new int[]{bitmapPosition});
            }

        // Check if state or controls have changed
        if (!merchantStatus.isChecked()) {
            // With the toggle off, the list is hidden from accessibility; only a change of the
            // toggle itself prompts, so item edits made while off are not treated as changes.
            controlsList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            itemLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            if(initiallyChecked!=merchantStatus.isChecked()){

                showBlockingMessage(dialogListener,
                        getString(R.string.app_appName_value),
                        getString(R.string.confirm_changes_save),
                        getString(R.string.app_global_yes_text),
                        getString(R.string.app_global_no_text),null);
                return;
            }
        }
        else {
            // Check if initial state changed
            if (initiallyChecked!=merchantStatus.isChecked()) {
                // Nothing selected: the request shows the selection hint
                if (currentBitmap==0){
                    // An empty selection goes straight to sendMerchantPolicyRequest(false), which
                    // shows the at-least-one warning instead of sending.
                    sendMerchantPolicyRequest(false);
                }
                else {
                    // Show confirmation dialog
                    showBlockingMessage(dialogListener,
                            getString(R.string.app_appName_value),
                            getString(R.string.confirm_changes_save),
                            getString(R.string.app_global_yes_text),
                            getString(R.string.app_global_no_text),null);
                }
                return;
            }
            // Check if controls changed
            else if (initialBitmap!=currentBitmap){
                if (currentBitmap==0){
                    sendMerchantPolicyRequest(false);
                }
                else{
                    // Show confirmation dialog
                    showBlockingMessage(dialogListener,
                            getString(R.string.app_appName_value),
                            getString(R.string.confirm_changes_save),
                            getString(R.string.app_global_yes_text),
                            getString(R.string.app_global_no_text),null);
                }
                return;
            }
        }

        // No changes detected, navigate
        navigateForHomeOrBack(isFromHome);
    }
}
