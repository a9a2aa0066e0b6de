/*
 * Loads offers for a zone config passed in the arguments and shows them in the same
 * pager-and-indicator layout as promotions. A fresh view starts SegmintOffersCommand, whose
 * callbacks either build the pager or tell the host there are no offers. A recreated view restores
 * the offers saved in onSaveInstanceState and builds the pager directly. The host activity must
 * implement OffersListener, which is resolved in onAttach.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.banking.bankinglibrary.adapters.PromotionsPagerAdapter
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.JSON.userConfiguration.SegmintConfiguration
import com.banking.core.commands.SegmintOffersCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.SegmintZoneResponseModel
import com.banking.core.models.response.SegmintZoneResponseModel.SegmintOfferModel
import databinding.PromotionsBinding
import logging.Logger2
import me.relex.circleindicator.CircleIndicator
import java.util.ArrayList

class SegmintOffersFragment : BaseScreenFragment(), SegmintOffersCommand.Listener {
    /**
     * Called when the load fails or returns an empty offer list.
     */
    interface OffersListener {
        fun onNoOffers()
    }

    var listener: OffersListener? = null

    var binding: PromotionsBinding? = null
    var offersContainer: FrameLayout? = null
    var viewPager: ViewPager? = null
    var pageIndicator: CircleIndicator? = null

    var adapter : PromotionsPagerAdapter<SegmintOfferModel>? = null
    var offers = listOf<SegmintOfferModel>()

    companion object

    /**
     * Read in onCreate; it is null when the arguments lack ZONE_CONFIG, and loadOffers then
     * reports an error.
     */
    var zoneConfig : SegmintConfiguration.SegmintZoneConfig? = null

    override fun onAttach(context : Context) {
        super.onAttach(context)
        // The cast throws if the host context does not implement OffersListener.
        listener = context as OffersListener
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        zoneConfig = arguments?.getParcelable<SegmintConfiguration.SegmintZoneConfig>("ZONE_CONFIG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PromotionsBinding.inflate(layoutInflater)
        offersContainer = binding!!.container
        viewPager = binding!!.viewPager
        pageIndicator = binding!!.indicator
        // A fresh view loads from the network. A recreated view restores SEGMINT_OFFERS, and the
        // !! throws if that key is absent.
        if (savedInstanceState == null) {
            loadOffers()
        }
        else {
            offers = savedInstanceState.getParcelableArrayList<SegmintOfferModel>("SEGMINT_OFFERS")!!
            setupPager()
        }
        return binding!!.root
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)

        bundle.putParcelableArrayList("SEGMINT_OFFERS", ArrayList(offers))
    }

    /**
     * Uses a fixed 1000 ms delay before checking whether to reveal the indicator.
     */
    fun scheduleIndicatorReveal() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            showIndicatorIfPaged(this)
        }, 1000)
    }

    private fun showIndicatorIfPaged(fragment: SegmintOffersFragment) {
        // Only show the indicator if there is more than one offer
        if (fragment.offers.size > 1) {
            fragment.pageIndicator?.visibility = View.VISIBLE
        }
    }

    fun setupPager() {
        // Uses the three-argument adapter constructor, so no Listener is passed for these pages.
        adapter = PromotionsPagerAdapter(
            applicationContext,
            activity,
            offers
        )

        viewPager?.currentItem = 0
        viewPager?.adapter = adapter
        viewPager?.setPageTransformer(true, PromotionsPagerAdapter.PageTransformer())

        pageIndicator?.setViewPager(viewPager)
        pageIndicator?.dataSetObserver?.let { adapter?.registerDataSetObserver(it) }
        scheduleIndicatorReveal()
    }

    /**
     * zoneId!! throws a NullPointerException when zoneConfig or its zoneId is null. The catch
     * turns it into an ErrorResponse, so the host still gets onNoOffers. maxCount may be passed as
     * null.
     */
    fun loadOffers() {
        try {
            val command = SegmintOffersCommand(
                requireContext(),
                zoneConfig?.zoneId!!,
                zoneConfig?.maxCount,
                this)

            command.execute()
        }
        catch (ex: NullPointerException) {
            onOffersError(ErrorResponse(
                null,
                ex.message,
                ex.localizedMessage,
                null,
                null))
        }
    }

    /**
     * A null response is ignored, so neither the pager nor onNoOffers runs. An empty list notifies
     * the host, and otherwise the pager is built.
     */
    override fun onOffersLoaded(response: SegmintZoneResponseModel?) {
        if (response != null) {
            offers = response.getOffers()

            if (offers.isEmpty()) {
                listener?.onNoOffers()
            }
            else {
                setupPager()
            }
        }
    }

    /**
     * Logs the message and reports no offers, so the host handles a failure the same way as an
     * empty list.
     */
    override fun onOffersError(error: ErrorResponse) {
        Logger2.error("Error retrieving segmint offers: " + error.getMessage())
        listener?.onNoOffers()
    }
}
