/*
 * Serializable endpoint of a money movement, built from an account by copying its id, name and
 * type unchanged.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.Serializable

@Serializable
data class SourceDestination(
    val id: String,
    val name: String,
    val type: String,
) {

    companion object {

        /**
         * No mapping or checks happen, so the account's type string passes through as is.
         */
        fun fromAccount(account: AccountDTO): SourceDestination {

            return SourceDestination(
                id = account.id,
                name = account.name,
                type = account.type
            )
        }

    }
}
