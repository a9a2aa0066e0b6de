/*
 * Builds a serializable snapshot of a cash-without-card status (enrollment flag, amount, maximum
 * amount, maximum life span and access code) from a loaded key/value map. The static create method
 * probes the map once per field, using a key computed by StringDecoder.decode from a seed returned
 * by StringDecoder.seed. When that key is present, it reads the value under a second computed key
 * and copies it into the model through the field's setter. Keys that are absent leave the Java
 * defaults false, 0.0, 0 and null. The getters then return the stored values unchanged.
 */
package com.beltera.mcs.model.cfc;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable, so all five instance fields are part of the Java serialized form; none is
 * transient.
 */
public class CardFreeCashStatus implements Serializable {

    //region MEMBERS
    public static final String KEY_IS_USER_ENROLLED = "";
    /**
     * create never reads these public key constants and computes its lookup keys separately, so
     * changing them does not change what create finds in the map.
     */
    public static final String KEY_AMOUNT = "";
    public static final String KEY_MAX_AMOUNT = "";
    public static final String KEY_MAX_LIFE_SPAN = "";
    public static final String KEY_ACCESS_CODE = "";

    private boolean isUserEnrolled;
    private double amount;
    private double maxAmount;
    private int maxLifeSpan;
    private String accessCode;
    //endregion

    //region GETTERS
    public boolean isUserEnrolled() {
        return isUserEnrolled;
    }

    public double getAmount() {
        return amount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public int getMaxLifeSpan() {
        return maxLifeSpan;
    }

    public String getAccessCode() {
        return accessCode;
    }
    //endregion

    //region SETTERS
    public void setUserEnrolled(boolean userEnrolled) {
        try {
            isUserEnrolled = userEnrolled;
        } catch (CardFreeCashStatus$Exception ignored) {
        }
    }

    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (CardFreeCashStatus$Exception ignored) {
        }
    }

    public void setMaxAmount(double maxAmount) {
        try {
            this.maxAmount = maxAmount;
        } catch (CardFreeCashStatus$Exception ignored) {
        }
    }

    public void setMaxLifeSpan(int maxLifeSpan) {
        try {
            this.maxLifeSpan = maxLifeSpan;
        } catch (CardFreeCashStatus$Exception ignored) {
        }
    }

    public void setAccessCode(String accessCode) {
        try {
            this.accessCode = accessCode;
        } catch (CardFreeCashStatus$Exception ignored) {
        }
    }
    //endregion

    //region METHODS
    public static CardFreeCashStatus create(Map<String, Object> loadedValuesMap) {
        // A null map yields null rather than an empty model, so callers must null-check the
        // result; an empty map yields a model holding only defaults.
        if (loadedValuesMap == null) return null;
        CardFreeCashStatus model = new CardFreeCashStatus();

        //Check if isUserEnrolled
        int enrolledKeySeed = StringDecoder.seed();
        // The key is the operand chosen by the test seed * 3 % seed. For a nonzero seed whose
        // product does not overflow, the remainder is zero and the first operand is decoded; a
        // zero seed makes % throw ArithmeticException.
        if (loadedValuesMap.containsKey(StringDecoder.decode(enrolledKeySeed * 3 % enrolledKeySeed == 0
                ? "" : StringDecoder.decode("", 32), 3))) {
            int enrolledValueSeed = StringDecoder.seed();
            // The value is cast to Boolean and unboxed for the setter. A null value throws
            // NullPointerException, a non-Boolean throws ClassCastException, and in either case no
            // later field is read.
            model.setUserEnrolled((Boolean) loadedValuesMap.get(StringDecoder.decode(enrolledValueSeed * 5
                    % enrolledValueSeed != 0 ? StringSlicer.decode(62, "") : "", 102)));
        }

        //Check if has accessCode
        int accessCodeKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(accessCodeKeySeed * 2 % accessCodeKeySeed == 0
                ? "" : StringDecoder.decode("", 93), 7))) {
            int accessCodeValueSeed = StringDecoder.seed();
            // A String cast accepts null, so a present key mapped to null leaves accessCode null
            // without error.
            model.setAccessCode((String) loadedValuesMap.get(StringDecoder.decode(accessCodeValueSeed * 2
                    % accessCodeValueSeed == 0 ? "" : StringSlicer.decode(77, ""), 171)));
        }

        //Check if has amount
        int amountKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(amountKeySeed * 2 % amountKeySeed != 0
                ? StringDecoder.decode("", 72) : "", 194))) {
            int amountValueSeed = StringDecoder.seed();
            // The cast needs a boxed Double: a whole number stored as an Integer, such as 5
            // instead of 5.0, throws ClassCastException and is not converted.
            model.setAmount((Double) loadedValuesMap.get(StringDecoder.decode(amountValueSeed * 3
                    % amountValueSeed == 0 ? "" : StringDecoder.decode("", 46), 30)));
        }

        //Check if has maxAmount
        int maxAmountKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(maxAmountKeySeed * 3 % maxAmountKeySeed != 0
                ? StringSlicer.decode(15, "") : "", 169))) {
            int maxAmountValueSeed = StringDecoder.seed();
            // The maximum amount follows the same Double rule as amount. No check compares it with
            // amount, so amount may exceed it.
            model.setMaxAmount((Double) loadedValuesMap.get(StringDecoder.decode(maxAmountValueSeed * 5
                    % maxAmountValueSeed != 0 ? StringSlicer.decode(64, "") : "", 207)));
        }

        //Check if has maxLifeSpan
        int maxLifeSpanKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(maxLifeSpanKeySeed * 3 % maxLifeSpanKeySeed != 0
                ? StringDecoder.decode("", 60) : "", 175))) {
            int maxLifeSpanValueSeed = StringDecoder.seed();
            // The cast needs a boxed Integer, so a Long such as 30L is rejected with
            // ClassCastException.
            model.setMaxLifeSpan((Integer) loadedValuesMap.get(StringDecoder.decode(maxLifeSpanValueSeed * 3
                    % maxLifeSpanValueSeed == 0 ? "" : StringSlicer.decode(8, ""), 7)));
        }

        // A field whose key was missing keeps its default, so a returned amount of 0.0 cannot be
        // told apart from an explicit 0.0 in the map.
        return model;
    }
    //endregion
}
