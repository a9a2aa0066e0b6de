package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * questionList is required: it has no default and cannot be null.
 */
data class InvestRiskQuestionsResponse(

    @c_2("questionList")
    var questionList: List<QuestionList>

) {
    companion object
}
