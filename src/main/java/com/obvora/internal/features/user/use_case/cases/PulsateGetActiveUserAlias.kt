/*
 * Suspending pass-through that returns the repo's PulsateCurrentUserDBO for the active alias. It
 * adds no transaction, check or caching.
 */
package com.obvora.internal.features.user.use_case.cases

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO

class PulsateGetActiveUserAlias(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke(): PulsateCurrentUserDBO = mRepo.getActiveUserAlias()
}
