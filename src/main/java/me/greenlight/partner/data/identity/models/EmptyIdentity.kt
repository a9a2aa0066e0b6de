/*
 * Gives an Identity built from no User: id is 0, every text field is empty and the role is CHILD,
 * so callers get non-null values throughout.
 */
package me.greenlight.partner.data.identity.models

import me.greenlight.platform.foundation.identity.Identity
import me.greenlight.platform.foundation.identity.Role

class EmptyIdentity : Identity {
    override val id: Int = 0
    override val firstLegalName: String = ""
    override val phoneNumber: String = ""
    override val firstName: String = ""
    override val role: Role = Role.CHILD
    override val lastName: String = ""
    override val familyUid: String = ""
}
