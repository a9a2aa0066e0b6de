/*
 * Singleton no-argument callback whose invoke body is empty, so it does nothing.
 */
package unnamed

object ContactPhoneRowSecondEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
