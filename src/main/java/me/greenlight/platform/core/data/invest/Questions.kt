/*
 * Gson model of a question in which every property is nullable and defaults to null, so it can be
 * built with no arguments; the JSON key answerList fills the property answer.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class Questions(
    @field:SerializedName("id") var id: Int? = null,
    @field:SerializedName("text") var text: String? = null,
    @field:SerializedName("order") var order: Int? = null,
    @field:SerializedName("whyDoWeAsk") var whyDoWeAsk: String? = null,
    @field:SerializedName("questionSet") var questionSet: String? = null,
    @field:SerializedName("userRole") var userRole: String? = null,
    @field:SerializedName("selectMultiple") var selectMultiple: Boolean? = null,
    @field:SerializedName("answerList") var answer: List<Answers>? = null
)
