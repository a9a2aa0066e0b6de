/*
 * Wraps onDismiss so that each invocation forwards exactly one call to it.
 */
package unnamed

class ErrorDialogDismissClick(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
