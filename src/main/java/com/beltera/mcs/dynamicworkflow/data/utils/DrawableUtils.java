/*
 * Renders a text label into a bitmap-backed Drawable. It lays out an off-screen TextView in the
 * app text colour and draws it onto a canvas of exactly its measured size.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;

import androidx.core.content.ContextCompat;

public class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, String drawableLabel) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_app_text));
        textView.setPadding(0, 0, 5, 0);
        // String.valueOf turns a null label into the text "null", so nothing here rejects a null
        // label.
        textView.setText(String.valueOf(drawableLabel));
        // Both specs are UNSPECIFIED, so the view measures to its natural text size, including the
        // 5-pixel right padding. layout must run before draw, or the view has no bounds to paint
        // into.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

        // ARGB_8888 keeps the area around the glyphs transparent.
        Bitmap bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(),
                textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        textView.draw(canvas);
        Drawable textDrawable = new BitmapDrawable(context.getResources(), bitmap);

        return textDrawable;
    }
}
