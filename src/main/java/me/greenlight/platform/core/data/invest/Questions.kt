package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so callers must check each one. The answer property maps to the
 * "answerList" key.
 */
data class Questions(
    @field:c_2("id") var id: Int? = null,
    @field:c_2("text") var text: String? = null,
    @field:c_2("order") var order: Int? = null,
    @field:c_2("whyDoWeAsk") var whyDoWeAsk: String? = null,
    @field:c_2("questionSet") var questionSet: String? = null,
    @field:c_2("userRole") var userRole: String? = null,
    @field:c_2("selectMultiple") var selectMultiple: Boolean? = null,
    @field:c_2("answerList") var answer: List<Answers>? = null
)
