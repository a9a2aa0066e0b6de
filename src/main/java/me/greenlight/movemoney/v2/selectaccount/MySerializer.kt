/*
 * Converts SelectAccountScreenArgs to and from navigation route strings by handing both directions
 * to a Parcelable serializer built for that class.
 */
package me.greenlight.movemoney.v2.selectaccount

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

class MySerializer : DestinationsNavTypeSerializer<SelectAccountScreenArgs> {
    private val real = DefaultParcelableNavTypeSerializer(SelectAccountScreenArgs::class.java)

    /**
     * The cast narrows the decoded value, so a route string that decodes to another type throws
     * ClassCastException.
     */
    override fun fromRouteString(routeStr: String) = real.fromRouteString(routeStr) as SelectAccountScreenArgs
    override fun toRouteString(value: SelectAccountScreenArgs): String = real.toRouteString(value)
}
