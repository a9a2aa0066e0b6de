/*
 * Holds the CompletedCertificate schema object type as an Apollo ObjectType.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CompletedCertificate {
    companion object {
        val type: ObjectType = ObjectType.Builder("CompletedCertificate").build()
    }
}
