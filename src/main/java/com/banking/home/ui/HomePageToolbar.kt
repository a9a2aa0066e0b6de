package com.banking.home.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.banking.R
import com.banking.core.models.response.ActionModel

/**
 * The home page's toolbar: the page's title and one button per action of the page's header. When
 * the header could not be loaded it shows the app's own items ([ToolbarItem]) instead.
 */
class HomePageToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The items the toolbar offers without a header: the messages and logging out. */
    enum class ToolbarItem(val labelId: Int) {
        MESSAGES(R.string.navigation_messages),
        LOGOUT(R.string.logout_keyword)
    }

    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Shows the header's title and actions; a tap on an action hands it to [listener]. */
    fun bind(title: String?, actions: List<ActionModel>, listener: (ActionModel) -> Any?) {
        reset(title)
        actions.forEach { action -> addItem(action.label) { listener(action) } }
    }

    /** Shows the app's own items; a tap on one hands it to [listener]. */
    fun bindError(listener: (ToolbarItem) -> Any?) {
        reset(null)
        ToolbarItem.values().forEach { item -> addItem(context.getString(item.labelId)) { listener(item) } }
    }

    fun getTitle(): CharSequence = titleView.text

    private fun reset(title: String?) {
        removeViews(1, childCount - 1)
        titleView.text = title ?: ""
    }

    private fun addItem(label: String?, onClick: () -> Unit) {
        val item = TextView(context)
        item.text = label
        item.contentDescription = label
        item.setOnClickListener { onClick() }
        addView(item)
    }
}
