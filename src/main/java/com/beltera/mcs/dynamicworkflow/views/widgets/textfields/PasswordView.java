/*
 * Builds a password entry from an inflated layout that holds a TextInputLayout, a
 * CustomTextInputEditText and a show/hide label, and exposes it as a UserInputFormField. The text
 * starts masked. Tapping the label hides the keyboard and switches between plain and masked text,
 * swapping the label and its spoken description. Focus landing on the layout is handed to the
 * inner field, and errors appear on the layout after the inner field's own error is cleared.
 * isValid checks the text against the ViewConstants.getPassRule pattern rather than the inner
 * field's validators.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class PasswordView extends RelativeLayout implements UserInputFormField {

    /**
     * Both views come from R.layout.password_view in init; most methods use them without null
     * checks.
     */
    private TextInputLayout layout;
    private CustomTextInputEditText editText;

    public PasswordView(Context context) {
        super(context);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // With this as root the inflated children are attached here and the returned view is this
        // layout, so the lookups below find them.
        View view = inflate(context, R.layout.password_view, this);
        layout = view.findViewById(R.id.text_input_password);
        editText = view.findViewById(R.id.text_password);
        // The password input type together with the transformation method masks characters from
        // the start; the label toggle later swaps only the transformation.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        // The keyboard action moves focus to the next field instead of finishing input.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        TextView txtShow = view.findViewById(R.id.pwd_show_text);
        editText.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(context, editText));
        // The same label TextView is passed in so the toggle can read and change its text.
        txtShow.setOnClickListener((v) -> togglePasswordVisibility(context,txtShow,v));
        layout.setHintTextAppearance(R.style.style_text_input);
        setupFocusChangeListener();
    }

    /**
     * The label's current text decides the direction. If it reads the show string (case ignored),
     * the password is revealed and the label becomes hide; any other text masks the field again
     * and restores show.
     */
    private void togglePasswordVisibility(Context context, TextView view, View v) {
        int number = StringSlicer.number();
        // Looks up a system service, used as an InputMethodManager, to close the soft keyboard
        // before toggling.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringSlicer.decode(-90, number * 4 % number == 0 ? "oix|~Tahzg\u007fu" : StringSlicer.decode(66, "\ud87f\ude70")));
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (view.getText().toString().equalsIgnoreCase(context.getString(R.string.show))) {
            view.setText(R.string.hide);
            view.setContentDescription(context.getString(R.string.hide_button));
            // A null transformation displays the characters as typed.
            editText.setTransformationMethod(null);
            if (editText.getText() != null) {
                // Keeps the cursor at the end after the display change; an 8-character password
                // gives selection 8.
                editText.setSelection(editText.getText().length());
            }
        } else {
            view.setText(R.string.show);
            view.setContentDescription(context.getString(R.string.show_button));
            editText.setTransformationMethod(new PasswordTransformationMethod());
            if (editText.getText() != null) {
                editText.setSelection(editText.getText().length());
            }
        }
    }

    private void setupFocusChangeListener() {
        try {
            layout.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view,hasFocus));
        } catch (PasswordViewException e) {
        }
    }

    /**
     * Unlike DynamicEditTextLayout, focus is always requested on the inner field here, with no
     * fallback to the next view.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            boolean handled = handleFocusChange();
            if (!handled) {
                editText.requestFocus();
            }
        }
    }

    @Override
    public Object getValue() {
        try {
            // Returns the raw text with no formatter involved; null comes back only when there is
            // no editable text.
            if (editText.getText() != null) {
                return editText.getText().toString();
            }
        } catch (PasswordViewException e) {
        }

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
        } catch (PasswordViewException e) {
        }
        return false;
    }

    @Override
    public boolean isValid() {
        // A missing or empty text fails before the pattern is tried. Otherwise the whole string
        // must match the getPassRule regex, because String.matches requires a full match.
        // Validators added through setValidator are not run here.
        boolean isPasswordValid = true;
        if (editText.getText() == null
                || (editText.getText().toString().isEmpty())
                || (editText.getText() != null
                && editText.getText().toString().length() > 0
                && !editText.getText().toString().matches(ViewConstants.getPassRule()))) {
            isPasswordValid = false;
            // Invalid input shows the valid-password message on the layout.
            setFieldError(Integer.parseInt("0") != 0 ? null : this.getContext()
                    .getString(R.string.message_enter_valid_pwd));
        } else {
            setFieldError(null);
        }
        return isPasswordValid;
    }

    @Override
    public void setFieldError(String error) {
        // Clears the inner field's error so the message appears only once, on the layout; passing
        // null removes it.
        if (editText != null) {
            editText.setError(null);
        }
        layout.setError(error);
    }

    /**
     * Replaces the inner field's whole filter array rather than adding to it.
     */
    public void setFilters(InputFilter[] filters) {
        try {
            editText.setFilters(filters);
        } catch (PasswordViewException e) {
        }
    }

    /**
     * Re-applies the hint text style first. A non-null hint is then put on the layout and the
     * inner hint is blanked, so only the floating hint shows. A null hint leaves both hints as
     * they were.
     */
    public void setHintText(String hintText) {
        PasswordView passwordView = this;
        if (Integer.parseInt("0") == 0) {
            passwordView.layout.setHintTextAppearance(R.style.style_text_input);
        }
        if (hintText != null) {
            TextInputLayout textInputLayout = layout;
            if (Integer.parseInt("0") != 0) {
                textInputLayout = null;
            } else {
                textInputLayout.setHint(hintText);
            }
            editText.setHint("");
        }
    }

    public void setOptional(boolean isOptional) {
        try {
            editText.setOptional(isOptional);
        } catch (PasswordViewException e) {
        }
    }

    public void setPwdText(String password) {
        try {
            editText.setText(password);
        } catch (PasswordViewException e) {
        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int optionsFlag) {
        try {
            editText.setSoftKeyboardImeOptions(optionsFlag);
        } catch (PasswordViewException e) {
        }
    }

    /**
     * The length validator is stored on the inner field and runs only when that field validates
     * itself, not in this view's isValid.
     */
    public void setValidator(int passwordLength, int errorId) {
        try {
            editText.addValidators(new TextLengthValidator(Integer.parseInt("0") != 0 ? null : editText, passwordLength, errorId));
        } catch (PasswordViewException e) {
        }
    }

    /**
     * Null clears the text and the error. Other values use String.valueOf, so 1234 becomes "1234",
     * and any shown error is left as it was.
     */
    @Override
    public void setValue(Object val) {
        if (val == null) {
            editText.setText(Integer.parseInt("0") != 0 ? null : "");
            setFieldError(null);
        } else {
            editText.setText(String.valueOf(val));
        }
    }
}
