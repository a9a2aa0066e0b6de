/*
 * Wraps a ChildrenTab list as an immutable, Parcelable value.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
data class Tabs(
    val items: List<ChildrenTab>,
) : Parcelable
