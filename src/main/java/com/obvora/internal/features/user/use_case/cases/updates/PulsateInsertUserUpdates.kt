package com.obvora.internal.features.user.use_case.cases.updates

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO

/**
 * Queues one attribute or counter change for the next user update.
 */
class PulsateInsertUserUpdates(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke(source: String, type: String, property: String, valueType: String) =
        mRepo.insertUserUpdate(PulsateUserUpdateDBO(source, type, property, valueType))
}
