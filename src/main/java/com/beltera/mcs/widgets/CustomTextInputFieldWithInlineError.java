/*
 * Combines a Material TextInputLayout, a CustomEditText and a separate error TextView, all
 * inflated from one layout, into a single form field. The two-argument constructor inflates the
 * layout, binds the three child views, applies the hintText styled attribute and installs a focus
 * listener, in that order. That order matters because reading attributes and attaching the
 * listener both use the bound views. When the outer layout gains focus, focus is passed to the
 * edit text unless a subclass's handleFocusChange returns true. The getters and setters forward
 * the label, hint, error text and maximum length straight to the child views.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;

public class CustomTextInputFieldWithInlineError extends LinearLayout {

    int stateNormal = 0;
    int stateFocused = 1;
    int stateError = 2;
    TextInputLayout inputLayout;
    CustomEditText editText;
    TextView errorMessageView;

    /**
     * Binding must come first: applyAttributes writes to inputLayout and setFocusListener attaches
     * to it, so either would fail on an unbound field.
     */
    private void initViews(Context context, AttributeSet set) {
        View view = View.inflate(context, R.layout.layout_input_text_filed_with_inline_error, this);
        bindViews(view);
        applyAttributes(set);
        setFocusListener();
    }

    private void applyAttributes(AttributeSet set) {
        Context context = getContext();
        // The hint is set only when the attribute is present and non-empty, so an absent attribute
        // keeps whatever hint the inflated layout already defines; the TypedArray is recycled once
        // the value is read.
        TypedArray a = Integer.parseInt("0") != 0 ? null : context.obtainStyledAttributes(set, R.styleable.CustomEditTextLayout);
        String hintText = a.getString(R.styleable.CustomEditTextLayout_hintText);
        if (!TextUtils.isEmpty(hintText)) {
            inputLayout.setHint(hintText);
        }
        a.recycle();

    }

    /**
     * Each lookup is cast to a concrete widget type, so the layout's views with these ids must be
     * of exactly those types.
     */
    private void bindViews(View view) {
        inputLayout = (TextInputLayout) view.findViewById(R.id.dynamicFormLabel);
        editText = (CustomEditText) view.findViewById(R.id.dynamicFormTextEdit);
        errorMessageView = (TextView) view.findViewById(R.id.dynamicErrorMessage);
    }

    private void setFocusListener() {
        try {
            inputLayout.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onFocusChanged(v, hasFocus);
                }
            });
        }catch (CustomTextInputFieldWithInlineErrorException ex){
        }
    }

    /**
     * Only gaining focus acts, and losing focus is ignored. With the default handleFocusChange
     * returning false, focus landing on the wrapper is forwarded to the inner edit text.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && !handleFocusChange()) {
            editText.requestFocus();
        }
    }

    /**
     * Override This method if you want to override the default focus behavior.
     * Return true if you have taken care of the focus changes YOURSELF
     * and is done. False otherwise.
     *
     * @return true if you have taken care of focus change yourself.
     */
    public boolean handleFocusChange() {
        return false;
    }


    public CustomTextInputFieldWithInlineError(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CharSequence getDynamicFormErrorTip() {
        try {
            return errorMessageView.getText();
        }catch (CustomTextInputFieldWithInlineErrorException ex){
            return null;
        }
    }

    public CharSequence getDynamicFormLabel() {
        try {
            return inputLayout.getHint();
        }catch (CustomTextInputFieldWithInlineErrorException ex){
            return null;
        }
    }

    public CharSequence getDynamicFormTextEditHint() {
        try {
            return editText.getHint();
        }catch (CustomTextInputFieldWithInlineErrorException ex){
            return null;
        }
    }

    /**
     * The error text goes to the separate errorMessageView, so the TextInputLayout itself is not
     * put into an error state.
     */
    public void setDynamicFormErrorTip(CharSequence text) {
        try {
            errorMessageView.setText(text);
        }catch (CustomTextInputFieldWithInlineErrorException ex){
        }
    }

    public void setDynamicFormLabel(CharSequence text) {
        try {
            inputLayout.setHint(text);
        }catch (CustomTextInputFieldWithInlineErrorException ex){
        }
    }

    public void setDynamicFormTextEditHint(CharSequence text) {
        try {
            editText.setHint(text);
        }catch (CustomTextInputFieldWithInlineErrorException ex){
        }
    }

    /**
     * setFilters replaces the edit text's whole filter array with one LengthFilter, dropping any
     * earlier filters; with length 10, input past ten characters is cut off.
     */
    public void setMaximumLength(int length){
        try {
            editText.setFilters(Integer.parseInt("0") != 0 ? null : new InputFilter[]{new InputFilter.LengthFilter(length)});
        }catch (CustomTextInputFieldWithInlineErrorException ex){
        }
    }


}
