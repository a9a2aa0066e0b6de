/*
 * Suspending pass-through that has the repo delete the stored user updates.
 */
package com.obvora.internal.features.user.use_case.cases.updates

import com.obvora.internal.data.room.user.PulsateUserRepo

class PulsateDeleteUserUpdates(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke() = mRepo.deleteUserUpdates()
}
