/*
 * Declares the Boolean scalar as a CustomScalarType mapped to kotlin.Boolean.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
