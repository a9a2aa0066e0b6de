/*
 * Gson model for the named theme colors; each JSON key maps to a nullable string that stays null
 * when the key is absent.
 */
package com.banking.bankinglibrary.activities

import com.google.gson.annotations.SerializedName

/**
 * Values are kept as raw strings; nothing here parses or checks them as colors.
 */
data class GlobalColors(

    @field:SerializedName("primary") val primary: String? = null,
    @field:SerializedName("secondary") val secondary: String? = null,
    @field:SerializedName("baseNormal") val baseNormal: String? = null,
    @field:SerializedName("baseLight") val baseLight: String? = null,
    @field:SerializedName("baseDark") val baseDark: String? = null,
    @field:SerializedName("baseShade") val baseShade: String? = null,
    @field:SerializedName("background") val background: String? = null,
    @field:SerializedName("systemNegative") val systemNegative: String? = null

)
