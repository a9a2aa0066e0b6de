/*
 * Adds cast helpers that turn the library's untyped destination results into TypedDestination for
 * routes, back stack entries and the controller's current destination. Each cast throws when the
 * library returns another destination type.
 */
package me.greenlight.movemoney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.greenlight.movemoney.destinations.TypedDestination

// The explicitly imported library startDestination takes precedence over the one declared below.
public val Route.startAppDestination: TypedDestination<*>
  get() = startDestination as TypedDestination<*>

public val Route.startDestination: TypedDestination<*>
  get() = startDestination as TypedDestination<*>

/**
 * Uses the library lookup without a graph argument, while the overloads below search the given
 * NavGraph instead.
 */
public fun NavBackStackEntry.appDestination(): TypedDestination<*> =
    destination() as TypedDestination<*>

public fun NavBackStackEntry.navDestination(navGraph: NavGraph): TypedDestination<*> =
    destination(navGraph) as TypedDestination<*>

public fun NavBackStackEntry.appDestination(navGraph: NavGraph): TypedDestination<*> =
    destination(navGraph) as TypedDestination<*>

@Composable
public fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> =
    appCurrentDestinationFlow.collectAsState(initial = null)

/**
 * A wrong destination type throws inside the collector, at emission time rather than when this
 * property is read.
 */
public val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
  get() = currentDestinationFlow.map { it as TypedDestination<*> }
