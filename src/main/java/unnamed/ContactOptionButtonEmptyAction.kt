/*
 * Singleton () -> Unit with an empty invoke, so calling it has no effect.
 */
package unnamed

object ContactOptionButtonEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
