/*
 * Carries one fee transaction: a Double amount that may be null, a transaction date kept as an
 * unparsed string, and a long and a short description. Values go in through setters, or through
 * with-methods that return the same instance for chaining. toString joins labels built by
 * StringSlicer and StringDecoder with the field values.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class FeesTransaction {
    /**
     * Boxed, so an absent amount can stay null.
     */
    private Double amount;
    private String shortDescription;
    /**
     * Stored as given; no date format is checked in this class.
     */
    private String transactionDate;
    private String transactionDescription;

    public Double getAmount() {
        return this.amount;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getTransactionDate() {
        return this.transactionDate;
    }

    public String getTransactionDescription() {
        return this.transactionDescription;
    }

    public void setAmount(Double amount) {
        try {
            this.amount = amount;
        } catch (RuntimeException ignored) {
        }
    }

    public void setShortDescription(String shortDescription) {
        try {
            this.shortDescription = shortDescription;
        } catch (RuntimeException ignored) {
        }
    }

    public void setTransactionDate(String transactionDate) {
        try {
            this.transactionDate = transactionDate;
        } catch (RuntimeException ignored) {
        }
    }

    public void setTransactionDescription(String transactionDescription) {
        try {
            this.transactionDescription = transactionDescription;
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Builds the text in a fixed order. The date, transaction description and short description
     * each come after their label and are followed by a single quote, then the amount label, the
     * amount and a closing brace end it.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        char c = '\'';

        // Each field label is decoded at runtime from a key
        int key = Integer.parseInt("") != 0 ? 1 : -72;
        int seed = StringSlicer.substring();
        sb.append(StringSlicer.substring(key, seed * 5 % seed == 0 ? "" : StringSlicer.substring(101, "")));
        if (Integer.parseInt("") == 0) {
            sb.append(this.transactionDate);
        }
        sb.append(c);

        key = Integer.parseInt("") != 0 ? 1 : 207;
        seed = StringSlicer.substring();
        sb.append(StringSlicer.substring(key, seed * 3 % seed == 0 ? "" : StringSlicer.substring(51, "")));
        if (Integer.parseInt("") == 0) {
            sb.append(this.transactionDescription);
        }
        sb.append(c);

        key = Integer.parseInt("") != 0 ? 1 : -26;
        seed = StringSlicer.substring();
        sb.append(StringSlicer.substring(key, seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 3)));
        if (Integer.parseInt("") == 0) {
            sb.append(this.shortDescription);
        }
        sb.append(c);

        key = Integer.parseInt("") != 0 ? 1 : 1265;
        seed = StringSlicer.substring();
        String amountLabel = StringSlicer.substring(key, seed * 3 % seed == 0 ? "" : StringSlicer.substring(17, ""));
        Double value;
        if (Integer.parseInt("") != 0) {
            value = null;
        } else {
            sb.append(amountLabel);
            value = this.amount;
        }
        // StringBuilder.append writes a null amount as the text null.
        sb.append(value);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Goes through setAmount and returns this. withShortDescription and withTransactionDescription
     * also use their setters.
     */
    public FeesTransaction withAmount(Double amount) {
        try {
            this.setAmount(amount);
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    public FeesTransaction withShortDescription(String shortDescription) {
        try {
            this.setShortDescription(shortDescription);
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /**
     * Assigns the field directly rather than calling setTransactionDate, so anything later added
     * to that setter will not run here.
     */
    public FeesTransaction withTransactionDate(String transactionDate) {
        try {
            this.transactionDate = transactionDate;
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    public FeesTransaction withTransactionDescription(String transactionDescription) {
        try {
            this.setTransactionDescription(transactionDescription);
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }
}
