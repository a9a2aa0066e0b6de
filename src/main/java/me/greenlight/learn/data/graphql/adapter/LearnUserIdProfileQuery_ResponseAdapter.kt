/*
 * Turns the JSON response of LearnUserIdProfileQuery into its Kotlin model and back. Data reads
 * the nullable "learnProfile" member and hands it to LearnProfile through a buffered object
 * adapter. LearnProfile first reads only "__typename", then rewinds and lets the shared
 * UserLearnProfile fragment adapter read the rest of the same object. Writing takes the same path:
 * the fragment's fields go into the object that LearnProfile has already opened.
 */
package me.greenlight.learn.data.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.LearnUserIdProfileQuery
import me.greenlight.learn.data.graphql.fragment.UserLearnProfileImpl_ResponseAdapter

public object LearnUserIdProfileQuery_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    public object Data : Adapter<LearnUserIdProfileQuery.Data> {
        /**
         * Loops over the object's members, where index 0 means "learnProfile". Any other
         * selectName result ends the loop, so if the member never appears, learnProfile stays
         * null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearnUserIdProfileQuery.Data {
            var _learnProfile: LearnUserIdProfileQuery.LearnProfile? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object so that LearnProfile.fromJson can rewind
                    // it. nullable() maps a JSON null to a null learnProfile.
                    0 -> _learnProfile = LearnProfile.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LearnUserIdProfileQuery.Data(
                learnProfile = _learnProfile
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearnUserIdProfileQuery.Data) {
            writer.name("learnProfile")
            // A null learnProfile is still written, as the name followed by JSON null.
            LearnProfile.obj(true).nullable().toJson(writer, customScalarAdapters, value.learnProfile)
        }

        public val RESPONSE_NAMES: List<String> = listOf("learnProfile")
    }

    @StabilityInferred(parameters = 0)
    public object LearnProfile : Adapter<LearnUserIdProfileQuery.LearnProfile> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearnUserIdProfileQuery.LearnProfile {
            var __typename: String? = null
            while (true) {
                // Only "__typename" is read in this first pass, and the loop ends at the first
                // selectName result other than 0.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start.
            reader.rewind()
            val userLearnProfile = UserLearnProfileImpl_ResponseAdapter.UserLearnProfile.fromJson(reader, customScalarAdapters)
            // __typename!! throws NullPointerException when the object had no "__typename" member,
            // so that member is required here.
            return LearnUserIdProfileQuery.LearnProfile(
                userLearnProfile = userLearnProfile,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearnUserIdProfileQuery.LearnProfile) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its fields into the object already holding "__typename",
            // not into a nested object.
            UserLearnProfileImpl_ResponseAdapter.UserLearnProfile.toJson(writer, customScalarAdapters, value.userLearnProfile)
        }

        public val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
