/*
 * Builds a general text form field from a Material TextInputLayout around a
 * CustomTextInputEditText and exposes it as a form field for reading, filling, validating and
 * showing errors. Every constructor inflates the same layout, takes an optional hint from the
 * hintText XML attribute and forwards focus from the outer layout to the inner field. One
 * constructor also attaches validators to the inner field. Validation runs on the inner field,
 * while error messages are shown on the outer layout. Most accessors catch runtime exceptions and
 * turn them into null, false or no action.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;

public class CustomEditTextLayout extends LinearLayout implements UserInputFormField {

    private TextInputLayout inputLayout;
    private CustomTextInputEditText editText;

    public CustomEditTextLayout(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.workflow_input_field, this);
        inputLayout = view.findViewById(R.id.textInputLayout);
        editText = view.findViewById(R.id.customTextInputEditText);
        applyAttributes(attrs);
        bindFocusListener();
    }

    /**
     * Validators passed here are added to the inner field after inflation, so isValid checks them
     * from the first call.
     */
    public CustomEditTextLayout(Context context, TextValidator... validators) {
        super(context);
        initView(context, null);
        editText.addValidators(validators);
    }

    public CustomEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void applyAttributes(AttributeSet attrs){

        // attrs is null for the constructors used from code; then no hintText is found and the
        // layout keeps its own hint.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextLayout);
        String hintText = a.getString(R.styleable.CustomEditTextLayout_hintText);
        if (!TextUtils.isEmpty(hintText))
            inputLayout.setHint(hintText);
        // The TypedArray is recycled once the hint has been read, as the platform expects.
        a.recycle();
    }

    public CustomEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void bindFocusListener() {
        try {
            inputLayout.setOnFocusChangeListener((view, b) -> onFocusChanged(view, b));
        } catch (RuntimeException ex) {

        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {

        // Focus that lands on the outer layout is passed to the text field as long as
        // handleFocusChange returns false, which it does here.
        if (hasFocus && !handleFocusChange())
            editText.requestFocus();
    }

    private void setText(CharSequence text){
        editText.setText(text);
        // Places the cursor after the new text. text must not be null, and setValue ensures that
        // it is not.
        editText.setSelection(text.length());
    }

    @Override
    public Object getValue() {
        try{
            // Any RuntimeException while reading the text yields null instead of propagating.
            return editText.getText().toString();
        }catch (RuntimeException re){
            return null;
        }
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
        }catch (RuntimeException re){
            return false;
        }
    }

    @Override
    public boolean isValid() {
        try {
            boolean isValid = editText.isValid();

            // Passing validation clears any shown error; failing validation shows the generic
            // mandatory-field message.
            if (isValid)
                setFieldError(null);
            else
                setFieldError(getContext().getString(R.string.message_mendetory_fields));

            return isValid;
        }catch (RuntimeException re){
            return false;
        }
    }

    @Override
    public void setFieldError(String errorMessage) {
       try{
           // The error is placed on the outer layout, not on the inner field.
           inputLayout.setError(errorMessage);
       }catch (RuntimeException re){

       }
    }

    @Override
    public void setSoftKeyboardImeOptions(int softKeyboardImeOptions){
        try{
            editText.setSoftKeyboardImeOptions(softKeyboardImeOptions);
        }catch (RuntimeException re){

        }
    }

    @Override
    public void setValue(Object value) {
        // A null value is ignored, leaving the current text and error unchanged, whereas the card
        // views clear the field on null.
        if (value != null)
            setText(String.valueOf(value));
    }

}
