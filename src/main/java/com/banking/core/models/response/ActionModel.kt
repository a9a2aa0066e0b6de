package com.banking.core.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An action the home page offers (a toolbar item, an account card's action or utility link): its
 * id and the label shown.
 */
@Parcelize
class ActionModel(
    val id: String? = null,
    val label: String? = null
) : Parcelable
