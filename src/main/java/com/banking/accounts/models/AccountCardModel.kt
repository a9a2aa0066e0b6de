/*
 * Parcelable pairing of one account's feature-card data with the grouping and favorite-group flags
 * that decide how that card is drawn.
 */
package com.banking.accounts.models

import android.os.Parcelable
import com.banking.core.models.response.AccountsResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountCardModel(val accountFeatureCardModel: AccountsResponseModel.AccountFeatureCardModel,
                            val isGroupingEnabled: Boolean,
                            val isFavoriteGroup: Boolean) : Parcelable
