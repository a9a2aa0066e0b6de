/*
 * Reads and writes the SummarySubject model as a GraphQL JSON object holding only id and name.
 * fromJson fills both from keys in any order and then builds the model. toJson writes them back in
 * a fixed order. Neither method opens or closes the surrounding object, so the caller must.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters=0) public object SummarySubjectImpl_ResponseAdapter {
  @StabilityInferred(parameters=0) public object SummarySubject :
      Adapter<me.greenlight.learn.data.graphql.fragment.SummarySubject> {
    /**
     * Key positions match the when branches in fromJson, with id at 0 and name at 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    /**
     * The loop stops once selectName returns anything but 0 or 1. A missing name stays null, but a
     * missing id makes id!! throw NullPointerException. If id appears twice, the last value wins.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.SummarySubject {
      var id: String? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return me.greenlight.learn.data.graphql.fragment.SummarySubject(
        id = id!!,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.SummarySubject,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      // name is written even when null, so both keys always appear in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
