/*
 * Keeps a user's credentials in SharedPreferences, with a ConcurrentHashMap in front as a read
 * cache. The constructor copies every stored key into the cache, and credentials() reads each
 * field from the cache first, falling back to preferences with a default for each type. update()
 * builds new credentials from the current ones under the instance lock, writes them to the cache,
 * then persists them with apply(). clear() empties both stores, logging the logout reason only
 * when the cache held something.
 */
package me.greenlight.platform.arch.auth.credentials

import android.content.SharedPreferences
import me.greenlight.platform.core.data.user.Role
import me.greenlight.platform.foundation.Analytics
import org.threeten.bp.LocalDate
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CredentialsStorageImpl(
  private val sharedPreferences: SharedPreferences,
  private val analytics: Analytics
) : CredentialsStorage {
  /**
   * Holds Boolean, Int, Long or String values depending on the key; ConcurrentHashMap rejects null
   * values, so an absent entry stands for a null field.
   */
  private val cacheMap = ConcurrentHashMap<String, Any>(10)

  init {
    prepopulateCache()
  }

  override fun clear(reason: LogoutReason) {
    // Once the cache is empty, calling clear again sends no analytics event.
    if (cacheMap.isNotEmpty()) {
      reason.logEvent(analytics)
    }
    cacheMap.clear()
    val editor = sharedPreferences.edit()
    // Removes only the keys listed in KEYS; other preferences in the same file stay.
    KEYS.forEach(editor::remove)
    editor.apply()
  }

  override fun credentials(): Credentials {
    val accessToken = stringProperty(KEY_ACCESS_TOKEN)
    val jwtToken = stringProperty(KEY_JWT_TOKEN)
    val phone = stringProperty(KEY_PHONE)
    val username = stringProperty(KEY_USERNAME)
    val password = stringProperty(KEY_PASSWORD)
    val isVerifiedPhone = booleanProperty(KEY_VERIFIED_PHONE)
    val role = stringProperty(KEY_ROLE)?.let { Role.fromString(it) }
    val pushToken = stringProperty(KEY_PUSH_TOKEN)
    val email = stringProperty(KEY_EMAIL)
    // The birth date is kept as epoch millis: 86_400_000 becomes 1 day, giving 1970-01-02.
    val dob = longProperty(KEY_DOB)?.let {
      LocalDate.ofEpochDay(TimeUnit.MILLISECONDS.toDays(it))
    }
    val userId = intProperty(KEY_USER_ID)
    val isGuestUser = booleanProperty(KEY_IS_GUEST_USER)
    return Credentials(
      username = username,
      phoneNumber = phone,
      accessToken = accessToken,
      jwtToken = jwtToken,
      password = password,
      verifiedPhone = isVerifiedPhone,
      role = role,
      pushToken = pushToken,
      email = email,
      dateOfBirth = dob,
      userId = userId,
      isGuestUser = isGuestUser
    )
  }

  private fun prepopulateCache() {
    // Only keys present in preferences are cached, so reads of the other keys fall through to the
    // preferences defaults.
    KEYS.filter(sharedPreferences::contains).forEach { key ->
      when (key) {
        KEY_VERIFIED_PHONE, KEY_IS_GUEST_USER -> {
          cacheMap[key] = sharedPreferences.getBoolean(key, false)
        }
        KEY_USER_ID -> {
          cacheMap[key] = sharedPreferences.getInt(key, 0)
        }
        KEY_DOB -> {
          var value = sharedPreferences.getLong(key, java.lang.Long.MAX_VALUE)
          if (value != java.lang.Long.MAX_VALUE) {
            value = Date(value).time
          }
          // The Long.MAX_VALUE sentinel is cached as well, and longProperty turns it into null on
          // read.
          cacheMap[key] = value
        }
        else -> {
          sharedPreferences.getString(key, null)?.let { value ->
            cacheMap[key] = value
          }
        }
      }
    }
  }

  /**
   * Because the map cannot hold null, a null field removes its key, so reads fall back to
   * preferences, where persist stored the matching null or default.
   */
  private fun storeOrRemove(key: String, any: Any?) {
    if (any != null) {
      cacheMap[key] = any
    } else {
      cacheMap.remove(key)
    }
  }

  /**
   * Null fields are saved as defaults (false, 0, Long.MAX_VALUE), so a null verifiedPhone or
   * userId reads back as false or 0.
   */
  private fun persist(credentials: Credentials) {
    sharedPreferences.edit().apply {
      putString(KEY_ACCESS_TOKEN, credentials.accessToken)
      putString(KEY_JWT_TOKEN, credentials.jwtToken)
      putString(KEY_PHONE, credentials.phoneNumber)
      putString(KEY_USERNAME, credentials.username)
      putString(KEY_PASSWORD, credentials.password)
      putString(KEY_PUSH_TOKEN, credentials.pushToken)
      putBoolean(KEY_VERIFIED_PHONE, credentials.verifiedPhone ?: false)
      putString(KEY_ROLE, credentials.role?.toString())
      // For example, 1970-01-02 has epoch day 1, which is stored as 86_400_000.
      putLong(KEY_DOB, credentials.dateOfBirth?.let { TimeUnit.DAYS.toMillis(it.toEpochDay()) } ?: java.lang.Long.MAX_VALUE)
      putString(KEY_EMAIL, credentials.email)
      putInt(KEY_USER_ID, credentials.userId ?: 0)
      putBoolean(KEY_IS_GUEST_USER, credentials.isGuestUser ?: false)
      apply()
    }
  }

  private fun cache(credentials: Credentials) {
    cacheMap.apply {
      storeOrRemove(KEY_ACCESS_TOKEN, credentials.accessToken)
      storeOrRemove(KEY_JWT_TOKEN, credentials.jwtToken)
      storeOrRemove(KEY_PHONE, credentials.phoneNumber)
      storeOrRemove(KEY_USERNAME, credentials.username)
      storeOrRemove(KEY_PASSWORD, credentials.password)
      storeOrRemove(KEY_PUSH_TOKEN, credentials.pushToken)
      storeOrRemove(KEY_VERIFIED_PHONE, credentials.verifiedPhone)
      storeOrRemove(KEY_ROLE, credentials.role?.toString())
      storeOrRemove(KEY_DOB, credentials.dateOfBirth?.let { TimeUnit.DAYS.toMillis(it.toEpochDay()) })
      storeOrRemove(KEY_EMAIL, credentials.email)
      storeOrRemove(KEY_USER_ID, credentials.userId)
      storeOrRemove(KEY_IS_GUEST_USER, credentials.isGuestUser)
    }
  }

  /**
   * A missing boolean reads as false, never null.
   */
  private fun booleanProperty(key: String) = (cacheMap[key] as? Boolean) ?: sharedPreferences.getBoolean(key, false)

  // Long.MAX_VALUE marks a missing value
  private fun longProperty(key: String): Long? {
    val value = cacheMap[key] as? Long ?: sharedPreferences.getLong(key, java.lang.Long.MAX_VALUE)
    return if (value != java.lang.Long.MAX_VALUE) value else null
  }

  /**
   * A missing user id reads as 0, never null.
   */
  private fun intProperty(key: String) = (cacheMap[key] as? Int ?: sharedPreferences.getInt(key, 0))

  private fun stringProperty(key: String): String? {
    return (cacheMap[key] as? String) ?: sharedPreferences.getString(key, null)
  }

  /**
   * Reading, caching and persisting all happen under the instance lock, so two concurrent update
   * calls cannot interleave and lose each other's changes.
   */
  @Synchronized
  override fun update(transform: (Credentials) -> Credentials) {
    val updated = transform(credentials())
    // The cache is written before the preferences, so later reads see the new values at once while
    // apply() writes to disk in the background.
    cache(updated)
    persist(updated)
  }

  companion object {
    const val KEY_JWT_TOKEN = "jwt_token"
    const val KEY_PHONE = "phone_number"
    const val KEY_USERNAME = "username"
    const val KEY_ACCESS_TOKEN = "access_token"
    const val KEY_PASSWORD = "password"
    const val KEY_ROLE = "role"
    const val KEY_VERIFIED_PHONE = "verified_phone"
    const val KEY_PUSH_TOKEN = "push_token"
    const val KEY_DOB = "date_of_birth"
    const val KEY_EMAIL = "email"
    const val KEY_USER_ID = "user_id"
    const val KEY_IS_GUEST_USER = "is_guest_user"
    /**
     * Drives both clearing and startup caching; a key left out of this list would survive clear
     * and would not be loaded into the cache.
     */
    val KEYS = listOf(
      KEY_JWT_TOKEN,
      KEY_PHONE,
      KEY_USERNAME,
      KEY_PASSWORD,
      KEY_ROLE,
      KEY_VERIFIED_PHONE,
      KEY_PUSH_TOKEN,
      KEY_DOB,
      KEY_EMAIL,
      KEY_ACCESS_TOKEN,
      KEY_USER_ID,
      KEY_IS_GUEST_USER
    )
  }
}
