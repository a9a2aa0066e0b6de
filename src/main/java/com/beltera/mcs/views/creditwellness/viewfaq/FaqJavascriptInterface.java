package com.beltera.mcs.views.creditwellness.viewfaq;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.beltera.mcs.interfaces.DialogClickListener;

/**
 * The bridge the FAQ page calls: when the page asks for its content again, the screen's listener
 * requests it (its second button, "retry").
 */
public class FaqJavascriptInterface {
    private final Activity activity;
    private final DialogClickListener listener;

    public FaqJavascriptInterface(Activity activity, DialogClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @JavascriptInterface
    public void reloadContent() {
        if (!activity.isFinishing()) {
            listener.onButton2Click();
        }
    }
}
