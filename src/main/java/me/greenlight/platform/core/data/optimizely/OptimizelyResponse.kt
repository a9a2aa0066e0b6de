/*
 * Typed reads of a feature's variables, each null when the key is absent or holds another type.
 */
package me.greenlight.platform.core.data.optimizely

fun FeaturesResponse.getBoolean(key: String) = variables[key] as? Boolean
fun FeaturesResponse.getString(key: String) = variables[key] as? String
fun FeaturesResponse.getInt(key: String) = variables[key] as? Int
fun FeaturesResponse.getDouble(key: String) = variables[key] as? Double
