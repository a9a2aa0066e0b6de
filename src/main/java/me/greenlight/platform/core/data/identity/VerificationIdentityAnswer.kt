/*
 * One type and answer pair inside a VerificationIdentityAnswersRequest, with annotations placed on
 * the backing fields that Gson reads.
 */
package me.greenlight.platform.core.data.identity

import com.google.gson.annotations.SerializedName

class VerificationIdentityAnswer(@field:SerializedName("type")
                                          val type: String,
                                          @field:SerializedName("answer")
                                          val answer: String)
