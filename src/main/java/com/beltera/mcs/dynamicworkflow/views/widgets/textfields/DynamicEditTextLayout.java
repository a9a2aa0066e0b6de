/*
 * Wraps a CustomTextInputEditText in a Material TextInputLayout so a dynamic form can treat the
 * pair as one UserInputFormField. Value, optional flag, IME options and text listeners are
 * forwarded to the inner field. Error messages are shown on the layout after the inner field's own
 * error is cleared. When the layout itself gains focus, it hands focus to the inner field or, if
 * that field is not focusable, to the next view below.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;

public class DynamicEditTextLayout extends TextInputLayout implements UserInputFormField {

    /**
     * Set once in init; value, validation and listener calls are forwarded to it.
     */
    private CustomTextInputEditText editText;

    public DynamicEditTextLayout(Context context) {
        super(context);
        init(context, null, null);
    }

    public DynamicEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null, attrs);
    }

    public DynamicEditTextLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, null, attrs);
    }

    /**
     * This is the only constructor that supplies an inner field; the others pass null to init.
     */
    public DynamicEditTextLayout(Context context, CustomTextInputEditText editText) {
        super(context);
        init(context, editText, null);
    }

    /**
     * Validators go to the inner field after init, so they run whenever the inner field validates
     * its text.
     */
    public DynamicEditTextLayout(Context context, TextValidator... validators) {
        super(context);
        init(context, null, null);
        editText.addValidators(validators);
    }

    /**
     * Neither context nor attrs is read here; the given field becomes the layout's child and gets
     * the focus handling and hint move below.
     */
    private void init(Context context, CustomTextInputEditText editText, AttributeSet attrs) {
        // A polite live region lets accessibility services announce changes such as a new error
        // without interrupting current speech.
        setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);
        // Lets the layout take focus on touch, so the focus listener can pass that focus on to the
        // inner field.
        setFocusableInTouchMode(true);
        this.editText = editText;
        addView(editText);
        setupFocusChangeListener();
        // Starts empty, so a field without a hint leaves both hints untouched.
        String text = "";
        if (this.editText.getHint() != null) {
            text = this.editText.getHint().toString();
        }
        // The hint moves from the inner field to the layout.
        if (!TextUtils.isEmpty(text)) {
            setHint(text);
            this.editText.setHint("");
        }
    }

    private void setupFocusChangeListener() {
        try {
            setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view,hasFocus));
        } catch (DynamicEditTextLayoutException e) {
        }
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // Subclasses can override handleFocusChange and return true to take over; the default
            // false leads to the forwarding below.
            boolean handled = handleFocusChange();
            if (!handled) {
                if (editText.isFocusable()) {
                    editText.requestFocus();
                    // Puts the cursor after the last character, so typing appends. For example,
                    // text "abc" gives selection 3.
                    if (editText.getText() != null && editText.getText().length() > 0) {
                        editText.setSelection(editText.getText().length());
                    }
                } else {
                    // Searches through the parent for the next focusable view downward and focuses
                    // it, if one is found.
                    editText.passFocusToNextView(View.FOCUS_DOWN);
                }
            }
        }
    }

    public void addTextChangeListener(TextWatcher listener) {
        try {
            editText.addTextChangedListener(listener);
        } catch (DynamicEditTextLayoutException e) {
        }
    }

    public CustomTextInputEditText getCustomTextInputEditText() {
        return editText;
    }

    /**
     * Yields the formatter's original string when the inner field has a formatter, otherwise its
     * current text.
     */
    @Override
    public Object getValue() {
        try {
            return editText.getValue();
        } catch (DynamicEditTextLayoutException e) {
        }
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Hook for subclasses; returning true stops onFocusChanged from moving focus.
     */
    public boolean handleFocusChange() {
        return false;
    }

    public boolean isOTPView() {
        try {
            if (editText != null) {
                return editText.isOTPView();
            }
        } catch (DynamicEditTextLayoutException e) {
        }
        return false;
    }

    @Override
    public boolean isOptional() {
        try {
            if (editText != null) {
                return editText.isOptional();
            }
        } catch (DynamicEditTextLayoutException e) {
        }
        return false;
    }

    @Override
    public boolean isValid() {
        // The inner isValid runs the validators and sets the inner error; setFieldError below then
        // clears that error and shows the message on the layout instead.
        boolean valid = editText.isValid();
        if (valid) {
            setFieldError(null);
        } else {
            setFieldError(this.getContext().getString(R.string.message_mendetory_fields));
        }

        return valid;
    }

    /**
     * Clears the inner field's focus on Done or on an Enter key-down. Returning false leaves the
     * action unconsumed, so default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            editText.clearFocus();
        }
        return false;
    }

    public void removeTextChangeListener(TextWatcher listener) {
        try {
            editText.removeTextChangedListener(listener);
        } catch (DynamicEditTextLayoutException e) {
        }
    }

    @Override
    public void setFieldError(String error) {
        // Clearing the inner error first means only one message shows. An empty string is treated
        // like null and removes the layout error.
        try {
            editText.setFieldError(null);
            if (!TextUtils.isEmpty(error)) {
                setError(error);
            } else {
                setError(null);
            }
        } catch (DynamicEditTextLayoutException e) {
        }
    }

    /**
     * The editor-action listener is attached only here, so Done clears focus only once this has
     * been called.
     */
    public void setImeOptions(int imeOptions) {
        if (editText != null) {
            editText.setImeOptions(imeOptions);
            editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v,actionId,event));
        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int optionsFlag) {
        try {
            editText.setSoftKeyboardImeOptions(optionsFlag);
        } catch (DynamicEditTextLayoutException e) {
        }
    }

    public void setText(String message) {
        if (editText != null) {
            editText.setText(message);
        }
    }

    /**
     * Null clears the text and any error. Other values go through String.valueOf, so 42 shows as
     * "42". Unlike the inner field's setValue, the cursor is not moved.
     */
    @Override
    public void setValue(Object val) {
        try {
            if (editText != null) {
                if (val != null) {
                    editText.setText(String.valueOf(val));
                } else {
                    editText.setText("");
                    setFieldError(null);
                }
            }
        } catch (DynamicEditTextLayoutException e) {
        }
    }

}
