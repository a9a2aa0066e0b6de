package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every argument is required and non-null. This class tags "questionId" in camelCase, whereas
 * Answer and Answers use "question_id".
 */
data class AnswerList(
    @field:c_2("id") var id: Int,
    @field:c_2("questionId") var questionId: Int,
    @field:c_2("text") var text: String,
    @field:c_2("order") var order: Int
)
