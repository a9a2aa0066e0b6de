/*
 * Models a credit decisioning reply as a list of Content entries, each carrying a decision status
 * and policy text, plus two shared status constants. APPROVED and DECLINED are computed once, in
 * the static initializer, from StringSlicer, and are typed as CharSequence rather than String.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class CreditDecisioningResponse extends BaseDcsResponse {

    public static final CharSequence APPROVED;
    public static final CharSequence DECLINED;

    /**
     * No setter exists; the getter returns the stored reference as is, which may be null.
     */
    private List<Content> responseDataList;

    static {
        int guard0 = StringSlicer.substring();
        APPROVED = StringSlicer.substring(1161,
                guard0 * 4 % guard0 == 0 ? "" : StringSlicer.substring(27, ""));
        int guard1 = StringSlicer.substring();
        DECLINED = StringSlicer.substring(23,
                guard1 * 4 % guard1 == 0 ? "" : LabelStringDecoder.regionMatches("", 105));
    }

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {

        String policyContentText;
        String decisionStatus;

        public String getDecisionStatus() {
            return decisionStatus;
        }

        public String getPolicyContentText() {
            return policyContentText;
        }

    }
}
