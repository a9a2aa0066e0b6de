/*
 * Gson model of a question with its order, set, explanatory text and answer list, where each
 * property is bound to the JSON key of the same name.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class QuestionList(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("text") var text: String,
    @field:SerializedName("order") var order: Int,
    @field:SerializedName("whyDoWeAsk") var whyDoWeAsk: String,
    @field:SerializedName("questionSet") var questionSet: String,
    @field:SerializedName("answerList") var answerList: List<AnswerList>
)
