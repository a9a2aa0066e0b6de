/*
 * Shows a congratulations dialog built from the view model's current state, with a tappable link
 * in its description and an action button that opens the system share chooser. show() takes the
 * first state value, logs a viewed event, fills the layout through setData, and then displays the
 * dialog. Tapping the button logs a CTA event, starts sharing with the state's share message, and
 * dismisses the dialog. Sharing registers a receiver and gives the chooser a PendingIntent for
 * that broadcast, so the app the user picks is logged. The chooser's result reaches
 * onActivityResult as a boolean.
 */
package me.greenlight.learn.ui.reward.congratsflyup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import java.util.regex.Pattern
import me.greenlight.common.utils.GLLog
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.databinding.FlyUpCongratsModalBinding

class CongratsFlyUp constructor(
    private val context: Context,
    registry: ActivityResultRegistry,
    var profileType: String,
    internal val congratsFlyUpViewModel: CongratsFlyUpViewModel,
    var onActivityResult: ((Boolean) -> Unit)? = null
) {

    companion object {
        private const val TAG = "CongratsFlyUpDialog"
        private const val REGISTRY_KEY = "REGISTRY_KEY"

        /**
         * The PendingIntent and the receiver's IntentFilter both use this action, so the
         * chosen-app broadcast only reaches the receiver while the two match.
         */
        private const val BROADCAST_ACTION = "me.greenlight.SHARE"
        private const val BROADCAST_REQUEST_CODE = 100
    }

    private val binding = FlyUpCongratsModalBinding.inflate(LayoutInflater.from(context))
    private val dialog = AlertDialog.Builder(context).create()

    /**
     * This is registered during construction, so it exists before showShareIntent launches it.
     * RESULT_OK maps to true, and any other code, such as RESULT_CANCELED, maps to false.
     */
    private val activityForResult =
        registry.register(REGISTRY_KEY, ActivityResultContracts.StartActivityForResult(), ActivityResultCallback<ActivityResult> {
            onActivityResult?.invoke(it.resultCode == Activity.RESULT_OK)
        })

    /**
     * One lazy instance is reused because unregisterReceiver needs the same object that was
     * registered.
     */
    private val receiver by lazy { CongratsFlyUpShareReceiver(this) }

    init {
        dialog.setView(binding.root)
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Every match of the pattern resource in s becomes a clickable span, and each span opens the
     * same link resource through ACTION_VIEW. If the pattern matches two substrings, both become
     * links to one URL.
     */
    private fun makeLink(s: String) {
        val pattern =
            context.getString(me.greenlight.learn.R.string.congrats_default_description_link_pattern)
        val spannableString = SpannableString(s)
        val mather = Pattern.compile(pattern).matcher(spannableString)
        while (mather.find()) {
            val startIndex = mather.start()
            val endIndex = mather.end()
            val clickableTextColor = context.getColor(me.greenlight.learn.R.color.gray_text)

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val url =
                            context.getString(me.greenlight.learn.R.string.congrats_default_description_link)
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = clickableTextColor
                        ds.isUnderlineText = true
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        binding.textViewDescription.text = spannableString
        // ClickableSpan only receives taps with LinkMovementMethod, and the transparent highlight
        // hides the tap-selection tint.
        binding.textViewDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.textViewDescription.highlightColor =
            ContextCompat.getColor(context, android.R.color.transparent)
    }

    /**
     * This expects the receiver to be registered, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    fun dismiss() {
        context.unregisterReceiver(receiver)
        dialog.dismiss()
    }

    /**
     * The image always loads with a placeholder shown until it arrives. Blank texts keep the
     * layout's default strings; for example, a title of "  " leaves the default title in place.
     */
    fun setData(
        image: String,
        title: String,
        subtitle: String,
        buttonText: String
    ) {

        Glide.with(context)
            .load(image)
            .placeholder(me.greenlight.learn.R.drawable.level_up_place_holder)
            .into(binding.imageViewBackground)

        if (title.isNotBlank())
            binding.textViewTitle.text = title

        if (subtitle.isNotBlank())
            binding.textViewBody.text = subtitle

        if (buttonText.isNotBlank())
            binding.buttonAction.text = buttonText

        // The order is log the tap, open the share chooser, then dismiss the dialog.
        binding.buttonAction.setOnClickListener {
            congratsFlyUpViewModel.dispatch(CongratsFlyUpUserAction.LogCTAEvent)
            try {
                // blockingFirst blocks the calling thread until state emits. If the stream ends
                // without emitting, it throws; that exception is caught here, and the dialog is
                // still dismissed.
                congratsFlyUpViewModel.state.blockingFirst().apply {
                    showShareIntent(shareMessage)
                }
            } catch (e: Exception) {
                GLLog.d(TAG, e.message ?: "CongratsFlyUpViewModel state is empty.")
            }
            dismiss()
        }

        // The description is always reset to the default resource string before linkifying,
        // whatever the state holds.
        binding.textViewDescription.text =
            context.getString(me.greenlight.learn.R.string.congrats_default_description)
        makeLink(binding.textViewDescription.text.toString())
    }

    fun show() {

        // Only one state snapshot is read. An exception from blockingFirst here is not caught and
        // reaches the caller before the dialog shows.
        congratsFlyUpViewModel.state.blockingFirst().apply {
            congratsFlyUpViewModel.dispatch(
                CongratsFlyUpUserAction.LogModalViewedEvent(description, this@CongratsFlyUp.profileType)
            )
            setData(
                image,
                title,
                subtitle,
                buttonText
            )
        }

        dialog.show()
    }

    /**
     * An app-selected event with an empty channel is logged before the chooser opens. The receiver
     * then registers so that the chooser's IntentSender broadcast, which carries
     * EXTRA_CHOSEN_COMPONENT, gets logged with the package name.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showShareIntent(shareMessage: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        intent.putExtra(
            Intent.EXTRA_TEXT,
            shareMessage
        )

        congratsFlyUpViewModel.dispatch(
            CongratsFlyUpUserAction.LogAppSelectedEvent(
                "",
                profileType,
                LearnSDK.returnLearnProfileId()
            )
        )

        with(context) {
            registerReceiver(
                receiver,
                IntentFilter(BROADCAST_ACTION)
            )
        }

        val actionIntent = Intent(BROADCAST_ACTION)

        // From API 31 a mutability flag is required, and FLAG_MUTABLE lets the system add the
        // chosen component to the broadcast. Request code 100 with FLAG_UPDATE_CURRENT reuses one
        // PendingIntent across calls.
        val pIntent = Build.VERSION.SDK_INT.let { buildVersion ->
            if (buildVersion >= 31)
                PendingIntent.getBroadcast(
                    context,
                    BROADCAST_REQUEST_CODE,
                    actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            else
                PendingIntent.getBroadcast(
                    context,
                    BROADCAST_REQUEST_CODE,
                    actionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
        }
        val shareIntent = Intent.createChooser(intent, "", pIntent.intentSender)

        // make sure there is an app to handle the Intent
        if (intent.resolveActivity(context.packageManager) != null) {
            activityForResult.launch(shareIntent)
        } else {
            // With no app to handle the share, no broadcast can arrive, so the receiver is removed
            // here.
            context.unregisterReceiver(receiver)
        }
    }

}
