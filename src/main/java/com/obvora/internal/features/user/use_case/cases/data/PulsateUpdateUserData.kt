/*
 * Reads the current user row, copies it with one field replaced and writes it back through
 * insertUserData. The read and the write share one Room transaction, so they commit or roll back
 * together.
 */
package com.obvora.internal.features.user.use_case.cases.data

import androidx.room.withTransaction
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.user.use_case.PulsateUserField

/**
 * Changes one field of the active alias's profile in one transaction. Boolean fields take "true"
 * or "false".
 */
class PulsateUpdateUserData(private val mAppDatabase: PulsateAppDatabase, private val mRepo: PulsateUserRepo) {

    suspend operator fun invoke(field: PulsateUserField, value: String) {
        mAppDatabase.withTransaction {
            val user = mRepo.getUserData()
            // The when is exhaustive over PulsateUserField, so a new enum constant will not
            // compile until it gets a branch here.
            val updated = when (field) {
                // Text fields, age included, are stored exactly as passed, with no parsing or
                // trimming.
                PulsateUserField.UPDATE_AGE -> user.copy(age = value)
                PulsateUserField.UPDATE_AVATAR -> user.copy(avatarUrl = value)
                PulsateUserField.UPDATE_EMAIL -> user.copy(email = value)
                PulsateUserField.UPDATE_FIRST_NAME -> user.copy(firstName = value)
                PulsateUserField.UPDATE_GENDER -> user.copy(gender = value)
                PulsateUserField.UPDATE_IN_APP -> user.withInAppEnabled(value.toBoolean())
                PulsateUserField.UPDATE_LAST_NAME -> user.copy(lastName = value)
                PulsateUserField.UPDATE_PHONE_NUMBER -> user.copy(phone = value)
                // toBoolean is true only for "true" in any letter case, so "TRUE" gives true while
                // "yes" or "1" give false.
                PulsateUserField.UPDATE_PRIVACY -> user.copy(privacy = value.toBoolean())
                PulsateUserField.UPDATE_PUSH -> user.copy(push = value.toBoolean())
            }
            mRepo.insertUserData(updated)
        }
    }
}
