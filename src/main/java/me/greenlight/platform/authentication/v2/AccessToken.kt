/*
 * Gives the Authorization header text for a token: a bearer's raw value.
 */
package me.greenlight.platform.authentication.v2

import me.greenlight.platform.foundation.authentication.AccessToken

internal fun AccessToken.asAuthorizationHeaderValue() = when (this) {
    is AccessToken.Bearer -> value
}
