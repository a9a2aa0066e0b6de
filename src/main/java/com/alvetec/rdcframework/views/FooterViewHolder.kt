package com.alvetec.rdcframework.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The empty last row of the deposit lists. */
class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
