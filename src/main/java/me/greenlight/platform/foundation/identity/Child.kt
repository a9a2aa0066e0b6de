/*
 * Describes a child user as an Identity with card, login and profile fields; imageUrl and gender
 * are the only nullable ones, and dob is a threeten LocalDate, unlike the java.util.Date
 * timestamps.
 */
package me.greenlight.platform.foundation.identity

import java.util.Date

import org.threeten.bp.LocalDate

interface Child : Identity {
    val createdAt: Date
    val cardId: Int
    val dob: LocalDate
    val imageUrl: String?
    val gender: Gender?
    val hisHerTheir: String
    val sheHeThey: String
    val address: String
    val email: String
    val hasLoggedIn: Boolean
    val updatedAt: Date
    val hasPassword: Boolean
    val userName: String
}
