/*
 * Gson model of an answer option with snake_case keys, where every field is nullable and defaults
 * to null.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class Answers(
    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("question_id")
    var questionId: Int? = null,

    @field:SerializedName("text")
    var text: String? = null,

    @field:SerializedName("has_text_field")
    var hasTextField: Boolean? = null,

    @field:SerializedName("order")
    var order: Int? = null
)
