/*
 * Reads and writes the JSON result of SetSelectedSkinMutation through three nested adapters: Data
 * holds setSelectedSkin, which holds userLearnProfile, which holds an id and an optional
 * selectedSkin. Every field except selectedSkin is required, so a response missing any of the
 * other three fails with a NullPointerException rather than yielding a partial model. toJson
 * writes the same names in the same nesting, with each nested object wrapped by obj().
 */
package me.greenlight.learn.data.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.SetSelectedSkinMutation

@StabilityInferred(parameters = 0)
object SetSelectedSkinMutation_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    object UserLearnProfile : Adapter<SetSelectedSkinMutation.UserLearnProfile> {
        /**
         * Index 0 is "id" and index 1 is "selectedSkin", matching the when branches in fromJson,
         * so both must change together.
         */
        val RESPONSE_NAMES = listOf("id", "selectedSkin")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSelectedSkinMutation.UserLearnProfile {
            var id: String? = null
            var selectedSkin: String? = null
            // The loop takes fields in whatever order the JSON gives them and stops once
            // selectName returns anything other than 0 or 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null here, and selectedSkin also stays
                    // null if the key is absent, so either case gives selectedSkin = null.
                    1 -> selectedSkin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SetSelectedSkinMutation.UserLearnProfile(
                id = id!!,
                selectedSkin = selectedSkin
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetSelectedSkinMutation.UserLearnProfile) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("selectedSkin")
            // A null selectedSkin is still written as an explicit null rather than omitted.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedSkin)
        }
    }

    @StabilityInferred(parameters = 0)
    object SetSelectedSkin : Adapter<SetSelectedSkinMutation.SetSelectedSkin> {
        val RESPONSE_NAMES = listOf("userLearnProfile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSelectedSkinMutation.SetSelectedSkin {
            var userLearnProfile: SetSelectedSkinMutation.UserLearnProfile? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() without buffering is enough here because this object is read in a
                    // single pass with no rewind.
                    0 -> userLearnProfile = UserLearnProfile.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SetSelectedSkinMutation.SetSelectedSkin(userLearnProfile = userLearnProfile!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetSelectedSkinMutation.SetSelectedSkin) {
            writer.name("userLearnProfile")
            UserLearnProfile.obj().toJson(writer, customScalarAdapters, value.userLearnProfile)
        }
    }

    @StabilityInferred(parameters = 0)
    object Data : Adapter<SetSelectedSkinMutation.Data> {
        val RESPONSE_NAMES = listOf("setSelectedSkin")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSelectedSkinMutation.Data {
            var setSelectedSkin: SetSelectedSkinMutation.SetSelectedSkin? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> setSelectedSkin = SetSelectedSkin.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing setSelectedSkin throws here, before any caller sees the Data.
            return SetSelectedSkinMutation.Data(setSelectedSkin = setSelectedSkin!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetSelectedSkinMutation.Data) {
            writer.name("setSelectedSkin")
            SetSelectedSkin.obj().toJson(writer, customScalarAdapters, value.setSelectedSkin)
        }
    }
}
