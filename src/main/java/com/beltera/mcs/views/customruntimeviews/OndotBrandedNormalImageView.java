/*
 * An image view that tints its image with the app icon color resource in every constructor, using
 * a SRC_IN color filter that keeps the image's alpha shape and replaces its colors.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;

@SuppressLint("AppCompatCustomView")
public class OndotBrandedNormalImageView extends ImageView {
    /**
     * A color resource id, resolved through ContextCompat.getColor when the tint is applied.
     */
    private int tintColor = R.color.color_app_icon_image;
    private void applyTint() {
        // Tint the image with the app icon color
        setColorFilter(
                ContextCompat.getColor(getContext(), tintColor),
                PorterDuff.Mode.SRC_IN
        );
    }

    public OndotBrandedNormalImageView(Context context) {
        super(context);
        applyTint();
    }
    public OndotBrandedNormalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint();
    }
    public OndotBrandedNormalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint();
    }

    /**
     * Reports an empty class name to accessibility services in place of the ImageView default.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return "";
    }
}
