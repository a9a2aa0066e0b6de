/*
 * Runs one deposit submission and shows its outcome in a short list. onCreate marks the screen as
 * processing, builds the list and observes the view model's deposit. The first deposit that
 * arrives goes to ConnectionMonitor with the callback object. That callback records the outcome in
 * the activity's shared fields (isProcessing, isProcessed, status, reference, errorMessage), then
 * resizes the adapter and rebuilds the menu. SubmitAdapter and the menu read those same fields to
 * choose between the spinner, result or error rows and to decide whether a close action is shown.
 */
package com.alvetec.rdcframework.activities

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.Deposit
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.viewmodel.DepositViewModel
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.ButtonViewHolder
import com.alvetec.rdcframework.views.FooterViewHolder
import com.alvetec.rdcframework.views.ItemClickListener
import com.alvetec.rdcframework.views.TextViewHolder
import com.alvetec.rdcframework.views.ViewStyler
import executors.AppExecutors
import java.util.Locale

class DepositSubmitActivity : AppCompatActivity() {

    /**
     * Points to this activity, so the callback object and the inner adapter reach the title,
     * resources and menu through it.
     */
    lateinit var mContext: DepositSubmitActivity
    lateinit var mModel: DepositModel
    lateinit var mSchema: AmountFormatter2

    var mDeposit: Deposit? = null
    lateinit var mAdapterSubmit: SubmitAdapter

    /**
     * True from onCreate until either callback method runs; it blocks back navigation, hides the
     * close menu item and limits the adapter to two rows.
     */
    var isProcessing = false
    /**
     * Set only by onSuccess when the model reports a non-zero reference id; every other outcome
     * keeps the error layout.
     */
    var isProcessed = false
    var status: String? = null
    /**
     * Zero means no reference was received, matching the check in onSuccess.
     */
    var referenceId: Long = 0
    var reference: String? = null
    var errorMessage: String? = null

    private fun close() {
        finish()
    }

    override fun onBackPressed() {
        // While the submission is in flight, back presses are swallowed so the screen cannot be
        // left before a result is known.
        if( isProcessing )
            return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        // The model is attached to this activity before DepositModel.get() is read on the next
        // line.
        DepositModel.attach(this)
        mModel = DepositModel.get()
        mSchema = AmountFormatter2.getInstance()

        // The theme is applied before setContentView so the inflated layout uses it; a resource id
        // of zero or less keeps the default theme.
        if( mSchema.themeResId > 0 )
            setTheme(mSchema.themeResId)

        // Must be set before SubmitAdapter is created, because its init calls updateItemCount,
        // which reads this flag to pick two rows.
        isProcessing = true
        isProcessed = false
        // Canceled stays the result unless a successful submission with a reference id later
        // switches it to RESULT_FIRST_USER.
        setResult(Activity.RESULT_CANCELED)

        setContentView(R.layout.rdc_activity_deposit_submit)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar( toolbar )

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ViewStyler.applyToolbar( this, toolbar )

        mContext.title = resources.getString(R.string.rdc_processing)

        val v = findViewById<RecyclerView>(R.id.listDepositSubmit)
        val layoutManager = LinearLayoutManager(mContext)
        v.layoutManager = layoutManager
        mAdapterSubmit = SubmitAdapter(mContext)
        v.adapter = mAdapterSubmit

        val viewModel = ViewModelProvider(this).get(DepositViewModel::class.java)
        val ld = viewModel.getDeposit()
        // If getDeposit returns null, no observer is added and no submission starts, so the screen
        // stays in its processing state.
        ld?.observe(this, DepositObserver(viewModel, this))
    }

    class DepositObserver( private val viewModel: DepositViewModel, private val activity: DepositSubmitActivity) : Observer<Deposit> {
        override fun onChanged(deposit: Deposit) {
            // The observer removes itself before submitting, so a later emission of the same
            // LiveData does not start a second submission.
            viewModel.getDeposit()?.removeObserver(this)
            // The deposit is stored first because showSuccessState later attaches it to the model
            // with a non-null assertion.
            activity.mDeposit = deposit
            ConnectionMonitor.instance.submitDeposit( deposit, activity.callback )
        }
    }

    val callback = object : ConnectionMonitor.DepositCallback {

        override fun onError(error: Exception) {

            // Clearing the flag before the refresh lets updateItemCount switch to four rows and
            // lets the rebuilt menu include the close item.
            isProcessing = false
            errorMessage = error.message

            val task = Runnable { showErrorState() }
            AppExecutors.instance.ioExecutor.execute( task )
        }

        override fun onSuccess() {
            isProcessing = false

            // A success that carries a zero reference id leaves isProcessed false, so the screen
            // shows the error title and row with no message text.
            if (mModel.referenceId != 0L) {
                isProcessed = true
                referenceId = mModel.referenceId
                status = mModel.status
                reference = mModel.reference
            }

            val task = Runnable { showSuccessState() }
            AppExecutors.instance.ioExecutor.execute( task )
        }

        private fun showErrorState() {
            // Titles the screen as an error, resizes the list to its final four rows, redraws
            // them, and rebuilds the menu so close appears.
            mContext.title = mContext.resources.getString(R.string.rdc_error)
            mAdapterSubmit.updateItemCount()
            mAdapterSubmit.notifyDataSetChanged()
            mContext.invalidateOptionsMenu()
        }

        private fun showSuccessState() {
            if( isProcessed ) {
                mContext.title = mContext.resources.getString(R.string.rdc_processed)
                mModel.attachDeposit( mDeposit!! )
                // Reports RESULT_FIRST_USER to the caller only for a processed deposit; all other
                // outcomes keep RESULT_CANCELED.
                setResult(Activity.RESULT_FIRST_USER)
            }
            else
                mContext.title = mContext.resources.getString(R.string.rdc_error)

            mAdapterSubmit.updateItemCount()
            mAdapterSubmit.notifyDataSetChanged()
            mContext.invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt through invalidateOptionsMenu after either outcome, so the close
        // item with id 1103 appears only once processing has ended.
        if (!isProcessing) {
            val item = menu.add( Menu.NONE, 1103, 0, resources.getString(R.string.rdc_close))
            if( mSchema.showIcons )
                // With showIcons set, the close icon is tinted through the formatter's
                // closeIconTint; otherwise the plain drawable is used.
                item.icon = ViewStyler.tint( mContext, R.drawable.rdc_close, mSchema.closeIconTint(mContext) )
            else
                item.setIcon( R.drawable.rdc_close )
            item.setShowAsAction( MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            1103 -> {
                // close
                close()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class SubmitAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val viewTypeSpinner = 0
        private val viewTypeText = 1
        private val viewTypeButton = 2
        private val viewTypeFooter = 3

        private var itemCount = 0

        init {
            updateItemCount()
        }

        override fun getItemCount(): Int {
            return itemCount
        }

        override fun getItemViewType(position: Int): Int {
            // The last position is always the footer. While processing there are two rows, so
            // position 1 becomes the footer. Afterwards there are four rows: spinner, text,
            // button, then footer at position 3.
            if (position == itemCount-1)
                return viewTypeFooter

            when(position) {
                0-> {
                    return viewTypeSpinner
                }
                1-> {
                    return viewTypeText
                }
                2-> {
                    return viewTypeButton
                }
            }
            // Any other position yields -1, which onCreateViewHolder rejects with an exception.
            return -1
        }

        fun updateItemCount() {
            // Callers must invoke this before notifyDataSetChanged, because getItemCount returns
            // the stored value and not a live computation.
            if( isProcessing )
                itemCount = 2
            else
                itemCount = 4
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if( holder is SpinnerRowHolder ) {
                // During processing the progress bar shows in place of the icon, under a bold
                // processing label.
                if( isProcessing ) {
                    holder.progressBar.visibility = View.VISIBLE
                    holder.iconView.visibility = View.INVISIBLE
                    val text = mContext.resources.getString(R.string.rdc_processing)

                    val viewLabel = SpannableString(text)
                    viewLabel.setSpan(StyleSpan(Typeface.BOLD), 0, viewLabel.length, 0)
                    holder.labelView.text = viewLabel
                    return
                }

                holder.progressBar.visibility = View.INVISIBLE
                holder.iconView.visibility = View.VISIBLE

                if( isProcessed ) {
                    var viewLabel: SpannableString? = null
                    // Status is matched case-insensitively against two labels. Any other status
                    // leaves both the icon and the label text as they already were.
                    if (status.equals("Accepted", ignoreCase = true)) {
                        val icon = ViewStyler.tint( mContext, R.drawable.rdc_check_circle, AmountFormatter2.getInstance().acceptedTint( mContext ) )
                        holder.iconView.setImageDrawable(icon)
                        // The tinted result icon fades in from fully transparent to fully opaque.
                        ViewStyler.animateAlpha( holder.iconView, 0f, 1f )

                        val text = resources.getString(R.string.rdc_disposition_accepted)
                        viewLabel = SpannableString(text)

                    } else if (status.equals("Held for Review", ignoreCase = true)) {
                        val icon = ViewStyler.tint( mContext, R.drawable.rdc_review, AmountFormatter2.getInstance().reviewTint( mContext ) )
                        holder.iconView.setImageDrawable(icon)
                        ViewStyler.animateAlpha( holder.iconView, 0f, 1f )

                        val text = resources.getString(R.string.rdc_disposition_held_for_review)
                        viewLabel = SpannableString(text)
                    }
                    if( viewLabel != null ) {
                        viewLabel.setSpan(StyleSpan(Typeface.BOLD), 0, viewLabel.length, 0)
                        holder.labelView.text = viewLabel
                    }
                } else {
                    // Covers both error paths: onError, and a success that returned no reference
                    // id.
                    val icon = ViewStyler.tint( mContext, R.drawable.rdc_stop, AmountFormatter2.getInstance().errorTint( mContext ) )
                    holder.iconView.setImageDrawable(icon)
                    val text = mContext.resources.getString(R.string.rdc_error)

                    val viewLabel = SpannableString(text)
                    viewLabel.setSpan(StyleSpan(Typeface.BOLD), 0, viewLabel.length, 0)
                    holder.labelView.text = viewLabel
                }
            }
            else if( holder is TextViewHolder ) {
                holder.textView.gravity = Gravity.CENTER
                if( isProcessed ) {
                    // The Locale.US format keeps the number in ASCII digits; for example,
                    // reference id 42 renders as "Deposit reference #42", followed by the
                    // reference text as a second paragraph.
                    var text = java.lang.String.format( Locale.US, "<p>Deposit reference #%d</p>", referenceId )
                    text += "<p>$reference</p>"
                    holder.textView.text = HtmlCompat.fromHtml( text, HtmlCompat.FROM_HTML_MODE_LEGACY )
                }
                else {
                    val builder = StringBuilder()
                    // Without an error message the builder stays empty, so the row renders blank;
                    // otherwise the message appears after a bullet entity and a line break.
                    if (errorMessage != null) {
                        val s = String.format("&#8226; %s<br/>", errorMessage)
                        builder.append(s)
                    }
                    holder.textView.text = HtmlCompat.fromHtml( builder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY )
                }
            }

            // This check is separate from the chain above, but a button holder matches none of its
            // branches. It is re-enabled and wired on every bind, and a tap closes the activity.
            if (holder is ButtonViewHolder) {
                holder.button.setEnabled(true)
                holder.button.setOnClickListener {
                    onButtonClick(
                        it )
                }
            }
        }

        private fun onButtonClick(view: View) {
            close()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                viewTypeSpinner-> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_row_spinner_icon_label, parent, false)
                    // The holder gets no click listener, so taps on the status row do nothing.
                    SpinnerRowHolder(view, null)
                }
                viewTypeText -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_row_text, parent, false)
                    TextViewHolder(view)
                }
                viewTypeButton -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_button, parent, false)
                    ButtonViewHolder(view)
                }
                viewTypeFooter -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rdc_list_footer, parent, false)
                    FooterViewHolder(view)
                }
                else -> throw IllegalArgumentException("unexpected viewType: $viewType")
            }
        }

    }

    class SpinnerRowHolder(view: View, private val listener: ItemClickListener?)
        : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
        val iconView = view.findViewById<View>(R.id.iconRow) as ImageView
        val labelView = view.findViewById<View>(R.id.textLabel) as TextView

        init {
            view.setOnClickListener( this )
        }

        override fun onClick(v: View) {
            // Forwards the tap and the holder's current adapter position, but only when a listener
            // was supplied.
            listener?.onItemClick(v, adapterPosition)
        }
    }


    companion object
}
