// Stand-in for the Dyneti DyScan card-scanning SDK (com.dyneti.android.dyscan, not available):
// the card app initializes it with its key at start; the stand-in only accepts the call, so no
// card scanner is ever available.
package com.dyneti.android.dyscan;

import android.content.Context;

public final class DyScan {

    private DyScan() {
    }

    public static void init(Context context, String apiKey) {
    }
}
