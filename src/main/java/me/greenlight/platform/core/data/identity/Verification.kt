/*
 * Gson model holding one status string, annotated on the backing field.
 */
package me.greenlight.platform.core.data.identity

import com.google.gson.annotations.SerializedName

class Verification(@field:SerializedName("status")
                            val status: String)
