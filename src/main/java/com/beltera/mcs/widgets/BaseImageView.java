/*
 * An image view that either clips its content to a rounded rectangle or draws a rounded border
 * stroke, depending on a flag. The flag comes from the roundedImageWithBorder XML attribute or
 * from setBorderForImage, which turns it on in dark mode. The corner radius is stored in dp
 * through setDp and converted to pixels on every draw. Setters only store values, and the values
 * take effect at the next onDraw.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.DeviceUtils;

public class BaseImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    /**
     * The default of 0 gives square corners.
     */
    private int cornerRadiusDp;
    private final Paint borderPaint = new Paint();
    private boolean roundedWithBorder = false;

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedCardImage);
        setRoundedImageWithBorder(attributes.getBoolean(R.styleable.RoundedCardImage_roundedImageWithBorder, false));
        attributes.recycle();
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The conversion uses horizontal dpi divided by 160. For example, 5 dp at an xdpi of 320
        // gives 10 px.
        float px = dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        float radius = this.dpToPx(this.cornerRadiusDp);

        if (roundedWithBorder) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(getContext().getColor(R.color.card_border_color));
            borderPaint.setStrokeWidth(2);

            // The border is drawn before super.onDraw, so the image paints over it. The 2 px
            // stroke is centred on the view's edge.
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        } else {
            // The path is reset on each draw so rectangles do not build up across frames.
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }

        super.onDraw(canvas);
    }

    public void setBorderForImage(Context context) {
        int padding;
        if (DeviceUtils.isDarkModeEnabled(context)) {
            this.setRoundedImageWithBorder(true);
            // In dark mode, 5 dp of padding keeps the image inside the border. In light mode the
            // padding is 0, so the image fills the clipped area.
            padding = this.dpToPx(5);

        } else {
            this.setRoundedImageWithBorder(false);
            padding = 0;
        }
        this.setPadding(padding, padding, padding, padding);
    }

    public void setDp(int roundedCornerRadius) {
        this.cornerRadiusDp = roundedCornerRadius;
    }


    public void setRoundedImageWithBorder(boolean roundedWithBorder) {
        this.roundedWithBorder = roundedWithBorder;
    }
}
