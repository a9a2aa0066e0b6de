/*
 * Wraps a numeric card-number text field with an optional scan-card button and exposes it as a
 * form field that the workflow can read, fill, validate and mark with errors. Every constructor
 * inflates the layout. When the OCR resource flag is set, it also creates a ScanCardManager and
 * wires the scan button; otherwise the button is hidden and the manager stays null.
 * setFilterAndFormatter chooses between two modes. Masked mode is password-style entry capped at
 * the raw digit count. Formatted mode keeps its CardNumberFormatter so that getValue can return
 * the formatter's original string instead of the displayed text. setValidator adds length rules to
 * the inner field, and isValid runs them and shows or clears the generic mandatory-field message.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.formatters.CardNumberFormatter;
import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.views.scancard.ScanCardManager;

public class CardEntryView extends RelativeLayout implements UserInputFormField {

    /**
     * Inner field that holds the text, the optional flag and the validators; most form-field calls
     * are delegated to it.
     */
    private CustomTextInputEditText editText;
    private LinearLayout scanCardLayout;
    /**
     * Set only by setFilterAndFormatter in unmasked mode or by setFormatter; while non-null,
     * getValue reads the value from it rather than from the field text.
     */
    private BaseFormatter formatter;
    /**
     * Null when the OCR resource flag is off, so callers of getScanCardManager must handle a null
     * result.
     */
    private ScanCardManager scanCardManager;

    public CardEntryView(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.card_entry_with_scan_view, this);
        editText = view.findViewById(R.id.card_entry);
        editText.setSupportBackgroundTintList(null);
        scanCardLayout = view.findViewById(R.id.scan_card_layout);
        // The resource flag decides once, at construction, whether scanning is offered; the
        // manager is built only when the button is shown.
        if (getResources().getBoolean(R.bool.app_ocr_enabled)){
            scanCardManager = new ScanCardManager(context);
            scanCardLayout.setVisibility(VISIBLE);
            bindScanButton();
        }else{
            scanCardLayout.setVisibility(GONE);
        }
    }

    public CardEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Length of the card number including the separators inserted every four digits
    private int getSpacedLength(int inputLength) {
        try {
            // Example: 16 digits give 16 + 3 = 19 characters, and 15 digits give 15 + 2 + 1 = 18;
            // the extra one in the second branch covers the separator before the last partial
            // group.
            if (inputLength % 4 == 0) {
                return (inputLength + (inputLength / 4 - 1));

            } else {
                return (inputLength + (inputLength / 4 - 1) + 1);
            }
        } catch (NullPointerException ex) {

            return 0;
        }
    }

    private void bindScanButton(){
        try{
            // The click listener sits on the whole scan layout and starts a scan through the
            // manager created in initView.
            scanCardLayout.setOnClickListener(view -> onScanClicked(view));

        }catch (NullPointerException ex){

        }
    }
    private void onScanClicked(View view){
        try{
            // If the manager is missing, the NullPointerException is swallowed and the click does
            // nothing.
            scanCardManager.scanCard();
        }catch (NullPointerException ex){

        }


    }

    public ScanCardManager getScanCardManager() {
        return scanCardManager;
    }

    @Override
    public Object getValue() {
        try {
            // In formatted mode the formatter's original string is returned instead of the spaced
            // text shown on screen; without a formatter the field text is used.
            if (formatter != null)
                return formatter.getOriginalString();
            if (editText.getText() != null)
                return editText.getText().toString();
            else
                return null;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns false, and nothing in this class calls it.
     */
    public boolean handleFocusChange() {
        return false;
    }

    @Override
    public boolean isOptional() {
        try {
            return editText.isOptional();
        } catch (NullPointerException ex) {
            return false;
        }
    }

    @Override
    public boolean isValid() {
        // The error text is the generic mandatory-field message whichever validator failed, and a
        // passing check clears any earlier error.
        boolean isValid = editText.isValid();
        if (!isValid)
            setFieldError(getContext().getString(R.string.message_mendetory_fields));
        else
            setFieldError(null);
        return isValid;
    }

    @Override
    public void setFieldError(String errorMessage) {
        if (editText != null)
            editText.setError(errorMessage);
    }

    public void setFilterAndFormatter(int maxCardNumberLength) {

        // Masked mode hides the digits like a password and caps input at the plain digit count,
        // because no separators are inserted. No formatter is attached, so getValue falls back to
        // the field text.
        if (getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled)) {

            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxCardNumberLength);
            editText.setFilters(new InputFilter[]{
                    lengthFilter
            });
        } else {

            // Unmasked mode widens the cap with getSpacedLength, so the separators the formatter
            // inserts do not use up digit slots; for example, 16 digits allow 19 characters.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(getSpacedLength(maxCardNumberLength));
            editText.setFilters(new InputFilter[]{
                    lengthFilter
            });

            CardNumberFormatter formatter = new CardNumberFormatter(editText);
            // The same formatter watches edits and is stored for getValue, so the value is read
            // from the object that formats the text.
            editText.addTextChangedListener(formatter);
            setFormatter(formatter);
        }
    }

    public void setFormatter(BaseFormatter formatter) {
        try {
            this.formatter = formatter;
        } catch (NullPointerException ex) {

        }
    }

    public void setHintText(String hint) {
        if (hint != null)
            editText.setHint(hint);
    }

    public void setOptional(boolean isOptional) {
        try {
            editText.setOptional(isOptional);
        } catch (NullPointerException ex) {

        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int softKeyboardImeOptions) {
        try {
            editText.setSoftKeyboardImeOptions(softKeyboardImeOptions);
        } catch (NullPointerException ex) {

        }
    }

    public void setValidator(int minimum, int maximum) {
        try {
            // The maximum is widened by getSpacedLength, so it is measured against text that
            // includes separators. The minimum counts the digits alone: typed unmasked text has
            // separators, masked or scanned text none.
            TextLengthValidator digitsMinimum = new TextLengthValidator(editText, minimum, null);
            // Example: with minimum 16 and maximum 16, "4111 1111 1111 1111" has 19 characters,
            // which fits the spaced maximum of 19. It also leaves 16 digits once spaces are
            // removed, which meets the minimum.
            editText.addValidators(new TextValidator[]{new TextLengthValidator(editText, null, getSpacedLength(maximum)),
                    text -> digitsMinimum.validate(text == null ? null : text.replace(" ", ""))});
        } catch (NullPointerException ex) {

        }
    }

    @Override
    public void setValue(Object value) {
        try {
            // A null value empties the field and clears the error, while a non-null value is
            // written as its string form and leaves the error as it is.
            if (value == null) {
                editText.setText("");
                setFieldError(null);
            } else
                editText.setText(String.valueOf(value));
        } catch (NullPointerException ex) {

        }
    }
}
