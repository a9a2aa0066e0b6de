/*
 * Singleton no-argument callback with an empty invoke, so calling it does nothing.
 */
package unnamed

object ErrorDialogSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
