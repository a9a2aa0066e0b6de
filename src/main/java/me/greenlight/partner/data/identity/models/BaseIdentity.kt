/*
 * Copies the identity fields every role shares from the wrapped User at construction; orEmpty
 * turns each null string into an empty one, so these properties are never null.
 */
package me.greenlight.partner.data.identity.models

import me.greenlight.platform.core.data.user.legacy.User
import me.greenlight.platform.foundation.identity.Identity

abstract class BaseIdentity(
    val user: User,
) : Identity {
    override val id: Int = user.id
    override val firstLegalName: String = user.legalFirstName.orEmpty()
    override val firstName: String = user.firstName.orEmpty()
    override val lastName: String = user.lastName.orEmpty()
    override val phoneNumber: String = user.phoneNumber.orEmpty()
    override val familyUid: String = user.familyUid.orEmpty()
}
