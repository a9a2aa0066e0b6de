@file:JvmName("SelectTransferAccountScreenArgsNavTypeKt")

package me.greenlight.movemoney.navtype

import me.greenlight.movemoney.v3.transfer.selectaccount.Serializer

/**
 * Created once, when this file class first loads. Serializer is the route serializer written for
 * SelectTransferAccountScreenArgs.
 */
val selectTransferAccountScreenArgsNavType: SelectTransferAccountScreenArgsNavType =
    SelectTransferAccountScreenArgsNavType(Serializer())
