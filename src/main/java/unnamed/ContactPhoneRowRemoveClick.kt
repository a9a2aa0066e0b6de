/*
 * Click handler that calls removeClick only if isRemoveButtonVisible was true at construction, and
 * otherwise ignores the click.
 */
package unnamed

class ContactPhoneRowRemoveClick(
    private val isRemoveButtonVisible: Boolean,
    private val removeClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isRemoveButtonVisible) {
            removeClick()
        }
    }
}
