/*
 * Reads the user row through the repo with no transaction; PulsateUpdateUserData does its own read
 * inside one.
 */
package com.obvora.internal.features.user.use_case.cases.data

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateUserDBO

class PulsateGetUserData(private val mRepo: PulsateUserRepo) {
    suspend operator fun invoke(): PulsateUserDBO = mRepo.getUserData()
}
