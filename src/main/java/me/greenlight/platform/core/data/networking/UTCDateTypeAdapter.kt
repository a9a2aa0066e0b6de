/*
 * Converts java.util.Date to and from JSON strings, reading and writing every instant in UTC. Two
 * SimpleDateFormat instances, one timestamp and one date-only, are created per adapter and shared
 * across calls, so each use happens under that formatter's lock because SimpleDateFormat keeps
 * mutable state while parsing and formatting.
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
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Serializes and deserializes a [Date] as an ISO 8601 date in UTC format.
 */
class UTCDateTypeAdapter(
    dateWithTimeFormat: String = ISO8601_DATE_FORMAT,
    dobFormat: String = DOB_DATE_FORMAT
) : JsonSerializer<Date>, JsonDeserializer<Date> {
    private val dateFormat: DateFormat = SimpleDateFormat(dateWithTimeFormat, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val yearDateFormat: DateFormat = SimpleDateFormat(dobFormat, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date {
        // Opposite order to LocalDateTypeAdapter: the timestamp pattern is tried first, so
        // "2020-03-05T10:15:30.000Z" becomes 10:15:30 UTC, and only on failure does "2020-03-05"
        // fall back to midnight UTC of that day; a second failure becomes a JsonSyntaxException.
        return try {
            synchronized(dateFormat) {
                dateFormat.parse(jsonElement.asString) as Date
            }
        } catch (e: ParseException) {
            try {
                synchronized(yearDateFormat) {
                    yearDateFormat.parse(jsonElement.asString) as Date
                }
            } catch (e: ParseException) {
                throw JsonSyntaxException(jsonElement.asString, e)
            }
        }
    }

    @Synchronized
    override fun serialize(date: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Non-null dates are written with the timestamp pattern and a literal Z, e.g.
        // "2020-03-05T00:00:00.000Z".
        return synchronized(dateFormat) {
            JsonPrimitive(date?.let { dateFormat.format(it) })
        }
    }

    companion object {
        const val ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val DOB_DATE_FORMAT = "yyyy-MM-dd"
    }
}
