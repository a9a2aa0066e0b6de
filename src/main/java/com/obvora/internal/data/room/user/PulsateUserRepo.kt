/*
 * A thin layer over PulsateUserDao fills gaps with defaults. A missing current_user row reads as
 * alias "", and a missing profile reads as a default PulsateUserDBO for the active alias, which is
 * returned but not stored. The queue methods pass straight through.
 */
package com.obvora.internal.data.room.user

import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO
import com.obvora.internal.data.room.user.models.PulsateUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateUserRepo @Inject constructor(private val mPulsateUserDao: PulsateUserDao) {

    /**
     * With no stored row the active alias is empty.
     */
    suspend fun getActiveUserAlias(): PulsateCurrentUserDBO =
        mPulsateUserDao.getCurrentUser() ?: PulsateCurrentUserDBO("")

    /**
     * Always writes uid 1 with REPLACE, so it overwrites the single row instead of adding one.
     */
    suspend fun setActiveUserAlias(alias: String) =
        mPulsateUserDao.insertCurrentUser(PulsateCurrentUserDBO(alias))

    /**
     * The profile of the active alias; a new profile with default values if none is stored.
     */
    suspend fun getUserData(): PulsateUserDBO {
        val alias = getActiveUserAlias().alias
        // With no active user this looks up alias ""; a miss yields PulsateUserDBO("") with
        // privacy, push and in-app on.
        return mPulsateUserDao.getUser(alias) ?: PulsateUserDBO(alias)
    }

    suspend fun insertUserData(user: PulsateUserDBO) = mPulsateUserDao.insertUser(user)

    suspend fun getUserUpdates(): List<PulsateUserUpdateDBO> = mPulsateUserDao.getUserUpdates()

    suspend fun insertUserUpdate(update: PulsateUserUpdateDBO) = mPulsateUserDao.insertUserUpdate(update)

    suspend fun deleteUserUpdates() = mPulsateUserDao.deleteUserUpdates()

    suspend fun getUserActions(): List<PulsateUserActionDBO> = mPulsateUserDao.getUserActions()

    suspend fun insertUserAction(action: PulsateUserActionDBO) = mPulsateUserDao.insertUserAction(action)

    suspend fun deleteUserActions() = mPulsateUserDao.deleteUserActions()
}
