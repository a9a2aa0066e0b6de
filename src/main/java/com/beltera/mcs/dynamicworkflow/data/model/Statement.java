package com.beltera.mcs.dynamicworkflow.data.model;

import java.io.Serializable;
import java.util.List;

import sl.a_2;
import sl.c_2;

/**
 * Holds one year's statement entries. Implements Serializable, so StatementList must stay
 * serializable for an instance to be serialized.
 */
public class Statement  implements Serializable {

    @a_2
    @c_2("statementList")
    private List<StatementList> statementList;

    @a_2
    @c_2("year")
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
