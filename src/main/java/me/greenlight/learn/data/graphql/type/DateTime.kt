/*
 * Maps the DateTime custom scalar to the Kotlin class name java.util.Date.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
    companion object {
        val type: CustomScalarType = CustomScalarType("DateTime", "java.util.Date")
    }
}
