/*
 * Wraps a legacy User as a Parent, reading every field once at construction; a null dob throws.
 * Children and approvers both draw on the same image map, so each approver's children get the
 * images stored under their ids.
 */
package me.greenlight.partner.data.identity.models

import me.greenlight.platform.core.data.user.legacy.User
import me.greenlight.platform.foundation.identity.Child
import me.greenlight.platform.foundation.identity.Identity
import me.greenlight.platform.foundation.identity.Parent
import me.greenlight.platform.foundation.identity.Role

import org.threeten.bp.LocalDate

class ParentIdentity(
    user: User,
    childrenImages: Map<Int, String?>?,
) :
    BaseIdentity(user),
    Parent {
    override val role: Role = Role.PARENT
    override val parentalUnitName: String = user.parentalUnitName.orEmpty()
    override val nameForKids: String = user.nameForKids
    override val children: List<Child> = mapUsersToChildren(user.children, childrenImages)
    override val approvers: List<Identity> = mapUsersToApprovers(user.approvers, childrenImages)
    /**
     * A null wallet id becomes -1.
     */
    override val walletId: Int = user.walletId ?: -1
    override val email: String = user.email.orEmpty()
    override val dob: LocalDate = user.dob!!
    override val preferredName: String = user.preferredName.orEmpty()
}
