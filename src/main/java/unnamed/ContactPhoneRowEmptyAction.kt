/*
 * Stateless singleton callback whose invoke does nothing each time it is called.
 */
package unnamed

object ContactPhoneRowEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
