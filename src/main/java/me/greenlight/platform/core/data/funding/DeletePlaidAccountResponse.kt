/*
 * Reports whether a Plaid account was deleted, and defaults to false.
 */
package me.greenlight.platform.core.data.funding

data class DeletePlaidAccountResponse(val deleted: Boolean = false)
