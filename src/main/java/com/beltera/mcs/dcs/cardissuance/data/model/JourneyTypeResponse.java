/*
 * Holds the next-journey answer: each entry names the next process, marks whether it is the last,
 * gives a resume expiry, lists content ids and says whether and how the journey can be left.
 * Everything is read-only here, and the two primitive booleans read false when never set.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

/**
 * The next process of the journey and how the journey can be left.
 */
public class JourneyTypeResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        private String processType;
        private boolean lastProcess;
        /**
         * Kept as a string; this class does not parse it into a time.
         */
        private String resumeExpiryTime;
        /**
         * Boxed Integer ids, so unboxing a null element into an int throws.
         */
        private List<Integer> contentIdList;
        /**
         * The flag and the option list are separate fields; nothing here ties the options to
         * whether the exit menu is enabled.
         */
        private boolean journeyExitMenuEnabled;
        private List<String> journeyExitMenuOptionList;

        public String getProcessType() {
            return processType;
        }

        public boolean isLastProcess() {
            return lastProcess;
        }

        public String getResumeExpiryTime() {
            return resumeExpiryTime;
        }

        public List<Integer> getContentIdList() {
            return contentIdList;
        }

        public boolean isJourneyExitMenuEnabled() {
            return journeyExitMenuEnabled;
        }

        public List<String> getJourneyExitMenuOptionList() {
            return journeyExitMenuOptionList;
        }
    }
}
