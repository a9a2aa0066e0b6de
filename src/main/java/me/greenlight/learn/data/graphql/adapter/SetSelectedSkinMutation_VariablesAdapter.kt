/*
 * Serializes the single input variable of SetSelectedSkinMutation as JSON for sending; fromJson
 * always throws because these variables are never parsed back.
 */
package me.greenlight.learn.data.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.SetSelectedSkinMutation
import me.greenlight.learn.data.graphql.type.adapter.SetSelectedSkinInput_InputAdapter

@StabilityInferred(parameters = 0)
object SetSelectedSkinMutation_VariablesAdapter : Adapter<SetSelectedSkinMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSelectedSkinMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetSelectedSkinMutation) {
        // Unlike an optional variable, "input" is written on every call, with the input object's
        // fields encoded by SetSelectedSkinInput_InputAdapter inside obj().
        writer.name("input")
        SetSelectedSkinInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
