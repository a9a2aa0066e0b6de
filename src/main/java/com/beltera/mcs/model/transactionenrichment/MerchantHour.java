package com.beltera.mcs.model.transactionenrichment;

import java.io.Serializable;

/**
 * The merchant's opening hours in the transaction enrichment data: for each day the list of
 * ranges, each range its opening and closing time.
 */
public class MerchantHour implements Serializable {

    private String[][] monday;
    private String[][] tuesday;
    private String[][] wednesday;
    private String[][] thursday;
    private String[][] friday;
    private String[][] saturday;
    private String[][] sunday;

    public String[][] getMonday() {
        return monday;
    }

    public String[][] getTuesday() {
        return tuesday;
    }

    public String[][] getWednesday() {
        return wednesday;
    }

    public String[][] getThursday() {
        return thursday;
    }

    public String[][] getFriday() {
        return friday;
    }

    public String[][] getSaturday() {
        return saturday;
    }

    public String[][] getSunday() {
        return sunday;
    }
}
