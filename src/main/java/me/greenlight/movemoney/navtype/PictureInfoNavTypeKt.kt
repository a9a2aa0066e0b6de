/*
 * Shares one PictureInfoNavType whose route serializer is the library's default Parcelable
 * serializer for PictureInfo.
 */
@file:JvmName("PictureInfoNavTypeKt")

package me.greenlight.movemoney.navtype

import me.greenlight.movemoney.ui.picture.PictureInfo
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val pictureInfoNavType: PictureInfoNavType = PictureInfoNavType(DefaultParcelableNavTypeSerializer(PictureInfo::class.java))
