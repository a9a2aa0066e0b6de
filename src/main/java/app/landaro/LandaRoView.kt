/*
 * Callbacks for refresh, loader visibility and error text, implemented by LandaRoPresenter.
 */
package app.landaro

interface LandaRoView {

    fun onRefresh()

    fun showLoader()

    fun hideLoader()

    fun showError(error: String)
}
