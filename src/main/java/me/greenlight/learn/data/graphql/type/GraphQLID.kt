/*
 * Maps the ID scalar to kotlin.String, so IDs are handled as strings.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
