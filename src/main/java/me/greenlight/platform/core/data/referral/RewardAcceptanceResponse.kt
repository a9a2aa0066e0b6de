/*
 * Holds the texts, image URLs, destination and new balance shown when a reward is accepted.
 */
package me.greenlight.platform.core.data.referral

/**
 * All eight fields are non-null strings, and the balance is text rather than a number.
 */
data class RewardAcceptanceResponse(val title: String,
                                    val body: String,
                                    val sourceImageURL: String,
                                    val middleImageURL: String,
                                    val destinationProfileURL: String,
                                    val destination: String,
                                    val newBalance: String,
                                    val bottomText: String)
