/*
 * Returns the queued user update rows from the repo; these are the rows PulsateInsertUserUpdates
 * writes.
 */
package com.obvora.internal.features.user.use_case.cases.updates

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO

class PulsateGetUserUpdates(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke(): List<PulsateUserUpdateDBO> = mRepo.getUserUpdates()
}
