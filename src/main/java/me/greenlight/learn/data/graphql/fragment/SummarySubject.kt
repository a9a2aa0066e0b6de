/*
 * Holds a subject's required id and its name, which may be null.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters=0) public data class SummarySubject(
  public val id: String,
  public val name: String?,
)
