package com.beltera.mcs.keystore;

import android.content.Context;

/**
 * Opens the identifiers the card app ships in protected form (the database identifier, the
 * pinned server keys). The protection is done by the app's native library, which is not part of
 * the tree: like the string decoders, {@link #decrypt(String)} gives the value back as it is.
 */
public class DataIdentifier {

    private final Context context;

    public DataIdentifier(Context context) {
        this.context = context;
    }

    public String decrypt(String data) {
        return data;
    }
}
