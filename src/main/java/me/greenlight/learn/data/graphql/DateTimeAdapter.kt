package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date
import me.greenlight.learn.ui.extensions.formatDate

object DateTimeAdapter: Adapter<Date> {
  /**
   * The string read is converted with formatDate; a null string falls back to the current time.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {

    var date: Date = Date()

    if (reader.hasNext()) {
      date = reader.nextString()?.let { it.formatDate() } ?: Date()
    }
    return date

  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Date,
  ) {
  }
}
