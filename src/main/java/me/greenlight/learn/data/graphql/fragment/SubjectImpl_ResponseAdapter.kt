/*
 * Converts GraphQL response JSON to and from the Subject model and its nested Selector, using one
 * adapter object for each. Subject.fromJson reads id, name and selector in any key order. It hands
 * the selector's nested object to Selector through obj(), which opens and closes that inner
 * object. Selector reads its five nullable strings the same way. Neither fromJson nor toJson opens
 * or closes the object it works on, so callers must do that around each call.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters=0) public object SubjectImpl_ResponseAdapter {
  @StabilityInferred(parameters=0) public object Selector :
      Adapter<me.greenlight.learn.data.graphql.fragment.Subject.Selector> {
    /**
     * The position of each key is the index that selectName returns, so each when branch in
     * fromJson must keep matching its place in this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "image",
      "selectedBackgroundColor",
      "selectedTextColor",
      "unselectedBackgroundColor",
      "unselectedTextColor"
    )

    /**
     * Every field here is optional. A key that never appears leaves its variable null, and a key
     * seen twice keeps its last value. The loop breaks as soon as selectName gives a result
     * outside 0..4, and the Selector is built from whatever was read by then.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Subject.Selector {
      var image: String? = null
      var selectedBackgroundColor: String? = null
      var selectedTextColor: String? = null
      var unselectedBackgroundColor: String? = null
      var unselectedTextColor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> selectedBackgroundColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> unselectedBackgroundColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unselectedTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return me.greenlight.learn.data.graphql.fragment.Subject.Selector(
        image = image,
        selectedBackgroundColor = selectedBackgroundColor,
        selectedTextColor = selectedTextColor,
        unselectedBackgroundColor = unselectedBackgroundColor,
        unselectedTextColor = unselectedTextColor
      )
    }

    /**
     * Writes all five keys in a fixed order, including those whose value is null, so the output's
     * shape does not depend on which fields are set.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Subject.Selector,
    ) {
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("selectedBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.selectedBackgroundColor)
      writer.name("selectedTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.selectedTextColor)
      writer.name("unselectedBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.unselectedBackgroundColor)
      writer.name("unselectedTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.unselectedTextColor)
    }
  }

  @StabilityInferred(parameters=0) public object Subject :
      Adapter<me.greenlight.learn.data.graphql.fragment.Subject> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "selector"
    )

    /**
     * Keys may come in any order. For {"name":"Math","selector":{...},"id":"7"}, selectName yields
     * 1, 2, then 0, filling name, selector and id before the loop breaks. name may stay null, but
     * id and selector go through !!, so a response lacking either throws NullPointerException
     * rather than building a partial Subject.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        me.greenlight.learn.data.graphql.fragment.Subject {
      var id: String? = null
      var name: String? = null
      var selector: me.greenlight.learn.data.graphql.fragment.Subject.Selector? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Selector so the nested JSON object is opened and closed around its
          // fromJson, which does not do that itself.
          2 -> selector = Selector.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return me.greenlight.learn.data.graphql.fragment.Subject(
        id = id!!,
        name = name,
        selector = selector!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: me.greenlight.learn.data.graphql.fragment.Subject,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selector")
      // Uses the same wrapping as fromJson, so the selector is written as its own nested object.
      Selector.obj().toJson(writer, customScalarAdapters, value.selector)
    }
  }
}
