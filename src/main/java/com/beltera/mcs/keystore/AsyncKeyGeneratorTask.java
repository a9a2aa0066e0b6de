package com.beltera.mcs.keystore;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAsyncTask;

/**
 * Makes sure the card app's key pair exists in the key store, off the main thread; the
 * initializer waits for it before the encrypted stores are used.
 */
public class AsyncKeyGeneratorTask extends OnDotAsyncTask<Void, Void, Boolean> {

    private final Context context;

    public AsyncKeyGeneratorTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            return MCSApplicationInitializer.getInstance().getSecureKeyStore(context).generateSecureKey();
        } catch (java.lang.Exception e) {
            new MCSLogger().error(AsyncKeyGeneratorTask.class.getSimpleName(), e.getMessage(), e);
            return false;
        }
    }
}
