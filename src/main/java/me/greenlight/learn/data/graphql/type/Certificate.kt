/*
 * Describes the Certificate object type and records that it implements the Award interface, so
 * Award-typed selections can match it.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Certificate {
    companion object {
        val type: ObjectType = ObjectType.Builder("Certificate").interfaces(listOf(me.greenlight.learn.data.graphql.type.Award.type)).build()
    }
}
