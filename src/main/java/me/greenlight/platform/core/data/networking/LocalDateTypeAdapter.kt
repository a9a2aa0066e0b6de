/*
 * Lets Gson read LocalDate values written either as plain dates or as full timestamps, and write
 * non-null dates as timestamps at midnight. Both formatters are built once per adapter with
 * Locale.US and shared by every call.
 */
package me.greenlight.platform.core.data.networking

import com.google.gson.JsonSyntaxException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * Serializes and deserializes a [LocalDate].
 *
 * The deserialization method attempts to first deserialize using [dateFormatter] (yyyy-MM-dd by default). If the
 * deserialization fails it falls back to [dateWithTimeFormatter]
 */
class LocalDateTypeAdapter(
    dateWithTimeFormat: String = ISO8601_DATE_FORMAT,
    dobFormat: String = DOB_DATE_FORMAT
) : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    private val dateWithTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(dateWithTimeFormat, Locale.US)
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(dobFormat, Locale.US)

    /**
     * Tries the date-only pattern first: "2020-03-05" parses directly, while
     * "2020-03-05T10:15:30.000Z" fails it and is then parsed by the timestamp pattern, keeping
     * only the date part 2020-03-05; if both fail, a JsonSyntaxException carrying the raw text is
     * thrown.
     */
    @Synchronized
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): LocalDate {
        return try {
            synchronized(dateFormatter) {
                LocalDate.parse(jsonElement.asString, dateFormatter)
            }
        } catch (e: DateTimeParseException) {
            try {
                synchronized(dateWithTimeFormatter) {
                    LocalDate.parse(jsonElement.asString, dateWithTimeFormatter)
                }
            } catch (e: DateTimeParseException) {
                throw JsonSyntaxException(jsonElement.asString, e)
            }
        }

    }

    /**
     * Expands the date to midnight before formatting, so 2020-03-05 becomes
     * "2020-03-05T00:00:00.000Z"; the Z is a quoted literal, so no zone conversion is applied.
     */
    @Synchronized
    override fun serialize(date: LocalDate?, type: Type?, jsonSerializationContext: JsonSerializationContext?): JsonElement {
        return synchronized(dateWithTimeFormatter) {
            JsonPrimitive(date?.let { dateWithTimeFormatter.format(it.atStartOfDay()) })
        }
    }

    companion object {
        const val ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val DOB_DATE_FORMAT = "yyyy-MM-dd"
    }
}
