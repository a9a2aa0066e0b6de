/*
 * Holds a subject's id, optional name and a selector carrying an optional image plus background
 * and text colors for selected and unselected states.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Subject(
  val id: String,
  val name: String?,
  val selector: Selector
) {
  @StabilityInferred(parameters = 0)
  data class Selector(
    val image: String?,
    val selectedBackgroundColor: String?,
    val selectedTextColor: String?,
    val unselectedBackgroundColor: String?,
    val unselectedTextColor: String?,
  )
}
