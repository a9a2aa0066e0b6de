/*
 * Inflates an account card layout into this LinearLayout and fills it from an AccountCardModel.
 * bind picks the corner radii and background from the list position and grouping flags, builds the
 * header model with or without the favorite icon, and shows or hides the actions, metadata and
 * warning views before replacing the attributes adapter. The two click-listener setters are
 * separate from bind and build their own models from the same AccountCardModel, so callers invoke
 * them for each bound account. The nested attributes list uses a layout manager and view pool
 * created once, in init.
 */
package com.banking.accounts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.AccountCardBinding
import com.banking.R
import com.banking.accounts.models.AccountCardModel
import com.banking.bankinglibrary.utils.ThemeColors
import com.banking.bankinglibrary.utils.Utils
import com.google.android.material.card.MaterialCardView
import cards.CardUtils
import com.banking.accounts.models.ActionUtilityModel
import com.banking.accounts.models.IconTitleIconModel
import adapters.AttributesAdapter
import com.banking.core.models.IconMessageModel

class AccountCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle,
) {
    /**
     * attachToRoot is true, so the card layout becomes a child of this LinearLayout, and
     * binding.root is typed as the MaterialCardView.
     */
    private val binding: AccountCardBinding =
        AccountCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val cardView: MaterialCardView = binding.root
    /**
     * Read before any bind, so a recycled card that was tinted earlier can get the layout's
     * original colour back.
     */
    private val defaultCardBackgroundColor = cardView.cardBackgroundColor
    private val attributesList = binding.accountAttributesList
    private val iconLabelIconView = binding.iconLabelIconView
    private val actionUtilityView = binding.actionUtilityView
    private val warningMessageView = binding.warningMessageView
    private val metaDataView = binding.accountMetaDataView
    /**
     * Belongs to this card and is handed to the attributes list in setupNestedRecyclerView;
     * prefetchItemCount sets how many rows that list's layout manager prefetches.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private val prefetchItemCount = 10

    init {
        // Runs after the property initialisers above, so attributesList, recycledViewPool and
        // prefetchItemCount are already set when it reads them.
        attributesList.setupNestedRecyclerView(context)
    }

    /**
     * position is only compared to zero; each view touched here is set in both branches, so a
     * recycled card keeps nothing from the previous account.
     */
    fun bind(
        accountCardModel: AccountCardModel,
        position: Int
    ) {
        // Only the first card of an ungrouped or favorite list gets rounded top corners
        if (position == 0 && (!accountCardModel.isGroupingEnabled || accountCardModel.isFavoriteGroup)) {
            // The two 40f values go to the first two corner arguments. For example, position 0
            // with grouping off rounds them, while position 0 in a grouped non-favorite group, or
            // any position above 0, gets all zeros.
            CardUtils.setCornerRadii(cardView, 40f,
                40f,
                0f,
                0f)
        } else {
            CardUtils.setCornerRadii(
                cardView,
                0f,
                0f,
                0f,
                0f
            )
        }
        // Grouped, non-favorite cards get the non-favorite background colour; every other card
        // gets the card's original colour back.
        if (!accountCardModel.isFavoriteGroup && accountCardModel.isGroupingEnabled) cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.card_view_non_favorite_layout_background_color
            )
        ) else cardView.setCardBackgroundColor(defaultCardBackgroundColor)
        // mxAccount is a nullable Boolean; null and false both fail the "!= true" test, so with
        // grouping on only mxAccount == true drops the favorite icon.
        if (accountCardModel.isGroupingEnabled && accountCardModel.accountFeatureCardModel.mxAccount != true) {
            val iconTitleIconModel = IconTitleIconModel(
                accountCardModel.accountFeatureCardModel.logoUrl,
                accountCardModel.accountFeatureCardModel.title,
                R.drawable.favorite_icon,
                accountCardModel.accountFeatureCardModel.isFavorite,
                accountCardModel.accountFeatureCardModel.preferenceId
            )
            iconLabelIconView.bind(iconTitleIconModel)
        } else {
            // Resource id 0 and isFavorite false take the place of the favorite icon for ungrouped
            // cards and mxAccount cards.
            val iconTitleIconModel = IconTitleIconModel(
                accountCardModel.accountFeatureCardModel.logoUrl,
                accountCardModel.accountFeatureCardModel.title,
                0,
                false,
                accountCardModel.accountFeatureCardModel.preferenceId
            )
            iconLabelIconView.bind(iconTitleIconModel)
        }
        actionUtilityView.bind(
            accountCardModel.accountFeatureCardModel.actions,
            accountCardModel.accountFeatureCardModel.utilities
        )
        // When both lists are empty the whole actions row is GONE; otherwise it is made visible
        // and bound again with the same lists.
        with(accountCardModel.accountFeatureCardModel) {
            if (actions.isEmpty() and utilities.isEmpty())
                actionUtilityView.visibility = View.GONE
            else {
                actionUtilityView.visibility = View.VISIBLE
                actionUtilityView.bind(actions, utilities)
            }
        }
        // A null metadata, a null locale lookup and an empty string all end in GONE.
        if (accountCardModel.accountFeatureCardModel.metadata?.getStringForLocale(Utils.getSupportedLocale())
                ?.isNotEmpty() == true
        ) {
            metaDataView.visibility = View.VISIBLE
            metaDataView.text =
                accountCardModel.accountFeatureCardModel.metadata?.getStringForLocale(Utils.getSupportedLocale())
        } else metaDataView.visibility = View.GONE
        if (accountCardModel.accountFeatureCardModel.warning?.getStringForLocale(Utils.getSupportedLocale())?.isNotEmpty() == true
        ) {
            warningMessageView.visibility = View.VISIBLE
            // The colour id follows the same rule as the rounded corners: white for ungrouped or
            // favorite-group cards, the non-favorite background colour for grouped non-favorite
            // ones.
            val iconMessageModel = IconMessageModel(
                backgroundResId = R.drawable.error_icon,
                text = accountCardModel.accountFeatureCardModel.warning?.getStringForLocale(
                    Utils.getSupportedLocale()
                ),
                colorResId =
                if (!accountCardModel.isGroupingEnabled || accountCardModel.isFavoriteGroup)
                    R.color.white
                else
                    R.color.card_view_non_favorite_layout_background_color
            )
            warningMessageView.bindIconMessage(iconMessageModel)
        } else warningMessageView.visibility = View.GONE
        // A new adapter is built on every bind, while the layout manager and pool set up in init
        // stay in place.
        attributesList.adapter =
            AttributesAdapter(accountCardModel.accountFeatureCardModel.attributes)
        // Visibility, corner and colour changes above can alter the card's size and look, so it is
        // redrawn and measured again.
        invalidate()
        requestLayout()
    }

    /**
     * Each list is copied with toList and paired with the account id, so the callback receives
     * both the tapped group's entries and the account they belong to.
     */
    fun setActionLinkOnClickListener(
        accountCardModel: AccountCardModel,
        onActionLinkSelected: (ActionUtilityModel) -> Unit
    ) {
        actionUtilityView.setActionLinkOnClickListener(
            ActionUtilityModel(
                accountCardModel.accountFeatureCardModel.actions.toList(),
                accountCardModel.accountFeatureCardModel.id
            ),
            ActionUtilityModel(
                accountCardModel.accountFeatureCardModel.utilities.toList(),
                accountCardModel.accountFeatureCardModel.id
            ),
            onActionLinkSelected
        )
    }

    fun setFavoriteIconOnClickListener(
        accountCardModel: AccountCardModel,
        onFavoriteIconSelected: (IconTitleIconModel) -> Unit
    ) {
        // Unlike bind, the right icon here always comes from ThemeColors, whatever the grouping
        // flags or mxAccount say.
        val iconTitleIconModel = IconTitleIconModel(
            accountCardModel.accountFeatureCardModel.logoUrl,
            accountCardModel.accountFeatureCardModel.title,
            ThemeColors.getFavoriteIconResource(),
            accountCardModel.accountFeatureCardModel.isFavorite,
            accountCardModel.accountFeatureCardModel.preferenceId
        )
        iconLabelIconView.setRightIconClickListener(
            iconTitleIconModel,
            onFavoriteIconSelected
        )
    }

    /**
     * A member extension, so it can read this card's prefetchItemCount and recycledViewPool;
     * VERTICAL resolves to the inherited LinearLayout.VERTICAL, which has the same value as
     * LinearLayoutManager.VERTICAL.
     */
    fun RecyclerView.setupNestedRecyclerView(context: Context) {
        layoutManager = LinearLayoutManager(context, VERTICAL, false).apply {
            initialPrefetchItemCount = prefetchItemCount
        }
        setRecycledViewPool(recycledViewPool)
    }
}
