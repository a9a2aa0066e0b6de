/*
 * Maps the LearnUserProfileQuery response between JSON and Kotlin. Data handles the top-level
 * "learnProfile" member and LearnProfile handles the object inside it. LearnProfile needs two
 * reads of one JSON object: its own pass picks up "__typename", then after a rewind the
 * UserLearnProfile fragment adapter reads the profile fields, which is why Data wraps it with a
 * buffered obj(true). When writing, "__typename" comes first and the fragment's fields follow in
 * the same object.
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
import me.greenlight.learn.data.graphql.LearnUserProfileQuery
import me.greenlight.learn.data.graphql.fragment.UserLearnProfileImpl_ResponseAdapter

public object LearnUserProfileQuery_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    public object Data : Adapter<LearnUserProfileQuery.Data> {
        /**
         * Any selectName result other than 0 stops the loop. An absent or null "learnProfile"
         * leaves the model's learnProfile null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearnUserProfileQuery.Data {
            var _learnProfile: LearnUserProfileQuery.LearnProfile? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _learnProfile = LearnProfile.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LearnUserProfileQuery.Data(
                learnProfile = _learnProfile
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearnUserProfileQuery.Data) {
            writer.name("learnProfile")
            // A null learnProfile still writes its name, followed by JSON null.
            LearnProfile.obj(true).nullable().toJson(writer, customScalarAdapters, value.learnProfile)
        }

        public val RESPONSE_NAMES: List<String> = listOf("learnProfile")
    }

    @StabilityInferred(parameters = 0)
    public object LearnProfile : Adapter<LearnUserProfileQuery.LearnProfile> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearnUserProfileQuery.LearnProfile {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This pass looks only for "__typename" and ends on the first selectName
                    // result other than 0. The rewind below then starts the fragment read from the
                    // object's beginning.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start.
            reader.rewind()
            val userLearnProfile = UserLearnProfileImpl_ResponseAdapter.UserLearnProfile.fromJson(reader, customScalarAdapters)
            // A missing "__typename" makes !! throw NullPointerException, after the fragment has
            // already been read.
            return LearnUserProfileQuery.LearnProfile(
                userLearnProfile = userLearnProfile,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearnUserProfileQuery.LearnProfile) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            UserLearnProfileImpl_ResponseAdapter.UserLearnProfile.toJson(writer, customScalarAdapters, value.userLearnProfile)
        }

        /**
         * Index 0 of this list is the only one fromJson handles.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
