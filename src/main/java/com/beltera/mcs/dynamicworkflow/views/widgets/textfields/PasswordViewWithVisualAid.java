/*
 * A form field that wraps a password input, a show/hide toggle and a list of password guidelines
 * that update as the user types. The setupViews method inflates the layout and wires the input,
 * the toggle and the guideline list once per constructor. When setPwdGuideLines is called, a
 * PwdVisualAidTextWatcher re-checks each guideline's regex on every edit and refreshes the shared
 * adapter. Validation, error display and focus all go through the TextInputLayout, whose focus
 * listener passes focus on to the inner edit text.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.usermgmt.GuideLine;
import com.beltera.mcs.views.usermgmt.PwdGuideLinesAdapter;

import java.util.List;

public class PasswordViewWithVisualAid extends RelativeLayout implements UserInputFormField {

    private TextInputLayout textInputLayout;
    private CustomTextInputEditText editText;
    /**
     * Shared with each PwdVisualAidTextWatcher, which pushes updated guideline states into this
     * same adapter.
     */
    private PwdGuideLinesAdapter guideLinesAdapter;

    public PasswordViewWithVisualAid(Context context) {
        super(context);
        setupViews(context);
    }

    public PasswordViewWithVisualAid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public PasswordViewWithVisualAid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // Inflating with this as the root attaches the layout directly, so the later findViewById
        // calls search this view's own children.
        View view = View.inflate(context, R.layout.password_with_visual_aid, this);
        textInputLayout = view.findViewById(R.id.text_input_password);
        editText = view.findViewById(R.id.text_password);
        // The password input type together with PasswordTransformationMethod makes the text start
        // masked; togglePasswordVisibility swaps only the transformation.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        TextView pwdShowText = view.findViewById(R.id.pwd_show_text);
        editText.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(context, editText));
        pwdShowText.setOnClickListener((v) -> togglePasswordVisibility(context, pwdShowText, v));
        textInputLayout.setHintTextAppearance(R.style.style_text_input);

        attachFocusListener();

        RecyclerView recyclerView = findViewById(R.id.pwd_guidelines_recyclerView);
        guideLinesAdapter = new PwdGuideLinesAdapter(context);
        // The layout manager refuses vertical scrolling, so the guideline list does not scroll on
        // its own inside the form.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(guideLinesAdapter);

    }

    /**
     * Hides the soft keyboard, then flips between masked and plain text based on the current
     * label. The InputMethodManager is looked up with a service name produced by StringDecoder.
     */
    private void togglePasswordVisibility(Context context, TextView pwdShowText, View v) {
        int key = StringDecoder.regionMatches();
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(StringDecoder.regionMatches(key * 2 % key != 0
                        ? StringDecoder.regionMatches("kj?&+quu%,\"|!\"!*/{{z#v%r\u007f~\u007f~}p*|~zug2e5", 45)
                        : "jjussWdo\u007fdbj", -93));
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // The label is compared to R.string.show ignoring case; if it reads "show", the text is
        // revealed and the label becomes "hide", otherwise the reverse happens.
        if (pwdShowText.getText().toString().equalsIgnoreCase(context.getString(R.string.show))) {
            pwdShowText.setText(R.string.hide);
            pwdShowText.setContentDescription(context.getString(R.string.hide_button));
            // A null transformation method shows the raw characters.
            editText.setTransformationMethod(null);
            if (editText.getText() != null) {
                // Puts the cursor back at the end of the text after the transformation changes.
                editText.setSelection(editText.getText().length());
            }
        } else {
            pwdShowText.setText(R.string.show);
            pwdShowText.setContentDescription(context.getString(R.string.show_button));
            editText.setTransformationMethod(new PasswordTransformationMethod());
            if (editText.getText() != null) {
                editText.setSelection(editText.getText().length());
            }
        }

    }

    public CustomTextInputEditText getEditText() {
        return editText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Always false, so onFocusChanged always passes focus on to the edit text.
     */
    public boolean handleFocusChange() {
        return false;
    }



    @Override
    public boolean isOptional() {
        try {
            return editText.isOptional();

        } catch (PasswordViewWithVisualAidParseException e) {
            return false;
        }
    }

    /**
     * The check passes only when the text is non-null, non-empty and fully matches
     * ViewConstants.getPassRule(), because String.matches needs the whole string to match. An
     * empty field fails and shows the invalid-password message, while a match clears the error.
     */
    @Override
    public boolean isValid() {
        boolean isValid = editText.getText() != null
                && (editText.getText() == null
                || !"".equals(editText.getText().toString()))
                && (editText.getText() == null
                || editText.getText().toString().length() <= 0
                || editText.getText().toString().matches(ViewConstants.getPassRule()));
        if (!isValid) {
            setFieldError(this.getContext().getString(R.string.message_enter_valid_pwd));
        } else {
            setFieldError(null);
        }
        return isValid;
    }

    @Override
    public void setFieldError(String s) {
        if (this.editText != null) {
            this.editText.setError((CharSequence) null);
        }
        this.textInputLayout.setError(s);
        this.textInputLayout.setFocusable(true);
        // Focus requested on the layout is passed on to the edit text by the listener from
        // attachFocusListener.
        this.textInputLayout.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(this.textInputLayout, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        this.textInputLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        StringBuilder description = new StringBuilder();
        description.append(this.getContext().getString(R.string.app_global_errorTitle_text));
        int key = StringDecoder.regionMatches();
        String encodedText = key * 4 % key == 0 ? "ojq" : StringSlicer.substring(90, "\ud867\udec1");
        // With a message, the description is the global error title, then a piece decoded by
        // StringDecoder, then the message. A null message clears the description.
        this.textInputLayout.setContentDescription(s == null ? null : description.append(StringDecoder.regionMatches(encodedText, 111)).append(s).toString());
    }

    public void setFilters(InputFilter[] filters) {
        try {
            editText.setFilters(filters);
        } catch (PasswordViewWithVisualAidParseException e) {

        }
    }

    public void setHintText(String hintText) {
        textInputLayout.setHintTextAppearance(R.style.style_text_input);
        if (hintText != null) {
            textInputLayout.setHint(hintText);
            // An empty edit-text hint leaves the layout's hint as the only one shown; a null
            // hintText keeps whatever hint is already set.
            editText.setHint("");
        }
    }

    public void setOptional(boolean optional) {
        try {
            editText.setOptional(optional);

        } catch (PasswordViewWithVisualAidParseException e) {

        }
    }

    /**
     * Fills the adapter first so the guidelines appear before any typing. Each call adds its own
     * watcher alongside any earlier ones.
     */
    public void setPwdGuideLines(List<GuideLine> guideLines) {
        guideLinesAdapter.setGuideLines(guideLines);
        guideLinesAdapter.notifyDataSetChanged();
        editText.addTextChangedListener(new PwdVisualAidTextWatcher(editText, guideLines, guideLinesAdapter));
    }

    public void setPwdText(String s) {
        try {
            editText.setText(s);
        } catch (PasswordViewWithVisualAidParseException e) {
        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int imeOptions) {
        try {
            editText.setSoftKeyboardImeOptions(imeOptions);

        } catch (PasswordViewWithVisualAidParseException e) {
        }
    }

    /**
     * @param minLength Min Length of input
     * @param maxLength Max Length of input
     */
    public void setValidator(int minLength, int maxLength) {
        // Adds a TextLengthValidator that the edit text checks against the given minLength and
        // maxLength.
        editText.addValidators(new TextValidator[]{new TextLengthValidator(editText, minLength, maxLength)});

    }

    @Override
    public void setValue(Object o) {
        // A null value clears both the text and any error, while a non-null value is turned into
        // text, for example Integer 1234 becomes "1234", and the current error is left as it is.
        if (o == null) {
            editText.setText("");
            setFieldError(null);
        } else {
            editText.setText(String.valueOf(o));

        }
    }

    /**
     * Returns the current text as a String, or null when the edit text has no Editable.
     */
    @Override
    public Object getValue() {
        try {
            if (editText.getText() != null) {
                return editText.getText().toString();
            }
        } catch (PasswordViewWithVisualAidParseException e) {
        }
        return null;
    }

    /**
     * Moves focus from the input layout to the edit text unless
     * {@link #handleFocusChange()} handles it.
     */
    private void attachFocusListener() {
        try {
            textInputLayout.setOnFocusChangeListener((v, hasFocus) -> {
                onFocusChanged(v, hasFocus);
            });
        } catch (PasswordViewWithVisualAidParseException e) {

        }
    }

    /**
     * Only gaining focus is acted on; losing focus does nothing here.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (!handleFocusChange()) {
                editText.requestFocus();
            }
        }
    }
    /**
     * Re-checks the password guidelines on each text change and redraws the guideline list after
     * the edit.
     */
    public static class PwdVisualAidTextWatcher implements TextWatcher {
        CustomTextInputEditText editText;
        List<GuideLine> guideLines;
        PwdGuideLinesAdapter guideLinesAdapter;

        public PwdVisualAidTextWatcher(CustomTextInputEditText editText, List<GuideLine> guideLines, PwdGuideLinesAdapter guideLinesAdapter) {
            this.editText = editText;
            this.guideLines = guideLines;
            this.guideLinesAdapter = guideLinesAdapter;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                editText.setCursorVisible(true);

            } catch (PasswordViewWithVisualAidParseException ignored) {

            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() > 0) {
                for (GuideLine gl : guideLines) {
                    if (gl.isSelectable()) {
                        try {
                            if (s.toString().matches(gl.getRegex())) {
                                gl.setRegexSatisfied(true);
                            } else gl.setRegexSatisfied(false);
                        } catch (Exception e) {
                            gl.setRegexSatisfied(false);
                        }
                    }
                }
            } else {
                for (GuideLine gl : guideLines) gl.setRegexSatisfied(false);
            }
        }

        @Override
        public void afterTextChanged(Editable e) {
            // Keeps the cursor at the end, then gives the adapter the updated list so every row is
            // redrawn.
            editText.setSelection(editText.getText().length());
            guideLinesAdapter.setGuideLines(guideLines);
            guideLinesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A vertical LinearLayoutManager whose canScrollVertically returns false, so the RecyclerView
     * never scrolls itself.
     */
    public static class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

    }


}
