package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Builds the intent a push notification opens from the notification's data ({@link #invoke}),
 * with the reference key and id the notification is stored under.
 */
public abstract class IntentCreator {

    protected Context context;
    protected Map<String, String> params;
    protected Intent intent;
    protected String action;
    protected String value;
    protected String link;
    protected String key;
    protected String id;

    public IntentCreator(Context context, Map<String, String> params) {
        this.context = context;
        this.params = params;
    }

    public abstract void invoke();

    public Intent getNotificationIntent() {
        return intent;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }
}
