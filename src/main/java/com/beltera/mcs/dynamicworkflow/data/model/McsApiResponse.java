package com.beltera.mcs.dynamicworkflow.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A card app API response as JSON gives it: the operation id, the status and the list of data
 * entries of type T.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class McsApiResponse<T> {

    private String opId;
    private McsResponseStatus responseStatus;
    @JsonProperty("responseData")
    private List<T> responseDataList;

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public McsResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(McsResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public List<T> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<T> responseDataList) {
        this.responseDataList = responseDataList;
    }
}
