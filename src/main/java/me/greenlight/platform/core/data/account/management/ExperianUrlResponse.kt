/*
 * Holds the enrollment web address returned by the account management endpoint.
 */
package me.greenlight.platform.core.data.account.management

data class ExperianUrlResponse(val experianUrl: String)
