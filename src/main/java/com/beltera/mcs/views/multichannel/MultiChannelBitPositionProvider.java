/*
 * Reads the push, email and SMS bit positions from integer resources once and hands the same
 * values to every caller.
 */
package com.beltera.mcs.views.multichannel;

import android.content.Context;

import com.beltera.mcs.R;

/**
 * The bit of each alert channel (push, email, SMS) in the user's channel bitmaps, as the issuer
 * configures them in the app's resources.
 */
public class MultiChannelBitPositionProvider {

    private static MultiChannelBitPositionProvider instance;

    private final int pushBitPosition;
    private final int emailBitPosition;
    private final int smsBitPosition;

    /**
     * Each position comes straight from its resource with no range check.
     */
    private MultiChannelBitPositionProvider(Context context) {
        pushBitPosition = context.getResources().getInteger(R.integer.multichannel_push_bit_position);
        emailBitPosition = context.getResources().getInteger(R.integer.multichannel_email_bit_position);
        smsBitPosition = context.getResources().getInteger(R.integer.multichannel_sms_bit_position);
    }

    /**
     * Only the first caller's context is used; later calls return the cached positions whatever
     * context they pass, and only the three ints are kept, not the context.
     */
    public static synchronized MultiChannelBitPositionProvider getInstance(Context context) {
        if (instance == null) {
            instance = new MultiChannelBitPositionProvider(context);
        }
        return instance;
    }

    public int getPushBitPosition() {
        return pushBitPosition;
    }

    public int getEmailBitPosition() {
        return emailBitPosition;
    }

    public int getSmsBitPosition() {
        return smsBitPosition;
    }
}
