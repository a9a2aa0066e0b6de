/*
 * Holds one TokenInfo that can be read (maybe null), replaced or erased.
 */
package me.greenlight.platform.authentication.v2

import me.greenlight.platform.foundation.authentication.TokenInfo

interface AccessTokenVault {
    fun tokenInfo(): TokenInfo?

    fun setTokenInfo(tokenInfo: TokenInfo)

    fun clear()
}
