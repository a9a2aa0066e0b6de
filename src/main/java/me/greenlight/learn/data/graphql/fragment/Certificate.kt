/*
 * Holds one certificate read from a GraphQL response: id, award type, name and description are
 * always present, while every screen, sharing and image field may be null.
 */
package me.greenlight.learn.data.graphql.fragment

import me.greenlight.learn.data.graphql.type.AwardType

data class Certificate(
    val id: String,
    val awardType: AwardType,
    val name: String,
    val description: String,
    val screenTitle: String?,
    val screenInstructions: List<String>?,
    val screenTerms: String?,
    val screenCTA: String?,
    val shareText: String?,
    val thumbnail: String?,
    val imageUrl: String?,
    val screenTermsHighlightedText: String?,
    val screenTermsLink: String?,
)
