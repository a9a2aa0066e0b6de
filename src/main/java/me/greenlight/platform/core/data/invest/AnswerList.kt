/*
 * Gson model of one answer option; its question key is camelCase, not snake_case, and every field
 * is non-null.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class AnswerList(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("questionId") var questionId: Int,
    @field:SerializedName("text") var text: String,
    @field:SerializedName("order") var order: Int
)
