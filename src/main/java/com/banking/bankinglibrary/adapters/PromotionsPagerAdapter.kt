package com.banking.bankinglibrary.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.banking.bankinglibrary.R
import kotlin.math.abs

/**
 * Pages of the home's promotions or offers, one page per item. The host (the [Listener]) is told
 * which page to show and when the pager or its indicator should go.
 */
class PromotionsPagerAdapter<T> @JvmOverloads constructor(
    val context: Context,
    val activity: Activity?,
    val items: List<T>,
    val listener: Listener? = null
) : PagerAdapter() {

    interface Listener {
        fun showPromotionAt(index: Int)

        fun onOptOut(id: Int)

        fun hideIndicator()

        fun hidePager()
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.promotion_page, container, false)
        page.tag = items[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /** Fades the pages as they slide: the page in the middle is opaque. */
    class PageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            page.alpha = if (position <= -1f || position >= 1f) 0f else 1f - abs(position)
        }
    }
}
