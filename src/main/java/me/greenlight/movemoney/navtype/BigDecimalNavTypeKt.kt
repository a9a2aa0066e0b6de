@file:JvmName("BigDecimalNavTypeKt")

package me.greenlight.movemoney.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer as a_2

/**
 * A single top-level instance, created when this file class first loads.
 */
val bigDecimalNavType = BigDecimalNavType(a_2())
