/*
 * Record of a user's sign-in data, in which every field is nullable, plus checks over it. Changes
 * go either through the data-class copy with named arguments, as withUser does, or through copy()
 * with no arguments. That overload returns a Builder seeded from this instance; its setters chain,
 * and build makes a new Credentials. authenticated and canAuthenticate differ only in whether a
 * non-blank jwtToken is also required.
 */
package me.greenlight.platform.arch.auth.credentials

import me.greenlight.platform.core.data.user.Role
import me.greenlight.platform.core.data.user.legacy.User
import org.threeten.bp.LocalDate

data class Credentials(
  val username: String?,
  val phoneNumber: String?,
  val accessToken: String?,
  val jwtToken: String?,
  val password: String?,
  val verifiedPhone: Boolean?,
  val role: Role?,
  val pushToken: String?,
  val email: String?,
  val dateOfBirth: LocalDate?,
  val userId: Int?,
  val isGuestUser: Boolean?
) {

  /**
   * A null flag counts as not a guest.
   */
  val isGuest: Boolean get() = isGuestUser == true

  /**
   * The constructor is internal, so code outside this module gets a Builder only through copy();
   * it has no setter for isGuestUser, so build keeps the origin's value.
   */
  class Builder internal constructor(origin: Credentials) {
    private var username: String? = origin.username
    private var phoneNumber: String? = origin.phoneNumber
    private var accessToken: String? = origin.accessToken
    private var jwtToken: String? = origin.jwtToken
    private var password: String? = origin.password
    private var verifiedPhone: Boolean? = origin.verifiedPhone
    private var role: Role? = origin.role
    private var pushToken: String? = origin.pushToken
    private var email: String? = origin.email
    private var dateOfBirth: LocalDate? = origin.dateOfBirth
    private var userId: Int? = origin.userId
    private var isGuestUser: Boolean? = origin.isGuestUser

    fun username(username: String?): Builder {
      this.username = username
      return this
    } 

    fun phoneNumber(phoneNumber: String?): Builder {
      this.phoneNumber = phoneNumber
      return this
    } 

    fun accessToken(accessToken: String?): Builder {
      this.accessToken = accessToken
      return this
    } 

    fun jwtToken(jwtToken: String?): Builder {
      this.jwtToken = jwtToken
      return this
    }

    fun password(password: String?): Builder {
      this.password = password
      return this
    } 

    fun verifiedPhone(verifiedPhone: Boolean?): Builder {
      this.verifiedPhone = verifiedPhone
      return this
    } 

    fun role(role: Role?): Builder {
      this.role = role
      return this
    } 

    fun pushToken(pushToken: String?): Builder {
      this.pushToken = pushToken
      return this
    } 

    fun email(email: String?): Builder {
      this.email = email
      return this
    } 

    fun dateOfBirth(dateOfBirth: LocalDate?): Builder {
      this.dateOfBirth = dateOfBirth
      return this
    } 

    fun userId(userId: Int?): Builder {
      this.userId = userId
      return this
    }

    fun build(): Credentials {
      return Credentials(
        username = username,
        phoneNumber = phoneNumber,
        accessToken = accessToken,
        jwtToken = jwtToken,
        password = password,
        verifiedPhone = verifiedPhone,
        role = role,
        pushToken = pushToken,
        email = email,
        dateOfBirth = dateOfBirth,
        userId = userId,
        isGuestUser = isGuestUser
      )
    }
  }

  /**
   * This no-argument overload returns a Builder, not a Credentials, while calls with named
   * arguments still reach the generated data-class copy.
   */
  fun copy(): Builder {
    return Builder(this)
  }

  /**
   * The has checks treat null, empty and whitespace-only values as absent, so "  " gives false.
   */
  fun hasUsername(): Boolean = username.isNullOrBlank().not()

  fun hasPhoneNumber(): Boolean = phoneNumber.isNullOrBlank().not()

  fun hasAccessToken(): Boolean = accessToken.isNullOrBlank().not()

  fun hasJwtToken(): Boolean = jwtToken.isNullOrBlank().not()

  /**
   * This is plain equality, unlike the has checks, so a null stored token never matches the
   * non-null argument.
   */
  fun jwtTokenMatches(jwtToken: String) = this.jwtToken == jwtToken

  fun hasPassword(): Boolean = password.isNullOrBlank().not()

  /**
   * Needs a phone number or a username, plus an access token, a password and a JWT, each of them
   * non-blank.
   */
  fun authenticated(): Boolean = (hasPhoneNumber() || hasUsername()) &&
    hasAccessToken() && hasPassword() && hasJwtToken()

  fun canAuthenticate(): Boolean = (hasPhoneNumber() || hasUsername()) &&
    hasAccessToken() && hasPassword()

  /**
   * Replaces every character with an asterisk, so "abc1" becomes "****"; a null or blank password
   * shows "<empty>".
   */
  val maskedPassword get() = if (password.isNullOrBlank()) "<empty>" else password.replace(".".toRegex(), "*")

  /**
   * Overwrites only the profile fields taken from the user and keeps the tokens, password,
   * username, push token and guest flag.
   */
  fun withUser(user: User): Credentials {
    return copy(
        phoneNumber = user.phoneNumber,
        role = user.role,
        email = user.email,
        dateOfBirth = user.dob,
        userId = user.id
      )
  }

  companion object {

  }
}
