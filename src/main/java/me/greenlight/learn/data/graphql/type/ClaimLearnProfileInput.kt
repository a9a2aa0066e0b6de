/*
 * Data class holding one non-null profileId string, compared by value.
 */
package me.greenlight.learn.data.graphql.type

data class ClaimLearnProfileInput(val profileId: String)
