/*
 * Suspending pass-through that has the repo delete the stored user actions, with no transaction
 * here.
 */
package com.obvora.internal.features.user.use_case.cases.actions

import com.obvora.internal.data.room.user.PulsateUserRepo

class PulsateDeleteUserActions(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke() = mRepo.deleteUserActions()
}
