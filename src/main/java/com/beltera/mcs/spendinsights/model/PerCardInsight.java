/*
 * Jackson-bound bean for one card's month-by-month spend. Unknown JSON properties are skipped on
 * read, and the class is marked Serializable, so its list should hold serializable items too.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The monthly spend of one card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PerCardInsight implements Serializable {

    /**
     * The card is identified by an int, so a reply without this value leaves it at 0.
     */
    private int cardReferenceId;
    private List<MonthlyInsight> monthlyInsights;

    public int getCardReferenceId() {
        return cardReferenceId;
    }

    public void setCardReferenceId(int cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public List<MonthlyInsight> getMonthlyInsights() {
        return monthlyInsights;
    }

    public void setMonthlyInsights(List<MonthlyInsight> monthlyInsights) {
        this.monthlyInsights = monthlyInsights;
    }
}
