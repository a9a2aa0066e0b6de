/*
 * Top-level Jackson bean of the spend insights reply. It only wraps the list of data entries and
 * ignores any other property.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * The spend insights response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpendInsightResponse {

    /**
     * Bound to the JSON key responseData rather than to the field's own name.
     */
    @JsonProperty("responseData")
    private List<SpendInsightsResponseDataList> responseDataList;

    public List<SpendInsightsResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<SpendInsightsResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }
}
