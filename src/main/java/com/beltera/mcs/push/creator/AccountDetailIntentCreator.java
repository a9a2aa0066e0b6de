/*
 * Builds the Intent to open for a push notification and sets the inherited key and value fields.
 * The landing page Intent is the default and is replaced by an AccountDetailActivity Intent only
 * when one looked-up parameter is non-empty. In that case the Intent gets a fixed int extra, a
 * one-element list of strings from the parameters, and value is set from another parameter.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.AccountDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Map;

public class AccountDetailIntentCreator extends IntentCreator {

    public AccountDetailIntentCreator(Context context, Map<String, String> parameters)
    {
        super(context, parameters);
    }

    @Override
    public void invoke()
    {
        // Keys are decoded at runtime; each decode is preceded by a fresh seed value.
        int seed = StringSlicer.substring();
        this.key = StringSlicer.regionMatches(5, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 16) : "doc");
        // Fallback target, kept when the check below fails, for example when the parameter is
        // absent or an empty string.
        this.intent = OnDotAppUtils.getLandingPageIntent(this.context);
        seed = StringSlicer.substring();
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty value both
        // keep the landing page Intent.
        if (!TextUtils.isEmpty(this.params.get(StringSlicer.regionMatches( 235 / 42, seed *  5 % seed == 0 ? "doc" : StringDecoder.regionMatches("", 89)))))
        {
            this.intent = new Intent(this.context, AccountDetailActivity.class);
            seed = StringSlicer.substring();
            this.intent.putExtra(StringSlicer.regionMatches(74,  seed * 2 % seed != 0 ? StringSlicer.regionMatches(120, "") : ""), 500);
            seed = StringSlicer.substring();
            // Appending a null String to a StringBuilder adds the text "null", so a missing
            // parameter leaves value as "null" rather than null.
            this.value = new StringBuilder().append(this.params.get(StringSlicer.regionMatches(393 / 63, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 12) : ""))).append("").toString();

            // Always holds exactly one entry; a missing parameter adds "null" through the same
            // StringBuilder behaviour as above.
            ArrayList<String> accountRefIdList = new ArrayList<String>();

            seed = StringSlicer.substring();
            accountRefIdList.add(new StringBuilder().append(this.params.get(
                    StringSlicer.regionMatches(1189, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 116) : "doc")
            )).append("").toString());

            seed = StringSlicer.substring();
            this.intent.putExtra(StringSlicer.regionMatches(4, seed * 2 % seed == 0 ? "" :StringDecoder.regionMatches("", 5)), accountRefIdList);
        }

    }
}
