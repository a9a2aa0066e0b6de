/*
 * Parcelable list of child activities, empty by default; @Immutable lets Compose treat it as
 * stable.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
internal data class RecentActivity(
    val items: List<ChildActivity> = emptyList()
) : Parcelable
