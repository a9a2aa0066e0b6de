/*
 * Shows a link built from a string made of information text followed by a JSON object that holds a
 * link type and link text. setValue picks one of two layouts. If the string starts with the
 * marker, the underlined link text fills hybridView and the whole view is clickable, while the
 * information text goes into informationView. Otherwise the information text and the link are
 * joined in hybridView, only the link part is clickable through clickableSpan, and informationView
 * is hidden. Both click routes end in notifyLinkClick, which passes the linkType from the latest
 * setValue to the listener.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.HybridLinkField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

/**
 * <p>HybridLinkView class.</p>
 */
public class HybridLinkView extends LinearLayout implements HybridLinkField, OnClickListener {

    /**
     * Marker that splits the input string into leading information text and the trailing link
     * JSON.
     */
    public static final String JSON_START = "";
    public static final String JSON_END = "";
    private TextView hybridView;
    private TextView informationView;
    /**
     * Set by setValue and reported on every click, and it stays null until a parse succeeds.
     */
    private LinkType linkType;
    private OnLinkViewClickListener linkViewClickListener;


    /**
     * <p>Constructor for HybridLinkView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     * @param defStyleAttr a int.
     * @param defStyleRes a int.
     */
    public HybridLinkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * <p>Constructor for HybridLinkView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     * @param defStyle a int.
     */
    public HybridLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * <p>Constructor for HybridLinkView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     */
    public HybridLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * <p>Constructor for HybridLinkView.</p>
     *
     * @param context a {@link Context} object.
     */
    public HybridLinkView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * One span instance is shared across setValue calls. Taps on the inline link part are sent to
     * the same notifyLinkClick that the whole-view click uses.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            notifyLinkClick();
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass's default drawing, which adds an underline and the link color, is not
            // called. The link's look therefore comes only from the UnderlineSpan and
            // ForegroundColorSpan added in setValue.
            ds.setUnderlineText(false);
        }

    };

    /**
     * All four constructors call this before any setValue, so hybridView and informationView are
     * never null afterwards.
     */
    private void initViews(Context context) {
        View inflatedView = inflate(context, R.layout.hybrid_link_view, this);
        hybridView = inflatedView.findViewById(R.id.txt_hybrid_view);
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

        // Null and non-String values are ignored and the views are left unchanged.
        if(!(value instanceof String)){
            return;
        }

        String linkString = value.toString();
        if (!linkString.contains(JSON_START)) {
            return;
        }


        // Chooses the layout, so a leading marker means there is no information text in front of
        // the link.
        boolean startsWithJson = linkString.startsWith(JSON_START);
        String information = linkString.substring(0, linkString.indexOf(JSON_START));

        // Everything from the first marker to the end is parsed as the link JSON.
        String linkJsonString = linkString.substring(linkString.indexOf(JSON_START));
        try {
            JSONObject jsonObject = new JSONObject(linkJsonString);

            // Keys come from StringSlicer, and optString yields an empty string when a key is
            // missing.
            linkType = LinkType.get(jsonObject.optString(StringSlicer.substring(177, ""), ""));
            String linkText = jsonObject.optString(StringSlicer.substring(6, ""), "");
            final SpannableString spannableString = new SpannableString(linkText);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);

            // In this branch the whole hybridView is the click target, through this view's
            // onClick.
            if (startsWithJson) {
                hybridView.setText(spannableString);

                informationView.setText(information);
                hybridView.setOnClickListener(this);
            } else {
                // Only the link characters become clickable, so taps on the information text do
                // nothing.
                spannableString.setSpan(clickableSpan, 0, spannableString.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getHyperlinkColor(R.attr.color_attr_app_hyperlink)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                informationView.setVisibility(GONE);
                // Makes sure a space separates the two parts, for example "Need help?" plus "Call
                // us" becomes "Need help? Call us".
                if (!information.endsWith(" ")) {
                    information += " ";
                }
                // Without LinkMovementMethod, taps on the ClickableSpan never reach its onClick.
                hybridView.setMovementMethod(LinkMovementMethod.getInstance());
                // TextUtils.concat keeps the spans of spannableString in the joined text.
                hybridView.setText(TextUtils.concat(information, spannableString));
            }


        } catch (Exception exception) {
        }

    }

    /**
     * The returned color is read from R.color.color_hyperlinks_text through getContext(), because
     * this class stores no context field.
     */
    private int getHyperlinkColor(int attrId) {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(attrId, typedValue, true);
        return ContextCompat.getColor(getContext(), R.color.color_hyperlinks_text);
    }

    /** {@inheritDoc} */
    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener linkViewClickListener) {
        this.linkViewClickListener = linkViewClickListener;
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(View view) {
        notifyLinkClick();
    }

    /**
     * Shared by the whole-view click and the inline span click, and it does nothing while no
     * listener is set.
     */
    private void notifyLinkClick() {
        if (linkViewClickListener != null) {
            linkViewClickListener.onLinkClick(this, linkType, null);
        }
    }
}
