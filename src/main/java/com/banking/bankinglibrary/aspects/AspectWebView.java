package com.banking.bankinglibrary.aspects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A web view of a web feature that is kept across screens while logged in; it remembers the
 * container it is shown in.
 */
public class AspectWebView extends WebView {
    private ViewGroup container;

    public AspectWebView(Context context) {
        super(context);
    }

    public AspectWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
