/*
 * Holds one activity entry as a message and a transaction date, both plain strings; Parcelize
 * generates the Parcelable code, so instances can be put in a Bundle.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
@Parcelize
data class ChildActivity(val message: String, val transactionDate: String) : Parcelable
