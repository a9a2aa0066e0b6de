/*
 * Backs a list of TIN accounts with an ArrayAdapter. Each row shows the location name in theme
 * colours, and the row whose account matches the selected one gets a tinted check mark.
 */
package com.banking.bankinglibrary.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import com.banking.bankinglibrary.utils.ThemeColors
import java.util.ArrayList

class TINAccountArrayAdapter(context: Context, @LayoutRes resourceId: Int, tins: List<TINAccount>, selectedTin: TINAccount) : ArrayAdapter<TINAccount>(context, resourceId, tins) {
    private var tins: List<TINAccount> = ArrayList()
    private var selectedTin: TINAccount? = null

    init {
        this.tins = tins
        this.selectedTin = selectedTin
    }

    /**
     * Reads from the list kept here, which is the same list handed to the superclass, so it agrees
     * with getCount.
     */
    override fun getItem(position: Int): TINAccount {
        return tins!![position]
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    {
        val inflater = (context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // A new row is inflated on every call, so nothing set on an earlier row carries over.
        var currentView: View? = inflater.inflate(R.layout.ensenta_modern_ui_rdc_tin_list_item, null)
        val tin = getItem(position)
        // The tag lets a caller get the account back from the row view.
        currentView!!.tag = tin
        val tv = currentView.findViewById<View>(R.id.tin_location) as TextView
        tv.text = tin!!.locationName
        tv.setTextColor(ThemeColors.getForegroundColor())
        tv.setTypeface(ThemeColors.getTypeface())
        // Matched by productUserGuid rather than by instance, so an equal account from another
        // load is still marked.
        if (tin.productUserGuid == (selectedTin?.productUserGuid ?: "")) {
            (currentView.findViewById<View>(R.id.check_image) as ImageView).visibility =
                View.VISIBLE
            (currentView.findViewById<View>(R.id.check_image) as ImageView).setColorFilter(ThemeColors.getAccentColor())
        }
        return currentView
    }
}
