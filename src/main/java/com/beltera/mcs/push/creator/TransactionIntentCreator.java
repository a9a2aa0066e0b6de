/*
 * Builds the Intent for a transaction push notification. It defaults to the transaction list and,
 * when one payload entry is non-empty, records the reference id and targets the detail screen.
 * That detail Intent carries the fixed code 500, a payload string and, if another key exists, the
 * same string parsed as a long.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.views.TransactionActivity;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class TransactionIntentCreator extends IntentCreator {
    /**
     * Passed to PushUtility alongside value so a later lookup can tie the notification to this id.
     */
    private int transactionReferenceId;

    public TransactionIntentCreator(Context context, int transactionReferenceId, Map<String, String> params) {
        super(context, params);
        this.transactionReferenceId = transactionReferenceId;
    }

    @Override
    public void invoke() {
        action = StringSlicer.substring(1221, "");

        // Unlike the other creators, the fallback here is TransactionActivity rather than the
        // landing page.
        intent = new Intent(context, TransactionActivity.class);

        if (!TextUtils.isEmpty(params.get(StringSlicer.substring(58, "")))) {


            value = params.get(StringSlicer.substring(29, ""));

            // This runs before the Intent is replaced, so the id is saved even though the detail
            // screen has not opened yet.
            PushUtility.saveTransactionReferenceIdForNotification(context, value, transactionReferenceId);

            intent = new Intent(context, TransactionDetailActivity.class);
            intent.putExtra(StringSlicer.substring(191, ""), 500);
            intent.putExtra(StringSlicer.substring(-41, ""), params.get(StringSlicer.substring(6, "")));
            if (params.containsKey(StringSlicer.substring(56, ""))) {

                // Long.parseLong throws NumberFormatException if this entry is null or not
                // numeric. For example, "42" becomes 42L and is sent as a second extra.
                long myNumber = Long.parseLong(params.get(StringSlicer.substring(6, "")));
                intent.putExtra(StringSlicer.substring(-46, ""), Long.valueOf(myNumber));


            }
        }
    }
}
