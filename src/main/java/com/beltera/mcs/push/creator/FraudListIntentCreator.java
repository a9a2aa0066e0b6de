/*
 * Prepares an Intent for FraudAlertWorkFlowActivity from a fraud-list push. It sets the inherited
 * link from decoded text and copies one params entry into the inherited value field. It then puts
 * two params entries and an integer extra of 500 onto this.intent. Every key passes through
 * StringDecoder.decode with a fixed offset, preceded by a slice or decode only when an offset
 * product is not a multiple of the offset. The steps are chained through state integers and guard
 * texts, and later steps read this.intent and the owner set by earlier ones, so their order must
 * be kept.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fraudalert.FraudAlertWorkFlowActivity;

import java.util.Map;

public class FraudListIntentCreator extends IntentCreator {
    public FraudListIntentCreator(Context context, Map<String, String> data) {
        super(context, data);
    }

    @Override
    public void invoke() {
        // Keys and values are decoded at runtime behind guard branches.
        int offsetSeed = StringDecoder.offset();
        String linkText;
        // With an offset of 7, 14 % 7 is 0, so linkText starts empty and decode is skipped. An
        // offset of 0 would throw ArithmeticException.
        if (offsetSeed * 2 % offsetSeed == 0) {
            linkText = "";
        } else {
            linkText = StringDecoder.decode("", 21);
        }
        int linkGuard = Integer.parseInt("");
        String trailingGuardText = "";
        String stageGuardText;
        int linkState;
        if (linkGuard != 0) {
            stageGuardText = "";
            linkState = 10;
        } else {
            linkText = StringDecoder.decode(linkText, 45);
            linkState = 8;
            stageGuardText = "";
        }
        Map<String, String> secondSource = null;
        IntentCreator owner;
        // linkState is 10 or 8 from either branch, so this branch is the one reached: link is set
        // and owner becomes this creator.
        if (linkState != 0) {
            link = linkText;
            owner = this;
            stageGuardText = "";
        } else {
            owner = null;
        }
        int ownerGuard = Integer.parseInt(stageGuardText);
        int lastOffset = 1;
        int valueOffset;
        int valueDivisor;
        Map<String, String> valueSource;
        if (ownerGuard != 0) {
            valueOffset = 1;
            valueDivisor = 1;
            valueSource = null;
        } else {
            // The value source is this creator's params reached through owner. Its divisor equals
            // the offset, so the test below compares offset*4 against the offset itself.
            valueSource = owner.params;
            valueOffset = StringDecoder.offset();
            valueDivisor = valueOffset;
        }
        int lastMultiplier = 4;
        String valueKey;
        if (valueOffset * 4 % valueDivisor != 0) {
            valueKey = StringSlicer.slice(31, "");
        } else {
            valueKey = "";
        }
        int valueGuard = Integer.parseInt("");
        int firstMultiplier = 5;
        String intentGuardText;
        int valueState;
        if (valueGuard != 0) {
            intentGuardText = "";
            valueState = 4;
        } else {
            valueKey = StringDecoder.decode(valueKey, 69);
            intentGuardText = "";
            valueState = 5;
        }
        int finalBase = 0;
        int intentBase;
        // valueState is 4 or 5, never zero, so value is always looked up here. A params map
        // without the decoded key leaves value null, as Map.get returns null for an absent key.
        if (valueState != 0) {
            value = valueSource.get(valueKey);
            intentGuardText = "";
            intentBase = 0;
        } else {
            intentBase = valueState + 7;
        }
        int intentState;
        Intent intent;
        IntentCreator intentOwner;
        if (Integer.parseInt(intentGuardText) != 0) {
            intentState = intentBase + 10;
            intent = null;
            intentOwner = null;
        } else {
            intent = new Intent(context, FraudAlertWorkFlowActivity.class);
            intentState = intentBase + 10;
            intentOwner = this;
            intentGuardText = "";
        }
        Intent target;
        // intentBase stays 0 because valueState is non-zero, so intentState is 10. The new intent
        // is therefore stored on this creator and read back as target.
        if (intentState != 0) {
            intentOwner.intent = intent;
            target = this.intent;
            intentGuardText = "";
        } else {
            target = null;
        }
        int firstOffset;
        int firstDivisor;
        if (Integer.parseInt(intentGuardText) != 0) {
            firstOffset = 1;
            firstDivisor = 1;
            firstMultiplier = 1;
        } else {
            firstOffset = StringDecoder.offset();
            firstDivisor = firstOffset;
        }
        String firstExtraKey;
        if (firstOffset * firstMultiplier % firstDivisor == 0) {
            firstExtraKey = "";
        } else {
            firstExtraKey = StringSlicer.slice(14, "");
        }
        int firstExtraState;
        if (Integer.parseInt("") != 0) {
            firstExtraState = 15;
        } else {
            // Whichever text the offset test produced, the first extra key is decoded with offset
            // 575 when the guard parses to zero.
            firstExtraKey = StringDecoder.decode(firstExtraKey, 575);
            firstExtraState = 13;
        }
        Map<String, String> firstSource;
        int firstLookupOffset;
        if (firstExtraState != 0) {
            // firstExtraState is 15 or 13, so the lookup always reads this creator's params and
            // takes a fresh offset for the lookup key.
            firstSource = this.params;
            firstLookupOffset = StringDecoder.offset();
        } else {
            firstLookupOffset = 1;
            firstSource = null;
        }
        String firstLookupKey;
        if (firstLookupOffset * 3 % firstLookupOffset != 0) {
            firstLookupKey = StringDecoder.decode("", 83);
        } else {
            firstLookupKey = "";
        }
        int firstLookupGuard = Integer.parseInt("");
        int secondExtraState = 6;
        int secondMultiplier = 2;
        String firstExtraGuardText;
        int firstLookupState;
        if (firstLookupGuard != 0) {
            firstExtraGuardText = "";
            firstLookupState = 7;
        } else {
            firstLookupKey = StringDecoder.decode(firstLookupKey, 6);
            firstExtraGuardText = "";
            firstLookupState = 2;
        }
        int afterFirstState;
        if (firstLookupState != 0) {
            // firstLookupState is 7 or 2, so this put is the branch taken. Intent.putExtra returns
            // the same Intent, so target still points at this.intent.
            target = target.putExtra(firstExtraKey, firstSource.get(firstLookupKey));
            firstExtraGuardText = "";
            afterFirstState = 0;
        } else {
            afterFirstState = firstLookupState + 6;
        }
        if (Integer.parseInt(firstExtraGuardText) == 0) {
            target = this.intent;
        }
        // afterFirstState is 0 on the reached path, so adding 11 gives 11. That makes the next
        // test true and secondOffset comes from a fresh offset.
        afterFirstState += 11;
        int secondOffset;
        int secondDivisor;
        if (afterFirstState != 0) {
            secondOffset = StringDecoder.offset();
            secondDivisor = secondOffset;
        } else {
            secondOffset = 1;
            secondDivisor = 1;
            secondMultiplier = 1;
        }
        String secondExtraKey;
        if (secondOffset * secondMultiplier % secondDivisor != 0) {
            secondExtraKey = StringSlicer.slice(59, "");
        } else {
            secondExtraKey = "";
        }
        int secondKeyState;
        if (Integer.parseInt("") != 0) {
            secondKeyState = 4;
        } else {
            secondExtraKey = StringDecoder.decode(secondExtraKey, 193);
            secondKeyState = 9;
        }
        int secondLookupOffset;
        if (secondKeyState != 0) {
            // secondSource, declared null at the top, is assigned only here. The second put below
            // relies on this step having run.
            secondSource = this.params;
            secondLookupOffset = StringDecoder.offset();
        } else {
            secondLookupOffset = 1;
        }
        String secondLookupKey;
        if (secondLookupOffset * 3 % secondLookupOffset != 0) {
            secondLookupKey = StringDecoder.decode("", 89);
        } else {
            secondLookupKey = "";
        }
        if (Integer.parseInt("") != 0) {
            trailingGuardText = "";
        } else {
            secondLookupKey = StringDecoder.decode(secondLookupKey, 2205);
            secondExtraState = 3;
        }
        // secondExtraState starts at 6 and can only become 3, so the second params entry is always
        // put and finalBase stays 0.
        if (secondExtraState != 0) {
            target = target.putExtra(secondExtraKey, secondSource.get(secondLookupKey));
            trailingGuardText = "";
        } else {
            finalBase = secondExtraState + 12;
        }
        int finalState;
        if (Integer.parseInt(trailingGuardText) != 0) {
            finalState = finalBase + 7;
        } else {
            target = this.intent;
            finalState = finalBase + 8;
        }
        int lastDivisor;
        // With finalBase 0, finalState is 7 or 8. It is never zero, so lastOffset comes from a
        // fresh offset while lastMultiplier keeps 4.
        if (finalState != 0) {
            lastOffset = StringDecoder.offset();
            lastDivisor = lastOffset;
        } else {
            lastDivisor = 1;
            lastMultiplier = 1;
        }
        String codeKey;
        if (lastOffset * lastMultiplier % lastDivisor != 0) {
            codeKey = StringSlicer.slice(15, "");
        } else {
            codeKey = "";
        }
        // The code key is decoded with offset 151 when the inline guard parses to zero, and used
        // as sliced otherwise. The extra's value is the int 500.
        target.putExtra(Integer.parseInt("") == 0 ? StringDecoder.decode(codeKey, 151) : codeKey, 500);
    }
}
