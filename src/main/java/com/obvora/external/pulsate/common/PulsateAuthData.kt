package com.obvora.external.pulsate.common

/**
 * Class is responsible for keeping the API SDK Keys.
 *
 * @param mAppId - App ID
 * @param mAppKey - App KEY
 */
data class PulsateAuthData(val mAppId: String, val mAppKey: String) {
    init {
        check(mAppId.length == 64) { "AuthorizationData - APP_ID length must be 64" }
        check(mAppKey.length == 64) { "AuthorizationData - APP_KEY length must be 64" }
    }
}
