/*
 * Converts a nullable pagination DTO into its non-null model, turning each result into a model
 * through toModel.
 */
@file:JvmName("PaginationResponseKt")

package me.greenlight.platform.core.data

fun <T> PaginationResponseDTO<out DtoMapper<T>>.toPaginationResponse(): PaginationResponse<T> {
    // Absent fields fall back to an empty list, 0 or false; a null count gives 0.
    return PaginationResponse(
        results = results?.map { it.toModel() } ?: emptyList(),
        count = count ?: 0,
        startIndex = startIndex ?: 0,
        endIndex = endIndex ?: 0,
        isMore = isMore ?: false
    )
}
