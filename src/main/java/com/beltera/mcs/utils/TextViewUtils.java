package com.beltera.mcs.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import androidx.core.content.ContextCompat;

/**
 * Text view util class, used for printing values in text view
 */
public class TextViewUtils {

    private TextViewUtils() {
        throw new IllegalStateException(StringDecoder.regionMatches("", 3));
    }

    /**
     * Creating a Hyper link
     *
     * @param textview
     * @param source
     * @param link
     */
    public static void hyperLink(final Context context, TextView textview, String source, String link, final android.text.style.ClickableSpan span) {

        SpannableString ss = new SpannableString(source);

        // Start of text.
        int sp, ep = 1;
        sp = source.indexOf(link);
        ep = sp + link.length();

        //Set color
        ss.setSpan(new ForegroundColorSpan(getHyperlinkColor(context, R.attr.color_attr_app_hyperlink)), sp, ep, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(span, sp, ep, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(ss);
        textview.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Method to format string such that superscript characters are smaller in font and raised.
     */
    public static void setSuperScript(TextView textView, String mainText, String superScriptText) {

        if (textView == null || TextUtils.isEmpty(mainText)){
            return;
        }

        final SpannableStringBuilder requiredStr = new SpannableStringBuilder(mainText);

        // superscript the first character of superScriptText
        if (mainText.contains(superScriptText)) {

            requiredStr.setSpan(new SuperscriptSpan(),
                mainText.indexOf(superScriptText),
                mainText.indexOf(superScriptText) + 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            textView.setText(requiredStr, TextView.BufferType.SPANNABLE);
        } else {
            textView.setText(mainText, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Returns the hyper link color
     *
     * @param context
     * @param attributeId
     */
    private static int getHyperlinkColor(Context context, int attributeId) {

        // Get the Typed Value of the color
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, value, true);

        // Return the color
        return ContextCompat.getColor(context, R.color.color_hyperlinks_text);
    }
}
