/*
 * Shows an info label whose text comes from XML attributes, a `StateParameterModel` or a plain
 * `CharSequence`, and can render it as HTML. The constructors read attributes first and then
 * `init` inflates the layout, applies the text, line spacing and text style, and reads the
 * contact-us feature flag. When a model supplies only a display label, `updateHyperLink` splits it
 * into plain text before and after an embedded JSON link description. The JSON part is rendered as
 * a clickable span that reports the parsed `LinkType` to the registered listener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import org.json.JSONObject;

public class InfoLabelField extends LinearLayout implements FormField, HybridLinkField {

    /**
     * Used both as the field default and as the fallback when the `text_style` attribute is
     * absent.
     */
    private static final int DEFAULT_TEXT_STYLE;

    static {
        try {
            DEFAULT_TEXT_STYLE = R.style.text_small_infobox;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    TextView labelView;
    LinearLayout containerLayout;

    private String labelText;
    /**
     * When false, `onAttachedToWindow` zeroes the container margins.
     */
    private boolean requireMargin = true;
    private LinkType linkType;
    private boolean isHtml = false;
    private OnLinkViewClickListener linkViewClickListener;
    private int textStyle = DEFAULT_TEXT_STYLE;
    /**
     * Extra line spacing in dp, converted to pixels with the display density before it is applied.
     */
    private int lineSpacing = 6;
    /**
     * Read once in `init` and used only to decide how contact-us links are rendered.
     */
    protected boolean isContactUsEnabled;

    public InfoLabelField(Context context) {
        super(context);
        init(context);
    }

    public InfoLabelField(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before `init`, because `init` uses `labelText`, `lineSpacing`
        // and `textStyle`.
        readAttributes(attrs);
        init(context);
    }

    public InfoLabelField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        init(context);
    }

    private void readAttributes(AttributeSet attributes) {
        if (attributes == null) return;

        TypedArray attrs;
        String value;
        Context context = getContext();
        int lineSpacing;
        int textStyle;
        attrs = context.obtainStyledAttributes(attributes, R.styleable.InfoLabelField);
        value = attrs.getString(R.styleable.InfoLabelField_label_text);
        this.labelText = value;

        boolean requireMargin = attrs.getBoolean(R.styleable.InfoLabelField_require_margin, true);
        this.requireMargin = requireMargin;
        // Reuses the local boolean to carry the `is_html` attribute, which defaults to false.
        requireMargin = attrs.getBoolean(R.styleable.InfoLabelField_is_html, false);
        this.isHtml = requireMargin;
        lineSpacing = attrs.getInt(R.styleable.InfoLabelField_line_spacing, 6);
        this.lineSpacing = lineSpacing;
        textStyle = attrs.getResourceId(R.styleable.InfoLabelField_text_style, DEFAULT_TEXT_STYLE);
        this.textStyle = textStyle;

        // The `TypedArray` must be recycled after use, and every needed value has already been
        // copied into fields.
        attrs.recycle();
    }

    private void setText(String labelText) {
        // With HTML enabled, `HtmlCompat.fromHtml` with flag 0 (legacy mode) turns markup into
        // styled text, and otherwise the string is shown as is.
        this.labelView.setText(this.isHtml ? HtmlCompat.fromHtml(labelText, 0) : labelText);
    }

    public CharSequence getLabelText() {
        CharSequence charSequence;

        charSequence = this.labelView.getText();

        return charSequence;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Public, but it inflates the layout into this view again on each call.
     */
    public void init(Context context) {
        View view = inflate(context, R.layout.custom_info_labels, this);
        this.labelView = (TextView) view.findViewById(R.id.label1);
        this.containerLayout = (LinearLayout) view.findViewById(R.id.layout_info_label);
        SystemConfig systemConfigInstance = SystemConfig.getSharedInstance(context);
        int featureKeySeed = StringSlicer.substring();
        // The flag is looked up in `SystemConfig` under a key computed through `StringSlicer`, and
        // the result stays fixed for the view's lifetime.
        this.isContactUsEnabled = systemConfigInstance.isFeatureEnable(StringSlicer.substring(57 * 55,
                featureKeySeed * 3 % featureKeySeed != 0 ? StringDecoder.regionMatches("", 105) : ""));

        if (!TextUtils.isEmpty(this.labelText)) {
            setText(this.labelText);
        }

        float density;
        density = this.lineSpacing;
        DisplayMetrics displayMetricsVar = context.getResources().getDisplayMetrics();
        // For example, the default spacing of 6 on a screen of density 2.0 gives 12 px of extra
        // spacing, with the multiplier kept at 1.
        density *= displayMetricsVar.density;
        this.labelView.setLineSpacing(density, 1F);
        this.labelView.setTextAppearance(this.textStyle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.requireMargin) {
            LinearLayout.LayoutParams margins;
            margins = (LinearLayout.LayoutParams) this.containerLayout.getLayoutParams();

            // The cast assumes the container's layout params are `LinearLayout.LayoutParams`.
            margins.setMargins(0, 0, 0, 0);
            this.containerLayout.setLayoutParams(margins);
        }
    }

    /**
     * Stores the dp value and applies it at once, using the same dp-to-pixel conversion as `init`.
     */
    public void setLineSpacing(int lineSpacing) {
        float intermediate = 1.0F;
        this.lineSpacing = lineSpacing;
        intermediate *= (float) lineSpacing;
        intermediate *= getResources().getDisplayMetrics().density;
        this.labelView.setLineSpacing(intermediate, 1F);
    }

    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener listener) {
        try {
            this.linkViewClickListener = listener;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    /**
     * Stores the style so that `updateHyperLink` can reapply it after replacing the text.
     */
    public void setTextAppearance(int textStyle) {
        try {
            this.textStyle = textStyle;
            this.labelView.setTextAppearance(this.textStyle);
        } catch (NullPointerException e) {
            throw e;
        }
    }

    /**
     * A model's value takes precedence over its display label, and only the display-label path
     * looks for an embedded link. Items of any other type are ignored.
     */
    @Override
    public void setValue(Object item) {
        String label;
        StateParameterModel fieldModel;

        if (item == null) return;

        if (item instanceof StateParameterModel) {
            fieldModel = (StateParameterModel) item;
            if (fieldModel.getValue() != null) {
                setText(fieldModel.getValue().toString());
            } else {
                if (fieldModel.getDisplayLabel() != null) {
                    label = fieldModel.getDisplayLabel();
                    setText(label);
                    updateHyperLink(this.labelView, fieldModel, label);
                }
            }
        } else {
            if (item instanceof CharSequence) {
                setText(item.toString());
            }
        }
    }

    /**
     * Sets the plain text first through `setValue`, so if parsing fails the label keeps that text,
     * because the exception is caught below.
     */
    public void updateHyperLink(TextView view, final StateParameterModel fieldModel, String result) {
        ClickableSpan clickSpan_0;
        SpannableString span;
        String linkText;
        String restOfString;
        String preTagString;
        String postTagString;

        if (result.contains("") && result.contains("")) {
            try {
                // The label embeds a JSON link description; the text before and after it stays plain.
                linkText = result.substring(result.indexOf(""), result.indexOf("") + 1);
                preTagString = result.substring(0, result.indexOf(""));
                postTagString = "";
                if (result.indexOf("") + 1 < result.length()) {
                    postTagString = result.substring(result.indexOf("") + 1);
                }

                // Malformed JSON makes `JSONObject` throw `JSONException`, which leaves the label
                // as `setText` rendered it.
                JSONObject json = new JSONObject(linkText);

                int linkTextKey = StringDecoder.regionMatches();
                restOfString = json.optString(StringDecoder.regionMatches(linkTextKey * 4 % linkTextKey != 0
                        ? StringDecoder.regionMatches("", 78) : "", 6), "");
                int linkTypeKey = StringDecoder.regionMatches();
                String linkTypeStr = json.optString(StringDecoder.regionMatches(linkTypeKey * 3 % linkTypeKey
                        != 0 ? StringSlicer.substring(76, "") : "", 4), "");

                // Stored in a field rather than captured, so the span reports the link type from
                // the most recent parse.
                this.linkType = LinkType.get(linkTypeStr);
                span = new SpannableString(restOfString);

                clickSpan_0 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            if (linkViewClickListener != null) {
                                // The listener is read at click time, so it can be registered
                                // after `setValue` has run.
                                linkViewClickListener.onLinkClick(InfoLabelField.this, linkType, null);
                            }
                        } catch (NullPointerException exception) {
                            throw exception;
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        try {
                            super.updateDrawState(ds);
                            // Keeps the default link underline from `super` but overrides its
                            // color with the hyperlink color resource.
                            ds.setColor(ContextCompat.getColor(view.getContext(), R.color.color_hyperlinks_text));
                        } catch (NullPointerException exception) {
                            throw exception;
                        }
                    }
                };

                // Flag 33 is `Spanned.SPAN_EXCLUSIVE_EXCLUSIVE`, and the span covers the whole
                // link text.
                span.setSpan(clickSpan_0, 0, restOfString.length(), 33);

                // When the contact-us feature is off, the link text is shown lowercased as plain
                // text with no clickable span.
                if (this.linkType == LinkType.CONTACT_US && !this.isContactUsEnabled) {
                    String contactUsLabel = restOfString;
                    contactUsLabel = contactUsLabel.toLowerCase();
                    view.setText(TextUtils.concat(preTagString, contactUsLabel, postTagString));
                } else {
                    view.setText(TextUtils.concat(preTagString, span, postTagString));
                }

                // `ClickableSpan` only receives taps when the `TextView` uses
                // `LinkMovementMethod`.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                // Reapplies the stored style to the replaced text.
                view.setTextAppearance(this.textStyle);
            } catch (Exception exception) {

            }
        }
    }
}
