package com.banking.bankinglibrary.arch

/**
 * The dispatcher calls setLoading(false) before showSuccess, showError or showNotFound.
 */
interface ResourceView<T> {
    fun showSuccess(data: T)
    fun setLoading(loading: Boolean)
    fun showError(error: Throwable)

    /**
     * Called when a [com.banking.bankinglibrary.arch.Resource.NotFound] is dispatched.
     * Implementations may override this to render a specific "not found" UI.
     * Shows the error by default: a Kotlin class gets this default as a method of its own, so the
     * dispatcher cannot tell it from an override.
     */
    fun showNotFound(error: Throwable) {
        showError(error)
    }
}
