package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null with no default, unlike the all-nullable Questions.
 */
data class QuestionList(
    @field:c_2("id") var id: Int,
    @field:c_2("text") var text: String,
    @field:c_2("order") var order: Int,
    @field:c_2("whyDoWeAsk") var whyDoWeAsk: String,
    @field:c_2("questionSet") var questionSet: String,
    @field:c_2("answerList") var answerList: List<AnswerList>
)
