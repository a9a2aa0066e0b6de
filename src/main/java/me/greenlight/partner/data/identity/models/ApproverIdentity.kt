/*
 * Wraps a legacy User as an Approver, reading every field once at construction. Children become
 * ChildIdentity objects through mapUsersToChildren, each with the image stored under its id; a
 * null dob throws, so construction fails.
 */
package me.greenlight.partner.data.identity.models

import me.greenlight.platform.core.data.user.legacy.User
import me.greenlight.platform.foundation.identity.Approver
import me.greenlight.platform.foundation.identity.Child
import me.greenlight.platform.foundation.identity.Role

import org.threeten.bp.LocalDate

class ApproverIdentity(
    user: User,
    childrenImages: Map<Int, String?>?,
) :
    BaseIdentity(user),
    Approver {
    override val role: Role = Role.APPROVER
    override val parentalUnitName: String = user.parentalUnitName.orEmpty()
    override val nameForKids: String = user.nameForKids
    override val children: List<Child> = mapUsersToChildren(user.children, childrenImages)
    /**
     * A null wallet id becomes -1.
     */
    override val walletId: Int = user.walletId ?: -1
    override val email: String = user.email.orEmpty()
    override val dob: LocalDate = user.dob!!
    override val preferredName: String = user.preferredName.orEmpty()
}
