/*
 * Builds uppercase initials from a user's first and last name; Java sees it as UserKt.
 */
@file:JvmName("UserKt")

package me.greenlight.platform.core.data.user

import me.greenlight.platform.core.data.user.legacy.User

fun User.initials(): String {
  val firstInitial = firstName?.firstOrNull() ?: ""
  val lastInitial = lastName?.firstOrNull() ?: ""
  return "$firstInitial$lastInitial".uppercase()
}
