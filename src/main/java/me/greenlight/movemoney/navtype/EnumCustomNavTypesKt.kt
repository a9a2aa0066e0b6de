@file:JvmName("EnumCustomNavTypesKt")

package me.greenlight.movemoney.navtype

import me.greenlight.movemoney.v3.transfer.TransferIntent
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType as b_2

/**
 * JvmName pins the Java facade class name, so renaming the file does not change it.
 */
val transferIntentEnumNavType = b_2(
    TransferIntent::class.java,
)
