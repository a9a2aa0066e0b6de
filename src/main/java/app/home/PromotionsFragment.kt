/*
 * Shows promotion messages in a ViewPager with a circle page indicator. The list comes from the
 * arguments on first creation or from the saved state after recreation, always under
 * PROMOTION_MESSAGES, and onSaveInstanceState writes it back. setupPager needs promotions from
 * onCreate and the view references from onCreateView. The adapter calls back through the Listener
 * methods to rebuild the pager at an index, send an opt-out request, or hide the indicator or the
 * whole pager.
 */
package app.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.banking.R
import com.banking.bankinglibrary.adapters.PromotionsPagerAdapter
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.request.beans.MessagesInfoObj
import com.banking.bankinglibrary.utils.MessageRequestTypeEnum
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.models.response.HtmlContainer
import databinding.PromotionsBinding
import logging.Logger2
import me.relex.circleindicator.CircleIndicator
import session.SessionManager
import java.util.ArrayList

class PromotionsFragment : BaseScreenFragment(), PromotionsPagerAdapter.Listener {
    companion object

    var binding: PromotionsBinding? = null
    var promotionsContainer: FrameLayout? = null
    var viewPager: ViewPager? = null
    var pageIndicator: CircleIndicator? = null

    var adapter : PromotionsPagerAdapter<HtmlContainer>? = null
    /**
     * Stays empty when onCreate cannot read a list, so the pager then has no pages.
     */
    var promotions = listOf<HtmlContainer>()

    /**
     * Passed to scheduleIndicatorReveal as the delay, in milliseconds, before the indicator may
     * appear.
     */
    val autoScrollDelayMs = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing list makes the !! throw. The catch logs it and leaves promotions as the
            // empty list.
            promotions = if (savedInstanceState == null) {
                arguments?.getParcelableArrayList<HtmlContainer>("PROMOTION_MESSAGES")
            } else {
                savedInstanceState.getParcelableArrayList<HtmlContainer>("PROMOTION_MESSAGES")
            }!!
        } catch (ex : Exception) {
            Logger2.debug("There is some issue with the parcelable data\n $ex")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // The view references are assigned before setupPager, which reads viewPager and
        // pageIndicator.
        binding = PromotionsBinding.inflate(layoutInflater)
        promotionsContainer = binding!!.container
        viewPager = binding!!.viewPager
        pageIndicator = binding!!.indicator
        setupPager()
        return binding!!.root
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)

        // Copied into an ArrayList because the bundle call takes an ArrayList.
        bundle.putParcelableArrayList("PROMOTION_MESSAGES", ArrayList(promotions))
    }

    /**
     * Posts to the main looper, so the size check runs on the UI thread against the promotions
     * list as it is after the delay.
     */
    fun scheduleIndicatorReveal(showDelayMillis: Int) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            showIndicatorIfPaged(this)
        }, showDelayMillis.toLong())
    }

    private fun showIndicatorIfPaged(fragment: PromotionsFragment) {
        // Only show the indicator if there is more than one promotion
        if (fragment.promotions.size > 1) {
            fragment.pageIndicator?.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the indicator after the adapter is set. It registers the indicator's observer, so
     * adapter data changes update the dots, and then schedules the delayed reveal.
     */
    fun setupPager() {
        adapter = PromotionsPagerAdapter(
            applicationContext,
            activity,
            promotions,
            this
        )

        viewPager?.currentItem = 0
        viewPager?.adapter = adapter
        viewPager?.setPageTransformer(true, PromotionsPagerAdapter.PageTransformer())

        pageIndicator?.setViewPager(viewPager)
        pageIndicator?.dataSetObserver?.let { adapter?.registerDataSetObserver(it) }
        scheduleIndicatorReveal(autoScrollDelayMs)
    }

    /**
     * Builds a fresh adapter from the current list and sets the page last, so the index is applied
     * against the new adapter.
     */
    override fun showPromotionAt(index: Int) {
        adapter = PromotionsPagerAdapter(applicationContext, activity, promotions, this)
        viewPager?.adapter = adapter
        viewPager?.setPageTransformer(true, PromotionsPagerAdapter.PageTransformer())
        pageIndicator?.setViewPager(viewPager)
        viewPager?.currentItem = index
    }

    /**
     * Builds a MESSAGE_OPTOUT request from the decoded fiid resource, the session customer id and
     * the message id as text, and hands it to handleLoadingResponse.
     */
    override fun onOptOut(id: Int) {
        val messagesInfoObj = MessagesInfoObj(MessageRequestTypeEnum.MESSAGE_OPTOUT)
        val fiid = Utils.decode(Utils.getStringForId(R.string.fiid))
        messagesInfoObj.setFIID(fiid)
        messagesInfoObj.setFICustomerId(SessionManager.getInstance().getCustomerId())
        messagesInfoObj.setMessageId(Integer.toString(id))
        handleLoadingResponse(messagesInfoObj)
    }

    override fun hideIndicator() {
        pageIndicator?.visibility = View.GONE
    }

    override fun hidePager() {
        viewPager?.visibility = View.GONE
        pageIndicator?.visibility = View.GONE
    }
}
