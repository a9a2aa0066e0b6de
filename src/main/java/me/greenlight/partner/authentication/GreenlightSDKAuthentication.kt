/*
 * Declares a suspending call that supplies fresh token data on demand.
 */
package me.greenlight.partner.authentication

interface GreenlightSDKAuthentication {

    suspend fun fetchNewToken(): TokenData
}
