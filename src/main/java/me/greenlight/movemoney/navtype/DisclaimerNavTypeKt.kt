/*
 * Provides the nav type that carries a Disclaimer between screens as kotlinx.serialization JSON.
 */
@file:JvmName("DisclaimerNavTypeKt")

package me.greenlight.movemoney.navtype

import me.greenlight.movemoney.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.Disclaimer

/**
 * Created once, when this file class first loads.
 */
val disclaimerNavType: DisclaimerNavType = DisclaimerNavType(DefaultKtxSerializableNavTypeSerializer(Disclaimer.serializer()))
