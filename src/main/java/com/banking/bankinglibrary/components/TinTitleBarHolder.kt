/*
 * Fills a title bar with a TIN account's location name and its position in a list. It also
 * controls the bar's visibility, its click handling and its modern-UI styling. Both bind and
 * setRootClickAction set the root's visibility, so the later call decides whether the bar shows.
 */
package com.banking.bankinglibrary.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import com.banking.bankinglibrary.utils.IndexedItem
import com.banking.bankinglibrary.utils.Utils

class TinTitleBarHolder(private val rootView: View) {
    private val titleView: TextView = rootView.findViewById(R.id.tin_title_bar_name)
    private val subtitleView: TextView = rootView.findViewById(R.id.tin_title_bar_subtitle)
    private val moreImageView: ImageView = rootView.findViewById(R.id.tin_title_bar_more_img)

    /**
     * When the wrapped item is null, nothing is changed and the views keep what they last showed.
     */
    fun bind(indexedTin: IndexedItem<TINAccount>) {
        indexedTin.item?.let { tin ->
            val subtitleText = with(indexedTin) {
                // A position is shown only for a real index and a non-empty list. The index is
                // zero-based, so index 0 with count 3 passes 1 and 3 to the format string;
                // otherwise the subtitle is empty.
                if (index > -1 && count > 0) {
                    rootView.context.getString(
                        R.string.tin_position_in_list,
                        index + 1,
                        count
                    )
                } else {
                    ""
                }
            }
            updateTitleBar(tin.locationName, subtitleText, indexedTin.count)
        }
    }

    private fun updateTitleBar(name: String?, subtitle: String, count: Int) {
        // A missing location name hides the whole bar rather than showing an empty title.
        if (name == null) {
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            titleView.text = name
            // Under the modern UI the subtitle view is not updated and keeps its previous text.
            if (!Utils.isModernUIEnabled()) subtitleView.text = subtitle
            moreImageView.visibility = if (count > 1) View.VISIBLE else View.GONE
        }
    }

    fun setRootClickAction(clickable: Boolean, clickListener: View.OnClickListener?) {
        rootView.visibility = if (clickable) View.VISIBLE else View.GONE
        rootView.setOnClickListener(clickListener)
        if (Utils.isModernUIEnabled()) {
            val theme = MUIBrandingManager.getTheme(MUIBrandingManager.PreferredTheme.LIGHT)
            rootView.findViewById<TextView>(R.id.tin_title_bar_name_label).apply {
                setTextColor(theme.textColors().secondaryTextColor())
                typeface = theme.typefaces().fontForWeight(400)
            }
            titleView.apply {
                setTextColor(theme.textColors().primaryTextColor())
                typeface = theme.typefaces().fontForWeight(400)
            }
        }
    }

}
