/*
 * Declares a Jetpack Navigation navigator for modal bottom sheets. Its destination type is a
 * floating window holding composable sheet content, and the navigator exposes the sheet state, the
 * content to render, and flows of back stack and visible entries.
 */
package com.google.accompanist.navigation.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

/**
 * The name is the key under which a NavigatorProvider registers and finds this navigator.
 */
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator() : Navigator<BottomSheetNavigator.Destination2>() {

    /**
     * NavDestination specific to [BottomSheetNavigator]
     */
    class Destination2 protected constructor() : NavDestination(null as String), FloatingWindow {

        /**
         * Null until set; the lambda draws the sheet body inside a ColumnScope for a given back
         * stack entry.
         */
        public var content: @Composable (ColumnScope.(NavBackStackEntry) -> Unit)? = null
    }

    override fun createDestination(): Destination2 = throw NullPointerException()

    val backStackEntries: StateFlow<List<NavBackStackEntry>>
        get() = throw NullPointerException()

    public fun getSheetState(): ModalBottomSheetState {
        throw NullPointerException()
    }

    public fun getContent(): @Composable (ColumnScope.() -> Unit) {
        throw NullPointerException()
    }

    public fun getVisibleEntries(): StateFlow<Set<NavBackStackEntry>> {
        throw NullPointerException()
    }
}
