/*
 * Chooses the identity type from the user's role. Parents and approvers get every child image, and
 * a child gets only its own.
 */
package me.greenlight.partner.data.identity

import javax.inject.Inject

import me.greenlight.partner.data.identity.models.ApproverIdentity
import me.greenlight.partner.data.identity.models.ChildIdentity
import me.greenlight.partner.data.identity.models.EmptyIdentity
import me.greenlight.partner.data.identity.models.ParentIdentity
import me.greenlight.platform.core.data.user.legacy.User
import me.greenlight.platform.foundation.identity.Identity
import me.greenlight.platform.foundation.identity.Role

internal class UserIdentityMapper @Inject constructor() {


  fun convert(user: User, childrenImages: Map<Int, String?>): Identity {
    // The role is converted through its string form into the platform Role. Any value other than
    // these three cases gives an empty identity.
    return when (Role.fromString(user.role.toString())) {
      Role.PARENT -> ParentIdentity(
        user = user,
        childrenImages = childrenImages
      )
      Role.APPROVER -> ApproverIdentity(
        user = user,
        childrenImages = childrenImages
      )
      Role.CHILD -> ChildIdentity(
        childData = user,
        childImage = childrenImages[user.id]
      )
      else -> EmptyIdentity()
    }
  }
}
