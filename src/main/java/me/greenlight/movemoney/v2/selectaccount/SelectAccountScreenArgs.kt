/*
 * Parcelable arguments for the account picker: a title, the account sections to offer and an
 * optional tag.
 */
package me.greenlight.movemoney.v2.selectaccount

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectAccountScreenArgs(
    val screenTitle: String,
    val sourceSectionList: List<SourceSection.AccountSection>,
    val tag: String? = null,
) : Parcelable
