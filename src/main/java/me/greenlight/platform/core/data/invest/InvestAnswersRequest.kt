/*
 * Mutable request whose fields all default to null, so they can be filled in one at a time.
 */
package me.greenlight.platform.core.data.invest

data class InvestAnswersRequest (
        var childId: Int? = null,
        var parentId: Int? = null,
        var answers: List<Answer>? = null
)
