/*
 * Shows one card's additional alert settings, lets the user turn alert types on or off and pick
 * day counts, and sends the result back as a save request. buildUserInterface reads the card id
 * from the launch intent and registers an AdditionalAlertDataManager that delivers loaded data to
 * AdditionalAlertResultReceiver on the main thread. The receiver fills two shared lists:
 * categories, a per-category tree, and alertTypes, the flat list the adapter shows. Row events
 * come back through the static bridge methods and change alertTypes only. On save,
 * validateSelections copies those edits into categories before submitAlerts maps categories into
 * the request.
 */
package com.beltera.mcs.views.additionalalerts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.additionalalerts.model.AlertCategoryRequest;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DataCallback so the data manager can push card summary updates through
 * onCardSummaryUpdated.
 */
public class AdditionalAlertsActivity extends BaseActivity implements View.OnClickListener, AdditionalAlertDataManager.DataCallback {

    /**
     * Card id taken from the launch intent; it is reused for the card details request and the save
     * request.
     */
    private String cardId;

    /**
     * Category tree as loaded; each category owns its own alert type list, which
     * validateSelections updates on save and hasChanges compares.
     */
    private final List<AlertCategory> categories = new ArrayList<>();
    /**
     * Flat list of alert types the adapter shows; row positions from the listener index into this
     * list.
     */
    private final List<AlertType> alertTypes = new ArrayList<>();
    /**
     * JSON snapshot of the categories as received, taken before any expansion flags are set;
     * hasChanges rebuilds independent copies from it.
     */
    private String savedCategoriesJson;

    private AdditionalAlertsAdapter adapter;

    /**
     * Builds the intent that opens this screen, putting the card id under a key produced by
     * StringSlicer.
     */
    public static Intent getLaunchIntent(Context context, String card) {
        Intent intent;
        intent = new Intent(context, AdditionalAlertsActivity.class);
        int key = StringSlicer.substring();
        intent.putExtra(StringSlicer.substring(1125, key * 4 % key != 0 ? StringSlicer.substring(37, "") : ""), card);
        return intent;
    }

    @Override
    public void buildUserInterface() {
        int serviceKey = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(112, serviceKey * 2 % serviceKey != 0 ? StringDecoder.regionMatches("", 55) : ""));
        View createView = inflater.inflate(R.layout.activity_additional_alerts, null);
        setMainContent(createView);
        setTitleBar(true, true, false, getString(R.string.app_cards_additional_alerts_text));
        setupTitleFocus();
        setupActionButton();
        int extraKey = StringSlicer.substring();
        // The card id must be read before the data manager is registered, because
        // registerLoaderManager receives it.
        cardId = getIntent().getStringExtra(StringSlicer.substring(559, extraKey * 4 % extraKey == 0 ? "" : StringDecoder.regionMatches("", 31)));

        var ref = new AdditionalAlertDataManager();
        Handler handler = new Handler(Looper.getMainLooper());
        // The receiver is bound to a main-looper Handler so onReceiveResult runs on the UI thread,
        // where it touches views and the adapter.
        var dataCallback = new AdditionalAlertResultReceiver(handler);
        ref.registerLoaderManager(this, cardId, dataCallback, this);

        // The adapter is created here; onReceiveResult calls adapter.submitList, so results must
        // not arrive before this line has run.
        setupRecyclerView();
    }

    /**
     * Takes the loaded card summary, categories and alert types from the result bundle and
     * rebuilds both lists; any result code other than RESULT_OK is ignored.
     */
    public class AdditionalAlertResultReceiver extends ResultReceiver {

        public AdditionalAlertResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == RESULT_OK) {
                int summaryKey = StringSlicer.substring();
                var cardSummary = (CardSummary) resultData.getSerializable(StringSlicer.substring(-50, summaryKey * 4 % summaryKey == 0 ? "" : StringDecoder.regionMatches("", 125)));
                if (cardSummary != null)
                    showCardSummary(cardSummary);

                int categoriesKey = StringSlicer.substring();
                var ref = (List<AlertCategory>) resultData.getSerializable(StringSlicer.substring(3, categoriesKey * 2 % categoriesKey != 0 ? StringSlicer.substring(86, "") : ""));
                Gson gson = new Gson();
                // Snapshot is serialized from the raw list before the loop below changes expanded
                // flags; a null list becomes the JSON for null, which hasChanges turns back into
                // null.
                savedCategoriesJson = gson.toJson(ref);

                categories.clear();
                if (ref != null) {
                    for (var type : ref) {
                        // Only categories that are enabled and hold a dynamic-attribute alert type
                        // open expanded; the others keep their incoming state.
                        if (type.isEnabled() && type.hasAlertTypeWithDynamicAttribute())
                            type.setExpanded(true);
                    }
                    categories.addAll(ref);
                }

                int typesKey = StringSlicer.substring();
                var ref2 = (List<AlertType>) resultData.getSerializable(StringSlicer.substring(-18, typesKey * 5 % typesKey == 0 ? "" : StringDecoder.regionMatches("", 82)));
                alertTypes.clear();
                if (ref2 != null) {
                    for (var type : ref2) {
                        // Every enabled alert type opens expanded so its extra controls are
                        // visible on first show.
                        if (type.isEnabled())
                            type.setExpanded(true);
                    }
                    alertTypes.addAll(ref2);
                }

                adapter.submitList(alertTypes);
            }
        }
    }

    /**
     * Shows the last digits of the masked card number and animates the holder name. Spaces are
     * removed first, then anything longer than five characters is cut to its last four, for
     * example "4111 XXXX XXXX 1234" becomes "1234", while "12345" stays whole.
     */
    private void showCardSummary(CardSummary cardSummary) {
        String cardNumber;
        cardNumber = cardSummary.getCrdNoMask();
        if (cardNumber != null) {
            cardNumber = cardNumber.replace(" ", "");
            if (cardNumber.length() > 5) {
                cardNumber = cardNumber.substring(cardNumber.length() - 4);
            }
            var txtCardNumber = (TextView) findViewById(R.id.txtCardNumber);
            txtCardNumber.setText(AssetsSingleton.getCardType(getApplicationContext(), cardSummary.getCardType(), cardSummary.getGroupId()) + getString(R.string.app_card_number_prefix_text) + cardNumber);
            // The spoken description uses the "ending in" text and passes the digits through
            // AtmCardEndingNumber.getCommaSeparatedString, separate from the visible prefix text.
            txtCardNumber.setContentDescription(AssetsSingleton.getCardType(getApplicationContext(), cardSummary.getCardType(), cardSummary.getGroupId()) + getString(R.string.app_global_placeholderEndingIn_text) + AtmCardEndingNumber.getCommaSeparatedString(cardNumber));
            mTitlebarText.requestFocus();
        }

        // The holder name is animated even when the masked number is null.
        var vfUserNames = (ViewFlipper) findViewById(R.id.vfUserNames);
        OnDotAppUtils.animateCardHolderName(this, cardSummary.getCardHolderName(), vfUserNames, null, true);
    }

    private void setupActionButton() {
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);
    }

    /**
     * Makes the title focusable and announces it as focused, so a screen reader starts on the
     * screen title.
     */
    private void setupTitleFocus() {
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerViewAdditionalAlerts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Fixed size is declared, so item changes do not trigger a relayout of the RecyclerView
        // itself.
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration hr = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        hr.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.color_separator_line_background)));
        recyclerView.addItemDecoration(hr);

        // The item listener wraps this activity and calls back through the static bridge methods
        // below.
        adapter = new AdditionalAlertsAdapter(new AdditionalAlertsItemListener(this));
        recyclerView.setAdapter(adapter);
    }

    // The row listener's ways into the screen (AdditionalAlertsItemListener)

    static void onToggleExpanded(AdditionalAlertsActivity activity, int position) {
        activity.toggleExpanded(position);
    }

    /**
     * Same position rule as onToggleExpanded: the index is into the flat alertTypes list.
     */
    static void onToggleEnabled(AdditionalAlertsActivity activity, int position) {
        activity.toggleEnabled(position);
    }

    /**
     * Unlike the toggles, positions here index first into categories, then into that category's
     * own alert type list.
     */
    static int queryMaxValue(AdditionalAlertsActivity activity, int categoryPosition, int alertPosition) {
        return activity.computeMaxValue(categoryPosition, alertPosition);
    }

    static int queryCurrentValue(AdditionalAlertsActivity activity, int categoryPosition, int alertPosition) {
        return activity.computeCurrentValue(categoryPosition, alertPosition);
    }

    static void onShowNumberPicker(AdditionalAlertsActivity activity, int categoryPosition, int position, int min, int max, int selected) {
        activity.showNumberPicker(categoryPosition, position, min, max, selected);
    }

    /**
     * Flips only the expanded flag and resubmits the same list instance.
     */
    private void toggleExpanded(int position) {
        var type = alertTypes.get(position);
        type.setExpanded(!type.isExpanded());
        alertTypes.set(position, type);
        adapter.submitList(alertTypes);
    }

    /**
     * Enabling a type also expands it and disabling collapses it, so the extra controls are shown
     * only for enabled types.
     */
    private void toggleEnabled(int position) {
        var type = alertTypes.get(position);
        type.setEnabled(!type.isEnabled());
        type.setExpanded(type.isEnabled());
        alertTypes.set(position, type);
        adapter.submitList(alertTypes);
    }

    /**
     * Upper bound for the day picker. When the type has a dynamic attribute whose category code
     * matches one decoded code, a type code matching a second decoded code returns the attribute's
     * own max, and any other type code in that category returns 5. All other cases, including no
     * dynamic attribute, return 100.
     */
    private int computeMaxValue(int categoryPosition, int alertPosition) {
        var type = categories.get(categoryPosition).getAlertTypeList().get(alertPosition);
        if (type.getDynamicAttribute() != null) {
            int categoryKey = StringSlicer.substring();
            if (StringSlicer.substring(1435, categoryKey * 3 % categoryKey != 0 ? StringSlicer.substring(1, "") : "").equalsIgnoreCase(type.getDynamicAttribute().getCategoryCode())) {
                String alertTypeCode = type.getAlertTypeCode();
                int typeKey = StringSlicer.substring();
                if (alertTypeCode.equalsIgnoreCase(StringSlicer.substring(4, typeKey * 3 % typeKey == 0 ? "" : StringDecoder.regionMatches("", 29))))
                    return type.getDynamicAttribute().getMaxValue();
                else
                    return 5;
            }
        }
        return 100;
    }

    /**
     * Current picker value from the dynamic attribute, or 0 when there is no attribute, no value,
     * or the value's text equals one decoded text. Integer is used as is, Double is rounded (7.6
     * gives 8) and String is parsed ("12" gives 12); a non-numeric string makes Integer.parseInt
     * throw NumberFormatException.
     */
    private int computeCurrentValue(int categoryPosition, int alertPosition) {
        var type = categories.get(categoryPosition).getAlertTypeList().get(alertPosition);
        int out = 0;
        if (type.getDynamicAttribute() != null) {
            var ref = type.getDynamicAttribute().getValue();
            if (ref != null) {
                String text = ref.toString();
                int valueKey = StringDecoder.regionMatches();
                if (!text.equalsIgnoreCase(StringDecoder.regionMatches(valueKey * 2 % valueKey == 0 ? "" : StringSlicer.substring(89, ""), 1525))) {
                    if (ref instanceof Integer)
                        out = (int) ref;
                    else if (ref instanceof Double)
                        out = (int) Math.round((double) ref);
                    else if (ref instanceof String) {
                        out = Integer.parseInt((String) ref);
                    }
                }
            }
        }
        return out;
    }

    /**
     * Called when the dialog's Save button is pressed. Writes the chosen number as text into both
     * value and selectedValue. The non-empty selectedValue is what lets validateSelections accept
     * an enabled type that has a dynamic attribute.
     */
    private void onDaysPicked(int atpPosition, NumberPicker picker, int oldValue, int newValue) {
        var type = alertTypes.get(atpPosition);
        if (type.getDynamicAttribute() != null) {
            type.getDynamicAttribute().setValue(String.valueOf(newValue));
            type.getDynamicAttribute().setSelectedValue(String.valueOf(newValue));
            adapter.submitList(alertTypes);
        }
        // The decoded texts below are built but not used further
        int tagKey = StringDecoder.regionMatches();
        StringDecoder.regionMatches(tagKey * 5 % tagKey != 0 ? StringSlicer.substring(43, "") : "", -16);
        int messageKey = StringDecoder.regionMatches();
        String s = StringDecoder.regionMatches(messageKey * 3 % messageKey == 0 ? "" : StringDecoder.regionMatches("", 96), 63) + newValue;
    }

    /**
     * Opens the day picker for the row at position in alertTypes; the lambda keeps that position
     * so onDaysPicked updates the same row.
     */
    private void showNumberPicker(int categoryPosition, int position, int min, int max, int selected) {
        var listener = (NumberPicker.OnValueChangeListener) (numberPicker, oldValue, newValue) -> onDaysPicked(position, numberPicker, oldValue, newValue);
        var range = new NumberPickerDialog.PickerRange(min, max, selected);
        NumberPickerDialog fragment = NumberPickerDialog.create(this, listener, range, alertTypes.get(position));
        int tagKey = StringSlicer.substring();
        fragment.show(getSupportFragmentManager(), StringSlicer.substring(-17, tagKey * 2 % tagKey != 0 ? StringSlicer.substring(37, "") : ""));

    }

    /**
     * Answers the "save changes" prompt from validateControlsChanged: Yes runs the normal save
     * path and No leaves using the isFromHome value stored before the prompt.
     */
    DialogClickListener dialogClickListener = new DialogClickListener() {
        @Override
        public void onButton1Click() {
            saveIfValid();
        }

        @Override
        public void onButton2Click() {
            navigateForHomeOrBack(isFromHome);
        }
    };

    /**
     * Day-count picker dialog. The listener, range, context and alert type are passed in through
     * the constructor rather than through fragment arguments.
     */
    public static class NumberPickerDialog extends DialogFragment {
        private final NumberPicker.OnValueChangeListener listener;
        private final PickerRange range;
        private final Context context;
        private final AlertType alertType;

        /**
         * Holds the picker's min, max and starting value; it is read only through the static
         * getters.
         */
        public static class PickerRange {
            private final int minValue;
            private final int maxValue;
            private final int currentValue;

            public PickerRange(int minValue, int maxValue, int currentValue) {
                this.minValue = minValue;
                this.maxValue = maxValue;
                this.currentValue = currentValue;
            }

            public static int getMinValue(PickerRange range) {
                return range.minValue;
            }

            public static int getMaxValue2(PickerRange range) {
                return range.maxValue;
            }

            public static int getCurrentValue(PickerRange range) {
                return range.currentValue;
            }
        }

        public NumberPickerDialog(Context context, NumberPicker.OnValueChangeListener listener, PickerRange range, AlertType alertType) {
            this.context = context;
            this.listener = listener;
            this.range = range;
            this.alertType = alertType;
        }

        public static NumberPickerDialog create(Context context, NumberPicker.OnValueChangeListener listener, PickerRange range, AlertType alertType) {
            return new NumberPickerDialog(context, listener, range, alertType);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            var inflater = getLayoutInflater();
            var numberPiker_view = inflater.inflate(R.layout.custom_number_picker, null);
            var numberPicker = numberPiker_view.findViewById(R.id.id_number_picker);
            var lineUp = numberPiker_view.findViewById(R.id.id_line_up);
            lineUp.setBackgroundColor(ContextCompat.getColor(context, R.color.color_app_icon_image));
            var lineDown = numberPiker_view.findViewById(R.id.id_line_down);
            lineDown.setBackgroundColor(ContextCompat.getColor(context, R.color.color_app_icon_image));
            var picker = (NumberPicker) numberPicker;
            // Min and max are set before the value, so the starting value is applied against the
            // final bounds.
            picker.setMinValue(PickerRange.getMinValue(range));
            picker.setMaxValue(PickerRange.getMaxValue2(range));
            picker.setValue(PickerRange.getCurrentValue(range));

            var builder = new AlertDialog.Builder(getActivity());
            // The title shows the attribute's category code in lower case, or the null passed to
            // String.format when there is no attribute or code.
            String category = (alertType != null && alertType.getDynamicAttribute() != null) ? alertType.getDynamicAttribute().getCategoryCode() : null;
            if (category != null) {
                category = category.toLowerCase();
            }
            builder.setTitle(String.format(context.getResources().getString(R.string.additional_alerts_select_days), category));
            builder.setMessage("");
            builder.setNegativeButton(context.getResources().getString(R.string.app_global_cancel_text), null
            );
            // Only the positive button reports a value; Cancel passes a null listener and leaves
            // the data unchanged.
            builder.setPositiveButton(getString(R.string.additional_alerts_save_button), (DialogInterface.OnClickListener) (dialogInterface, i) -> notifyValueChanged(picker, dialogInterface, i)
            );
            builder.setView(numberPiker_view);
            AlertDialog dialog = builder.create();

            // Copies the dialog's window attributes and widens them to fill the screen in both
            // directions.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            // Button colors are set in the show listener because AlertDialog buttons exist only
            // once the dialog is shown.
            dialog.setOnShowListener(dialogInterface -> colorButtons(dialog, dialogInterface));

            return dialog;
        }

        private void notifyValueChanged(NumberPicker numberPicker, DialogInterface dialogInterface, int i) {
            // Reports the picker's current value as both old and new; onDaysPicked uses only the
            // new value.
            listener.onValueChange(numberPicker, numberPicker.getValue(), numberPicker.getValue());
        }

        private void colorButtons(AlertDialog dialog, DialogInterface dialogInterface) {
            Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            button2.setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
            Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button1.setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
        }
    }

    /**
     * Detects unsaved edits by rebuilding the categories from the JSON snapshot and comparing them
     * index by index with equals. Returns false when there is no snapshot or the live list is
     * empty. Edits made in alertTypes count only after validateSelections has copied them into
     * categories.
     */
    private boolean hasChanges() {
        if (savedCategoriesJson != null) {
            Gson gson = new Gson();

            var savedCategories = (List<AlertCategory>) gson.fromJson(savedCategoriesJson, new TypeToken<List<AlertCategory>>() {
            }.getType());

            if (savedCategories != null && !categories.isEmpty()) {
                for (var i = 0; i < savedCategories.size(); i++) {
                    AlertCategory ctype;
                    ctype = savedCategories.get(i);

                    if (!ctype.equals(categories.get(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Creates the controller on first use, then loads the card details.
     */
    @Override
    public void requestData() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        requestCardDetails();
    }

    public void requestCardDetails() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> bitMap = new HashMap<>();
        List<BigInteger> bigIntegerList;

        int bitmapKey = StringSlicer.substring();
        // The request map holds the card-details bitmap and a one-element list of the card id.
        bitMap.put(StringSlicer.substring(75, bitmapKey * 3 % bitmapKey == 0 ? "" : StringSlicer.substring(33, "")), ApiBitmapUtils.getGetCardDetailsBitmap(this));

        bigIntegerList = new ArrayList<>();
        // new BigInteger expects a decimal string; a null or non-numeric cardId throws here.
        bigIntegerList.add(new BigInteger(cardId));
        int cardKey = StringSlicer.substring();
        bitMap.put(StringSlicer.substring(-47, cardKey * 3 % cardKey != 0 ? StringDecoder.regionMatches("", 15) : ""), bigIntegerList);

        int requestKey = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(15, requestKey * 5 % requestKey == 0 ? "" : StringDecoder.regionMatches("", 100)), bitMap);
    }

    /**
     * Submits only when validation passes; validation also writes the alertTypes edits into
     * categories, so it must run before submitAlerts.
     */
    private void saveIfValid() {
        if (validateSelections()) {
            submitAlerts();
        }
    }

    /**
     * Builds the save request from the categories. The mapped list is serialized with JsonUtils
     * and converted back through JsonUtils.toMap, so the request carries a map form of it, next to
     * the bitmap value and the card id.
     */
    private void submitAlerts() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> map = new HashMap<>();
        List<AlertCategoryRequest> data = AlertCategoryMapper.map(categories);
        int listKey = StringSlicer.substring();
        map.put(StringSlicer.substring(-14, listKey * 3 % listKey == 0 ? "" : StringSlicer.substring(62, "")), data);

        Map<String, Object> bitMap = new HashMap<>();
        int bitmapKey = StringSlicer.substring();
        bitMap.put(StringSlicer.substring(-5, bitmapKey * 4 % bitmapKey != 0 ? StringDecoder.regionMatches("", 119) : ""), OnDotApiUtils.getBitmapValue(16));
        int cardKey = StringSlicer.substring();
        bitMap.put(StringSlicer.substring(-66, cardKey * 3 % cardKey != 0 ? StringSlicer.substring(58, "") : ""), cardId);
        String reqJson = JsonUtils.serialize(map);
        int requestKey = StringSlicer.substring();
        bitMap.put(StringSlicer.substring(151, requestKey * 3 % requestKey == 0 ? "" : StringDecoder.regionMatches("", 57)), JsonUtils.toMap(reqJson));
        int actionKey = StringSlicer.substring();
        controller.requestData(StringSlicer.substring(2773, actionKey * 4 % actionKey == 0 ? "" : StringDecoder.regionMatches("", 113)), bitMap);
    }

    /**
     * For each category with a dynamic-attribute alert type, finds the displayed entries that have
     * the same category bitmap and type code, and copies their dynamic attribute and enabled flag
     * back into the category's own type. A category is set enabled when a matched type is enabled,
     * but is never disabled here. Categories without such types are left unchanged.
     */
    private boolean validateSelections() {
        for (var category : categories) {
            if (category.hasAlertTypeWithDynamicAttribute()) {
                for (var catType : category.getAlertTypeList()) {
                    for (var listType : alertTypes) {
                        if (listType.getCategoryBitmap() == category.getBitPosition()
                                && listType.getAlertTypeCode().equalsIgnoreCase(catType.getAlertTypeCode())) {
                            catType.setDynamicAttribute(listType.getDynamicAttribute());
                            catType.setEnabled(listType.isEnabled());
                            if (listType.isEnabled())
                                category.setEnabled(true);
                        }
                        // Checked for every displayed type on each inner pass. An enabled type
                        // with an attribute but an empty selectedValue stops validation with a
                        // message, and copies made before that point stay in place.
                        if (listType.isEnabled() && listType.getDynamicAttribute() != null) {
                            if (TextUtils.isEmpty(listType.getDynamicAttribute().getSelectedValue())) {
                                showBlockingMessage(null, getString(R.string.app_appName_value), getString(R.string.additional_alerts_enter_info), getString(R.string.app_global_ok_text), null, null);
                                return false;
                            }
                        } else if (!listType.isEnabled() && listType.getDynamicAttribute() != null && listType.getDynamicAttribute().getValue() == null)
                            listType.setDynamicAttribute(null);
                    }
                }
            }

        }
        return true;
    }

    /**
     * Stores isFromHome first, because the No button in dialogClickListener reads it after the
     * prompt closes.
     */
    @Override
    public void validateControlsChanged(boolean isFromHome) {
        this.isFromHome = isFromHome;
        if (hasChanges()) {
            showBlockingMessage(dialogClickListener, getString(R.string.app_appName_value), getString(R.string.confirm_changes_save), getString(R.string.app_global_yes_text), getString(R.string.app_global_no_text), null);
        } else {
            navigateForHomeOrBack(isFromHome);
        }
    }

    @Override
    public void onCardSummaryUpdated(CardSummary cardSummary) {
        if (cardSummary != null)
            showCardSummary(cardSummary);
    }

    /**
     * With the drawer open, back only closes it; otherwise it goes through the unsaved-changes
     * check as a plain back action.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START) == false) {
            validateControlsChanged(false);
        } else {
            closeDrawer();
        }
    }

    /**
     * The title bar action button saves directly, skipping the unsaved-changes prompt.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_button) {
            saveIfValid();
        }
    }
}
