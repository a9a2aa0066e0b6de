package com.beltera.mcs.database.operation;

import android.content.Context;

import java.util.Arrays;

import com.beltera.mcs.utils.OnDotAsyncTask;

/**
 * Base of the database operations: each stores a server response through the content providers
 * in the background ({@link #doInBackground(Context...)} with the context it is executed with)
 * and tells its listener on the main thread ({@link #onPostExecute(String)}).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class OndotDatabaseAsync extends OnDotAsyncTask {

    public OndotDatabaseAsync() {
        super();
    }

    @Override
    public Object doInBackground(Object[] params) {
        return doInBackground(Arrays.copyOf(params, params.length, Context[].class));
    }

    public String doInBackground(Context... contexts) {
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((String) result);
    }

    public void onPostExecute(String result) {
    }
}
