/*
 * A parent Identity with the family's children, approvers and wallet id; no field is nullable.
 */
package me.greenlight.platform.foundation.identity

import org.threeten.bp.LocalDate

interface Parent : Identity {
    val parentalUnitName: String
    val nameForKids: String
    val children: List<Child>
    val approvers: List<Identity>
    val walletId: Int
    val email: String
    val dob: LocalDate
    val preferredName: String
}
