package androidx.activity

import java.lang.reflect.Field

/** Holds the reflected hField, servedViewField and nextServedViewField. */
class d0_2(
    hField: Field,
    servedViewField: Field,
    nextServedViewField: Field,
) : b0_2() {
    /**
     * Here a, b and c hold hField, servedViewField and nextServedViewField, in that order.
     */
    @JvmField
    val a: Field = hField

    @JvmField
    val b: Field = servedViewField

    @JvmField
    val c: Field = nextServedViewField
}
