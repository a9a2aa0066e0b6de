/*
 * Singleton () -> Unit whose invoke is empty, so calling it has no effect.
 */
package unnamed

object ErrorDialogEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
