package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so callers must handle each one being absent. The
 * text is held in answerText but tagged "text".
 */
data class Answer(
    @field:c_2("question_id") var questionId: Int? = null,
    @field:c_2("answer_id") var answerId: Int? = null,
    @field:c_2("text") var answerText: String? = null
)
