/*
 * Carries the risk question list from "questionList"; unlike its neighbors, this property is
 * non-null and has no default.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class InvestRiskQuestionsResponse(

    @SerializedName("questionList")
    var questionList: List<QuestionList>

) {
    companion object
}
