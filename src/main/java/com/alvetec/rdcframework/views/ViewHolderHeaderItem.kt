package com.alvetec.rdcframework.views

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.R

/** The title row above the item pager, with the button that deletes the selected item. */
class ViewHolderHeaderItem(view: View) : RecyclerView.ViewHolder(view) {
    private val title: AppCompatTextView = view.findViewById(R.id.textTitle)
    private val delete: AppCompatImageButton = view.findViewById(R.id.buttonDelete)

    init {
        val schema = AmountFormatter2.getInstance()
        ViewStyler.applyTextStyle(title, schema.labelStyle())
        delete.setImageDrawable(ViewStyler.tintDrawable(view.context, R.drawable.rdc_delete, schema.getIconColor(view.context)))
    }

    fun titleText(): AppCompatTextView = title

    fun deleteButton(): AppCompatImageButton = delete
}
