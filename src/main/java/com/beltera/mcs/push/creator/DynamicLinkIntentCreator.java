/*
 * Builds the navigation target for a dynamic-link push and writes the results into the inherited
 * link and intent fields rather than returning them. It first derives the link text. When the app
 * runs in SDK mode and was launched by a notification, it routes the push data through
 * DynamicLinkManager or PushUtility. Otherwise it prepares an Intent for
 * CardDetailFragmentActivity carrying an integer extra and the link. Each key and the link come
 * from StringSlicer.slice calls whose arguments are picked by guard branches.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.push.utils.PushUtility;
import com.beltera.mcs.sdk.internal.CardAppLauncher;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;

import java.util.Map;

public class DynamicLinkIntentCreator extends IntentCreator {

    public DynamicLinkIntentCreator(Context context, Map<String, String> data) {
        super(context, data);
    }

    @Override
    public void invoke() {
        // Keys and values are decoded at runtime behind guard branches.
        String guardText = "";
        // Integer.parseInt throws NumberFormatException for non-integer text, so any guard parsed
        // this way can end invoke() before a field is set. A non-zero guard picks constant 1
        // values instead of a fresh key.
        int linkGuard = Integer.parseInt("");
        int factor = 1;
        int keyValue;
        int shift;
        if (linkGuard != 0) {
            keyValue = 1;
            shift = 1;
        } else {
            keyValue = StringSlicer.key();
            shift = 6;
        }
        // The conditional picks the prefix argument. With a key of 5, 5*3 % 5 is 0, so the empty
        // prefix is passed and the nested slice is never evaluated. A key of 0 would make the
        // modulo throw ArithmeticException.
        link = StringSlicer.slice(shift,
                keyValue * 3 % keyValue == 0 ? "" : StringSlicer.slice(69, ""));

        // In SDK mode with a notification launch, no Intent is built. The push params are parked
        // on DynamicLinkManager until its initialization reports success; after that, the link
        // goes straight to PushUtility.
        if (OnDotAppUtils.isSDKMode() && CardAppLauncher.getInstance().getLauncherType() == CardAppLauncher.LauncherType.LAUNCH_BY_NOTIFICATION) {
            if (!DynamicLinkManager.getInstance().isLandaRoInitializationSuccess()) {
                DynamicLinkManager.getInstance().setNotificationDataForSDK(params);
            } else {
                PushUtility.handleDynamicLinkPush(context, link);
            }
        } else {
            Intent intent = new Intent(context, CardDetailFragmentActivity.class);
            int intentGuard = Integer.parseInt("");
            Intent extrasTarget = null;
            int putState = 9;
            String pendingText = "";
            String keyGuardText;
            int assignState;
            if (intentGuard != 0) {
                keyGuardText = "";
                intent = null;
                assignState = 9;
            } else {
                this.intent = intent;
                assignState = 7;
                keyGuardText = "";
            }
            int keyShift;
            // assignState is 9 or 7 from either branch, so this test always holds and keyShift is
            // 82.
            if (assignState != 0) {
                keyShift = 82;
                keyGuardText = "";
            } else {
                keyShift = 1;
            }
            int keySeed;
            int keyDivisor;
            int keyMultiplier;
            if (Integer.parseInt(keyGuardText) != 0) {
                keySeed = 1;
                keyDivisor = 1;
                keyMultiplier = 1;
            } else {
                keySeed = StringSlicer.key();
                keyMultiplier = 3;
                keyDivisor = keySeed;
            }
            String sourceKey = StringSlicer.slice(keyShift,
                    keySeed * keyMultiplier % keyDivisor != 0
                    ? StringSlicer.slice(116, "")
                    : "");
            if (Integer.parseInt("") != 0) {
                pendingText = "";
            } else {
                intent.putExtra(sourceKey, 500);
                putState = 11;
            }
            int linkShiftBase;
            // putState starts at 9 and can only become 11, so linkShiftBase is always -36 here.
            if (putState != 0) {
                extrasTarget = this.intent;
                linkShiftBase = -36;
            } else {
                linkShiftBase = 0;
                guardText = pendingText;
            }
            int linkShift;
            if (Integer.parseInt(guardText) != 0) {
                linkShift = 1;
            } else {
                factor = StringSlicer.key();
                // On the zero-guard path the shift is -36 - 61 = -97, and factor becomes a fresh
                // key for the prefix test below.
                linkShift = linkShiftBase - 61;
            }
            // The link extra goes under the key sliced with linkShift. The prefix again depends on
            // whether factor*3 is a multiple of factor.
            extrasTarget.putExtra(StringSlicer.slice(linkShift,
                    factor * 3 % factor == 0 ? ""
                    : StringDecoder.decode("", 35)), link);
        }
    }

}
