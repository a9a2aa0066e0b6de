/*
 * Extension helpers for reading SDUI JSON with Gson, where a missing key and an explicit JSON null
 * are treated the same. The optional lookups return null in both cases, and the required lookups
 * throw MissingPropertyException, citing the object's id when one exists.
 */
package me.greenlight.sdui.data.parse

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import me.greenlight.sdui.experience.Image

/**
 * Converts the element to an Image. The element must be a JSON object, or asJsonObject throws. A
 * missing or null url or description becomes an empty string.
 */
public val JsonElement.asImage: Image
  get() = asJsonObject.let { json ->
    Image(
      url = json.optional("url")?.asString ?: "",
      description = json.optional("description")?.asString ?: ""
    )
  }

public fun JsonObject.id(): String = this.required("id").asString

public fun JsonObject.idOrNull(): String? = optional("id")?.asString

public fun JsonObject.optional(propertyName: String): JsonElement? {
  return when {
    !this.has(propertyName) -> null
    this[propertyName].isJsonNull -> null
    else -> this[propertyName]
  }
}

/**
 * Calls idOrNull, so the error message points at the component whose property is absent.
 */
public fun JsonObject.required(propertyName: String): JsonElement {
  return when {
    !this.has(propertyName) -> throw MissingPropertyException(propertyName, idOrNull())
    this[propertyName].isJsonNull -> throw MissingPropertyException(propertyName, idOrNull())
    else -> this[propertyName]
  }
}

public fun JsonObject.typename(): String = this.required("__typename").asString

public fun JsonObject.typenameOrNull(): String? = this.optional("__typename")?.asString
