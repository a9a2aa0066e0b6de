package com.beltera.mcs.dynamicworkflow.views.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * View helpers shared by the workflow screens and the web views of the card app.
 */
public class ViewUtils {

    /**
     * How a label and its subtitle are put together: on one line (the selected item of a
     * spinner) or on two (the items of its dropdown).
     */
    public enum formatterType {
        TYPE_1,
        TYPE_2
    }

    private static ViewUtils instance;

    private final WebChromeClient webChromeClient = new WebChromeClient();

    private ViewUtils() {
    }

    public static synchronized ViewUtils getInstance() {
        if (instance == null) {
            instance = new ViewUtils();
        }
        return instance;
    }

    /**
     * The given size in dp, in pixels.
     */
    public static float getValue(float dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * The label followed by its subtitle in smaller text; the label alone when there is no
     * subtitle.
     */
    public SpannableString getSpannableString(Context context, formatterType type, String label, String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            return new SpannableString(label == null ? "" : label);
        }
        String separator = type == formatterType.TYPE_2 ? "\n" : " ";
        String text = label + separator + subTitle;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(0.8f), text.length() - subTitle.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Sets the web view up for the card app's pages: JavaScript and DOM storage on, the cache
     * used as usual.
     */
    public WebView initWebView(WebView webView, String cachePath) {
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        return webView;
    }

    public WebChromeClient getMyWebChromeClient() {
        return webChromeClient;
    }
}
