/*
 * Shows one deposit as a RecyclerView of fixed rows and drives photo capture, item deletion,
 * registration prompts and submission from those rows and from the options menu. onCreate wires
 * observers on the view model's deposit and item LiveData and on the model's held-for-review
 * count; their callbacks update the `deposit` and `depositItems` fields, rebind ItemAdapter,
 * redraw the menu and schedule tooltips. The adapter keeps references to the account, pager and
 * actions holders it creates, which ReloadTask and the tooltip methods then read. Submission runs
 * showError, then the optional continuation handler, then submitDeposit, an optional confirmation
 * dialog and launchDepositSubmit. The lateinit fields must be set in onCreate before onCreateView
 * attaches the adapter and registers the broadcast receiver, which onDestroyView unregisters.
 */
package com.alvetec.rdcframework.activities

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.api.RDCDepositContinuationMethod
import com.alvetec.rdcframework.model.Deposit
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.model.DepositItem.RDCImageType
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.model.DepositModel.RDCRegistrationStatus.REGISTERED
import com.alvetec.rdcframework.model.DepositModel.RDCRegistrationStatus.UNREGISTERED
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.viewmodel.DepositViewModel
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.BadgeDrawable
import com.alvetec.rdcframework.views.DepositItemViewHolder
import com.alvetec.rdcframework.views.DepositScrubberHolder
import com.alvetec.rdcframework.views.FooterViewHolder
import com.alvetec.rdcframework.views.ViewHolderDepositAccount
import com.alvetec.rdcframework.views.ViewHolderDepositActions
import com.alvetec.rdcframework.views.ViewHolderDepositItemPager
import com.alvetec.rdcframework.views.ViewHolderHeaderItem
import com.alvetec.rdcframework.views.ViewHolderListHeader
import com.alvetec.rdcframework.views.ViewStyler
import executors.AppExecutors
import app.theme.Account2
import submission.DepositSubmission
import submission.SubmissionItem
import ui.overlay.Tooltip
import java.io.Serializable
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

/**
 * Fragment that hosts the deposit list and starts capture and submission.
 */

class DepositFragment : Fragment(), RegistrationView {
    /**
     * Scoped to this fragment through ViewModelProvider(this), and read by the adapter's holders
     * and observers as well as by the fragment.
     */
    private lateinit var viewModel: DepositViewModel
    /**
     * Singleton obtained after DepositModel.initialize in onCreate; it supplies registration
     * status, mode flags, limits and the selected account.
     */
    private lateinit var depositModel: DepositModel
    private lateinit var contextActivity: AppCompatActivity
    /**
     * Besides currency formatting, this singleton supplies the styling switches read here: list
     * dividers, hint animation and icon colors.
     */
    private lateinit var schema: AmountFormatter2
    private lateinit var adapter: ItemAdapter
    /**
     * Both launchers are registered in onCreate, since activity-result launchers must be
     * registered before the fragment is started.
     */
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    lateinit var depositSubmitLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only between onResume and onPause, and only when schema.animateHints() is true.
     */
    private var refreshTimer: Timer? = null
    private var rootView: FrameLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holder references are set by ItemAdapter.onCreateViewHolder and stay null until the
     * RecyclerView has created that row; ReloadTask and the tooltip methods read them.
     */
    private var accountHolder: ViewHolderDepositAccount? = null
    private var itemPagerHolder: ViewHolderDepositItemPager? = null
    private var actionsHolder: ViewHolderDepositActions? = null
    /**
     * Latest value from the view model's deposit LiveData; null means no active deposit.
     * submitDeposit, launchDepositSubmit and buildDepositSubmission dereference it with !!, so
     * they need a non-null deposit.
     */
    private var deposit: Deposit? = null
    /**
     * Previous item list, kept as the baseline for detecting added items and newly completed
     * items; null until the first non-null emission.
     */
    private var depositItems: List<DepositItem>? = null
    /**
     * Most recently built tooltip, dismissed in onDestroy.
     */
    private var tooltipPopup: Tooltip? = null


    /**
     * Lays out rows by fixed position rather than by data: 0 section header, 1 account, 2 item
     * header, 3 item pager, then either actions and footer (single-item mode, 6 rows) or totals
     * header, scrubber, actions and footer (8 rows). Example: in multi-item mode the actions row
     * is 6 and the footer is 7.
     */
    inner class ItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Cached by getItemCount; getItemViewType uses it to find the footer, so it is only
         * correct after the RecyclerView has asked for the count.
         */
        private var itemCount = 0
        /**
         * Adapter's own copy, set only by swapDeposit and passed to the actions holder on bind.
         */
        private var deposit: Deposit? = null

        private val accountType = 1
        private val itemHeaderType = 2
        private val pagerType = 3
        private val totalsHeaderType = 4
        private val scrubberType = 5
        private val actionsType = 6
        private val footerType = 7
        private val accountPosition = 1
        private val itemHeaderPosition = 2
        private val pagerPosition = 3
        /**
         * The mode-dependent positions are vars because getItemCount recomputes them; -1 marks a
         * row that is absent and never matches a position.
         */
        private var sectionHeaderPosition = 0
        private var totalsHeaderPosition = 4
        private var scrubberPosition = 5
        private var actionsPosition = 6
        private var sectionHeaderType = 0

        /**
         * Used by scheduleAddItemTooltip to scroll to the add button.
         */
        fun actionsItemPosition(): Int {
            return actionsPosition
        }

        /**
         * Compares deposit ids, with 0 standing for a missing deposit or record, and rebuilds
         * every row when the new deposit is null, when the change is not item-only, or when the id
         * differs. Example: an update to deposit 42 flagged isItemChangeOnly keeps id 42 and
         * triggers no refresh, so rows update only through their own observers.
         */
        fun swapDeposit(v: Deposit?) {
            if (depositModel.isDebugLogging()) String.format(
                "DepositFragment: adapter.swapDeposit %s, deposit.member %s",
                if (v == null) "null" else "not null",
                if (v == null) "null" else if (v.record() == null) "deposit null" else v.record()!!
                    .member()
            )
            val prevDepositId = if (this.deposit == null
                || this.deposit!!.record() == null
            ) 0 else this.deposit!!.record()!!.depositId()
            val newDepositId = if (v == null || v.record() == null) 0 else v.record()!!.depositId()
            this.deposit = v
            if (v == null) {
                this.notifyDataSetChanged()
            } else if (!(v.isItemChangeOnly()) || prevDepositId != newDepositId) {
                this.notifyDataSetChanged()
            }

            // Scroll the actions row into view when the deposit is ready to submit
            if (deposit != null && deposit!!.isReadyToSubmit()) {
                // The scroll happens when the last fully visible position is at or before the
                // actions row. Example: in multi-item mode actions is 6; a last visible position
                // of 5 scrolls, while 7 (footer visible) does not. Without a LinearLayoutManager
                // the threshold stays itemCount, which is actionsPosition + 2, so no scroll
                // happens.
                val layoutManager = recyclerView?.layoutManager
                var threshold = this.itemCount
                if (layoutManager is LinearLayoutManager) {
                    threshold = layoutManager.findLastCompletelyVisibleItemPosition()
                }
                if (threshold <= adapter.actionsPosition) recyclerView!!.smoothScrollToPosition(adapter.actionsPosition)
            }
        }

        /**
         * The footer test comes first and relies on the cached itemCount; a position that matches
         * no row throws IllegalArgumentException.
         */
        override fun getItemViewType(position: Int): Int {
            var viewType: Int
            viewType = if (position == itemCount - 1)
                footerType
            else if (position == sectionHeaderPosition)
                sectionHeaderType
            else if (position == accountPosition)
                accountType
            else if (position == itemHeaderPosition)
                itemHeaderType
            else if (position == pagerPosition)
                pagerType
            else if (position == this.totalsHeaderPosition)
                totalsHeaderType
            else if (position == this.scrubberPosition)
                scrubberType
            else if (position == this.actionsPosition)
                actionsType
            else
                throw IllegalArgumentException("unexpected position: $position")

            return viewType
        }

        /**
         * Recomputes the positions on every call, so a change of single-item mode shows up the
         * next time the RecyclerView asks for the count.
         */
        override fun getItemCount(): Int {
            // Make room for the scrubber/footer elements
            if (depositModel.isSingleItemMode()) {
                totalsHeaderPosition = -1
                scrubberPosition = -1
                actionsPosition = pagerPosition + 1
            } else {
                totalsHeaderPosition = pagerPosition + 1
                scrubberPosition = totalsHeaderPosition + 1
                actionsPosition = scrubberPosition + 1
            }

            // Positions start at 0, so the count is the actions index plus one for the actions row
            // and one for the footer. Example: single-item mode gives actions 4 and count 6.
            itemCount = actionsPosition + 2
            return itemCount
        }

        /**
         * Only these three holders refresh on bind; the header rows get their text from observers
         * set up in onCreateViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            when (holder) {
                is ViewHolderDepositAccount ->
                    holder.refreshStatus()

                is ViewHolderDepositItemPager ->
                    holder.refreshSelectedItem()

                is ViewHolderDepositActions -> {
                    holder.bind(deposit)
                }
            }
        }

        /**
         * Stores the account, pager and actions holders in fragment fields so other code can reach
         * them; if the RecyclerView creates another holder of the same type, the field points to
         * the newest one.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            return when (i) {
                sectionHeaderType -> {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.rdc_list_header, parent, false
                    )
                    val owner = ViewHolderListHeader(view)
                    owner.titleText().text = resources.getString(R.string.rdc_accounts_section)
                    owner
                }

                accountType -> {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.rdc_list_deposit_account, parent, false
                    )
                    accountHolder =
                        ViewHolderDepositAccount(contextActivity, this@DepositFragment, viewModel, view)
                    accountHolder!!
                }

                itemHeaderType -> {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.rdc_list_header_item, parent, false
                    )
                    val holder = ViewHolderHeaderItem(view)
                    // Each header created here adds an observer tied to viewLifecycleOwner, so it
                    // lives until the fragment's view is destroyed.
                    val itemHeaderObserver = ItemHeaderObserver(holder, this@DepositFragment)
                    viewModel.getItemsHeader(contextActivity).observe(viewLifecycleOwner, itemHeaderObserver)
                    holder.deleteButton().setOnClickListener { view1: View ->
                        onDeleteItemClicked(this@DepositFragment, view1)
                    }
                    holder
                }

                pagerType -> {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.rdc_list_deposit_item_pager, parent, false
                    )
                    itemPagerHolder =
                        ViewHolderDepositItemPager(contextActivity, this@DepositFragment, viewModel, view)
                    itemPagerHolder!!
                }

                totalsHeaderType -> {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_header, parent, false)
                    val holder = ViewHolderListHeader(view)
                    // Empty until the totals LiveData emits and SectionTitleObserver sets the
                    // text.
                    holder.titleText().text = ""
                    viewModel.getDepositTotals(contextActivity).observe( viewLifecycleOwner, SectionTitleObserver(holder) )
                    holder
                }

                scrubberType -> {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.rdc_list_horizontal_scrubber, parent, false
                    )
                    DepositScrubberHolder(contextActivity, this@DepositFragment, viewModel, view)
                }

                actionsType -> {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.rdc_list_deposit_actions, parent, false
                    )
                    actionsHolder = ViewHolderDepositActions(this@DepositFragment, viewModel, view)
                    actionsHolder!!
                }

                footerType -> {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.rdc_list_footer, parent, false
                    )
                    FooterViewHolder(view)
                }

                else -> throw IllegalArgumentException("unexpected viewType: $i")
            }
        }

        /**
         * Copies each emitted totals string into the totals header title.
         */
        inner class SectionTitleObserver(val header: ViewHolderListHeader) : Observer<String> {
            override fun onChanged(s: String) {
                header.titleText().text = s
            }

        }

        /**
         * In single-item mode the title is a fixed string. The delete button is enabled only for a
         * registered device with a current item that has something to remove: a positive amount, a
         * front or back image, or an item index above 0. Example: an empty first item (index 0)
         * gets a disabled button at alpha 0.5; an empty item at index 1 stays enabled.
         */
        inner class ItemHeaderObserver(
            private val header: ViewHolderHeaderItem,
            private val fragment: DepositFragment
        ) : Observer<String> {

            override fun onChanged(s: String) {
                header.titleText().text =
                    if (depositModel.isSingleItemMode()) {
                        fragment.getString(R.string.rdc_items_header_single)
                    } else {
                        s
                    }

                val item = fragment.viewModel.getCurrentItem()
                if (item == null ||
                    fragment.depositModel.registrationStatus() != REGISTERED
                ) {
                    header.deleteButton().isEnabled = false
                    header.deleteButton().alpha = 0.5f
                } else {
                    header.deleteButton().isEnabled = if (
                        item.amount() > 0.0 ||
                        item.hasFrontImage() ||
                        item.hasBackImage() ||
                            (fragment.viewModel.getItemIndex().value ?: 0) > 0
                    ) true else false
                    header.deleteButton().alpha = if (header.deleteButton().isEnabled) 1.0f else 0.5f
                }
            }

        }

    }


    /**
     * Every 10 seconds nudges the view the user should act on next.
     *
     */

    private inner class ReloadTask : TimerTask() {

        /**
         * Timer tasks run on the timer's thread, so the work is posted to the main thread before
         * any view is touched.
         */
        override fun run() {
            AppExecutors.getInstance().mainThread().execute(run1@{
                var slideAnimView: View? = null
                // With no deposit the account picker is nudged; otherwise the first unfinished
                // step is chosen in order: take photos, back image, amount, then submit. Each step
                // needs its control enabled. The task ends early if there is no selected pager
                // holder or current item.
                if (deposit == null) {
                    if (accountHolder != null) slideAnimView = accountHolder!!.getAccountPicker()
                } else {
                    val item1 = viewModel.getCurrentItem()
                    val holder = itemPagerHolder?.getSelectedViewHolder() ?: return@run1

                    if (item1 == null) return@run1
                    if (!item1.hasFrontImage() && !item1.hasBackImage() && holder.takePhotosButton.isEnabled) // front
                        slideAnimView = holder.takePhotosButton
                    else if (item1.hasFrontImage() && !item1.hasBackImage() && holder.backImage.isEnabled) slideAnimView =
                        holder.backImageIcon
                    else if (item1.hasFrontImage() && item1.hasBackImage() && item1.amount() == 0.0 && holder.amountEdit.isEnabled) slideAnimView =
                        holder.amountEdit
                    else if (deposit!!.isReadyToSubmit() && actionsHolder != null) {
                        slideAnimView = actionsHolder!!.submitButton()
                    }
                }

                if (slideAnimView != null) {
                    // build animation
                    val alive = ObjectAnimator.ofFloat(
                        slideAnimView,
                        "translationY",
                        -5.0f,
                        5.0f,
                        -2.5f,
                        2.5f,
                        -1.25f,
                        1.25f,
                        0.0f
                    )
                    alive.setDuration(600).start()
                }

            })

        }

    }


    /**
     * Opens the front camera with auto mode on; the items observer calls this after it selects a
     * newly added item.
     */
    override fun showProgress() {
        depositModel.isDebugLogging()

        setButtonsEnabled(true, true)
    }

    /**
     * Applies the optional client id, nickname and memo to the deposit and submits it, after a
     * confirmation dialog when asked for.
     *
     * @param acct user's account selection
     * @param clientId user's updated client unique ID value if required
     * @param nickname user's updated nickname value if required
     * @param memo user's updated memo value if required
     * @param showConfirmationDialog Set to show submit confirmation dialog
     */

    private fun submitDeposit(acct: Account2, clientId: String?, nickname: String?, memo: String?, showConfirmationDialog: Boolean)
    {
        // clientId and nickname are written only when non-null; the memo also needs memos enabled.
        // All three are applied before the dialog, so cancelling leaves them on the record.
        EventManager.logEvent(EventManager.RDCUserEvents.submitDeposit)
        
        if (clientId != null)
            deposit!!.record()!!.setClientId(clientId)
        
        if (nickname != null)
            deposit!!.record()!!.setNickname(nickname)
        
        if (depositModel.isMemoEnabled() && memo != null)
            deposit!!.record()!!.setMemo(memo)

        if (showConfirmationDialog) {
            // Confirmation dialog, with a memo field when memos are enabled
            val alert = AlertDialog.Builder(contextActivity)
            val view = LayoutInflater.from(contextActivity)
                .inflate(R.layout.rdc_dialog_edittext, null)

            // The edit-text layout is inflated either way but only attached when memos are
            // enabled, and onSubmitConfirmed reads its memo field only in that case.
            if (depositModel.isMemoEnabled()) alert.setView(view)

            // The message is formatted with Locale.US from the account's display name, the item
            // count and the currency-formatted total, then parsed as HTML. Because the dialog is
            // not cancelable, only its two buttons can close it.
            alert.setTitle(resources.getString(R.string.rdc_submit_deposit))
                .setMessage(
                    HtmlCompat.fromHtml(
                        String.format(
                            Locale.US, resources.getString(R.string.rdc_submit_confirm),
                            acct.displayName(),
                            deposit!!.itemCount(),
                            schema.currencyFormat().format(
                                deposit!!.total()
                            )
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                ).setCancelable(false)
                .setPositiveButton(resources.getString(R.string.rdc_submit)) { dialog: DialogInterface, which: Int ->
                    onSubmitConfirmed(
                        view,
                        dialog,
                        which
                    )
                }
                .setNegativeButton(resources.getString(R.string.rdc_cancel)) { dialog: DialogInterface, which: Int ->
                    onSubmitCancelled(
                        dialog,
                        which
                    )
                }
                .create()
                .show()
        }
        else {
            launchDepositSubmit()
        }
    }
    
    /**
     * The memo typed in the dialog overwrites any memo applied in submitDeposit, including one
     * from the continuation handler.
     */
    private fun onSubmitConfirmed(viewMemo: View, dialog: DialogInterface, which: Int)
    {
        if (depositModel.isMemoEnabled()) {
            val memoEdit = viewMemo.findViewById<AppCompatEditText>(R.id.editMemo)
            deposit!!.record()!!.setMemo(memoEdit.text.toString())
        }

        dialog.cancel()
        launchDepositSubmit()
    }

    /**
     * Only logs and closes the dialog; values already written to the record stay.
     */
    private fun onSubmitCancelled(dialog: DialogInterface, id: Int) {
        EventManager.logEvent(EventManager.RDCUserEvents.submitDepositCancel)
        dialog.cancel()
    }

    /**
     * Does nothing when there is no current item; the view model carries out the deletion.
     */
    private fun onDeleteItemClicked(fragment: DepositFragment, v: View) {
        EventManager.logEvent(EventManager.RDCUserEvents.deleteItem)

        val viewModel = fragment.viewModel
        val depositItem = viewModel.getCurrentItem()
        depositItem?.let { viewModel.deleteDepositItem(it) }
    }

    private fun onReviewBadgeClicked(v: View?) {
        openDepositHistory()
    }

    
    private fun onPermissionSnackbarOk(permissionDeniedSnackbar: Snackbar, view: View)
    {
        permissionDeniedSnackbar.dismiss()
    }

    /**
     * The deposit goes to the submit screen through the model rather than the intent; the result
     * callback registered in onCreate then refreshes all rows.
     */
    private fun launchDepositSubmit() {
        // Hands the deposit to the model and opens the submit screen
        depositModel.setDepositToSubmit(deposit!!)
        val intent = Intent(contextActivity, DepositSubmitActivity::class.java)
        depositSubmitLauncher.launch(intent)
    }

    /**
     * Opens the error screen and passes the selected item index as a boxed Serializable extra,
     * which may be null.
     */
    override fun hideProgress() {
        EventManager.logEvent(EventManager.RDCUserEvents.viewItemErrors)

        val intent = Intent(contextActivity, ErrorActivity::class.java)
        intent.putExtra("com.alvetec.deposit.selectedItemIndex", viewModel.getItemIndex().value as Serializable?)
        startActivity(intent)
    }

    /**
     * Each registration-query broadcast hands its work to the main-thread executor through
     * mRegRunnable.
     */
    private val regQueryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (depositModel.isDebugLogging()) {
                java.lang.String.format("DepositFragment.mBroadcastReceiverDepositRegQuery:  regStatus %s", depositModel.registrationStatus().toString())
            }

            AppExecutors.getInstance().mainThread().execute(mRegRunnable)
        }
    }

    /**
     * Runnable used to invalidate the options menu after registration status changes.
     *
     */

    private val mRegRunnable = Runnable {

        contextActivity.invalidateOptionsMenu()
        adapter.notifyDataSetChanged()

        synchronized(DepositFragment::class.java) {

            if (isResumed) {
                if (depositModel.registrationStatus() === UNREGISTERED && !DepositFragment.registrationPrompted) {
                    DepositFragment.registrationPrompted = true
                    openTermsOrLogin()
                }
            }
        }
    }

    /**
     * Handle fragment initialization
     *
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // DepositModel must be initialized before getInstance, and the adapter must exist before
        // the observers below, since the deposit observer calls adapter.swapDeposit.
        super.onCreate(savedInstanceState)

        contextActivity = activity as AppCompatActivity
        DepositModel.initialize(contextActivity)
        depositModel = DepositModel.getInstance()
        schema = AmountFormatter2.getInstance()
        adapter = ItemAdapter(contextActivity)
        viewModel = ViewModelProvider(this).get(DepositViewModel::class.java)
        // Observed with the fragment as lifecycle owner, not the view, so it can fire while no
        // view exists.
        viewModel.getDeposit()?.observe(this, object : Observer<Deposit?> {
            override fun onChanged(deposit: Deposit?) {
                if (depositModel.isDebugLogging()) String.format(
                    "DepositFragment: model.deposit.observe onChanged deposit=%s member=%s depositId=%d items=%d",
                    deposit?.toString() ?: "NULL",
                    if (deposit == null) "" else deposit.record()!!.member(),
                    if (deposit == null) 0L else deposit.record()!!.depositId(),
                    if (deposit == null) 0 else deposit.items()!!.size
                )

                val account = depositModel.selectedAccount().value
                
                // A deposit with localId 0 is marked as not stored.
                if (deposit != null && deposit.localId() == 0L) deposit.setStored(false)
                // When the deposit is gone, the selected account is cleared and the item index
                // goes back to 0.
                if (account != null && deposit == null) {
                    // no active deposit so clear out the current account selection
                    depositModel.clearSelectedAccount()
                    viewModel.setItemIndex(0)
                }
                // The field is set before the menu is invalidated and the adapter is swapped, so
                // menu building and row code see the new deposit.
                this@DepositFragment.deposit = deposit

                contextActivity.invalidateOptionsMenu()
                adapter.swapDeposit(deposit)
            }
        })

        // A null list is ignored and the baseline kept. On the first emission the baseline is
        // null, so only the error-tooltip check runs before the list is stored. A changed deposit
        // id at index 0 only resets the baseline.
        viewModel.getDepositItems()?.observe(this, object : Observer<List<DepositItem>?> {
            override fun onChanged(items: List<DepositItem>?) {
                if (depositModel.isDebugLogging()) String.format(
                    "DepositFragment: mViewModel.getDepositItems().observe onChanged #items %d -> %d",
                    if (depositItems == null)  0 else depositItems!!.size,
                    items?.size ?: 0
                )

                if (items == null) return

                if (depositItems != null && depositItems!!.size > 0 && items.size > 0 &&
                        depositItems!![0].depositId() != items[0].depositId())
                {
                    // deposit changed
                    depositItems = items // remember proper baseline for future comparisons
                } else {
                    // Example: baseline of 2 items and a new list of 3 selects index 2 and opens
                    // the front camera for it.
                    if (items.size > 1 && depositItems != null && items.size > depositItems!!.size) {
                        // a new item has been added to the pending deposit so switch to it
                        viewModel.setItemIndex(items.size - 1)
                        showProgress()
                    }
                    // Fires only when a single item goes from not complete to complete: no error,
                    // both images, and a completionState different from the baseline. The add-item
                    // tooltip is scheduled only when Tooltip.isDismissed returns true for its key.
                    if (depositItems != null && items.size == 1 && depositItems!!.size == 1) {
                        val updtItem = items[0]
                        val prevItem = depositItems!![0]
                        if (!updtItem.hasError() && // item is good
                            updtItem.hasFrontImage() && updtItem.hasBackImage() && // item is completed
                            updtItem.completionState() != prevItem.completionState()
                        ) // item was just completed
                        {
                            // show the add-an-item tooltip
                            if (Tooltip.isDismissed(contextActivity, "settings.deposit.showAddItemTooltip")) {
                                scheduleAddItemTooltip()
                            }
                        }
                    }
                    if (itemPagerHolder != null) {
                        // Assumes the item index LiveData already holds a value. The error tooltip
                        // is scheduled only for a selected item that has a back image and an error
                        // or warning.
                        val itemIndex = viewModel.getItemIndex().value!!
                        if (itemIndex < items.size) {
                            val item = items[itemIndex]
                            if (item.hasBackImage() &&
                                (item.hasError() || item.hasWarning())
                            ) {
                                scheduleErrorDetailsTooltip()
                            }
                        }
                    }
                    depositItems = items
                }
            }
        })

        // The count feeds the review badge, so a change rebuilds the menu.
        depositModel.heldForReviewDepositCount().observe(this, object : Observer<Int> {
            override fun onChanged(count: Int) {

                if (depositModel.isDebugLogging()) {
                    java.lang.String.format("DepositFragment: mModel.heldForReviewDepositCount.observe onChanged -> %d", count)
                }

                contextActivity.invalidateOptionsMenu()
            }
        })
        // Whatever the camera returns, the styling changed by prepareForCamera is restored 3
        // seconds later; nothing is posted if there is no root view.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            rootView?.postDelayed({
                ViewStyler.restoreAfterCamera(contextActivity)
            }, 3000)
        }
        // Rows are rebound after the submit screen returns.
        depositSubmitLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds the deposit review badge and the terms item when the device is registered.
     *
     */

    @SuppressLint("AlwaysShowAction")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Rebuilt on each invalidateOptionsMenu call. When registered, item 1101 is the review
        // badge showing the held count (0 when there is no value yet), and the terms item 1102 is
        // added after it with order 2, at most once thanks to the findItem check.
        var order = 1

        if (depositModel.registrationStatus() == REGISTERED) {
            val heldForReviewCount =
                depositModel.heldForReviewDepositCount().value ?: 0
            val reviewItem = menu.add(Menu.NONE, 1101, 1, "Deposit Review")
            reviewItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            reviewItem.setActionView(R.layout.rdc_layout_actionbar_badge)
            val review = reviewItem.actionView

            if (review != null) {
                val button = review.findViewById<ImageView>(R.id.buttonAction)
                button.contentDescription = resources.getString(R.string.rdc_deposit_history)
                // The folder icon is tinted with the alternate or the regular icon color, as the
                // schema chooses.
                val bitmap = if (schema.useAlternateIconColor()) {
                    ViewStyler.tintedBitmap(contextActivity, R.drawable.rdc_folder, schema.alternateIconColor( contextActivity))
                } else {
                    ViewStyler.tintedBitmap(contextActivity, R.drawable.rdc_folder, schema.iconColor(contextActivity))
                }

                button.setImageDrawable(
                    BadgeDrawable(
                        contextActivity,
                        contextActivity.resources, bitmap,
                        heldForReviewCount
                    )
                )
                // Clicks on a custom action view go to the view, not to onOptionsItemSelected, so
                // the badge gets its own listener.
                review.setOnClickListener { v: View ->
                    onReviewBadgeClicked(v)
                }

            }
            order = 2
        } else {
            // When not registered the review item is removed.
            menu.removeItem(1101)
        }

        if (depositModel.registrationStatus() === REGISTERED
            && menu.findItem(1102) == null
        ) {
            val menuItem = menu.add(
                Menu.NONE,
                1102,
                order,
                resources.getString(R.string.rdc_deposit_tc)
            )
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }


    /**
     * Inflates the deposit list and registers for the registration query broadcast.
     *
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The receiver registered here is unregistered in onDestroyView; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app.
        rootView = inflater.inflate(R.layout.rdc_fragment_deposit, container, false) as FrameLayout

        ContextCompat.registerReceiver(
            contextActivity,
            regQueryReceiver,
            IntentFilter("com.alvetec.deposit.RegQueryComplete"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        recyclerView =
            if (rootView != null) rootView!!.findViewById<View>(R.id.listDeposit) as RecyclerView else null

        if (recyclerView != null) recyclerView!!.setLayoutManager(
            LinearLayoutManager(
                contextActivity
            )
        )

        // Dividers are added only when the schema enables them.
        if (schema.showListDividers() && recyclerView != null) recyclerView!!.addItemDecoration(
            DividerItemDecoration( contextActivity, DividerItemDecoration.VERTICAL)
        )
        if (recyclerView != null) recyclerView!!.setAdapter(adapter)
        // Without this call onCreateOptionsMenu would not be invoked.
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onDestroy() {
        // Dismisses the last tooltip built so it does not outlive the fragment.
        if (tooltipPopup != null) {
            tooltipPopup!!.dismiss()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        contextActivity.unregisterReceiver(regQueryReceiver)

        super.onDestroyView()
    }

    /**
     * Handles the deposit review and terms menu items.
     *
     */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The ids match the items added in onCreateOptionsMenu.
        return when (item.itemId) {
            1101 -> {
                openDepositHistory()
                true
            }
            1102 -> {
                openTermsOrLogin()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Cancelling stops further ReloadTask runs, so no hints run while paused; onResume creates
        // a new timer.
        refreshTimer?.cancel()
        refreshTimer = null

        super.onPause()
    }

    /**
     * Result of the camera permission request.
     *
     * 100 - request made for the front camera
     * 101 - request made for the back camera
     */

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only a single granted result counts as success. Code 100 retries the front camera with
        // the auto mode saved before the request; code 101 opens the back camera with auto mode
        // off. Any other outcome shows a snackbar.
        if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                100 -> setButtonsEnabled(true, autoModeEnabled)
                101 -> setButtonsEnabled(false, false)
            }
        } else {
            // notify the user that we need the permission (must have been denied)
            if (rootView != null) {
                val permissionDeniedSnackbar = Snackbar.make(
                    rootView!!,
                    contextActivity.getString(R.string.rdc_no_camera_permission),
                    Snackbar.LENGTH_LONG
                )
                permissionDeniedSnackbar.setAction(
                    contextActivity.resources.getString(R.string.rdc_ok)
                ) { v: View ->
                    onPermissionSnackbarOk(
                        permissionDeniedSnackbar,
                        v
                    )
                }
                permissionDeniedSnackbar.show()
            }
        }
    }

    /**
     * Sets up the hint timer and prompts for registration when the device is unregistered
     *
     * @see ReloadTask
     */

    override fun onResume() {
        // The first run happens at once, then every 10,000 ms (1000 × 1 × 10).
        if (schema.animateHints()) refreshTimer = Timer().also {
            it.scheduleAtFixedRate(ReloadTask(), 0L, (1000 * 1 * 10).toLong())
        }

        // Same lock and flag as mRegRunnable, so a resume and a broadcast cannot both open the
        // registration screen.
        synchronized(DepositFragment::class.java) {
            // Device is unregistered
            if (depositModel.registrationStatus() === UNREGISTERED &&
                !registrationPrompted)
            {
                registrationPrompted = true
                openTermsOrLogin()
            }
        }

        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val pm = contextActivity.packageManager

        // Informs the user that they haven't a camera to use
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // rootView!! assumes onCreateView has already run, which holds by onStart; the
            // snackbar stays until dismissed.
            Snackbar.make(
                rootView!!,
                contextActivity.resources.getString(R.string.rdc_no_camera),
                Snackbar.LENGTH_INDEFINITE
            ).show()
        }
    }

    /**
     * Checks the deposit limit and submits the deposit, through the continuation handler when
     * one is set.
     */

    override fun showError() {
        // The current member's account is the submit target; nothing happens without both a
        // deposit and a member.
        val item =
            depositModel.currentMember().value

        if (deposit == null || item == null) return

        // Enforce deposit limit
        if (!depositModel.isDepositLimitExempt()) {
            val amount = deposit!!.total()

            // Example: a total of 1500 with a limit of 1000 shows the limit dialog and stops here.
            if (amount > depositModel.depositLimit()) {
                showDepositLimitExceeded()
                return
            }
        }

        // The continuation handler decides whether the deposit goes on (ACCEPT/HOLD)
        val apf = depositModel.continuationHandler()

        if (apf != null) {
            val depositSubmit = DepositSubmission()

            // The submission is filled on the background executor, and get() blocks this thread
            // until it finishes, so the handler receives a filled submission.
            val service = AppExecutors.getInstance().background() as? ExecutorService
            service?.submit(Callable { buildDepositSubmission(depositSubmit, item) })?.get()

            // ACCEPT submits without changing the client id or nickname; HOLD also applies the
            // ones from the result. Both pass the result's memo and confirmation flag, and other
            // methods do nothing.
            apf.evaluate(requireActivity(), depositSubmit) { result ->
                    when (result.method()) {
                        RDCDepositContinuationMethod.ACCEPT, RDCDepositContinuationMethod.HOLD ->
                            submitDeposit(
                                item,
                                if (result.method() === RDCDepositContinuationMethod.ACCEPT) null else result.clientId(),
                                if (result.method() === RDCDepositContinuationMethod.ACCEPT) null else result.nickname(),
                                result.memo(),
                                result.showConfirmation()
                            )

                        else -> Unit
                    } }
        }
        else
        {
            // With no handler the confirmation dialog is always shown and nothing is overridden.
            submitDeposit(item, null, null, null, true)
        }
    }

    /**
     * Appends to the submission's item list, so it is meant to run once per new DepositSubmission.
     * Only the front black-and-white and front color images are attached.
     */
    private fun buildDepositSubmission(depositSubmit: DepositSubmission, item: Account2) {
        depositSubmit.setMemberId(item.memberId())
        depositSubmit.setAccountId(item.accountId())
        depositSubmit.setAmount(deposit!!.total())

        // When the deposit has no item list, only member, account and amount are set.
        deposit!!.items()?.let { items ->
            for (aDepositItem in items) {
                val submission = SubmissionItem()
                submission.setItemGuid(aDepositItem.itemGuid())
                submission.setAccountText(aDepositItem.accountText())
                submission.setAuxText(aDepositItem.auxText())
                submission.setSerialText(aDepositItem.serialText())
                submission.setRoutingText(aDepositItem.routingText())
                submission.setAmount(aDepositItem.amount())
                submission.setExtraData(aDepositItem.extraData())
                submission.setMetadata(aDepositItem.metadata())
                submission.setFrontBwImage(
                    depositModel.imageData(
                        aDepositItem, RDCImageType.FRONTBW
                    )
                )
                submission.setFrontColorImage(
                    depositModel.imageData(
                        aDepositItem, RDCImageType.FRONTCOLOR
                    )
                )
                depositSubmit.items().add(submission)
            }
        }
    }

    /**
     * Opens the camera for the front or back image, after checking for a camera, for the front
     * image when the back is asked for, and for the camera permission.
     *
     */

    override fun setButtonsEnabled(showFrontCamera: Boolean, autoMode: Boolean) {
        if (depositModel.isDebugLogging()) String.format(
            "DepositFragment: showCamera %s autoMode=%s",
            if (showFrontCamera) "FRONT" else "BACK",
            if (autoMode) "YES" else "NO"
        )

        try
        {
            val pm: PackageManager = contextActivity.packageManager
            if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                if (rootView != null) Snackbar.make(
                    rootView!!,
                    contextActivity.resources.getString(R.string.rdc_no_camera),
                    Snackbar.LENGTH_INDEFINITE
                ).show()

                return
            }

            val item = viewModel.getCurrentItem()

            // A back-camera request needs a current item (item!!) and refuses to go on until that
            // item has a front image.
            if (!showFrontCamera && !item!!.hasFrontImage()) {
                if (rootView != null) Snackbar.make(
                    rootView!!,
                    contextActivity.resources.getString(R.string.rdc_front_image_required),
                    Snackbar.LENGTH_LONG
                ).show()

                return
            } else if (ContextCompat.checkSelfPermission(
                    contextActivity, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The mode is kept in the companion so onRequestPermissionsResult can reuse it;
                // the request code records which camera was asked for.
                autoModeEnabled = autoMode
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    if (showFrontCamera) 100 else 101
                )
                return
            }

            // The styling change made here is undone by the camera result callback registered in
            // onCreate.
            ViewStyler.prepareForCamera(contextActivity)
            autoModeEnabled = autoMode
            val intent =
                Intent(contextActivity, CameraActivity::class.java).apply {
                    putExtra("com.alvetec.deposit.isFront", showFrontCamera)
                    putExtra("com.alvetec.deposit.autoMode", autoMode)
                    putExtra("com.alvetec.deposit.selectedItemIndex", viewModel.getItemIndex().value as Serializable?)
                }

            cameraLauncher.launch(intent)
        }
        catch (e: Exception) {
            // Any exception is only printed, and the camera is not opened.
            e.printStackTrace()
        }
    }

    /**
     * Runs only when an add button exists, no tooltip is showing, and multi-item mode is active.
     * The row is scrolled into view first and the tooltip is built 700 ms later, after the scroll
     * has had time to run.
     */
    private fun scheduleAddItemTooltip() {
        if (actionsHolder?.addItemButton() != null &&
            !Tooltip.isShown()) {
            if (!depositModel.isSingleItemMode()) {
                recyclerView?.smoothScrollToPosition(adapter.actionsItemPosition())
                actionsHolder?.addItemButton()?.postDelayed({ displayAddItemTooltip() }, 700)
            }
        }
    }

    private fun displayAddItemTooltip() {
        try {
            // The delayed callback can run after the fragment is detached, so it returns if the
            // fragment is no longer added.
            if (!isAdded) return

            val prefs = contextActivity.getSharedPreferences("RDCSettings", Context.MODE_PRIVATE)
            // The preference defaults to true, so the tooltip shows until the Tooltip builder's
            // pref key records otherwise; any exception while building is ignored.
            if (!Tooltip.isShown() && prefs.getBoolean("settings.deposit.showAddItemTooltip", true))
            {
                tooltipPopup = Tooltip.Builder(contextActivity).setPrefKey("settings.deposit.showAddItemTooltip")
                    .setDrawableId(R.drawable.rdc_add)
                    .setMessageText(
                        getString(R.string.rdc_add_items_tooltip_message))
                    .setPointerPosition(0.4f)
                    .setAnchor(actionsHolder!!.addItemButton()).build()
            }
        }
        catch (e: Exception) {
        }
    }

    private fun scheduleErrorDetailsTooltip() {
        if (itemPagerHolder != null &&
            !Tooltip.isShown() ) {
            // Anchors to the selected item's error icon and returns if the pager has no selected
            // holder.
            val itemHolder: DepositItemViewHolder = itemPagerHolder?.getSelectedViewHolder() ?: return
            itemHolder.errorInfoIcon.postDelayed({ displayErrorDetailsTooltip() }, 700)
        }
    }

    private fun displayErrorDetailsTooltip() {
        try {
            // Same guards as displayAddItemTooltip, keyed on the error-details preference.
            if (!isAdded) return

            val prefs = contextActivity.getSharedPreferences("RDCSettings", Context.MODE_PRIVATE)
            if (!Tooltip.isShown() && prefs.getBoolean("settings.deposit.showErrorDetailsTooltip", true))
            {
                tooltipPopup = Tooltip.Builder(contextActivity).setPrefKey("settings.deposit.showErrorDetailsTooltip")
                    .setDrawableId(R.drawable.rdc_info)
                    .setMessageText(
                        resources.getString(R.string.rdc_error_details_tooltip))
                    .setPointerPosition(0.9f)
                    .setAnchor(itemPagerHolder!!.getSelectedViewHolder()!!.errorInfoIcon).build()
            }
        }
        catch (e: Exception) {
        }
    }

    /**
     * Starts the deposit history activity of the app.
     *
     */

    private fun openDepositHistory() {
        EventManager.logEvent(EventManager.RDCUserEvents.viewHistory)

        val intent = Intent(
            contextActivity, DepositHistoryActivity::class.java
        )
        startActivity(intent)
    }

    /**
     * Non-cancelable dialog whose only button closes it; the deposit is left as it was.
     */
    private fun showDepositLimitExceeded() {
        val alert = AlertDialog.Builder(contextActivity)

        alert.setTitle(resources.getString(R.string.rdc_deposit_limit_exceeded_title))
            .setIcon(
                ViewStyler.tintedDrawable(
                    contextActivity,
                    R.drawable.rdc_info,
                    schema.infoIconColor(contextActivity)
                )
            )
            .setMessage(resources.getString(R.string.rdc_deposit_limit_exceeded))
            .setCancelable(false)
            .setPositiveButton(
                resources.getString(R.string.rdc_ok)
            ) { dialog: DialogInterface, id: Int -> dialog.cancel() }
        alert.show()
    }

    /**
     * Opens the registration (terms) screen for a logged-in member; otherwise tells the user
     * that they are not logged in.
     *
     */

    private fun openTermsOrLogin() {
        // Called from onResume, mRegRunnable and menu item 1102.
        val member =
            depositModel.currentMember().value

        if (member != null &&
            member.isLoggedIn()
        ) {
            EventManager.logEvent(EventManager.RDCUserEvents.viewTerms)

            val intent =
                Intent(contextActivity, RegistrationActivity::class.java)
            startActivity(intent)
        } else {
            Toast.makeText(
                contextActivity,
                resources.getString(R.string.rdc_notloggedin),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Process-wide state shared by every instance of this fragment.
     */
    companion object {
        /**
         * Set to true in onResume and mRegRunnable and never set back to false here, so the
         * automatic registration prompt appears at most once per process.
         */
        private var registrationPrompted = false
        /**
         * Auto-mode choice saved across a camera permission request.
         */
        private var autoModeEnabled = false
    }


}
