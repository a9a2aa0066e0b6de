/*
 * Builds a serializable credit-score snapshot from a loaded key/value map: the score, the last and
 * next refresh dates, a score rate, a status value since the last refresh, an enrollment flag and
 * a terms URL. create probes the map once per field with a key computed by StringDecoder.decode.
 * When the key is found, it casts the value stored under a second computed key and passes it to
 * the matching setter. Fields whose keys are missing keep the defaults 0, false or null. The
 * setters and getters assign and return the values with no checks.
 */
package com.beltera.mcs.model.creditwellness;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.Serializable;
import java.util.Map;

public class CreditScoreStatus implements Serializable {
    //region MEMBERS
    private static final String KEY_SCORE = "";
    private static final String KEY_LAST_REFRESHED_DATE = "";
    private static final String KEY_NEXT_REFRESH_DATE = "";
    private static final String KEY_SCORE_RATE = "";
    private static final String KEY_STATUS_SINCE_LAST_REFRESHED = "";
    private static final String KEY_USER_ENROLLED = "";
    private static final String KEY_TERMS_CONDITIONS_URL = "";

    private int score;
    /**
     * Dates are kept as plain strings; nothing here parses or validates them, so their format is
     * whatever the map supplied.
     */
    private String lastRefreshedDate;
    private String nextRefreshDate;
    private String scoreRate;
    private int statusSinceLastRefreshed;
    private boolean userEnrolled;
    private String termsNConditionsUrl;
    //endregion

    //region GETTERS
    public int getScore() {
        return score;
    }

    public String getLastRefreshedDate() {
        return lastRefreshedDate;
    }

    public String getNextRefreshDate() {
        return nextRefreshDate;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public int getStatusSinceLastRefreshed() {
        return statusSinceLastRefreshed;
    }

    public boolean isUserEnrolled() {
        return userEnrolled;
    }

    public String getTermsNConditionsUrl() {
        return termsNConditionsUrl;
    }
    //endregion

    //region SETTERS
    public void setScore(int score) {
        this.score = score;
    }

    public void setLastRefreshedDate(String lastRefreshedDate) {
        this.lastRefreshedDate = lastRefreshedDate;
    }

    public void setNextRefreshDate(String nextRefreshDate) {
        this.nextRefreshDate = nextRefreshDate;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public void setStatusSinceLastRefreshed(int statusSinceLastRefreshed) {
        this.statusSinceLastRefreshed = statusSinceLastRefreshed;
    }

    public void setUserEnrolled(boolean userEnrolled) {
        this.userEnrolled = userEnrolled;
    }

    public void setTermsNConditionsUrl(String termsNConditionsUrl) {
        this.termsNConditionsUrl = termsNConditionsUrl;
    }
    //endregion

    //region METHODS
    public static CreditScoreStatus create(Map<String, Object> loadedValuesMap) {
        // A null map returns null, while an empty map returns a model holding only defaults.
        if (loadedValuesMap == null) return null;
        CreditScoreStatus model = new CreditScoreStatus();
        //Check if has score
        int scoreKeySeed = StringDecoder.seed();
        // The key is the operand chosen by seed * 5 % seed. For a nonzero seed without overflow
        // the remainder is zero and the first operand is decoded; a zero seed throws
        // ArithmeticException.
        if (loadedValuesMap.containsKey(StringDecoder.decode(scoreKeySeed * 5 % scoreKeySeed == 0 ? ""
                : StringDecoder.decode("", 77), 6))) {
            int scoreValueSeed = StringDecoder.seed();
            // Casting an Object to int compiles to an Integer cast plus unboxing. A Double such as
            // 712.0 throws ClassCastException, a null throws NullPointerException, and either one
            // stops create before the remaining fields.
            model.setScore((int) loadedValuesMap.get(StringDecoder.decode(scoreValueSeed * 3 % scoreValueSeed
                    != 0 ? StringDecoder.decode("", 63) : "", -76)));
        }

        //Check if has lastRefreshedDate
        int lastRefreshedKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(lastRefreshedKeySeed * 2 % lastRefreshedKeySeed != 0
                ? StringSlicer.decode(92, "") : "", 36))) {
            int lastRefreshedValueSeed = StringDecoder.seed();
            // A String cast accepts null, so a present key mapped to null leaves the date null.
            model.setLastRefreshedDate((String) loadedValuesMap.get(StringDecoder.decode(lastRefreshedValueSeed * 3
                    % lastRefreshedValueSeed != 0 ? StringSlicer.decode(85, "") : "", 279)));
        }

        //Check if has nextRefreshDate
        int nextRefreshKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(nextRefreshKeySeed * 5 % nextRefreshKeySeed == 0
                ? "" : StringSlicer.decode(26, ""), -7))) {
            int nextRefreshValueSeed = StringDecoder.seed();
            // The presence test and the lookup use separately computed keys. A found key can
            // therefore still give null here, which the String cast accepts.
            model.setNextRefreshDate((String) loadedValuesMap.get(StringDecoder.decode(nextRefreshValueSeed * 4
                    % nextRefreshValueSeed == 0 ? "" : StringSlicer.decode(104, ""), 1081)));
        }

        //Check if has scoreRate
        int scoreRateKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(scoreRateKeySeed * 2 % scoreRateKeySeed != 0
                ? StringSlicer.decode(122, "") : "", 705))) {
            int scoreRateValueSeed = StringDecoder.seed();
            // The score rate is stored as free text with no check against the numeric score.
            model.setScoreRate((String) loadedValuesMap.get(StringDecoder.decode(scoreRateValueSeed * 3
                    % scoreRateValueSeed != 0 ? StringSlicer.decode(51, "") : "", 1155)));
        }

        //Check if has statusSinceLastRefreshed
        int statusKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(statusKeySeed * 2 % statusKeySeed != 0
                ? StringSlicer.decode(90, "") : "", -49))) {
            int statusValueSeed = StringDecoder.seed();
            // The same unboxing rule as score applies: a Long such as 3L is rejected with
            // ClassCastException.
            model.setStatusSinceLastRefreshed((int) loadedValuesMap.get(StringDecoder.decode(statusValueSeed * 4
                    % statusValueSeed == 0 ? "" : StringDecoder.decode("", 64), 11)));
        }

        //Check if has userEnrolled
        int enrolledKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(enrolledKeySeed * 3 % enrolledKeySeed != 0
                ? StringDecoder.decode("", 8) : "", 961))) {
            int enrolledValueSeed = StringDecoder.seed();
            // The value is unboxed from Boolean; a string such as "true" is not converted and
            // throws ClassCastException.
            model.setUserEnrolled((boolean) loadedValuesMap.get(StringDecoder.decode(enrolledValueSeed * 5
                    % enrolledValueSeed != 0 ? StringDecoder.decode("", 80) : "", 2907)));
        }

        //Check if has termsNConditionsUrl
        int termsKeySeed = StringDecoder.seed();
        if (loadedValuesMap.containsKey(StringDecoder.decode(termsKeySeed * 5 % termsKeySeed != 0
                ? StringSlicer.decode(117, "") : "", 363))) {
            int termsValueSeed = StringDecoder.seed();
            // The URL is stored exactly as given, with no format check.
            model.setTermsNConditionsUrl((String) loadedValuesMap.get(StringDecoder.decode(termsValueSeed * 2
                    % termsValueSeed == 0 ? "" : StringDecoder.decode("", 11), 97)));
        }
        // Fields are filled independently, so any combination of present and missing keys yields a
        // partly filled model.
        return model;
    }
    //endregion
}
