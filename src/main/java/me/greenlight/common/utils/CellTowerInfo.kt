/*
 * Value record describing a cell connection; the three trailing string fields are optional and
 * default to null.
 */
package me.greenlight.common.utils

data class CellTowerInfo(
    val carrierName: String,
    val allowsIp: Boolean,
    val technology: String,
    val isoCountry: String? = null,
    val mobileNetwork: String? = null,
    val mobileCountry: String? = null
)
