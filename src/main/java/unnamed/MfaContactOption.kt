/*
 * Pairs an info string with its ContactAction list; toString prints both under a fixed
 * MFAContactOption label.
 */
package unnamed

data class MfaContactOption(val info: String, val actions: List<ContactAction>) {
    override fun toString(): String = "MFAContactOption(info=$info, actions=$actions)"
}
