package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
 * <p>HavingTroubleView class.</p>
 */
public class HavingTroubleView extends LinearLayout implements HybridLinkField, OnClickListener {

    private Context context;
    private TextView troubleView;
    private LinkType linkType = LinkType.HAVING_TROUBLE;

    boolean otherLinkType = false;

    /**
     * <p>Constructor for HavingTroubleView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     * @param defStyle a int.
     */
    public HavingTroubleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * <p>Constructor for HavingTroubleView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     * @param defStyleAttr a int.
     * @param defStyleRes a int.
     */
    public HavingTroubleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * <p>Constructor for HavingTroubleView.</p>
     *
     * @param context a {@link Context} object.
     * @param attrs   a {@link AttributeSet} object.
     */
    public HavingTroubleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * <p>Constructor for HavingTroubleView.</p>
     *
     * @param context a {@link Context} object.
     */
    public HavingTroubleView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        View inflatedView = inflate(context, R.layout.having_trouble_view, this);
        troubleView = inflatedView.findViewById(R.id.txt_having_trouble);
        troubleView.setOnClickListener(this);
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

        //need to pass json object. if not display normal label and not set listner.
        if (value != null) {
            boolean isJsnObject = value.toString().startsWith("{");
            try {
                JSONObject jsonObject = new JSONObject(value.toString().substring(value.toString().indexOf("{")));
                String linkText = jsonObject.optString(StringSlicer.substring(-5, "/9%*"), "");
                final SpannableString spannableString = new SpannableString(linkText);
                if (isJsnObject) {
                    troubleView.setText(spannableString);
                    troubleView.setOnClickListener(this);
                } else {
                    troubleView.setText(value.toString().substring(0, value.toString().indexOf("{")));
                    spannableString.setSpan(new ForegroundColorSpan(getHyperlinkColor(R.attr.color_attr_app_hyperlink)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (otherLinkType) {
                        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    }
                    troubleView.append(spannableString);
                }
            } catch (Exception exception) {

            }
        }
    }

    /**
     * <p>Setter for the field otherLinkType.</p>
     *
     * @param otherLinkType a boolean.
     */
    public void setOtherLinkType(boolean otherLinkType) {
        this.otherLinkType = otherLinkType;
    }

    private int getHyperlinkColor(int attrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return ContextCompat.getColor(context, R.color.color_hyperlinks_text);
    }

    /** {@inheritDoc} */
    @Override
    public void setLinkViewClickListener(OnLinkViewClickListener linkViewClickListener) {
        this.linkViewClickListener = linkViewClickListener;
    }

    private OnLinkViewClickListener linkViewClickListener;


    /** {@inheritDoc} */
    @Override
    public void onClick(View view) {
        if (linkViewClickListener != null) {
            linkViewClickListener.onLinkClick(this, linkType, null);
        }
    }

}
