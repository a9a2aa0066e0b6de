/*
 * Nullable form of AutoPayResponse; toAutoPayResponse maps it and turns a null isAutoPay into
 * false.
 */
package me.greenlight.platform.core.data.credit.autopay

data class AutoPayResponseDTO(
    val autopay: AutoPayDTO?,
    val isAutoPay: Boolean?
) {
    companion object
}
