/*
 * Request body for both submit endpoints, bundling the idNumber, the collected answers and
 * ssnLast4. Here idNumber is a Double, but VerifyIdentityResponse delivers it as a String, so the
 * caller must convert it.
 */
package me.greenlight.platform.core.data.identity

import com.google.gson.annotations.SerializedName

class VerificationIdentityAnswersRequest(@field:SerializedName("idNumber")
                                                  val idNumber: Double,
                                                  @field:SerializedName("answers")
                                                  val answers: List<VerificationIdentityAnswer>,
                                                  @field:SerializedName("ssnLast4")
                                                  val ssnLast4: String)
