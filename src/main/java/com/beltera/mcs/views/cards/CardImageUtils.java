package com.beltera.mcs.views.cards;

import android.app.Activity;
import android.widget.ImageView;

import com.beltera.mcs.R;

/**
 * Sets the card front picture of the card app on an image view.
 */
public class CardImageUtils {

    private CardImageUtils() {
    }

    public static void setCardFrontImage(Activity activity, ImageView imageView) {
        if (activity == null || imageView == null) {
            return;
        }
        imageView.setImageResource(R.drawable.default_card_front);
    }
}
