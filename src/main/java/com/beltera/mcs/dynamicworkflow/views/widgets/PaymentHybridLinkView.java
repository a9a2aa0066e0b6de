/*
 * Renders a centred line of text holding up to two tappable links, parsed from one string passed
 * to setValue. That string is leading text, a JSON object for the first link, then optional text
 * and a second JSON object. setValue fills the fields below, and buildLinkText then turns them
 * into spans on the inner TextView. A tap on the first link goes to a registered
 * OnLinkViewClickListener if there is one. Otherwise, and always for the second link,
 * checkForPageOpening starts ContactUs or WebViewActivity.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.WebViewActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class PaymentHybridLinkView extends LinearLayout implements HybridLinkField {

    public PaymentHybridLinkView(Context context, StateParameterModel stateParameterModel) {
        super(context);
        init(context);
    }

    public static final String JSON_START = "{";
    public static final String JSON_END = "}";
    private TextView linkTextView;
    /**
     * Default to empty so that buildLinkText appends nothing and the second span has zero length
     * when the input has no second JSON object.
     */
    String secondaryUrl = "";
    String secondaryLinkTypeCode = "";


    private Context context;
    String linkTypeCode;
    String linkUrl;
    String leadingText;
    /**
     * Text placed between the first and second link; stays empty unless setValue finds a second
     * JSON object.
     */
    String prefixText = "";

    /**
     * Only written when the first link is tapped with a listener set, from linkTypeCode at that
     * moment.
     */
    private LinkType linkType;
    private OnLinkViewClickListener linkClickListener;

    /**
     * Span over the first link's text. With a listener it hands off the LinkType resolved from
     * linkTypeCode and a null third argument. Without one it falls back to the page-opening logic
     * as the first link.
     */
    ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick(View textView) {

            if (linkClickListener != null) {
                linkType = LinkType.get(linkTypeCode);
                linkClickListener.onLinkClick(textView, linkType, null);
            } else {
                checkForPageOpening(true);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            try {
                ds.setUnderlineText(false); // set to false to remove underline
            } catch (ParseException e) {
            }
        }


    };

    /**
     * Span over the second link's text. It ignores linkClickListener and always opens its page
     * through checkForPageOpening(false).
     */
    ClickableSpan secondarySpan = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
            try {
                checkForPageOpening(false);
            } catch (ParseException e) {
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            try {
                ds.setUnderlineText(false); // set to false to remove underline
            } catch (ParseException e) {
            }
        }


    };


    public PaymentHybridLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentHybridLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates hybrid_link_view into this layout and styles the inner TextView as wrap-content and
     * centred. It also hides the txt_information view, since this widget only shows link text.
     */
    private void init(Context context) {
        this.context = context;
        View rootView = View.inflate(context, R.layout.hybrid_link_view, this);

        linkTextView = (TextView) rootView.findViewById(R.id.txt_hybrid_view);
        TextViewCompat.setTextAppearance(linkTextView, R.style.text_small_alpha58);
        linkTextView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams paramsLinkTextView = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsLinkTextView.gravity = Gravity.CENTER;
        linkTextView.setLayoutParams(paramsLinkTextView);

        TextView txtInformation = (TextView) rootView.findViewById(R.id.txt_information);
        txtInformation.setVisibility(View.GONE);

    }

    /**
     * Called only from setValue, after leadingText and linkUrl have been set. Span ranges come
     * from string lengths. For leadingText "Pay " and linkUrl "here", the first span covers [4,
     * 8). With prefixText " or " and secondaryUrl "call", the builder ends at length 16, so the
     * second span covers [12, 16).
     */
    private void buildLinkText() {

        int linkTextColor = ContextCompat.getColor(context, R.color.color_hyperlinks_text);

        SpannableStringBuilder builder = new SpannableStringBuilder(leadingText);
        // linkUrl is used as the visible link text here and as the URL passed to the web view on a
        // tap.
        if (!TextUtils.isEmpty(linkUrl))
            builder.append(linkUrl);
        builder.setSpan(linkSpan, leadingText.length(), leadingText.length() + linkUrl.length(), 0);
        builder.setSpan(new ForegroundColorSpan(linkTextColor), leadingText.length(), leadingText.length() + linkUrl.length(), 0);
        builder.setSpan(new UnderlineSpan(), leadingText.length(), leadingText.length() + linkUrl.length(), 0);
        builder.append(prefixText);
        builder.append(secondaryUrl);

        builder.setSpan(secondarySpan, builder.length() - secondaryUrl.length(), builder.length(), 0);
        builder.setSpan(new ForegroundColorSpan(linkTextColor), builder.length() - secondaryUrl.length(), builder.length(), 0);
        builder.setSpan(new UnderlineSpan(), builder.length() - secondaryUrl.length(), builder.length(), 0);

        linkTextView.setText(builder, TextView.BufferType.SPANNABLE);

        // Without LinkMovementMethod the ClickableSpans would draw but would not receive taps.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Starts ContactUs with one integer extra of 1, under a key computed at call time by
     * StringDecoder.regionMatches.
     */
    private void openContactUs() {
        Intent contactUsIntent = new Intent(context, ContactUs.class);
        int seed = StringDecoder.regionMatches();
        contactUsIntent.putExtra(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "2*,3(#)="
                : StringDecoder.regionMatches("=8?geuy''~#tv~sz*\u007fyt}ai3igg4`b:nl:gjh58", 91), -63), 1);
        context.startActivity(contactUsIntent);
    }

    /**
     * Starts WebViewActivity with three extras: the URL, the title, and an integer 0. Each key is
     * computed by StringDecoder.regionMatches just before its putExtra.
     */
    private void openWebView(String url, String title) {
        Intent contactUsIntent = new Intent(context, WebViewActivity.class);
        int seed = StringDecoder.regionMatches();
        contactUsIntent.putExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "qosdl"
                : StringSlicer.substring(95, "nwslpukuufp~"), 37), url);
        seed = StringDecoder.regionMatches();
        contactUsIntent.putExtra(StringDecoder.regionMatches(seed * 5 % seed == 0 ? "qwj"
                : StringDecoder.regionMatches("X[8cmg,/", 43), 4), title);
        seed = StringDecoder.regionMatches();
        contactUsIntent.putExtra(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringDecoder.regionMatches("gfjjocmnln35", 118) : "(42)2%/7", 1755), 0);
        context.startActivity(contactUsIntent);
    }

    // Without a secondary link type code, both links lead to the Contact Us screen.
    public void checkForPageOpening(boolean firstLinkClicked) {
        try {

            if (TextUtils.isEmpty(secondaryLinkTypeCode)) {
                openContactUs();
            } else {

                // With a secondary code present, each link opens its own URL, and its link type
                // code is passed as the page title.
                if (firstLinkClicked) {
                    openWebView(linkUrl, this.linkTypeCode);
                } else {
                    openWebView(secondaryUrl, secondaryLinkTypeCode);
                }
            }
        } catch (ParseException e) {
        }
    }

    @Override
    public View getView() {
        // The widget itself is the view the host adds to its layout.
        return this;
    }

    @Override
    public Object getValue() {
        // The widget collects no input, so there is no value to report.
        return null;
    }

    // Expected form: leading text, a JSON object for the first link, then optional text
    // followed by a JSON object for the second link.
    @Override
    public void setValue(Object objectData) {

        // Input with no "{" is treated as plain text and gets no links.
        if (objectData != null && objectData.toString().contains(PaymentHybridLinkView.JSON_START)) {

            try {

                // Example: for "Pay {…} or {…}", leadingText becomes "Pay ". jsonData runs from
                // the first "{" to the end of the input, so it still includes the second object.
                leadingText = objectData.toString().substring(0, objectData.toString().indexOf(PaymentHybridLinkView.JSON_START));

                String jsonData = objectData.toString().substring(objectData.toString().indexOf(PaymentHybridLinkView.JSON_START));

                // The first "}" marks the end of the first object. The text after it, here " or
                // {…}", is searched for the second link.
                int endIndex = objectData.toString().indexOf(PaymentHybridLinkView.JSON_END);

                String remainingData = objectData.toString().substring(endIndex + 1);

                JSONObject jsonObject = new JSONObject(jsonData);

                int seed = StringSlicer.substring();
                // optString with an empty default means a missing key yields "" rather than null,
                // so the length arithmetic in buildLinkText stays valid.
                linkUrl = jsonObject.optString(StringSlicer.substring(98,
                        seed * 3 % seed != 0 ? StringDecoder.regionMatches("\ud834\udf0a", 41) : "6&<1"), "");
                seed = StringSlicer.substring();
                linkTypeCode = jsonObject.optString(StringSlicer.substring(1219,
                        seed * 4 % seed != 0
                        ? StringSlicer.substring(33, "c:5056e0$=inh#;v't>u#&%5|y-)*zyy%urv") : "66)"), "");

                // If the first key gives no link type code, a second key in the same object is
                // tried.
                if (TextUtils.isEmpty(linkTypeCode)) {
                    seed = StringSlicer.substring();
                    linkTypeCode = jsonObject.optString(StringSlicer.substring(1517,
                            seed * 5 % seed == 0 ? "!'!;" : StringDecoder.regionMatches(" 4kie}", 62)), "");
                }

                if (remainingData.contains(PaymentHybridLinkView.JSON_START)) {
                    // For " or {…}", prefixText becomes " or " and the rest is parsed as the
                    // second link's JSON.
                    prefixText = remainingData.substring(0, remainingData.indexOf(PaymentHybridLinkView.JSON_START));
                    String secondaryJsonData = remainingData.substring(remainingData.indexOf(PaymentHybridLinkView.JSON_START));

                    JSONObject jsonObjectSecondary = new JSONObject(secondaryJsonData);

                    seed = StringSlicer.substring();
                    secondaryUrl = jsonObjectSecondary.optString(StringSlicer.substring(18,
                            seed * 2 % seed == 0 ? "fvla" : StringDecoder.regionMatches("lnqqtsmrthu}z", 93)), "");
                    seed = StringSlicer.substring();
                    secondaryLinkTypeCode = jsonObjectSecondary.optString(StringSlicer.substring(2961,
                            seed * 2 % seed != 0
                            ? StringSlicer.substring(119, "1<n>a9k=m:g;`6?26?=0:=;=5%r!!.wu#*#*\")|") : "d`\u007f"), "");

                    // Same fallback as for the first link: a second key is read when the first
                    // gives an empty code.
                    if (TextUtils.isEmpty(secondaryLinkTypeCode)) {
                        seed = StringSlicer.substring();
                        secondaryLinkTypeCode = jsonObjectSecondary.optString(StringSlicer.substring(6,
                                seed * 4 % seed != 0 ? StringDecoder.regionMatches("@DZfO@t`", 18) : "jnfb"), "");
                    }
                }

                buildLinkText();

            } catch (Exception e) {
                MCSLogger logger = new MCSLogger();
                int seed = StringSlicer.substring();
                logger.debug(StringSlicer.substring(144,
                        seed * 2 % seed != 0 ? StringDecoder.regionMatches(",.158,2<1(6:<", 29)
                        : "@pk~q{b_a{hrxQwqkWkfs"), e.getMessage());
            }

        } else if (objectData != null) {
            linkTextView.setText(objectData.toString());
        }

    }

    /**
     * Once set, the listener takes over taps on the first link only; the second link still opens
     * its page directly.
     */
    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener linkViewClickListener) {
        try {
            this.linkClickListener = linkViewClickListener;
        } catch (ParseException e) {
        }
    }


}
