package com.banking.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.banking.accounts.models.IconTitleIconModel
import com.banking.bankinglibrary.R
import com.bumptech.glide.Glide

/**
 * A logo, a title and an icon on the right (the favourite star of an account card); the right
 * icon is hidden when the model has none and shown selected for a favourite.
 */
class IconTitleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftIcon: ImageView
    private val titleView: TextView
    private val rightIcon: ImageView

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.icon_title_icon, this)
        leftIcon = findViewById(R.id.icon_title_icon_left)
        titleView = findViewById(R.id.icon_title_icon_title)
        rightIcon = findViewById(R.id.icon_title_icon_right)
    }

    fun bind(model: IconTitleIconModel) {
        titleView.text = model.title
        titleView.contentDescription = model.title
        if (model.logoUrl.isNullOrEmpty()) {
            leftIcon.visibility = View.GONE
        } else {
            leftIcon.visibility = View.VISIBLE
            Glide.with(leftIcon).load(model.logoUrl).into(leftIcon)
        }
        if (model.rightIconResource == 0) {
            rightIcon.visibility = View.GONE
        } else {
            rightIcon.visibility = View.VISIBLE
            rightIcon.setImageResource(model.rightIconResource)
            rightIcon.isSelected = model.isFavorite
        }
    }

    /** A tap on the right icon hands the model to the listener. */
    fun setRightIconClickListener(model: IconTitleIconModel, listener: (IconTitleIconModel) -> Unit) {
        rightIcon.setOnClickListener { listener(model) }
    }
}
