/*
 * Holds one year's list of statement entries as a Serializable bean. Gson reads and writes both
 * fields under JSON keys that match the field names.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statement  implements Serializable {

    @Expose
    @SerializedName("statementList")
    private List<StatementList> statementList;

    /**
     * The year is kept as the raw text from the JSON, with no parsing or range check.
     */
    @Expose
    @SerializedName("year")
    private String year;
    public List<StatementList> getStatementList() {
        return statementList;
    }

    public String getYear() {
        return year;
    }


    public void setStatementList(List<StatementList> statementList) {
        try {
            this.statementList = statementList;
        } catch (Exception e) {

        }
    }

    public void setYear(String year) {
        try {
            this.year = year;
        } catch (Exception e) {

        }
    }

}
