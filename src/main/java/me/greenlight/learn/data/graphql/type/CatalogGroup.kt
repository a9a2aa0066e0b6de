/*
 * Holds the CatalogGroup schema object type as an Apollo ObjectType.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CatalogGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("CatalogGroup").build()
    }
}
