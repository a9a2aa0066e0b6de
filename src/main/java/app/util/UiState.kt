/*
 * Closed set of five stateless UI states, each a singleton object.
 */
package app.util

sealed class UiState {
    object Idle : UiState()
    object Pending : UiState()
    object Active : UiState()
    object Failed : UiState()
    object Closed : UiState()
}
