package com.banking.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.layout.constrainToParent
import com.banking.core.databinding.IconMessageBinding
import com.banking.core.models.IconMessageModel

/**
 * Use [bindIconMessage] or [bindIconMessageKeepDivider] to bind an [IconMessageModel] to the view.
 */
class IconMessageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout while the property initializes.
     */
    val binding: IconMessageBinding =
        IconMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Initializers run in declaration order, so this block must stay below binding or it would
     * read it before inflation.
     */
    init {
        val set = ConstraintSet().apply {
            clone(binding.iconMessageLayout)
        }
        set.constrainToParent(binding.iconMessageLayout, this)
    }

    /**
     * Binds [IconMessageModel] to the view and hides the vertical divider.
     */
    fun bindIconMessage(iconMessageModel: IconMessageModel) {
        // Hidden on every call, so use bindIconMessageKeepDivider when the divider's current
        // visibility must survive a rebind.
        binding.divider.visibility = GONE
        binding.iconView.setBackgroundResource(iconMessageModel.backgroundResId)
        // A null text leaves the previous message showing rather than clearing it.
        iconMessageModel.text?.let {
            binding.messageText.text = it
        }
        // colorResId is a color resource id resolved through this view's context, not a color
        // value.
        binding.root.setCardBackgroundColor(ContextCompat.getColor(context, iconMessageModel.colorResId))
    }

    /**
     * Binds [IconMessageModel] to the view, leaving the vertical divider as it is.
     */
    fun bindIconMessageKeepDivider(iconMessageModel: IconMessageModel) {
        binding.iconView.setBackgroundResource(iconMessageModel.backgroundResId)
        iconMessageModel.text?.let {
            binding.messageText.text = it
        }
        binding.root.setCardBackgroundColor(ContextCompat.getColor(context, iconMessageModel.colorResId))
    }

    /**
     * Sets the color of the vertical divider.
     */
    fun setVerticalDividerColor(colorResId: Int) {
        // colorResId must be a color resource id; getColor throws Resources.NotFoundException for
        // an unknown id.
        val color = ContextCompat.getColor(context, colorResId)
        binding.divider.setBackgroundColor(color)
    }
}
