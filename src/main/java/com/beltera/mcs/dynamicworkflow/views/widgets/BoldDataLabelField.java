/*
 * Read-only form field that shows one text label taken from a StateParameterModel, inflated from
 * custom_bold_labels. Each constructor fills labelKey1 to labelKey10 through StringDecoder or
 * StringSlicer and then calls init. setValue sets the text and applies bold styling for BOLD_LABEL
 * and SECTION_LABEL types. It also centres the label when the model's key matches any labelKey,
 * ignoring case, and adds a tinted leading icon for one particular key. For SECTION_LABEL it sets
 * an accessibility description and a bottom margin. A label left blank hides the whole view.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;

public class BoldDataLabelField extends LinearLayout implements FormField {

    /**
     * Bound to R.id.label1 in init. setValue relies on it being non-null.
     */
    TextView label;
    /**
     * Keys whose labels are centred. They are compared with equalsIgnoreCase, so any key that
     * resolves to null simply never matches.
     */
    private String labelKey1, labelKey2, labelKey3, labelKey4, labelKey5, labelKey6, labelKey7, labelKey8, labelKey9, labelKey10;
    /**
     * Stored by init and used in setValue to look up the drawable, colour and dimensions. The
     * method checks it for null before using it.
     */
    private Context context;

    /**
     * Constructor for widgets created in code. The ten keys are assigned before init, and setValue
     * reads them later.
     */
    public BoldDataLabelField(Context context) {
        super(context);
        int key = StringDecoder.regionMatches();
        labelKey1 = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(71, ""), 95);
        key = StringDecoder.regionMatches();
        labelKey2 = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(14, ""), 3233);
        key = StringDecoder.regionMatches();
        labelKey3 = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(45, ""), -84);
        key = StringDecoder.regionMatches();
        labelKey4 = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(68, ""), 455);
        key = StringDecoder.regionMatches();
        labelKey5 = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 26), 561);
        key = StringDecoder.regionMatches();
        labelKey6 = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 64), 4);
        key = StringDecoder.regionMatches();
        labelKey7 = StringDecoder.regionMatches(key * 5 % key != 0 ? StringDecoder.regionMatches("", 59) : "", 3);
        key = StringDecoder.regionMatches();
        labelKey8 = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 83), 6);
        key = StringDecoder.regionMatches();
        labelKey9 = StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 71) : "", 3);
        key = StringDecoder.regionMatches();
        labelKey10 = StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 30), 297);
        init(context);
    }

    /**
     * Constructor used when the view is inflated from XML. It fills the same ten keys, but each
     * through its own StringDecoder calls.
     */
    public BoldDataLabelField(Context context, AttributeSet attrs) {
        super(context, attrs);
        int key = StringDecoder.regionMatches();
        labelKey1 = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(22, ""), 3);
        key = StringDecoder.regionMatches();
        labelKey2 = StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(109, ""), 186);
        key = StringDecoder.regionMatches();
        labelKey3 = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(58, ""), 131);
        key = StringDecoder.regionMatches();
        labelKey4 = StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(40, "") : "", 5);
        key = StringDecoder.regionMatches();
        labelKey5 = StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 16), -74);
        key = StringDecoder.regionMatches();
        labelKey6 = StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 109) : "", 144);
        key = StringDecoder.regionMatches();
        labelKey7 = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(117, ""), 47);
        key = StringDecoder.regionMatches();
        labelKey8 = StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 86), 3);
        key = StringDecoder.regionMatches();
        labelKey9 = StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(55, ""), 169);
        key = StringDecoder.regionMatches();
        labelKey10 = StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(92, ""), -73);
        init(context);
    }

    /**
     * Constructor with a style attribute. It resolves its keys through StringSlicer instead of
     * StringDecoder.
     */
    public BoldDataLabelField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int key = StringSlicer.substring();
        labelKey1 = StringSlicer.substring(3, key * 5 % key != 0 ? StringSlicer.substring(56, "") : "");
        key = StringSlicer.substring();
        labelKey2 = StringSlicer.substring(51, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 95));
        key = StringSlicer.substring();
        labelKey3 = StringSlicer.substring(3, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 73));
        key = StringSlicer.substring();
        labelKey4 = StringSlicer.substring(-57, key * 5 % key == 0 ? "" : StringSlicer.substring(50, ""));
        key = StringSlicer.substring();
        labelKey5 = StringSlicer.substring(4, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 126));
        key = StringSlicer.substring();
        labelKey6 = StringSlicer.substring(99, key * 3 % key == 0 ? "" : StringSlicer.substring(71, ""));
        key = StringSlicer.substring();
        labelKey7 = StringSlicer.substring(130, key * 5 % key != 0 ? StringSlicer.substring(32, "") : "");
        key = StringSlicer.substring();
        labelKey8 = StringSlicer.substring(144, key * 4 % key == 0 ? "" : StringSlicer.substring(104, ""));
        key = StringSlicer.substring();
        labelKey9 = StringSlicer.substring(3, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 72));
        key = StringSlicer.substring();
        labelKey10 = StringSlicer.substring(71, key * 2 % key != 0 ? StringSlicer.substring(37, "") : "");
        init(context);
    }

    /**
     * Labels collect no input, so there is never a value to return.
     */
    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Inflates the layout into this view and binds label. If a BoldDataLabelFieldException is
     * swallowed, label stays null.
     */
    public void init(Context context) {
        try {
            this.context = context;
            View rootView = (Integer.parseInt("") == 0 ? inflate(context, R.layout.custom_bold_labels, this) : (null));
            label = rootView.findViewById(R.id.label1);
        } catch (BoldDataLabelFieldException ignored) {
        }
    }

    /**
     * value must be a StateParameterModel, otherwise the cast throws ClassCastException. A null
     * value changes nothing.
     */
    @Override
    public void setValue(Object value) {
        if (value != null) {
            StateParameterModel stateParameterModel = (StateParameterModel) value;
            // The model's value takes precedence over its display label. If both are null, the
            // label keeps whatever text it already had.
            if (stateParameterModel.getValue() != null) {
                label.setText(stateParameterModel.getValue().toString());
            } else if (stateParameterModel.getDisplayLabel() != null) {
                label.setText(stateParameterModel.getDisplayLabel());
            }
            // The text appearance is applied after the text is set, and it replaces the layout's
            // default style for these two types.
            if (StateParameterType.get(stateParameterModel.getParamType()) == StateParameterType.BOLD_LABEL ||
                    StateParameterType.get(stateParameterModel.getParamType()) == StateParameterType.SECTION_LABEL) {
                TextViewCompat.setTextAppearance(label, R.style.text_medium_bold);
            }
            // getStateParamKey must be non-null here, because equalsIgnoreCase is called on it.
            if (stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey1) || stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey2) ||
                    stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey3) || stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey4) ||
                    stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey5) || stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey6) ||
                    stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey7) || stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey8) ||
                    stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey9) || stateParameterModel.getStateParamKey().equalsIgnoreCase(labelKey10)) {
                label.setGravity(Gravity.CENTER);
            }

            String stateParamKey = stateParameterModel.getStateParamKey();
            int key;
            int divisor;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                key = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                key = StringDecoder.regionMatches();
                divisor = key;
                multiplier = 5;
            }
            // Only one key, resolved through StringDecoder, gets the leading icon.
            if (stateParamKey.equalsIgnoreCase(StringDecoder.regionMatches(key * multiplier % divisor != 0 ? StringSlicer.substring(119, "") : "", 40))) {
                if (context != null) {
                    Drawable imgArrow = ContextCompat.getDrawable(context, R.drawable.tellmemore_icon);
                    // getDrawable can return null, so the icon is skipped when it does.
                    if (imgArrow != null) {
                        // After the next steps run, width holds the intrinsic width and height
                        // holds the intrinsic height. A 24×24 drawable therefore gets bounds of 0,
                        // 0, 24, 24.
                        int width = imgArrow.getIntrinsicHeight();
                        int height = 1;
                        if (Integer.parseInt("") == 0) {
                            height = width;
                            width = imgArrow.getIntrinsicWidth();
                        }
                        // setCompoundDrawables does not size the drawable itself, so the bounds
                        // must be set before that call, or the icon draws at size zero.
                        imgArrow.setBounds(0, 0, width, height);
                        if (Integer.parseInt("") == 0) {
                            imgArrow.setTint(ContextCompat.getColor(context, R.color.color_app_icon_image));
                        }
                        Resources resources;
                        int paddingRes;
                        if (Integer.parseInt("") != 0) {
                            paddingRes = 1;
                            resources = null;
                        } else {
                            resources = context.getResources();
                            paddingRes = R.dimen.dim_12dp;
                        }
                        // Gap between the icon and the text. getDimension converts dim_12dp to
                        // pixels, and the cast truncates it to an int.
                        label.setCompoundDrawablePadding((int) resources.getDimension(paddingRes));
                        // Places the icon on the left and removes any top, right or bottom
                        // compound drawables.
                        label.setCompoundDrawables(imgArrow, null, null, null);
                    }
                }
            }

            // Section headers get an accessibility description made of the current label text
            // followed by a suffix from StringDecoder. Because of that, this block has to run
            // after the text is set above.
            if (StateParameterType.get(stateParameterModel.getParamType()) == StateParameterType.SECTION_LABEL) {
                StringBuilder description = (Integer.parseInt("") != 0 ? null : new StringBuilder());
                CharSequence text = label.getText();
                int suffixKey = 1;
                if (Integer.parseInt("") == 0) {
                    description.append((Object) text);
                    suffixKey = StringDecoder.regionMatches();
                }
                String suffix = suffixKey * 5 % suffixKey != 0 ? StringDecoder.regionMatches("", 50) : "";
                if (Integer.parseInt("") == 0) {
                    suffix = StringDecoder.regionMatches(suffix, 111);
                }
                label.setContentDescription(description.append(suffix).toString());
                // The cast expects label's layout params to be LinearLayout.LayoutParams.
                // setMargins replaces all four margins, so left, top and right become 0 and the
                // bottom becomes dim_5dp.
                ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) label.getLayoutParams();
                if (layoutParams != null) {
                    if (context != null && context.getResources() != null) {
                        layoutParams.setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.dim_5dp));
                    }
                }
            }

            // Whitespace-only text such as "   " counts as empty and hides the whole field.
            // Nothing in setValue makes the field visible again.
            if (TextUtils.isEmpty(label.getText().toString().trim())) {
                setVisibility(View.GONE);
            }
        }
    }
}
