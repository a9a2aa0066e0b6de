/*
 * Shows a camera-instruction preview in which two ViewFlippers cycle side by side: one holds
 * copies of the instruction text with a different phrase coloured in each, and the other holds
 * check views set to the matching animation states. onCreate captures the host activity and the
 * shared AmountFormatter2 instance. onCreateView inflates the layout and styles the text, then
 * fills both flippers through addCheckViews and sets their fades through configureFlipAnimations.
 * Both flippers get children in the same order and the same 3000 ms interval, and onResume and
 * onPause start and stop them together.
 */
package com.alvetec.rdcframework.activities

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ViewFlipper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.CameraInstructionStates
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.FrontCheckView
import com.alvetec.rdcframework.views.ViewStyler

import kotlin.math.ceil

class CameraInstructionPreviewFragment: Fragment() {
	private lateinit var mContext: AppCompatActivity
	private var themeColor = 0
	private var highlightColor = 0
	private var instructionsFlipper: ViewFlipper? = null
	private var checkViewFlipper: ViewFlipper? = null
	private lateinit var mSchema: AmountFormatter2

	// Highlights the part of the instructions that belongs to the given preview state
	fun buildInstructionSpan(instructions: String, state: CameraInstructionStates?): SpannableStringBuilder {
		// indexOf finds only the first occurrence of each phrase. The end index is that start plus
		// the phrase length, so the span covers exactly the phrase.
		val backStartIndex = instructions.indexOf(getString(R.string.rdc_preview_instruction_step1_animate1))
		val backEndIndex = backStartIndex + getString(R.string.rdc_preview_instruction_step1_animate1).length

		val subtractStartIndex = instructions.indexOf(getString(R.string.rdc_preview_instruction_step1_animate2))
		val subtractEndIndex = subtractStartIndex + getString(R.string.rdc_preview_instruction_step1_animate2).length

		val stringBuilder = SpannableStringBuilder(instructions)
		// A null state, or any state other than the two preview states, returns the text without a
		// span.
		when (state) {
			CameraInstructionStates.INSTRUCTION_STATE_BW_PREVIEW_1 ->  stringBuilder.setSpan(
				ForegroundColorSpan(highlightColor), backStartIndex, backEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
			)

			CameraInstructionStates.INSTRUCTION_STATE_BW_PREVIEW_2 ->  stringBuilder.setSpan(
				ForegroundColorSpan(highlightColor), subtractStartIndex, subtractEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
			)

			else -> {}
		}
		return stringBuilder;
	}

	fun addCheckViews(parentLayout: ConstraintLayout) {
		val instructions = getString(R.string.rdc_preview_instruction_step1)

		val mainTitleTextView = parentLayout.findViewById<AppCompatTextView>(R.id.instructions).apply {
			ViewStyler.applyFont(this, mSchema.fontFamily())
			text = instructions
		}

		val titleTextParams = mainTitleTextView.layoutParams
		// textSize is in pixels, so dividing by density turns it back into sp, and ceil rounds it
		// up. For example, 43 px at density 2.625 gives 16.38, which becomes 17 sp.
		val textTitleTextSize = ceil((mainTitleTextView.textSize / resources.displayMetrics.density).toDouble())
		val textColorState = mainTitleTextView.textColors

		// The check view in the layout is a placeholder; only its layout params are reused for the flipper children
		parentLayout.findViewById<FrontCheckView>(R.id.checkView).apply {
			this.setAnimationState(CameraInstructionStates.INSTRUCTION_STATE_BW_NORMAL)
		}

		val checkViewOriginalParams = parentLayout.findViewById<FrontCheckView>(R.id.checkView).layoutParams
		// Each id in this inclusive range yields one text view and one check view. They are added
		// to their flippers at the same index, so the Nth instruction page pairs with the Nth
		// check view.
		for (i in CameraInstructionStates.INSTRUCTION_STATE_BW_PREVIEW_1.id..CameraInstructionStates.INSTRUCTION_STATE_BW_PREVIEW_2.id) {
			val instructionState = CameraInstructionStates.fromId(i)

			val instruction = AppCompatTextView(mContext).apply {
				ViewStyler.applyFont(this, mSchema.fontFamily())
				text = buildInstructionSpan(instructions, instructionState)
				setTextSize(TypedValue.COMPLEX_UNIT_SP, textTitleTextSize.toInt().toFloat())
				// The same LayoutParams object from the layout's instruction view is assigned to
				// every generated text view.
				layoutParams = titleTextParams
				gravity = Gravity.START or Gravity.CENTER_VERTICAL
				// Uniform autosizing runs from 1 up to the measured title size in steps of 1. The
				// unit argument 2 is TypedValue.COMPLEX_UNIT_SP.
				TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
					this, 1, textTitleTextSize.toInt(),
					1, 2
				)
				setTextColor(textColorState)
			}

			instructionsFlipper?.addView(instruction)

			val checkView = FrontCheckView(mContext, true).apply {
				this.setAnimationState(instructionState)
				this.layoutParams = checkViewOriginalParams
			}

			checkViewFlipper?.addView(checkView)
		}
	}

	/**
	 * Each flipper is given the same two Animation instances rather than separate copies.
	 */
	fun configureFlipAnimations(inDuration: Int, outDuration: Int) {
		val inAnimation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in).apply {
			duration = inDuration.toLong()
		}

		val outAnimation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out).apply {
			duration = outDuration.toLong()
		}

		instructionsFlipper?.apply {
			this.inAnimation = inAnimation
			this.outAnimation = outAnimation
			// Each page stays for 3000 ms, and the fades run inside that time.
			flipInterval = 3000
		}

		checkViewFlipper?.apply {
			this.inAnimation = inAnimation
			this.outAnimation = outAnimation
			flipInterval = 3000

			// The listener is attached to the in-animation object, which is the same instance the
			// instructions flipper uses.
			this.inAnimation.setAnimationListener( object: Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation) {
					// When the in-animation starts, currentView is already the incoming child, so
					// its state tells which page is appearing.
					val flipper = checkViewFlipper?.currentView as FrontCheckView
					if (flipper.getAnimationState() == CameraInstructionStates.INSTRUCTION_STATE_BW_PREVIEW_1) {
						// This scales the whole check flipper up by 2.5% around its centre over
						// 600 ms, and only when the first preview page comes in.
						val animation = ScaleAnimation(
							1f, 1.025f,
							1f, 1.025f,
							Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
						).apply {
							interpolator = AccelerateDecelerateInterpolator()
							duration = 600L
						}
						checkViewFlipper?.startAnimation(animation)
					}
				}

				override fun onAnimationEnd(animation: Animation) {
				}

				override fun onAnimationRepeat(animation: Animation) {
				}
			})
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The cast assumes the fragment is hosted by an AppCompatActivity and fails with any other
		// host.
		mContext = activity as AppCompatActivity
		mSchema = AmountFormatter2.instance()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.rdc_fragment_camera_instruction_preview, container, false)

		val parentLayout = view as ConstraintLayout
		themeColor = mSchema.colorFor(mContext)
		// This must be set before addCheckViews runs, because buildInstructionSpan reads
		// highlightColor when it builds each span.
		highlightColor = Color.RED
		instructionsFlipper = parentLayout.findViewById<ViewFlipper>(R.id.instructionsFlipper)
		val headerText = parentLayout.findViewById<AppCompatTextView>(R.id.headerText)
		headerText?.apply {
			ViewStyler.applyFont(headerText, mSchema.fontFamily())
		}

		val instructions = parentLayout.findViewById<AppCompatTextView>(R.id.instructions)
		// This uses the same px-to-sp conversion as addCheckViews, but here autosizing never
		// shrinks the text below 8 sp.
		val textTitleSize = ceil((instructions.textSize / resources.displayMetrics.density).toDouble())
		ViewStyler.applyFont(instructions, mSchema.fontFamily())
		TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(instructions, 8,
			textTitleSize.toInt(), 1, 2)

		checkViewFlipper = parentLayout.findViewById<ViewFlipper>(R.id.checkViewFlipper)
		checkViewFlipper?.setBackgroundColor(Color.WHITE)

		// Both flippers must be looked up before this call, because addCheckViews skips adding to
		// a null flipper.
		addCheckViews(parentLayout)

		configureFlipAnimations(500, 500)


		val info = parentLayout.findViewById<ImageView>(R.id.info)
		info.setImageDrawable(ViewStyler.tintDrawable(mContext, R.drawable.rdc_info, mSchema.colorFor(mContext)))

		return parentLayout
	}

	override fun onPause() {
		// Flipping stops before super.onPause, so no page change is scheduled while the fragment
		// is paused.
		instructionsFlipper?.apply {
			stopFlipping()
		}
		checkViewFlipper?.apply {
			stopFlipping()
		}

		super.onPause()
	}

	override fun onResume() {
		super.onResume()

		// Both flippers start in the same call, so their pages advance together from the first
		// child.
		instructionsFlipper?.apply {
			startFlipping()
		}
		checkViewFlipper?.apply {
			startFlipping()
		}
	}

	companion object
}
