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
     * Does nothing by default.
     */
    fun showNotFound(error: Throwable) {
    }
}
