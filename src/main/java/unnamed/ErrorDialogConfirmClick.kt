/*
 * Adapter that calls the supplied onConfirm once on each invocation and adds no logic of its own.
 */
package unnamed

class ErrorDialogConfirmClick(
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
