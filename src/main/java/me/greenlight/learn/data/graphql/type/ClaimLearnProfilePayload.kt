/*
 * Holds the ClaimLearnProfilePayload object type as an Apollo ObjectType, with no interfaces.
 */
package me.greenlight.learn.data.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ClaimLearnProfilePayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("ClaimLearnProfilePayload").build()
    }
}
