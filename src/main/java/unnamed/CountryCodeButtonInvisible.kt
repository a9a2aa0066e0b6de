/*
 * Semantics block that calls invisibleToUser on the receiver, which hides the node from
 * accessibility services while it still draws on screen.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object CountryCodeButtonInvisible : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsProperty: SemanticsPropertyReceiver) {
        semanticsProperty.invisibleToUser()
    }
}
