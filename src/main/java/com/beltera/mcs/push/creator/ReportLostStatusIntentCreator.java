/*
 * Builds the Intent for a lost-card status push notification. It defaults to the landing-page
 * Intent and switches to LostCardStatusActivity when one payload entry is non-empty. Unlike the
 * card-details creator, it sets value only on that branch.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusActivity;

import java.util.Map;

public class ReportLostStatusIntentCreator extends IntentCreator {
    public ReportLostStatusIntentCreator(Context context, Map<String, String> params) {
        super(context, params);
    }

    @Override
    public void invoke() {
        action = StringDecoder.regionMatches("", 539);
        intent = OnDotAppUtils.getLandingPageIntent(context);

        // TextUtils.isEmpty treats both a missing key (null) and an empty string as absent, so
        // either keeps the landing page.
        if(!TextUtils.isEmpty(params.get(StringDecoder.regionMatches("", 104)))){

            intent = new Intent(context, LostCardStatusActivity.class);
            intent.putExtra(StringDecoder.regionMatches("", 30), 500);
            // When the branch is skipped, this method leaves value untouched.
            value = params.get(StringDecoder.regionMatches("", 4));
            intent.putExtra(StringDecoder.regionMatches("", 126),
                    params.get(StringDecoder.regionMatches("", 1617)));

        }

    }
}
