/*
 * One comment on a transaction: its text, author, creation time and image.
 */
package me.greenlight.platform.core.data.recentactivity

data class CommentsResponse(
    val id: String,
    val message: String,
    val createdBy: String,
    val createdAt: String,
    val imageUrl: String
)
