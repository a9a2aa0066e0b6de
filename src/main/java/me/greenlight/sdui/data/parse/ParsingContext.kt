/*
 * Pairs the Gson instance used for parsing with a flag marking whether parsing is at the root.
 */
package me.greenlight.sdui.data.parse

import com.google.gson.Gson

public data class ParsingContext(
  val isRoot: Boolean,
  val gson: Gson
)
