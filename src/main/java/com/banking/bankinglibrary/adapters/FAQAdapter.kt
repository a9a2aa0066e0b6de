/*
 * Shows a FAQ list of section headers and expandable question rows in a RecyclerView, and keeps
 * the headers pinned through StickyHeaderDecoration. onCreateViewHolder picks a layout from
 * getItemViewType, and onBindViewHolder fills it from the FAQView at that position. Expansion
 * state lives on each FAQView.Item, so toggleItem animates a change and later binds restore the
 * same state without animation. Answer text is parsed from HTML, and its placeholder tokens are
 * then swapped out in a way that keeps the parsed formatting.
 */
package com.banking.bankinglibrary.adapters

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigLookup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.components.StickyHeaderDecoration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.utils.ExpandAnimationUtils

class FAQAdapter(var faqs : List<FAQView>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderDecoration.StickyHeaderCallback {
    /**
     * Built once per adapter from the configured phone number, so every answer that uses
     * FI_PHONE_NUMBER gets the same label.
     */
    private val fiPhoneLabel: String = "+1 " + ConfigLookup.get(FISpecificConfiguration::class.java).phone.phoneNumber
    companion object {
        private const val HIDDEN_VISIBILITY = View.GONE
    }

    open class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView: com.banking.bankinglibrary.tab.components.TextView = itemView.findViewById(R.id.mobileCashFAQTxtHeader)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var questionView: com.banking.bankinglibrary.tab.components.TextView = itemView.findViewById(R.id.mobileCashFAQTxtQuestion)
        var answerView: TextView = itemView.findViewById(R.id.mobileCashFAQTxtAnswer)
        var arrowView: ImageView = itemView.findViewById(R.id.mobileCashFAQImgArrow)
        var answerLayout: ConstraintLayout = itemView.findViewById(R.id.mobileCashFAQLayoutAnswer)
    }

    /**
     * Header positions are the ones StickyHeaderDecoration keeps pinned at the top while
     * scrolling.
     */
    override fun isStickyPosition(position: Int): Boolean {
        return faqs[position] is FAQView.Header
    }

    override fun getItemCount(): Int {
        return faqs.size
    }

    /**
     * Any entry that is not a Header is treated as a question row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = faqs[position]
        return when (item) {
            is FAQView.Header -> FAQViewType.HEADER.value
            is FAQView.Item -> FAQViewType.FAQ.value
            else -> FAQViewType.FAQ.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FAQViewType.HEADER.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mobile_cash_faq_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mobile_cash_faq, parent, false)
            ItemViewHolder(view)
        }
    }

    /**
     * The when handles only the first token that matches, so an answer holding both EXPIRY_TIME
     * and FI_PHONE_NUMBER gets only the expiry text replaced.
     */
    fun replacePlaceholders(view: TextView) {
        when{
            view.text.contains("EXPIRY_TIME") -> {
                view.text = replaceKeepingSpans(view.text, "EXPIRY_TIME", view.context.getString(R.string.mobile_cash_faq_max_time_visa))
            }
            view.text.contains("FI_PHONE_NUMBER") -> {
                if(null != fiPhoneLabel) view.text = replaceKeepingSpans(view.text, "FI_PHONE_NUMBER", fiPhoneLabel)
                else view.text = view.context.getString(R.string.mobile_cash_faq_null_phone)
            }
        }
    }

    /**
     * Each match is replaced in place in a SpannableStringBuilder, which keeps links and styles
     * from the HTML. The search resumes after the inserted value, so a value that itself contains
     * the token is not matched again. For example, "Call FI_PHONE_NUMBER now" becomes "Call +1
     * <number> now".
     */
    private fun replaceKeepingSpans(text: CharSequence, token: String, value: String): CharSequence {
        val builder = SpannableStringBuilder(text)
        var index = builder.indexOf(token)
        while (index >= 0) {
            builder.replace(index, index + token.length, value)
            index = builder.indexOf(token, index + value.length)
        }
        return builder
    }

    /**
     * Sets the flag on the model first so a later bind sees the new state, then animates the
     * answer and the arrow to match.
     */
    fun toggleItem(item: FAQView.Item, holder: ItemViewHolder) {
        if(item.isExpanded) {
            item.isExpanded = false
            ExpandAnimationUtils.collapse(holder.answerLayout)
            animateArrow(holder.arrowView, item.isExpanded)
        } else {
            item.isExpanded = true
            ExpandAnimationUtils.expand(holder.answerLayout)
            animateArrow(holder.arrowView, item.isExpanded)
        }
    }

    /**
     * 180 degrees marks an open answer and 0 a closed one, matching the static rotation set in
     * onBindViewHolder.
     */
    fun animateArrow(view: View, isExpanded: Boolean) {
        if(isExpanded) {
            view.animate().rotation(180F).start()
        } else {
            view.animate().rotation(0F).start()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val header = faqs[position] as FAQView.Header
            holder.headerView.text = header.title
        } else if (holder is ItemViewHolder) {
            val item = faqs[position] as FAQView.Item
            holder.questionView.text = Html.fromHtml(item.question, Html.FROM_HTML_MODE_LEGACY)
            holder.answerView.text = Html.fromHtml(item.answer, Html.FROM_HTML_MODE_LEGACY)
            // Visibility and rotation are set directly, without animation, so a recycled row shows
            // this item's state at once.
            holder.answerLayout.visibility = if(item.isExpanded) View.VISIBLE else HIDDEN_VISIBILITY
            holder.arrowView.rotation = if(item.isExpanded) 180f else 0f
            // Runs after the HTML is parsed, so tokens are replaced in the final styled text.
            replacePlaceholders(holder.answerView)
            holder.itemView.setOnClickListener {
                toggleItem(item, holder)
            }
        }
    }
}
