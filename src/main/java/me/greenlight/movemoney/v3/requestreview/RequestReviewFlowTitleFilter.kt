/*
 * Predicate that is true for an empty or whitespace-only id, marking the id as absent.
 */
package me.greenlight.movemoney.v3.requestreview

internal object RequestReviewFlowTitleFilter : (String) -> Boolean {
    override fun invoke(id: String) = id.isBlank()
}
