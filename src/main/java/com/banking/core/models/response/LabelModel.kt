package com.banking.core.models.response

import com.google.gson.annotations.SerializedName

/** One language's text of a server label: the language code ("en", "es") and the text. */
class LabelModel(
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("label")
    val label: String? = null
)
