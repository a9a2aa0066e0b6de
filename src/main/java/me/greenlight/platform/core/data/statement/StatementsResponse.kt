package me.greenlight.platform.core.data.statement

/**
 * The paginated endpoints return PaginationResponse, not this plain list wrapper.
 */
data class StatementsResponse(val statements: List<Statement>)
