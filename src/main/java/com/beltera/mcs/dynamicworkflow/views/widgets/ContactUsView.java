/*
 * Shows a contact-us message with one clickable link, built from a string that carries plain text
 * around an embedded JSON object holding the link label. setValue splits that string and fills
 * either one centered TextView or a pair of TextViews, depending on a mode flag that must be set
 * before it runs. setTravelPlanContactUsView swaps to a second layout and fills it the same way. A
 * SystemConfig feature flag decides whether the link is underlined and clickable, or shown in the
 * info colour with its click listener removed. Clicks on any wired view reach onClick, which
 * reports a CONTACT_US event to the registered listener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.SystemConfig;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class ContactUsView extends LinearLayout implements HybridLinkField, View.OnClickListener {

    private Context context;
    /**
     * Starts as the contact-us view of the main layout; setTravelPlanContactUsView repoints this
     * and informationTextView at the travel-plan views, so later setValue calls write there.
     */
    private TextView linkTextView;
    private TextView informationTextView;
    /**
     * Sent with every click; nothing in this class changes it.
     */
    private LinkType linkType = LinkType.CONTACT_US;
    private OnLinkViewClickListener linkClickListener;
    private boolean singleTextViewMode = false;
    /**
     * Set only by setTravelPlanContactUsView; setValue reads its own local flag of the same name
     * instead.
     */
    private boolean featureEnabled;

    public ContactUsView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * All four constructors call this, so both TextViews exist and the link view is wired to
     * onClick before any setter runs; the layout is inflated attached to this LinearLayout.
     */
    private void initViews(Context context) {
        this.context = context;
        View contactUsView = inflate(context, R.layout.contact_us_view, this);
        linkTextView = (TextView)contactUsView.findViewById(R.id.txt_contact_us);
        linkTextView.setOnClickListener(this);
        informationTextView = (TextView) contactUsView.findViewById(R.id.txt_information);
    }

    public ContactUsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContactUsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The attribute is resolved into a TypedValue, but the returned colour is always
     * R.color.color_hyperlinks_text, whatever attribute is passed.
     */
    private int resolveThemeColor(int colorAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, typedValue, true);
        return ContextCompat.getColor(context,R.color.color_hyperlinks_text);
    }

    public ContactUsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves both views as they were.
        if (value!=null) {
            SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
            // Read again on each call into a local that the rest of this method uses.
            boolean featureEnabled = systemConfig.isFeatureEnable(StringDecoder.regionMatches("", 46));
            String contactUsSubstituteInformation = value.toString();

            if (singleTextViewMode) {
                informationTextView.setVisibility(View.GONE);
                linkTextView.setGravity(Gravity.CENTER);
                linkTextView.setTextColor(ContextCompat.getColor(context, R.color.Black));
                linkTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Both markers must be present for the JSON to be cut out; otherwise the whole
                // string is shown as plain text.
                if (contactUsSubstituteInformation.contains("") && contactUsSubstituteInformation.contains("")) {
                    try {
                        // Example: opening marker at index 10 and closing marker at 30 give JSON
                        // from 10 through 30 (the +1 keeps the closing marker), text before from 0
                        // through 9, and text after from 31.
                        String linkSubstituteInformation = contactUsSubstituteInformation.substring(contactUsSubstituteInformation.indexOf(""), contactUsSubstituteInformation.indexOf("") + 1);
                        String extraMessageTextBeforeLink = contactUsSubstituteInformation.substring(0, contactUsSubstituteInformation.indexOf(""));

                        // Text after the link, empty when the link ends the string
                        String extraMessageTextAfterLink = "";
                        if (contactUsSubstituteInformation.indexOf("") + 1 < contactUsSubstituteInformation.length()) {
                            extraMessageTextAfterLink = contactUsSubstituteInformation.substring(contactUsSubstituteInformation.indexOf("") + 1);
                        }

                        // A parse failure is logged and skips the text update, but the flag check
                        // below still runs.
                        JSONObject jsonObject = new JSONObject(linkSubstituteInformation);
                        // A missing key yields an empty link label, so only the surrounding text
                        // shows.
                        String linkedText = jsonObject.optString(StringDecoder.regionMatches("", 85), "");

                        SpannableString linkText = new SpannableString(linkedText);
                        linkText.setSpan(new ForegroundColorSpan(resolveThemeColor(R.attr.color_attr_app_hyperlink)), 0, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (featureEnabled) {
                            linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
                        }

                        // Re-wired because an earlier call with the flag off may have cleared this
                        // listener.
                        linkTextView.setOnClickListener(this);
                        linkTextView.setText(TextUtils.concat(extraMessageTextBeforeLink, linkText, extraMessageTextAfterLink));

                    } catch (JSONException e) {
                        MCSLogger logger = new MCSLogger();
                        logger.error("", StringDecoder.regionMatches("", 116) + e.getMessage());
                    }
                    // Runs whether or not parsing succeeded, recolouring the view and making it
                    // unclickable.
                    if (!featureEnabled) {
                        linkTextView.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
                        linkTextView.setOnClickListener(null);
                    }
                } else {
                    linkTextView.setText(contactUsSubstituteInformation);
                }
            } else {
                boolean isLinkEnabled = contactUsSubstituteInformation.startsWith("");
                // Both substrings assume the marker is present; indexOf returning -1 makes
                // substring throw here, outside the try.
                String contactUsInformation = contactUsSubstituteInformation.substring(0, contactUsSubstituteInformation.indexOf(""));
                String jsonData = contactUsSubstituteInformation.substring(contactUsSubstituteInformation.indexOf(""));
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    String linkedText = jsonObject.optString(StringDecoder.regionMatches("", 555), "");
                    SpannableString linkText = new SpannableString(linkedText);
                    int linkTextEndIndex = linkText.length();

                    String checkEndOfJsonStringValue = null;
                    if (linkedText!=null){
                        // With an empty link label this substring throws, and the catch below ends
                        // the update with the views unchanged.
                        checkEndOfJsonStringValue = linkedText.substring(linkedText.length() - 1);
                    }
                    if (checkEndOfJsonStringValue!=null && checkEndOfJsonStringValue.equals("")) {
                        // Example: a 12-character label whose last character matches gives spans
                        // over 0 through 10, leaving the last character unstyled.
                        linkTextEndIndex = linkText.length() - 1;
                    }

                    // Enabled puts the label in the link view and the info text beside it;
                    // otherwise the roles swap, with the info text in the link view and the label
                    // in the info view.
                    if (isLinkEnabled) {
                        linkTextView.setText(linkText);
                        informationTextView.setText(contactUsInformation);
                        linkTextView.setOnClickListener(this);
                    } else {
                        linkTextView.setText(contactUsInformation);
                        linkTextView.setTextColor(ContextCompat.getColor(context,R.color.contact_us_info));

                        // Only this branch adds colour and underline spans; the enabled branch
                        // shows the label unstyled.
                        if (featureEnabled) {
                            linkText.setSpan(new ForegroundColorSpan(resolveThemeColor(R.attr.color_attr_app_hyperlink)), 0, linkTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            linkText.setSpan(new UnderlineSpan(), 0, linkTextEndIndex, 0);
                        }

                        informationTextView.setText(linkText);
                        informationTextView.setTextColor(ContextCompat.getColor(context,R.color.contact_us_info));
                        informationTextView.setOnClickListener(this);
                    }

                    // Overrides either branch: both views take the info colour and lose their
                    // click listeners.
                    if (!featureEnabled) {
                        linkTextView.setTextColor(ContextCompat.getColor(context,R.color.contact_us_info));
                        informationTextView.setTextColor(ContextCompat.getColor(context,R.color.contact_us_info));

                        linkTextView.setOnClickListener(null);
                        informationTextView.setOnClickListener(null);
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener a click does nothing; the third argument is always null.
        if (linkClickListener!=null){
            linkClickListener.onLinkClick(this, linkType, null);
        }
    }

    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    /**
     * Only read by setValue, so call this before setting a value.
     */
    public void setNeedToHaveSingleTextViewWithContactUsLink(boolean singleTextViewMode) {
        this.singleTextViewMode = singleTextViewMode;
    }

    /**
     * Shows the travel-plan layout, hides the normal one, and rebinds linkTextView before anything
     * is written to it.
     */
    public void setTravelPlanContactUsView(String travelPlanSubstituteInformation) {
        findViewById(R.id.layout_travel_plan_contact_us).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_contact_us).setVisibility(View.GONE);
        linkTextView = (TextView)findViewById(R.id.txt_tp_contact_us);

        SystemConfig systemConfig = SystemConfig.getSharedInstance(context);
        // Unlike setValue, this stores the flag in the field.
        featureEnabled = systemConfig.isFeatureEnable(StringDecoder.regionMatches("", 3));
        // With the flag off no listener is attached here; the listener set in initViews belongs to
        // the hidden layout's view.
        if (featureEnabled) {
            linkTextView.setOnClickListener(this);
        } else{
            linkTextView.setTextColor(ContextCompat.getColor(context, R.color.contact_us_info));
        }

        informationTextView = (TextView) findViewById(R.id.txt_tp_information);
        // Null or empty input returns after the link view's clickability and colour are set,
        // leaving both texts untouched.
        if (travelPlanSubstituteInformation==null || travelPlanSubstituteInformation.isEmpty()) {
            return;
        }

        // Set extra message
        String textWithInstruction = travelPlanSubstituteInformation.substring(0, travelPlanSubstituteInformation.indexOf(""));
        // The JSON runs from the first marker to the end of the string; the text after the link
        // starts past the closing marker and is empty when that marker ends the string.
        String jsonContactUsInfo = travelPlanSubstituteInformation.substring(travelPlanSubstituteInformation.indexOf(""));
        String extraMessageTextAfterLink = travelPlanSubstituteInformation.indexOf("") + 1 < travelPlanSubstituteInformation.length() ?
                travelPlanSubstituteInformation.substring(travelPlanSubstituteInformation.indexOf("") + 1) : "";

        informationTextView.setText(textWithInstruction);

        // Set link
        try {
            JSONObject jsonObject = new JSONObject(jsonContactUsInfo);
            // A missing key gives an empty label, so only the trailing text appears.
            String linkText = jsonObject.optString(StringDecoder.regionMatches("", 176), "");

            // Only an underline is added; the link colour comes from the view's own text colour
            // set above.
            if (featureEnabled) {
                SpannableString spannableString = new SpannableString(linkText);
                spannableString.setSpan(new UnderlineSpan(),0, spannableString.length(),0);
                linkTextView.setText(TextUtils.concat(spannableString, extraMessageTextAfterLink));
            } else{
                linkTextView.setText(TextUtils.concat(linkText, extraMessageTextAfterLink));
            }

        } catch (Exception e) {
        }
    }
}
