/*
 * Exposes one shared enum navigation type for TransferIntent arguments, built from its Java class.
 */
@file:JvmName("EnumCustomNavTypesKt")

package me.greenlight.movemoney.navtype

import me.greenlight.movemoney.v3.transfer.TransferIntent
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

val transferIntentEnumNavType = DestinationsEnumNavType(
    TransferIntent::class.java,
)
