/*
 * Gson model for the config's top-level globalColors object.
 */
package com.banking.bankinglibrary.activities

import com.google.gson.annotations.SerializedName

data class FiConfig(

    @field:SerializedName("globalColors") val globalColors: GlobalColors

)
