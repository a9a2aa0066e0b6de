/*
 * Builds the Intent that a card-details push notification opens. It sets action and value from the
 * payload map and starts from the app's landing-page Intent. It replaces that Intent with a
 * CardDetailFragmentActivity Intent only when one payload entry is non-empty.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.CardDetailFragmentActivity;

import java.util.Map;

public class CardDetailsIntentCreator extends IntentCreator {
    public CardDetailsIntentCreator(Context context, Map<String, String> params) {
        super(context, params);
    }

    @Override
    public void invoke() {
        action = StringDecoder.regionMatches("", 137);
        // Map.get returns null when the key is absent, so value may be null.
        value = params.get(StringDecoder.regionMatches("", 75));
        intent = OnDotAppUtils.getLandingPageIntent(context);
        if (!TextUtils.isEmpty(params.get(StringDecoder.regionMatches("", -53)))) {

            intent = new Intent(context, CardDetailFragmentActivity.class);
            // The first extra is always the fixed int 500. The second copies a payload entry,
            // which is null if that key is missing.
            intent.putExtra(StringDecoder.regionMatches("", -21), 500);
            intent.putExtra(StringDecoder.regionMatches("", -55), params.get(StringDecoder.regionMatches("", 885)));

        }
    }
}
