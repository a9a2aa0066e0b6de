/*
 * Groups a scenario's text lines, its answer options and the button label into one serializable
 * value.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable

data class ScenarioSegmentData(
    val scenario: List<String>,
    val options: List<ScenarioOption>,
    val buttonText: String,
) : Serializable
