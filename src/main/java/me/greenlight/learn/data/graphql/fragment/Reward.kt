/*
 * Holds a reward fragment: required redemption id, image and thumbnail, nullable title,
 * description and category, and the redemption method, type and creation time as a Date.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Date

import me.greenlight.learn.data.graphql.type.RedemptionMethod
import me.greenlight.learn.data.graphql.type.RedemptionType

@StabilityInferred(parameters = 0)
public data class Reward(
  public val redemptionRequestId: String,
  public val image: String,
  public val thumbnail: String,
  public val title: String?,
  public val description: String?,
  public val category: String?,
  public val method: RedemptionMethod,
  public val type: RedemptionType,
  public val createdAt: Date,
)
