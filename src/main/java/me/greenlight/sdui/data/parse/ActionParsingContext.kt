package me.greenlight.sdui.data.parse

import com.google.gson.Gson

/**
 * Used in [ActionParser] to provide dependencies required for parsing.
 * So they do not have to be part of [ActionParser] constructor
 */
data class ActionParsingContext(
    val gson: Gson
)
