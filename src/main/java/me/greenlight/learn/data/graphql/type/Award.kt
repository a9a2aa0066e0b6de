/*
 * Holds the Award schema interface as an Apollo InterfaceType.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class Award {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Award").build()
    }
}
