/*
 * Singleton () -> Unit whose invoke does nothing, so it can fill a required click slot.
 */
package unnamed

object BorderlessButtonTextEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
