/*
 * Reads required or one-time navigation arguments from a back-stack entry, and hands results back
 * to the previous screen through its SavedStateHandle.
 */
package me.greenlight.partner.ui.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Bundle.getInt returns 0 for a missing key, so only a null arguments bundle throws here.
 */
fun NavBackStackEntry.requireArgument(key: String): Int = arguments?.getInt(key)!!

fun NavBackStackEntry.requireStringArgument(key: String): String = arguments?.getString(key)!!

@Suppress("UNCHECKED_CAST")
fun <T> NavBackStackEntry.requireArgument(key: String, clazz: Class<T>): T? =
    arguments?.getSerializable(key) as T?


fun <T> NavBackStackEntry.getOneTimeArgument(key: String): T? =
    savedStateHandle.get<T>(key)?.also {
        // Removing the value after reading it means the value can be consumed only once, so a
        // second call returns null.
        savedStateHandle.remove<T>(key)
    }


fun NavController.saveResultInPreviousScreen(key: String, value: Any) {
    val previousBackStackEntry = this.previousBackStackEntry
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}
