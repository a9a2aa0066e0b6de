/*
 * Runs the one callback that matches a FetchState's subtype; any callback left out does nothing.
 */
@file:JvmName("FetchStateKt")

package me.greenlight.learn.data.model

fun <T : Any> FetchState<T>.duringState(
  success: (T) -> Unit = {},
  error: (Throwable, T?) -> Unit = { _, _ -> },
  loading: (T?) -> Unit = {}
): FetchState<T> {
  when (val state = this) {
    is FetchState.Success -> success(state.data)
    is FetchState.Failure -> error(state.reason, state.data)
    is FetchState.Loading -> loading(state.currentData)
  }
  // Returning the receiver unchanged lets calls be chained.
  return this
}
