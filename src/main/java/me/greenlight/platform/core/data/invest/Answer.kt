/*
 * Gson fills this from question_id, answer_id and text keys; every field is nullable and defaults
 * to null.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class Answer(
    @field:SerializedName("question_id") var questionId: Int? = null,
    @field:SerializedName("answer_id") var answerId: Int? = null,
    @field:SerializedName("text") var answerText: String? = null
)
