package com.alvetec.rdcframework.views

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.R

/** A section title row. */
class ViewHolderListHeader(view: View) : RecyclerView.ViewHolder(view) {
    private val title: AppCompatTextView = view.findViewById(R.id.textTitle)

    init {
        ViewStyler.applyTextStyle(title, AmountFormatter2.getInstance().labelStyle())
    }

    fun titleText(): AppCompatTextView = title
}
