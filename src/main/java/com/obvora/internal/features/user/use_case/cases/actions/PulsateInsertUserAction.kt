/*
 * Builds one PulsateUserActionDBO from action, guid and the current time, then writes it through
 * the repo inside a Room transaction that rolls back if the insert throws.
 */
package com.obvora.internal.features.user.use_case.cases.actions

import androidx.room.withTransaction
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO

/**
 * Queues a user action on a campaign, stamped in seconds since the epoch.
 */
class PulsateInsertUserAction(private val mAppDatabase: PulsateAppDatabase, private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke(action: String, guid: String) {
        mAppDatabase.withTransaction {
            // Integer division drops the milliseconds, so 12345678 ms becomes the string "12345".
            mRepo.insertUserAction(PulsateUserActionDBO(action, guid, (System.currentTimeMillis() / 1000).toString()))
        }
    }
}
