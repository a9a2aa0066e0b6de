/*
 * Binds one TIN account row and reports clicks by adapter position. When modern UI is on,
 * selection shows as a themed check image; otherwise it shows as a trailing checkmark drawable.
 */
package com.banking.bankinglibrary.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import com.banking.bankinglibrary.utils.Utils

class TINAccountViewHolder(view: View, onItemClicked: (position: Int) -> Unit) : RecyclerView.ViewHolder(view) {

    private val tinNameView: TextView = view.findViewById(R.id.tin_account_name)
    /**
     * Colours and fonts for every row come from the light theme.
     */
    private val theme = MUIBrandingManager.getTheme(MUIBrandingManager.PreferredTheme.LIGHT)

    init {
        tinNameView.setOnClickListener {
            // adapterPosition is read at click time, so the callback gets the row's current
            // position, or NO_POSITION once the row has been removed.
            onItemClicked(adapterPosition)
        }
    }

    fun bind(acct: TINAccount, isSelected: Boolean) {
        tinNameView.text = acct.locationName
        if (Utils.isModernUIEnabled()) {
            tinNameView.setTextColor(theme.textColors().primaryTextColor())
            tinNameView.typeface = theme.typefaces().fontForWeight(400)
        }

        if (Utils.isModernUIEnabled()) {
            val checkImageView =
                itemView.findViewById<ImageView>(R.id.check_image)!!
            if (isSelected) {
                // Tint is applied only to a selected row; unselected rows hide the image, so their
                // tint never shows.
                checkImageView.setColorFilter(theme.iconColors().tint())
            }
            checkImageView.visibility = if (isSelected) View.VISIBLE else View.GONE
        } else {
            //Simply add a checkmark with setCompoundDrawables() to show that an option is selected.
            val drawableResource = if (isSelected) R.drawable.ic_blue_checkmark else 0
            // A resource id of 0 clears the end drawable, removing any checkmark left from an
            // earlier bind.
            tinNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableResource, 0)
        }
    }
}
