/*
 * Wraps a list of typed screen destinations as a navigation graph that can look up its screens by
 * route.
 */
package me.greenlight.movemoney

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import me.greenlight.movemoney.destinations.TypedDestination

public data class NavGraph(
  override val route: String,
  override val startRoute: Route,
  val destinations: List<TypedDestination<*>>,
  override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {
  /**
   * Built once at construction; if two destinations share a route, associateBy keeps the later
   * one.
   */
  override val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
