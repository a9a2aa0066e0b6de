/*
 * Returns the user action rows from the repo as a list; these are the rows PulsateInsertUserAction
 * writes.
 */
package com.obvora.internal.features.user.use_case.cases.actions

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO

class PulsateGetUserActions(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke(): List<PulsateUserActionDBO> = mRepo.getUserActions()
}
