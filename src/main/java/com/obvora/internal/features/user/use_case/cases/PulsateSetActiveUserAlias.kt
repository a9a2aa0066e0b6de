/*
 * Suspending pass-through that hands the alias string to the repo unchanged and returns what the
 * repo returns.
 */
package com.obvora.internal.features.user.use_case.cases

import com.obvora.internal.data.room.user.PulsateUserRepo

class PulsateSetActiveUserAlias(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke(alias: String) = mRepo.setActiveUserAlias(alias)
}
