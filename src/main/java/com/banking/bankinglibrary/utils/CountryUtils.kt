package com.banking.bankinglibrary.utils

import com.banking.bankinglibrary.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** The countries a phone number for one-time codes can belong to, with their dialling codes. */
object CountryUtils {
    /**
     * A country: its display name, its region code (US), its dialling code with the plus (+1)
     * and its flag drawable.
     */
    data class Country(
        val name: String,
        val code: String,
        val dialCode: String,
        val flag: Int
    )

    /** Every region the phone number library knows, sorted by display name. */
    @JvmStatic
    fun getCountries(): ArrayList<Country?> {
        val util = PhoneNumberUtil.getInstance()
        val countries = util.supportedRegions.map { region ->
            Country(
                name = Locale("", region).displayCountry,
                code = region,
                dialCode = "+" + util.getCountryCodeForRegion(region),
                flag = R.drawable.mfa_country_flag
            )
        }.sortedBy { it.name }
        return ArrayList(countries)
    }
}
