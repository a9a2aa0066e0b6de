package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a null hasTextField is a separate state from false.
 */
data class Answers(
    @field:c_2("id")
    var id: Int? = null,

    @field:c_2("question_id")
    var questionId: Int? = null,

    @field:c_2("text")
    var text: String? = null,

    @field:c_2("has_text_field")
    var hasTextField: Boolean? = null,

    @field:c_2("order")
    var order: Int? = null
)
