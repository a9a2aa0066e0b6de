/*
 * Holds the CertRewardDetails schema interface as an Apollo InterfaceType, with no fields.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class CertRewardDetails {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("CertRewardDetails").build()
    }
}
