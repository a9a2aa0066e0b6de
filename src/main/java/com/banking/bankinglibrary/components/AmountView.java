/*
 * A TextView that shrinks its text size so the whole text fits within its width, searching for the
 * size with a scratch copy of the paint. The search starts from the size captured at construction,
 * so the text can grow back when more room appears. The fit runs on measure, size change and text
 * change. Typefaces are loaded through FontLoader from the layout attributes and from any text
 * appearance that is set later.
 */
package com.banking.bankinglibrary.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import fonts.FontLoader;

/**
 * <b>AmountView 显示金额控件</b>
 */
public class AmountView extends TextView
{
    /**
     * Captured once in init; later setTextSize calls do not change it, so it stays the upper bound
     * of every search.
     */
    public float originalTextSize;

    /**
     * Separate from the drawing paint so that trial sizes during the search do not affect what is
     * drawn.
     */
    public TextPaint paint;

    /**
     * Kept because setTextAppearance's own parameter shadows the name; that method reads this
     * field explicitly.
     */
    public Context context;

    public AmountView(Context aContext)
    {
        this(aContext, null);
    }

    public AmountView(Context aContext, AttributeSet aAttrs)
    {
        this(aContext, aAttrs, 0);
    }

    public AmountView(Context aContext, AttributeSet aAttrs, int aDefStyleAttr)
    {
        super(aContext, aAttrs, aDefStyleAttr);
        this.context = aContext;
        init(aAttrs);
    }

    private void setTypeFace(AttributeSet aAttrs)
    {
        Typeface aTypeface = FontLoader.fromAttributes(context, aAttrs);
        if (aTypeface != null)
        {
            setTypeface(aTypeface);
        }
    }

    public final void init(AttributeSet aAttrs)
    {
        paint = new TextPaint(getPaint());
        originalTextSize = getTextSize();
        if (aAttrs != null)
        {
            setTypeFace(aAttrs);
        }
    }

    @Override
    public void setTextAppearance(Context context, int aTextAppearanceId)
    {
        super.setTextAppearance(context, aTextAppearanceId);

        // Applied after the super call so the font from the appearance replaces the one set by the
        // attributes.
        Typeface aTypeface = FontLoader.fromTextAppearance(this.context, aTextAppearanceId);
        if (aTypeface != null)
        {
            setTypeface(aTypeface);
        }
    }

    public final void shrinkTextToFit(String aText, int aInitialWidth)
    {
        if (aInitialWidth > 0 && !TextUtils.isEmpty(aText))
        {
            final int availableWidth = aInitialWidth - getPaddingLeft() - getPaddingRight();

            // Example: width 20 with padding 8 on each side leaves 4, so the size is left
            // unchanged.
            if (availableWidth <= 4)
            {
                // Too little room to fit against; keep the current text size.
                return;
            }
            // Copies the current paint so typeface and other settings match before measuring at
            // trial sizes.
            paint.set(this.getPaint());
            paint.setTextSize(originalTextSize);

            float fTextWidth = paint.measureText(aText);
            float fAvailableWidth = availableWidth;
            if (fTextWidth <= fAvailableWidth)
            {
                // text fits at the original size
                setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
                return;
            }

            // binary search for the largest size whose text width stays below the available width
            float minTextSize = 4.0f;
            float maxTextSize = originalTextSize;
            // Each pass halves the gap. From 40px to the 4px floor the gap of 36 takes 7 passes to
            // drop to about 0.28.
            while ((maxTextSize - minTextSize) > 0.5f)
            {
                float targetTextSize = (maxTextSize + minTextSize) / 2;
                paint.setTextSize(targetTextSize);

                if (paint.measureText(aText) >= fAvailableWidth)
                {
                    maxTextSize = targetTextSize;
                }
                else
                {
                    minTextSize = targetTextSize;
                }
            }
            int nGravity = getGravity();
            setGravity(nGravity);
            // minTextSize always held a size whose measured width stayed under the available
            // width, unless it is still the 4px floor.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // width offered by the parent, or the measured width when the parent leaves it unspecified
        int previousWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? getMeasuredWidth() : View.MeasureSpec.getSize(widthMeasureSpec);
        int previousHeight = getMeasuredHeight();
        String strText = getText().toString();
        // With an UNSPECIFIED width spec the measured width already fits the text at its size.
        shrinkTextToFit(strText, previousWidth);
        // keep the offered width and the measured height
        setMeasuredDimension(previousWidth, previousHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (w != oldw || h != oldh)
        {
            String strText = getText().toString();
            // Does not call super; the fit is rerun with the new width.
            shrinkTextToFit(strText, w);
        }
    }

    @Override
    public void onTextChanged(final CharSequence aText, final int aStart, final int aBefore,
            final int aAfter)
    {
        String strText = aText.toString();
        // getWidth() is 0 before the first layout, so shrinkTextToFit returns early and
        // onSizeChanged does the fit later.
        shrinkTextToFit(strText, getWidth());
    }
}
