/*
 * Holds one page of results with every field non-null; it is built from PaginationResponseDTO.
 */
package me.greenlight.platform.core.data

data class PaginationResponse<T>(
    val results: List<T>,
    val count: Int,
    val startIndex: Int,
    val endIndex: Int,
    val isMore: Boolean
)
