package com.banking.bankinglibrary.aspects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONArray;

/**
 * A web view of a web feature that is kept across screens while logged in; it remembers the
 * container it is shown in.
 */
public class AspectWebView extends WebView {
    private ViewGroup container;
    private String mobileAspectId;
    private JSONArray locations;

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

    /** The id of the web feature (aspect) this view shows; its page's messages name it. */
    public String getMobileAspectId() {
        return mobileAspectId;
    }

    public void setMobileAspectId(String mobileAspectId) {
        this.mobileAspectId = mobileAspectId;
    }

    /** Keeps the places and sizes of the feature's parts, as its page last reported them. */
    public void setLocation(JSONArray locations) {
        this.locations = locations;
    }
}
