/*
 * Wraps one legacy User as a Child, taking its image URL from the caller rather than from the
 * User. Missing flags read as false and missing text as empty, but a null createdAt, updatedAt or
 * dob throws during construction.
 */
package me.greenlight.partner.data.identity.models

import java.util.Date

import me.greenlight.platform.core.data.user.legacy.User
import me.greenlight.platform.foundation.identity.Child
import me.greenlight.platform.foundation.identity.Gender
import me.greenlight.platform.foundation.identity.Role

import org.threeten.bp.LocalDate

class ChildIdentity(
    childData: User,
    childImage: String?,
) :
    BaseIdentity(childData),
    Child {
    override val role: Role = Role.CHILD
    override val createdAt: Date = user.createdAt!!
    /**
     * A null card id becomes -1.
     */
    override val cardId: Int = user.cardId ?: -1
    override val dob: LocalDate = user.dob!!
    override val imageUrl: String? = childImage
    /**
     * Throws if Gender.fromString returns null for the text form of user.gender.
     */
    override val gender: Gender = Gender.fromString(user.gender.toString())!!
    override val hisHerTheir: String = user.hisHerTheir.orEmpty()
    override val sheHeThey: String = user.heSheThey.orEmpty()
    override val address: String = user.address?.formattedAddress() ?: ""
    override val email: String = user.email.orEmpty()
    override val hasLoggedIn: Boolean = user.hasLoggedIn == true
    override val updatedAt: Date = user.updatedAt!!
    override val hasPassword: Boolean = user.hasPassword == true
    override val userName: String = user.username.orEmpty()
}
