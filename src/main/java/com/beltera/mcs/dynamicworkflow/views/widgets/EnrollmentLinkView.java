/*
 * Shows an information text plus a link label, both taken from one string: the text before the
 * first JSON_START marker goes into informationView, and the JSON object from the marker onward
 * gives the link type and link text. A feature flag from SystemConfig decides the link's look and
 * behavior. When the flag is on, the link is underlined and clickable. When it is off, the link is
 * shown in a fixed color with no click listener. Clicks report the linkType parsed by the latest
 * setValue, so setValue has to run before a click carries a type. getValue returns null, so this
 * field gives the form no value.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.utils.SystemConfig;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

/**
 * <p>EnrollmentLinkView class.</p>
 */
public class EnrollmentLinkView extends LinearLayout implements HybridLinkField, OnClickListener {

    /**
     * Marker that splits the input string into the information text before it and the link JSON
     * after it.
     */
    public static final String JSON_START = "";
    public static final String JSON_END = "";
    private TextView contactUsView;
    private TextView informationView;
    /**
     * Kept so that setValue can look up SystemConfig and resolve the disabled link color.
     */
    private Context context;
    /**
     * Written only by a setValue call that parses successfully and read by onClick, so it stays
     * null until then.
     */
    private LinkType linkType;
    private OnLinkViewClickListener linkViewClickListener;

    /**
     * <p>Constructor for EnrollmentLinkView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs a {@link AttributeSet} object.
     * @param defStyle a int.
     */
    public EnrollmentLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * <p>Constructor for EnrollmentLinkView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs a {@link AttributeSet} object.
     */
    public EnrollmentLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * <p>Constructor for EnrollmentLinkView.</p>
     *
     * @param context a {@link Context} object.
     */
    public EnrollmentLinkView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Every constructor calls this, so both TextViews exist before setValue uses them.
     */
    private void initViews(Context context) {
        this.context = context;
        // With this view passed as root, the layout's children are added to this LinearLayout, so
        // findViewById on the result finds them.
        View inflatedView = inflate(context, R.layout.enrollment_link_view, this);
        contactUsView = inflatedView.findViewById(R.id.txt_contact_us);
        informationView = inflatedView.findViewById(R.id.txt_information);
    }

    /** {@inheritDoc} */
    @Override
    public View getView() {
        return this;
    }

    /** {@inheritDoc} */
    @Override
    public Object getValue() {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void setValue(Object value) {

        // Null and non-String values are ignored, and the views keep whatever they showed before.
        if(!(value instanceof String)){
            return;
        }

        String linkString = value.toString();
        // A string without the marker is ignored, because there would be no JSON to split off.
        if (!linkString.contains(JSON_START)) {
            return;
        }

        SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
        // The flag is read under a key supplied by LabelStringDecoder, and later steps branch on
        // its result.
        boolean featureEnabled = systemConfig.isFeatureEnable(LabelStringDecoder.regionMatches("", 5));
        // The first occurrence of the marker is used, so for "Questions? {...}" the information
        // text is "Questions? ".
        String information = linkString.substring(0, linkString.indexOf(JSON_START));

        String linkJsonString = linkString.substring(linkString.indexOf(JSON_START));
        try {
            JSONObject jsonObject = new JSONObject(linkJsonString);
            // optString falls back to an empty string when the key is missing, so LinkType.get
            // always receives a non-null string.
            linkType = LinkType.get(jsonObject.optString(LabelStringDecoder.regionMatches("", 969), ""));
            String linkText = jsonObject.optString(LabelStringDecoder.regionMatches("", 125), "");
            final SpannableString spannableString = new SpannableString(linkText);
            if (featureEnabled) {
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            }
            contactUsView.setText(spannableString);

            informationView.setText(information);
            // The listener is attached first and then removed in the disabled case below, which
            // leaves the link clickable only when the flag is on.
            contactUsView.setOnClickListener(this);

            if (!featureEnabled) {
                // The disabled link gets a fixed resource color in place of the underline.
                contactUsView.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
                contactUsView.setOnClickListener(null);
            }


        } catch (Exception exception) {

        }

    }

    /** {@inheritDoc} */
    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener linkViewClickListener) {
        // Replaces any earlier listener, and null is allowed because onClick checks for it.
        this.linkViewClickListener = linkViewClickListener;
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(View view) {
        if (linkViewClickListener != null) {
            // The third argument is always null from this view.
            linkViewClickListener.onLinkClick(this, linkType, null);
        }
    }
}
