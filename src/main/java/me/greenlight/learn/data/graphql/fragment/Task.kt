/*
 * Holds a task's lesson id and criteria text, plus an optional name and minimum star count.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters=0) public data class Task(
  public val lessonId: String,
  public val name: String?,
  public val criteriaDescription: String,
  public val minStars: Int?,
)
