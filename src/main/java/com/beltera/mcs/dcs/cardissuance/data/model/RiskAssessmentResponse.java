package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The answer to the risk assessment of the application: whether it is accepted.
 */
public class RiskAssessmentResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private boolean accept;

        public boolean isAccept() {
            return accept;
        }
    }
}
