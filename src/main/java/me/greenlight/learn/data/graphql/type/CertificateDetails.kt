/*
 * Holds the CertificateDetails schema object type as an Apollo ObjectType.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CertificateDetails {
    companion object {
        val type: ObjectType = ObjectType.Builder("CertificateDetails").build()
    }
}
