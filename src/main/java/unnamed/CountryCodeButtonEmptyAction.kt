/*
 * Singleton () -> Unit that does nothing when invoked and keeps no state.
 */
package unnamed

object CountryCodeButtonEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
