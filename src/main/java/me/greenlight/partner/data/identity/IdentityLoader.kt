/*
 * Loads the current user on the IO dispatcher, collects a signed avatar request for each child
 * unless the user is a child, and maps the result into an identity. Any failure is logged and
 * yields null.
 */
package me.greenlight.partner.data.identity

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.greenlight.partner.data.repository.UserRepository
import me.greenlight.partner.logging.SDKLogger
import me.greenlight.platform.core.data.user.isChild
import me.greenlight.platform.core.data.user.legacy.User
import me.greenlight.platform.foundation.identity.Identity

internal class IdentityLoader @Inject constructor(
  private val userRepository: UserRepository,
  private val userIdentityMapper: UserIdentityMapper,
  private val sdkLogger: SDKLogger
) {

  private suspend fun mapChildrenIdsToChildAvatar(user: User): Map<Int, String> {
    return if (user.role.isChild()) {
      mapOf()
    } else {
      val childrenAvatars = HashMap<Int, String>()
      // Avatars load one child at a time. A failed lookup stores an empty string for that child,
      // so the remaining children still load.
      user.children?.forEach { child ->
        try {
          val avatarResponse = userRepository.getAvatar(userId = child.id)
          childrenAvatars[child.id] = avatarResponse.signedRequest
        }
        catch (ex: Exception) {
          childrenAvatars[child.id] = ""
        }
      }
      childrenAvatars
    }
  }

  suspend fun fetchIdentity(): Identity? = withContext(Dispatchers.IO) {
    try {
      // A response without a user gives null without logging anything.
      userRepository.getUser().user?.let { user ->
        userIdentityMapper.convert(user = user, childrenImages = mapChildrenIdsToChildAvatar(user))
      }
    } catch (ex: Exception) {
      sdkLogger.log(ex)
      null
    }
  }
}
