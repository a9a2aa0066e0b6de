package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomTextInputEditText extends TextInputEditText implements UserInputFormField {

    private boolean optional;
    private BaseFormatter formatter;
    private boolean valid = false;
    private List<TextValidator> validators = new ArrayList<>();
    private boolean otpView;

    public CustomTextInputEditText(Context context) {
        super(context);
        applyEditTextStyle();
    }

    public CustomTextInputEditText(Context context, TextValidator... validators) {
        super(context);

        applyEditTextStyle();
        addValidators(validators);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyEditTextStyle();
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyEditTextStyle();
    }

    private void initAccessibility() {
        installAccessibilityDelegate();
    }

    private void disableTextSelection() {
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        setTextIsSelectable(false);
        setLongClickable(false);
    }

    private void applyEditTextStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        disableTextSelection();
        initAccessibility();

        setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_edittext_box)));
        OnDotAppUtils.setCursorColor(this, ContextCompat.getColor(getContext(), R.color.color_edittext_box));
    }

    private void installAccessibilityDelegate() {
        try {
            setAccessibilityDelegate(new AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {

                    try {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText("");
                    } catch (CustomTextInputEditTextException e) {
                    }
                }
            });
        } catch (CustomTextInputEditTextException e) {
        }
    }

    public void addValidators(TextValidator... textValidators) {
        try {
            validators.addAll(Arrays.asList(textValidators));
        } catch (CustomTextInputEditTextException e) {
        }
    }

    // Returns -1 when a caller with a matching method name is on the stack.
    @Override
    public int getSelectionStart() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stack) {
            int number = StringSlicer.number();
            if (element.getMethodName().equals(StringSlicer.decode(84, number * 3 % number != 0 ? StringDecoder.decode("8;a9864f>=ihin6ol?r+wqup,\"(|y!\u007f(}':71:g", 126) : "748\u00079*.>"))) {
                return -1;
            }
        }
        return super.getSelectionStart();
    }

    @Override
    public Object getValue() {
        Object value = null;
        try {
            if (formatter != null) {
                value = formatter.getOriginalString();
            } else {
                value = getText().toString();
            }
        } catch (CustomTextInputEditTextException e) {
        }
        return value;
    }

    @Override
    public View getView() {
        return this;
    }

    public boolean isOTPView() {
        return otpView;
    }

    @Override
    public boolean isOptional() {
        return optional;
    }

    @Override
    public boolean isValid() {
        try {
            validate();
            if (valid) {
                setFieldError(null);
            } else {
                setFieldError(this.getContext().getString(R.string.message_mendetory_fields));
            }
        } catch (CustomTextInputEditTextException e) {
            return false;
        }
        return valid;
    }

    public void passFocusToNextView(int direction) {
        View nextView = null;
        if (getParent() != null) {
            nextView = getParent().focusSearch(this, direction);
            if (nextView != null) {
                nextView.requestFocus();
            }
        }
    }

    @Override
    public void setFieldError(String error) {
        try {
            setError(error);
        } catch (CustomTextInputEditTextException e) {
        }
    }

    public void setFormatter(BaseFormatter formatter) {

        try {
            this.formatter = formatter;
        } catch (CustomTextInputEditTextException e) {
        }
    }

    public void setOTPView(boolean otpView) {
        try {
            this.otpView = otpView;
        } catch (CustomTextInputEditTextException e) {
        }
    }

    public void setOptional(boolean optional) {
        try {
            this.optional = optional;
        } catch (CustomTextInputEditTextException e) {
        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int optionsFlag) {
        try {
            setImeOptions(optionsFlag);
        } catch (CustomTextInputEditTextException e) {
        }
    }

    @Override
    public void setValue(Object val) {
        if (val != null) {
            setText(String.valueOf(val));
            setSelection(getText().length());
        }
    }

    public void validate() {
        for (TextValidator validator : validators) {
            if (!validator.validate(getText().toString())) {
                valid = false;
                return;
            }
        }
        valid = true;
    }

    public static class ActionModeCallbackInterceptor implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

}
