package me.greenlight.ui.component

/**
 * Namespace for the UI components. The objects have no members; the components are extension
 * functions on them, e.g. Component.TopNavBar.Back.Base.
 */
object Component {
    object Accordion
    object ButtonGroup
    object Error
    object Promo
    object QuickAction
    object TextField
    object TopNavBar {
        object Back
        object Close
    }

    /**
     * The screen title component itself, so Component.ScreenTitle and ScreenTitle are the same
     * instance.
     */
    val ScreenTitle = me.greenlight.ui.component.ScreenTitle

    /** The tab component itself, like [ScreenTitle]. */
    val Tab = me.greenlight.ui.component.tab.Tab

    /** The person selection component itself, like [ScreenTitle]. */
    val PersonSelection = me.greenlight.ui.component.PersonSelection

    /** The transaction row component itself, like [ScreenTitle]. */
    val Transaction = me.greenlight.ui.component.Transaction
}
