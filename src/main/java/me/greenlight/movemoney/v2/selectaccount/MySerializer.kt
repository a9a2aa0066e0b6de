package me.greenlight.movemoney.v2.selectaccount

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer as NavTypeSerializer

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer as ParcelableNavTypeSerializer

class MySerializer : NavTypeSerializer<SelectAccountScreenArgs> {
    /**
     * All encoding is delegated to the parcelable serializer for this one class.
     */
    private val real = ParcelableNavTypeSerializer(SelectAccountScreenArgs::class.java)

    /**
     * The cast throws ClassCastException if the delegate decodes another type.
     */
    override fun fromRouteString(routeStr: String) = real.fromRouteString(routeStr) as SelectAccountScreenArgs
    override fun toRouteString(value: SelectAccountScreenArgs): String = real.toRouteString(value)
}
