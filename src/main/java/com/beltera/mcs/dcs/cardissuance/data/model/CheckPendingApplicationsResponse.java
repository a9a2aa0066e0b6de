package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The answer to asking for the user's card applications in progress: the menu options to offer
 * when a journey starts and the references of the user's cards.
 */
public class CheckPendingApplicationsResponse extends BaseDcsResponse {

    private List<PendingApplicationInfo> responseDataList;

    public List<PendingApplicationInfo> getResponseDataList() {
        return responseDataList;
    }

    public static class PendingApplicationInfo {

        private List<String> journeyStartMenuOptionList;
        private List<String> cardReferenceIdList;

        public List<String> getJourneyStartMenuOptionList() {
            return journeyStartMenuOptionList;
        }

        public List<String> getCardReferenceIdList() {
            return cardReferenceIdList;
        }
    }
}
