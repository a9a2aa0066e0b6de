/*
 * Parcelize generates its Parcelable code, so Bundles and Intents can carry these three values.
 */
package me.greenlight.platform.core.data.p2p.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildPayLinkModel(
    val childId: Int,
    val name: String,
    val cardId: Int
) : Parcelable
