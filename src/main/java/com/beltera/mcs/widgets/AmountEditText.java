/*
 * An amount-entry text field that shows a clear icon on the right while it holds text, empties
 * itself when that icon is tapped, and reformats its number on losing focus. Every constructor
 * runs init, which calls setupStyling and then bindFocusListener. The text watcher swaps the
 * right-hand drawable through the overridden setCompoundDrawablesWithIntrinsicBounds. That
 * override records the drawable in clearIcon, and onTouchEvent hit-tests taps against clearIcon's
 * bounds.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.DecimalFormatSymbols;

import androidx.core.content.ContextCompat;

public class AmountEditText extends OndotCustomEditText {
    /**
     * Holds whatever drawable was last set on the right, which is either the delete icon or the
     * white background. It is null until a right drawable has been set.
     */
    Drawable clearIcon;
    /**
     * Chooses which hit-test onTouchEvent uses. It is true by default, and this class never
     * changes it.
     */
    boolean clearAtEnd = true;

    public void setupStyling() {
        setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
        setLongClickable(false);
        // The drawables are captured once, before any are replaced, so the left drawable is kept
        // on every later icon swap.
        Drawable[] drawables = getCompoundDrawables();
        Drawable deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.delete_icon_edit_text);
        deleteIcon.setTint(ContextCompat.getColor(getContext(), R.color.color_app_icon_image));
        this.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_edittext_box)));
        OnDotAppUtils.setCursorColor(this, ContextCompat.getColor(getContext(), R.color.color_edittext_box));

        // Text that already exists at setup time gets the delete icon at once, because the watcher
        // only fires on later changes.
        if (getText() != null && !TextUtils.isEmpty(getText().toString())) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, deleteIcon, null);
        }
        // This is an exact comparison, so an input type with any extra flag, such as signed, keeps
        // its default key listener.
        if (getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            // Accept only digits plus the locale's decimal separator
            char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            // The allowed characters are the string from StringSlicer followed by the decimal
            // separator of the default locale.
            setKeyListener(DigitsKeyListener.getInstance(StringSlicer.
                    substring(203, "{}\u007f}{egekm") +
                    decimalSeparator));
        }

        // Show the clear icon only while there is text
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                Drawable deleteIcon;
                // An empty field gets the white background drawable rather than null, so the
                // right-hand drawable slot stays filled.
                if (charSequence.length() > 0) {
                    deleteIcon =
                            ContextCompat.getDrawable(getContext(), R.drawable.delete_icon_edit_text);
                } else {
                    deleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.white_background);
                }

                setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, deleteIcon, null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        addTextChangedListener(textWatcher);
    }

    /**
     * Parameter b is the new focus state. Reformatting runs only when focus is lost and the field
     * is not empty. The text is parsed with locale rules and written back through the formatter
     * from getLocaleBasedDecimalFormat(""). If parsing or formatting throws any exception, the
     * text is left unchanged.
     */
    private void formatAmountOnFocusLost(View view, boolean b) {
        if (!b && !TextUtils.isEmpty(getText())) {
            try {
                double valueAsDouble = OnDotAppUtils.parseDoubleUsingLocale(AmountEditText.this.getText().toString());
                AmountEditText.this.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("")
                        .format(valueAsDouble));
                // Setting the text resets the cursor, so the cursor is moved back to the end.
                AmountEditText.this.setSelection(AmountEditText.this.getText().length());
            } catch (Exception ex) {
                // leave the text as typed
            }
        }
    }

    private void bindFocusListener() {
        this.setOnFocusChangeListener((view, b) -> {
            formatAmountOnFocusLost(view, b);
        });
    }

    public AmountEditText(Context context) {
        super(context);
        this.init();
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }


    public void init() {
        setupStyling();
        bindFocusListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cursor visibility is applied to the root view on every touch, even when the field is
        // disabled.
        setCursorVisibility(AmountEditText.this.getRootView(), true);

        if (!isEnabled()) {
            // A disabled field consumes nothing and skips the superclass handling.
            return false;
        }

        // A tap released over the right-hand clear icon empties the field
        if (event.getAction() == MotionEvent.ACTION_UP && clearIcon != null) {
            Rect bounds = clearIcon.getBounds();
            int x = (int) event.getX();
            int y = (int) event.getY();

            if (clearAtEnd) {
                // The hit area runs from the right padding edge back by the icon width. For
                // example, with width 400, right padding 16 and an icon 48 wide, a tap clears the
                // field when x is between 336 and 384.
                if (x >= (this.getWidth() - this.getPaddingRight() - bounds.width()) &&
                        x <= (this.getWidth() - this.getPaddingRight()) &&
                        y >= this.getPaddingTop() && y <= (this.getHeight() - this.getPaddingBottom())) {
                    this.setText("");
                    this.setSelection(this.getText().length());
                }
            } else {
                // This branch compares the tap x, which is local to the view, with getRight(),
                // which is measured in the parent. The threshold subtracts the icon width plus
                // twice the right padding. For example, with right 400, an icon 48 wide and
                // padding 16, any tap with x of 320 or more clears the field.
                if (x >= (this.getRight() - (bounds.width() + this.getPaddingRight() * 2))) {
                    this.setText("");
                    this.setSelection(this.getText().length());
                }
            }
        }
        // The superclass still handles every touch on an enabled field, including touches that
        // cleared it, so normal focus and cursor behaviour follows.
        return super.onTouchEvent(event);
    }


    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        clearIcon = right;
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
