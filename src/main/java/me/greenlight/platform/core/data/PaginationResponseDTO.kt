/*
 * Mirrors PaginationResponse with every field nullable, so any value may be absent.
 */
package me.greenlight.platform.core.data

data class PaginationResponseDTO<T>(
    val results: List<T>?,
    val count: Int?,
    val startIndex: Int?,
    val endIndex: Int?,
    val isMore: Boolean?
)
