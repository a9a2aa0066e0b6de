package com.banking.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.banking.accounts.models.ActionUtilityModel
import com.banking.core.models.response.ActionModel

/**
 * The links at the foot of an account card: first the actions, then the utilities, one link per
 * item with its label. A tap on an action link hands the actions' model to the listener, a tap on
 * a utility link the utilities' model.
 */
class ActionUtilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val actionLinks = mutableListOf<TextView>()
    private val utilityLinks = mutableListOf<TextView>()

    init {
        orientation = HORIZONTAL
    }

    fun bind(actions: List<ActionModel>, utilities: List<ActionModel>) {
        removeAllViews()
        actionLinks.clear()
        utilityLinks.clear()
        actions.forEach { actionLinks.add(addLink(it)) }
        utilities.forEach { utilityLinks.add(addLink(it)) }
    }

    private fun addLink(action: ActionModel): TextView {
        val link = TextView(context)
        link.text = action.label
        link.contentDescription = action.label
        addView(link)
        return link
    }

    fun setActionLinkOnClickListener(
        actions: ActionUtilityModel,
        utilities: ActionUtilityModel,
        listener: (ActionUtilityModel) -> Unit
    ) {
        actionLinks.forEach { link -> link.setOnClickListener { listener(actions) } }
        utilityLinks.forEach { link -> link.setOnClickListener { listener(utilities) } }
    }
}
