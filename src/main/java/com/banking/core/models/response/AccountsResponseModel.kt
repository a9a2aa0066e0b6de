package com.banking.core.models.response

import android.os.Parcelable
import com.banking.bankinglibrary.model.JSON.LocalizationLabel
import kotlinx.parcelize.Parcelize

/**
 * Reply of the accounts call (internal or external accounts): the accounts' cards, whether the
 * home page groups them (favourites first), a message of the bank about them (or why none are
 * shown), the Regulation DD disclosure and the utility cards shown under them.
 */
class AccountsResponseModel(
    val accounts: List<AccountFeatureCardModel> = emptyList(),
    val groupingEnabled: Boolean = false,
    val message: LocalizationLabel? = null,
    val regDDText: LocalizationLabel? = null,
    val widgetUtilities: List<ActionModel> = emptyList()
) {

    /**
     * One account as its card on the home page shows it: title and logo, the favourite state and
     * the preference it is kept under, its actions and utility links, attribute rows, a metadata
     * line and a warning. mxAccount marks an external (aggregated) account.
     */
    @Parcelize
    class AccountFeatureCardModel(
        val id: String? = null,
        val title: String? = null,
        val logoUrl: String? = null,
        val isFavorite: Boolean = false,
        val preferenceId: String? = null,
        val mxAccount: Boolean? = null,
        val actions: List<ActionModel> = emptyList(),
        val utilities: List<ActionModel> = emptyList(),
        val attributes: List<AttributeModel> = emptyList(),
        val metadata: LocalizationLabel? = null,
        val warning: LocalizationLabel? = null
    ) : Parcelable

    /** One row of an account card: a label and its value (a balance, a date). */
    @Parcelize
    class AttributeModel(
        val label: String? = null,
        val value: String? = null
    ) : Parcelable
}
