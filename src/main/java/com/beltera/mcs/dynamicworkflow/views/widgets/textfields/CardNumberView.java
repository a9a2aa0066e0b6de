/*
 * Presents a card-number field inside a Material TextInputLayout with an optional scan-card
 * button, and exposes it as a form field for reading, filling, validating and showing errors.
 * Construction inflates the layout and styles the floating hint. It shows the scan button and
 * creates a ScanCardManager only when the OCR resource flag is set, and it forwards focus from the
 * outer layout to the inner text field. setFilterAndFormatter always sets up formatted, spaced
 * entry and stores the CardNumberFormatter so that getValue returns its original string. Errors
 * and hints are shown on the outer layout, and the inner field's own error and hint are cleared.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.formatters.CardNumberFormatter;
import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.views.scancard.ScanCardManager;

public class CardNumberView extends RelativeLayout implements UserInputFormField {

    /**
     * Outer Material layout that carries the floating hint and the error text; setFieldError keeps
     * the inner field's own error cleared.
     */
    private TextInputLayout inputLayout;
    private CustomTextInputEditText editText;
    private LinearLayout scanCardLayout;
    private BaseFormatter formatter;
    /**
     * Null when the OCR resource flag is off; getScanCardManager then returns null.
     */
    private ScanCardManager scanCardManager;

    public CardNumberView(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.card_number_with_scan_view, this);
        inputLayout = view.findViewById(R.id.card_number);
        editText = view.findViewById(R.id.customTextInputEditText);
        scanCardLayout = view.findViewById(R.id.scan_card_layout);
        if (getResources().getBoolean(R.bool.app_ocr_enabled)){
            scanCardManager = new ScanCardManager(context);
            scanCardLayout.setVisibility(VISIBLE);
            bindScanButton();
        }else{
            scanCardLayout.setVisibility(GONE);
        }
        // Applies the hint text style at construction; setHintText applies it again before it sets
        // a hint.
        inputLayout.setHintTextAppearance(R.style.style_text_input);
        bindFocusListener();
    }

    public CardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindFocusListener() {
        try {
            // The listener is placed on the outer layout so that focus landing there is handed on
            // to the inner field.
            inputLayout.setOnFocusChangeListener((view, b) -> onFocusChanged(view, b));
        } catch (ArrayIndexOutOfBoundsException ex) {

        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {

        // Focus moves to the text field whenever the layout gains it and handleFocusChange returns
        // false, which is what it returns in this class.
        if (hasFocus && !handleFocusChange())
            editText.requestFocus();
    }

    // Length of the card number including the separators inserted every four digits
    private int getSpacedLength(int inputLength) {

        // Example: 16 digits give 16 + 3 = 19 characters, and 19 digits give 19 + 3 + 1 = 23,
        // which is four separators for the groups 4, 4, 4, 4, 3.
        if (inputLength % 4 == 0) {
            return (inputLength + (inputLength / 4 - 1));

        } else {
            return (inputLength + (inputLength / 4 - 1) + 1);
        }
    }

    private void bindScanButton(){
        try{
            scanCardLayout.setOnClickListener(view -> onScanClicked(view));

        }catch (ArrayIndexOutOfBoundsException ex){

        }
    }
    private void onScanClicked(View view){
        try{
            scanCardManager.scanCard();
        }catch (ArrayIndexOutOfBoundsException ex){

        }


    }
    public ScanCardManager getScanCardManager() {
        return scanCardManager;
    }


    @Override
    public Object getValue() {

        // With a formatter attached, the formatter's original string is returned; otherwise the
        // displayed field text is returned.
        if (formatter != null)
            return formatter.getOriginalString();
        else if (editText.getText() != null)
            return editText.getText().toString();
        else
            return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public boolean handleFocusChange() {
        return false;
    }

    @Override
    public boolean isOptional() {
        try {
            return editText.isOptional();
        } catch (ArrayIndexOutOfBoundsException ex) {
            return false;
        }
    }

    @Override
    public boolean isValid() {
        // Whichever validator fails, the generic mandatory-field message is shown, and a passing
        // check clears it.
        boolean isValid = editText.isValid();
        if (!isValid)
            setFieldError(getContext().getString(R.string.message_mendetory_fields));
        else
            setFieldError(null);
        return isValid;
    }

    @Override
    public void setFieldError(String errorMessage) {
        // The inner field's error is cleared and the message is placed on the outer layout, so the
        // error shows on the layout rather than on the field.
        if (editText != null)
            editText.setError(null);
        inputLayout.setError(errorMessage);
    }

    public void setFilterAndFormatter(int maxCardNumberLength) {

        // There is no masked mode here. The cap is widened so that the separators the formatter
        // adds still fit; for example, 16 digits allow 19 characters.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(getSpacedLength(maxCardNumberLength));
        editText.setFilters(new InputFilter[]{
                lengthFilter
        });

        CardNumberFormatter formatter = new CardNumberFormatter(editText);
        // The same formatter watches edits and is stored for getValue, so the value comes from the
        // object that formats the text.
        editText.addTextChangedListener(formatter);
        setFormatter(formatter);

    }

    public void setFormatter(BaseFormatter formatter) {
        try {
            this.formatter = formatter;
        } catch (ArrayIndexOutOfBoundsException ex) {

        }
    }

    public void setHintText(String hint) {
        inputLayout.setHintTextAppearance(R.style.style_text_input);
        if (hint != null) {
            // The hint goes on the outer layout and the inner hint is emptied, so it appears only
            // as the layout's floating hint.
            inputLayout.setHint(hint);
            editText.setHint("");
        }
    }

    public void setOptional(boolean isOptional) {
        try {
            editText.setOptional(isOptional);
        } catch (ArrayIndexOutOfBoundsException ex) {

        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int softKeyboardImeOptions) {
        try {
            editText.setSoftKeyboardImeOptions(softKeyboardImeOptions);
        } catch (ArrayIndexOutOfBoundsException ex) {

        }
    }

    public void setValidator(int minimum, int maximum) {

        // The maximum is converted to the spaced length so it matches the formatted text. The
        // minimum counts the digits alone: typed text has separators, a scanned number none.
        TextLengthValidator digitsMinimum = new TextLengthValidator(editText, minimum, null);
        // Example: with minimum 16 and maximum 16, typed "4111 1111 1111 1111" passes the spaced
        // maximum of 19, and a scanned "4111111111111111" also meets the digit minimum of 16.
        editText.addValidators(new TextValidator[]{new TextLengthValidator(editText, null, getSpacedLength(maximum)),
                text -> digitsMinimum.validate(text == null ? null : text.replace(" ", ""))});
    }

    @Override
    public void setValue(Object value) {
        // A null value empties the field and clears the error; any other value is written as its
        // string form.
        if (value == null) {
            editText.setText("");
            setFieldError(null);
        } else
            editText.setText(String.valueOf(value));
    }
}
