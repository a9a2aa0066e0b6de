/*
 * Turns a list index into a key by applying key to the country at that position in items; key must
 * be assigned before the first call.
 */
package com.banking.bankinglibrary.mfa

import com.banking.bankinglibrary.utils.CountryUtils

class CountryItemKeyFunction : (Int) -> Any {
    var items: List<CountryUtils.Country> = listOf()
    lateinit var key: (CountryUtils.Country) -> Any

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
