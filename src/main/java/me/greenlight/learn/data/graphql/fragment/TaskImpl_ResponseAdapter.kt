/*
 * Converts the Task model to and from a GraphQL JSON object with lessonId, name,
 * criteriaDescription and minStars. fromJson collects the four keys in any order and builds the
 * Task once selectName stops matching. toJson writes them back in list order. Opening and closing
 * the enclosing object is left to the caller.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters=0) public object TaskImpl_ResponseAdapter {
  @StabilityInferred(parameters=0) public object Task :
      Adapter<me.greenlight.learn.data.graphql.fragment.Task> {
    /**
     * Each entry's position is the when branch index in fromJson, so reordering this list means
     * renumbering those branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "lessonId",
      "name",
      "criteriaDescription",
      "minStars"
    )

    /**
     * lessonId and criteriaDescription are required: if either key is absent, the !! in the
     * constructor call throws NullPointerException. name and minStars may be absent and then stay
     * null. For {"lessonId":"3","criteriaDescription":"Read","minStars":2}, the Task gets name
     * null and minStars 2.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Task {
      var lessonId: String? = null
      var name: String? = null
      var criteriaDescription: String? = null
      var minStars: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lessonId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> criteriaDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> minStars = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return me.greenlight.learn.data.graphql.fragment.Task(
        lessonId = lessonId!!,
        name = name,
        criteriaDescription = criteriaDescription!!,
        minStars = minStars
      )
    }

    /**
     * minStars goes through the nullable int adapter, so a null count is written as JSON null
     * rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Task,
    ) {
      writer.name("lessonId")
      StringAdapter.toJson(writer, customScalarAdapters, value.lessonId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("criteriaDescription")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.criteriaDescription)
      writer.name("minStars")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minStars)
    }
  }
}
