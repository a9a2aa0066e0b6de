package com.alvetec.rdcframework.views

import android.view.View
import com.google.android.material.button.MaterialButton
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.R

/** A row holding one button. */
class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val button: MaterialButton = view.findViewById(R.id.button)
}
