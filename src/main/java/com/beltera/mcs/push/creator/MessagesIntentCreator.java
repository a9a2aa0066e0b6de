/*
 * Builds an Intent for MessagesActivity from a messages push. It sets the inherited link from
 * sliced text and stores the intent in this.intent. It then puts the integer 500 under one sliced
 * key and copies one params entry under another. Each key comes from StringSlicer.slice with a
 * shift fixed by the state branches and a prefix chosen by whether a key product is a multiple of
 * the key. The first put goes through the local intent and later ones through this.intent, so the
 * assignment at the intent step must come first.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.MessagesActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class MessagesIntentCreator extends IntentCreator {

    public MessagesIntentCreator(Context context, Map<String, String> data) {
        super(context, data);
    }

    @Override
    public void invoke() {
        // Keys and values are decoded at runtime behind guard branches.
        int linkGuard = Integer.parseInt("");
        int lookupSeed = 1;
        int linkSeed;
        int linkShift;
        if (linkGuard != 0) {
            linkSeed = 1;
            linkShift = 1;
        } else {
            linkSeed = StringSlicer.key();
            linkShift = 611;
        }
        // On the zero-guard path the shift is 611. With a seed of 4, 12 % 4 is 0, so the prefix is
        // empty and decode is not called. A seed of 0 would throw ArithmeticException.
        String linkText = StringSlicer.slice(linkShift,
                linkSeed * 3 % linkSeed != 0 ? StringDecoder.decode("", 126) : "");
        int intentGuard = Integer.parseInt("");
        String extraGuardText = "";
        Map<String, String> source = null;
        String intentGuardText;
        int intentState;
        Intent intent;
        if (intentGuard != 0) {
            intentGuardText = "";
            intentState = 15;
            intent = null;
        } else {
            link = linkText;
            intent = new Intent(context, MessagesActivity.class);
            intentState = 2;
            intentGuardText = "";
        }
        int lookupState = 12;
        int lookupBase = 0;
        int codeState;
        // intentState is 15 or 2, never zero, so this.intent always receives the local intent and
        // codeState starts at 0.
        if (intentState != 0) {
            this.intent = intent;
            intentGuardText = "";
            codeState = 0;
        } else {
            codeState = intentState + 12;
            intent = null;
        }
        int codeShift;
        if (Integer.parseInt(intentGuardText) != 0) {
            codeState += 13;
            codeShift = 1;
        } else {
            // codeState ends as 13 or 6, so the next test holds: codeSeed is a fresh key and the
            // multiplier is 4.
            codeState += 6;
            codeShift = 55;
        }
        int messageMultiplier = 4;
        int codeSeed;
        int codeDivisor;
        int codeMultiplier;
        if (codeState != 0) {
            codeSeed = StringSlicer.key();
            codeDivisor = codeSeed;
            codeMultiplier = 4;
        } else {
            codeSeed = 1;
            codeDivisor = 1;
            codeMultiplier = 1;
        }
        String codeKey = StringSlicer.slice(codeShift,
                codeSeed * codeMultiplier % codeDivisor == 0 ? ""
                : StringDecoder.decode("", 73));
        int putState;
        if (Integer.parseInt("") != 0) {
            extraGuardText = "";
            putState = 15;
        } else {
            intent.putExtra(codeKey, 500);
            putState = 5;
        }
        int messageShift;
        Intent target;
        int messageState;
        if (putState != 0) {
            target = this.intent;
            extraGuardText = "";
            messageShift = 77;
            messageState = 0;
        } else {
            messageState = putState + 15;
            target = null;
            messageShift = 0;
        }
        if (Integer.parseInt(extraGuardText) != 0) {
            messageState += 10;
            messageShift = 1;
        } else {
            // putState is 15 or 5, so messageShift starts at 77. The zero-guard path subtracts 40,
            // giving 37, and sets messageState to 11.
            messageShift -= 40;
            messageState += 11;
        }
        int messageSeed;
        int messageDivisor;
        if (messageState != 0) {
            messageSeed = StringSlicer.key();
            messageDivisor = messageSeed;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageMultiplier = 1;
        }
        String messageKey = StringSlicer.slice(messageShift,
                messageSeed * messageMultiplier % messageDivisor != 0
                ? StringSlicer.slice(47, "")
                : "");
        if (Integer.parseInt("") != 0) {
            lookupState = 8;
        } else {
            source = params;
            lookupBase = 44;
        }
        int lookupShift;
        // lookupState starts at 12 and can only become 8, so a fresh key is always taken. The
        // shift is 0 + 110 or 44 + 110, giving 110 or 154.
        if (lookupState != 0) {
            lookupSeed = StringSlicer.key();
            lookupShift = lookupBase + 110;
        } else {
            lookupShift = 1;
        }
        // The message extra's value is the params entry under the sliced lookup key, and it is
        // null when that key is absent.
        target.putExtra(messageKey,
                source.get(StringSlicer.slice(lookupShift,
                lookupSeed * 2 % lookupSeed != 0 ? StringDecoder.decode("", 48) : "")));
    }
}
