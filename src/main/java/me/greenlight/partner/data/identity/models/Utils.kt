/*
 * Turns nullable User lists into identity lists, yielding an empty list for null input, and hands
 * each child the image stored under its id.
 */
package me.greenlight.partner.data.identity.models

import me.greenlight.platform.core.data.user.legacy.User
import me.greenlight.platform.foundation.identity.Approver
import me.greenlight.platform.foundation.identity.Child

fun mapUsersToApprovers(
    users: List<User>?,
    childrenImages: Map<Int, String?>?,
): List<Approver> {
    return users?.map { ApproverIdentity(it, childrenImages) } ?: emptyList()
}

fun mapUsersToChildren(
    users: List<User>?,
    childrenImages: Map<Int, String?>?,
): List<Child> {
    // A null map or a missing id leaves imageUrl null.
    return users?.map { ChildIdentity(it, childrenImages?.get(it.id)) } ?: emptyList()
}
