/*
 * APR bounds as the config endpoint returns them, where either bound may be absent.
 */
package me.greenlight.platform.core.data.credit.application

data class APRRangeResponseDTO(
    val minApr: String?,
    val maxApr: String?
) {
    companion object
}
