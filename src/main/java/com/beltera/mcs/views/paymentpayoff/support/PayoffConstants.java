/*
 * Holds string constants for payment frequency, transaction status, balance type and transaction
 * type, with each value spelled the same as its name. It also holds two four-entry ordering
 * arrays, one for one-time payments and one for auto-pay. A static initializer fills these when
 * the class is loaded, using StringDecoder and StringSlicer calls, and two getters expose them.
 * The class has only static members and a private constructor, so it is never instantiated.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Represents Constants for payment payoff
 */
public class PayoffConstants {

    /*Payment method constants */
    public static final String MONTHLY = "MONTHLY";
    public static final String BI_WEEKLY = "BI_WEEKLY";
    public static final String WEEKLY = "WEEKLY";
    public static final String ONE_TIME = "ONE_TIME";
    public static final String RECURRING = "RECURRING";

    /* Transaction status */
    public static final String PENDING = "PENDING";
    public static final String PROCESSING = "PROCESSING";
    public static final String PROCESSED = "PROCESSED";
    public static final String CANCELED = "CANCELED";
    public static final String FAILED = "FAILED";

    /* Balance type */
    public static final String CURRENT_BALANCE = "CURRENT_BALANCE";
    public static final String STATEMENT_BALANCE = "STATEMENT_BALANCE";
    public static final String MINIMUM_DUE = "MINIMUM_DUE";
    public static final String FIXED_AMOUNT = "FIXED_AMOUNT";

    /* Transaction type */
    public static final String TXN_TYPE_ADJUSTMENT = "ADJUSTMENT";
    public static final String TXN_TYPE_REVERSAL = "REVERSAL";

    /**
     * Assigned once in the static block; Java runs that block before any static method can be
     * called, so the getters never see null.
     */
    private static String[] oneTimePaymentOrder;
    private static String[] autoPayOrder;

    // the order entries are decoded when the class is loaded
    static {
        // Each entry is filled in a local array first, and the field is set only once all four
        // entries are in place.
        String[] oneTimeOrder = new String[4];
        int key = StringDecoder.regionMatches();
        oneTimeOrder[0] = StringDecoder.regionMatches(key * 3 % key == 0 ? ""
                : StringSlicer.substring(105, ""), 5);
        // The key is fetched again before each entry, so every entry gets a fresh value from
        // StringDecoder.regionMatches().
        key = StringDecoder.regionMatches();
        oneTimeOrder[1] = StringDecoder.regionMatches(key * 5 % key != 0
                ? StringDecoder.regionMatches("", 2)
                : "", 1525);
        key = StringDecoder.regionMatches();
        oneTimeOrder[2] = StringDecoder.regionMatches(key * 2 % key == 0 ? ""
                : StringSlicer.substring(86, ""), 4);
        key = StringDecoder.regionMatches();
        oneTimeOrder[3] = StringDecoder.regionMatches(key * 2 % key != 0
                ? StringDecoder.regionMatches("", 92)
                : "", 82);
        oneTimePaymentOrder = oneTimeOrder;

        // Built the same way as the one-time order: four entries, each from its own key and call.
        String[] autoOrder = new String[4];
        key = StringDecoder.regionMatches();
        autoOrder[0] = StringDecoder.regionMatches(key * 3 % key != 0
                ? StringDecoder.regionMatches("", 42)
                : "", 507);
        key = StringDecoder.regionMatches();
        autoOrder[1] = StringDecoder.regionMatches(key * 5 % key == 0
                ? ""
                : StringDecoder.regionMatches("", 31), 483);
        key = StringDecoder.regionMatches();
        autoOrder[2] = StringDecoder.regionMatches(key * 5 % key == 0
                ? ""
                : StringSlicer.substring(35, ""), 77);
        key = StringDecoder.regionMatches();
        autoOrder[3] = StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                : StringSlicer.substring(98, ""), 21);
        // Both order fields are set in this block and nowhere else.
        autoPayOrder = autoOrder;
    }

    /**
     * Constructor
     */
    private PayoffConstants() {
    }

    /**
     * Returns the shared array itself, not a copy, so writing into it changes the order every
     * later caller sees.
     */
    public static String[] getAutoPayOrder() {
        return autoPayOrder;
    }

    /**
     * Also returns the stored array directly, with the same sharing as getAutoPayOrder.
     */
    public static String[] getOneTimePaymentOrder() {
        return oneTimePaymentOrder;
    }
}
