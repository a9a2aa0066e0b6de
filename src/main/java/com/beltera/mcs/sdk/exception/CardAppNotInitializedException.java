package com.beltera.mcs.sdk.exception;

import android.text.TextUtils;

import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Exception which is thrown in case of accessing the card app
 * while sdk is not initialized properly by integrator app
 */
public class CardAppNotInitializedException extends Exception
{
    public CardAppNotInitializedException()
    {
        super("");
    }
    public CardAppNotInitializedException(String message) {
        super(message);
    }

    @Override
    public String getMessage()
    {
        if (!TextUtils.isEmpty(super.getMessage())) {
            return super.getMessage();
        }

        // Default message is decoded from an obfuscated string
        int key;
        int divisor;
        int index;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            index = 1;
        } else {
            key = StringSlicer.substring();
            index = 201;
            divisor = key;
        }
        return StringSlicer.substring(index, key * 5 % divisor != 0 ? StringSlicer.substring(18, "") : "");
    }


}
