/*
 * Declares the String scalar as a CustomScalarType mapped to kotlin.String.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
