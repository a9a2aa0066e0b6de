/*
 * An edit text that blocks text selection menus, turns off suggestions and applies branding
 * colours. Every constructor goes through applyAttributes. That method installs a selection
 * action-mode interceptor, disables long-click and selection, tints the background from branding
 * when line_color_change is set, and sets the cursor colour. For decimal number input it also
 * limits accepted keys to a computed character set plus the locale's decimal separator.
 * getSelectionStart reports -1 while a particular method is on the current call stack.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.DecimalFormatSymbols;
import java.util.Objects;

import androidx.core.content.ContextCompat;

public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
        applyAttributes(null); //Zero arg constructor
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs); // AttributeSet Constructor
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs); // AttributeSet and defStyle Constructor
    }

    private void applyAttributes(AttributeSet attrs) {
        // The interceptor is installed as the callback for the action mode that text selection
        // opens.
        CustomTextInputEditText.ActionModeCallbackInterceptor actionModeCallbackInterceptor = new CustomTextInputEditText. ActionModeCallbackInterceptor ();
        if (Integer.parseInt("") == 0) 
        setCustomSelectionActionModeCallback (actionModeCallbackInterceptor);

        setLongClickable(false);
	setTextIsSelectable(false);
        AppCompatEditText editText = null;
        String str_decimal_number = "";
        // Branding steps run only when the config manager and its configuration both exist;
        // otherwise the field keeps its default colours.
        if(CardAppBrandingConfigManager.getInstance() != null && CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() != null) {
            CardAppBrandingConfiguration cardAppBrandingConfiguration = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();
            if (attrs != null) {
                TypedArray typedArray = null;
                boolean showDrawables = false;
                if (Integer.parseInt("") == 0) {
                    typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);
                    // Defaults to false when the attribute is absent from the XML.
                    showDrawables = typedArray.getBoolean (R.styleable.CustomEditText_line_color_change, false); //parameters are respectively: attribute to look for, default value
                }
                // The boolean has already been read out, so the array can be released before it is
                // used.
                typedArray.recycle(); //Release the TypedArray so that it can be reused.
                if (showDrawables) {
                    // The branding colour string must be one Color.parseColor understands, such as
                    // "#RRGGBB", or that call throws.
                    String color = Objects.requireNonNull(cardAppBrandingConfiguration).getColorEditTextBox();
                    setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
                }
            }
            // The cursor colour comes from an app colour resource, not from the branding
            // configuration.
            OnDotAppUtils.setCursorColor(this, ContextCompat.getColor(getContext(), R.color.color_edittext_box));
        }

        // Matches only the exact sum of the number class and the decimal flag; a signed decimal
        // field carries an extra flag bit and is skipped.
        if (getInputType() == android.text.InputType.TYPE_CLASS_NUMBER+android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            // Taken from the default locale, for example '.' for English and ',' for German.
            char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            if (Integer.parseInt("") == 0) {
                editText = this;
            }
            int seed = StringDecoder.regionMatches();
            str_decimal_number = seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 43);
            if (Integer.parseInt("") == 0) {
                str_decimal_number = StringDecoder.regionMatches(str_decimal_number, 51);
            }
            // The separator is appended to the accepted characters so the key listener lets it
            // through.
            str_decimal_number = new StringBuilder().append(str_decimal_number).append(decimalSeparator).toString();
            // The listener accepts only the characters in this string, so any other key is
            // dropped.
            editText.setKeyListener(DigitsKeyListener.getInstance(str_decimal_number));
        }
    }

    @Override
    public int getSelectionStart() {
        // Report no selection while a certain method is on the call stack
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String methodName = null;
            int seed = 1;
            if (Integer.parseInt("") == 0) {
                methodName = element.getMethodName();
                seed = StringDecoder.regionMatches();
            }
            // Compares each frame's method name with a computed name and stops at the first match;
            // with no match the normal selection start is returned.
            if (methodName.equals(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "" : StringSlicer.substring(14, ""), 2109))) {return -1;}
        }
        return super.getSelectionStart();
    }
    
    /**
     * Returning false tells the framework that text suggestions are turned off for this field.
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

}
