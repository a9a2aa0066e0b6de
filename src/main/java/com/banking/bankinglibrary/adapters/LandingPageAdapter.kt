/*
 * LandingPageAdapter shows a list of navigation items as card rows in a RecyclerView, each with an
 * icon, a label, an optional description and a count badge, styled through ThemeColors. The list
 * is fixed when the adapter is built. A tap on a row builds a navigation request from the hosting
 * activity, the item, its resolved destination and the session id, and hands it to
 * NavigationManager.
 */
package com.banking.bankinglibrary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest.NavigationRequestBuilder
import com.banking.bankinglibrary.utils.ThemeColors
import com.banking.bankinglibrary.utils.Utils
import dagger.hilt.android.internal.managers.FragmentComponentManager

@StabilityInferred(parameters = 0)
class LandingPageAdapter(itemList: List<Item>) : RecyclerView.Adapter<LandingPageAdapter.LandingPageViewHolder>() {

    private val items: List<Item> = itemList

    /**
     * Looks up each subview once when the holder is created. Every lookup is nullable, so a layout
     * that lacks one of them only skips that part of binding.
     */
    class LandingPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Non-null only when the row's root view is itself a CardView.
         */
        private val cardView: CardView? = view as? CardView
        private val labelView: TextView? = itemView.findViewById(R.id.landing_page_row_label)
        private val descriptionView: TextView? = itemView.findViewById(R.id.landing_page_row_description)
        private var iconView: ImageView? = itemView.findViewById(R.id.landing_page_row_icon)
        private val badgeView: TextView? = itemView.findViewById(R.id.landing_page_row_badge)

        fun getCardView(): CardView? { return cardView }
        fun getBadgeView(): TextView? { return badgeView }
        fun getDescriptionView(): TextView? { return descriptionView }
        fun getIconView(): ImageView? { return iconView }
        fun getLabelView(): TextView? { return labelView }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.landing_page_item_row, parent, false)
        return LandingPageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LandingPageViewHolder, position: Int) {
        holder.getCardView()?.let {
            // Corner radius is applied on every bind. Elevation is changed only when the theme
            // says cards are not elevated.
            it.radius = ThemeColors.getCornerRadius()
            if (!ThemeColors.isCardElevated()) it.cardElevation = it.context.resources.getDimension(R.dimen.zero_elevation)
        }

        val item = items[position]

        holder.getIconView()?.let {
            item.loadIcon(it)
            ThemeColors.tintIcon(it)
        }

        holder.getLabelView()?.let {
            // Both branches set the same text. Modern UI only adds the theme typeface.
            if (Utils.isModernUIEnabled()) {
                it.text = item.fetchLabel(
                )
                it.typeface = ThemeColors.getTypeface()
            } else {
                it.text = item.fetchLabel(
                )
            }
            // The label doubles as the accessibility description.
            it.contentDescription = item.fetchLabel(
            )
        }

        holder.getDescriptionView()?.let {
            // Shown only for a non-null, non-empty string. A null or "" description sets GONE, so
            // a recycled row does not keep the previous item's text.
            if (item.description?.string?.isNotEmpty() == true) {
                it.visibility = View.VISIBLE
                if (Utils.isModernUIEnabled()) {
                    it.typeface = ThemeColors.getTypeface()
                }
                it.text = item.description?.string
            } else it.visibility = View.GONE
        }

        holder.getBadgeView()?.let {
            // A counter of 3 shows "3", while 0 or a negative count hides the badge.
            if (item.notificationCounter > 0) {
                it.text = item.notificationCounter.toString()
                it.contentDescription = item.notificationCounter.toString()
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
        }

        // The listener is set again on each bind and captures this item, so a recycled row
        // navigates to the item it now shows.
        holder.itemView.setOnClickListener { view ->
            navigateToItem(holder, item, view)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        /**
         * Resolves the activity behind the row's context and casts it to IFSActivityController.
         * The cast throws if the host activity is not one. The destination comes from
         * NavigationManager.resolveItemDestination.
         */
        fun navigateToItem(holder: LandingPageViewHolder, item: Item, view: View) {
            NavigationManager.navigate(
                NavigationRequestBuilder((FragmentComponentManager.findActivity(holder.itemView.context) as IFSActivityController)!!)
                    .setItem(item)
                    .setDestination(NavigationManager.resolveItemDestination(item))
                    .setSessionId(Utils.getSessionId())
                    .build()
            )
        }
    }
}
