package com.alvetec.rdcframework.views

import android.view.View

/** A tap on the row at a position of a deposit list. */
interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
