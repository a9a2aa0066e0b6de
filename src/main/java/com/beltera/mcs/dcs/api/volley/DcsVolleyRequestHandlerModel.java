package com.beltera.mcs.dcs.api.volley;

import com.beltera.mcs.dcs.api.DcsApiResListener;

/**
 * What the volley handler needs to send one card issuance request: the HTTP method, the URL and
 * the listener that gets the parsed answer.
 */
public class DcsVolleyRequestHandlerModel {

    private final int method;
    private final String url;
    private final DcsApiResListener.Listener listener;

    public DcsVolleyRequestHandlerModel(int method, String url, DcsApiResListener.Listener listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public DcsApiResListener.Listener getListener() {
        return listener;
    }
}
