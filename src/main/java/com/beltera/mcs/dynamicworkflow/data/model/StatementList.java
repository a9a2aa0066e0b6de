/*
 * Gson maps one statement entry onto this class using the names in @SerializedName, which match
 * the field names. Being Serializable lets it be written with Java serialization.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One statement of a year: what identifies it, its title and its type.
 */
public class StatementList implements Serializable {

    @SerializedName("statementIdentifier")
    private String statementIdentifier;
    @SerializedName("statementTitle")
    private String statementTitle;
    @SerializedName("statementType")
    private String statementType;

    public String getStatementIdentifier() {
        return statementIdentifier;
    }

    public void setStatementIdentifier(String statementIdentifier) {
        this.statementIdentifier = statementIdentifier;
    }

    public String getStatementTitle() {
        return statementTitle;
    }

    public void setStatementTitle(String statementTitle) {
        this.statementTitle = statementTitle;
    }

    public String getStatementType() {
        return statementType;
    }

    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }
}
