/*
 * Thrown when a required JSON property is absent or null, optionally naming the component id.
 */
package me.greenlight.sdui.data.parse

public data class MissingPropertyException(
  val propertyName: String,
  val componentId: String? = null
) : Exception("Required property \"$propertyName\" is missing ${componentId?.let { "in component \"$it\"" } ?: ""}")
