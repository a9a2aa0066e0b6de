/*
 * Converts the picker screen's argument object to and from a navigation route string by delegating
 * to the library's parcelable serializer for that class.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

internal class Serializer : DestinationsNavTypeSerializer<SelectTransferAccountScreenArgs> {
  private val parcelableSerializer =
    DefaultParcelableNavTypeSerializer(SelectTransferAccountScreenArgs::class.java)

  /**
   * The delegate's result is cast back to the argument type, and the cast throws if the decoded
   * value is of any other type.
   */
  override fun fromRouteString(routeStr: String): SelectTransferAccountScreenArgs =
    parcelableSerializer.fromRouteString(routeStr) as SelectTransferAccountScreenArgs

  override fun toRouteString(value: SelectTransferAccountScreenArgs): String =
    parcelableSerializer.toRouteString(value)
}
