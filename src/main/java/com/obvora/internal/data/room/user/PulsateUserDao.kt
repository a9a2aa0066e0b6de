/*
 * Room queries behind the user repository cover a fixed current_user row, one users row per alias,
 * and two queues, user_updates and user_actions, that are each read in full and cleared in full.
 * Both single-row tables insert with REPLACE, so a later write overwrites the earlier one. Queue
 * inserts use the default strategy and generated keys, so each call adds a row.
 */
package com.obvora.internal.data.room.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO
import com.obvora.internal.data.room.user.models.PulsateUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO

@Dao
interface PulsateUserDao {

    /**
     * Returns null until a row with uid 1 has been stored.
     */
    @Query("SELECT * FROM current_user WHERE uid = 1")
    suspend fun getCurrentUser(): PulsateCurrentUserDBO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCurrentUser(currentUser: PulsateCurrentUserDBO)

    @Query("SELECT * FROM users WHERE alias = :alias")
    suspend fun getUser(alias: String): PulsateUserDBO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: PulsateUserDBO)

    @Query("SELECT * FROM user_updates")
    suspend fun getUserUpdates(): List<PulsateUserUpdateDBO>

    @Insert
    suspend fun insertUserUpdate(update: PulsateUserUpdateDBO)

    @Query("DELETE FROM user_updates")
    suspend fun deleteUserUpdates()

    @Query("SELECT * FROM user_actions")
    suspend fun getUserActions(): List<PulsateUserActionDBO>

    @Insert
    suspend fun insertUserAction(action: PulsateUserActionDBO)

    @Query("DELETE FROM user_actions")
    suspend fun deleteUserActions()
}
