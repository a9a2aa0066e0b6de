@file:JvmName("SelectAccountScreenArgsNavTypeKt")

package me.greenlight.movemoney.navtype

import me.greenlight.movemoney.v2.selectaccount.MySerializer

/**
 * Created once, when this file class first loads. MySerializer is the route serializer written
 * for SelectAccountScreenArgs.
 */
val selectAccountScreenArgsNavType: SelectAccountScreenArgsNavType = SelectAccountScreenArgsNavType(MySerializer())
