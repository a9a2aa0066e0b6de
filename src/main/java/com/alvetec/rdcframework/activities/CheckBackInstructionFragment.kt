/*
 * Shows the rear-of-check instructions screen: a numbered list of steps, a tinted endorsement
 * image, and two check views, one of which swings along an arc and grows. A ViewFlipper cycles
 * through copies of the step list, each with a different step emphasized. Each time a slide's
 * fade-out ends, the animated check moves to its next animation state, so the emphasized text and
 * the check drawing advance together. onCreate must run before onCreateView, because the activity
 * and formatter it stores are used while the views are built; onPause and onResume stop and
 * restart the cycling.
 */
package com.alvetec.rdcframework.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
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
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.NumberedDividerSpan
import com.alvetec.rdcframework.views.RearCheckView
import com.alvetec.rdcframework.views.ViewStyler

import androidx.core.text.HtmlCompat

class CheckBackInstructionFragment : Fragment() {
    /**
     * Set in onCreate from the hosting activity, which must be an AppCompatActivity or the cast
     * throws.
     */
    private lateinit var mContext: AppCompatActivity
    private lateinit var mSchema: AmountFormatter2

    /**
     * Null until onCreateView finds it, and stays null if the layout has no view with that id; the
     * lifecycle callbacks and setupFlipper check for this.
     */
    private var instructionsFlipper: ViewFlipper? = null

    /**
     * Both colors are assigned in onCreateView before populateInstructions runs, because
     * buildInstructionText passes them to every span.
     */
    private var emphasisColor = 0
    private var highlightColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this.activity as AppCompatActivity
        mSchema = AmountFormatter2.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.rdc_fragment_camera_instruction_back, container, false) as ConstraintLayout

        emphasisColor = mSchema.getPrimaryColor(mContext)
        highlightColor = Color.RED
        instructionsFlipper = layout.findViewById<ViewFlipper>(R.id.instructionsFlipper)

        val headerText = layout.findViewById<AppCompatTextView>(R.id.headerText)
        if (null != headerText) {
            ViewStyler.applyFont(headerText, mSchema.getFont())
        }

        // Fit the instructions text in if possible
        val txtView = layout.findViewById<AppCompatTextView>(R.id.instructions)
        // Converts the pixel size set by the layout to an approximate sp value by dividing by
        // density, rounding up, so it can be the upper bound for autosizing.
        val origSize = Math.ceil((txtView.textSize / resources.displayMetrics.density).toDouble())
        ViewStyler.applyFont(txtView, mSchema.getFont())

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            txtView,
            8,
            origSize.toInt(),
            1,

            TypedValue.COMPLEX_UNIT_SP
        )
        // Must come after emphasisColor and the flipper are set, because it builds spans with that
        // color and adds slides to the flipper.
        populateInstructions(layout)

        setupFlipper(500, 500, layout)

        // Endorse drawable
        val endorsement = layout.findViewById<View>(R.id.info) as ImageView
        val endorseImage = ViewStyler.getTintedDrawable(
            mContext,
            R.drawable.rdc_endorse,
            mSchema.getPrimaryColor(mContext)
        )
        endorsement.setImageDrawable(endorseImage)

        val animatedCheck = layout.findViewById<RearCheckView>(R.id.animatedCheckView)
        val staticCheck = layout.findViewById<RearCheckView>(R.id.staticCheckView)

        // Post our work so that we can get measured dimensions
        animatedCheck.post { animateChecks(animatedCheck, staticCheck, 1000) }

        return layout
    }

    override fun onPause() {
        super.onPause()
        instructionsFlipper?.stopFlipping()
    }

    override fun onResume() {
        super.onResume()

        if (instructionsFlipper != null) {
            // Add a small delay before flipping
            instructionsFlipper!!.postDelayed(Runnable { instructionsFlipper?.startFlipping() }, 50)
        }
    }

    /**
     * Builds one styled string holding every step, each wrapped in a NumberedDividerSpan that gets
     * the step index and a flag saying whether that step matches the requested state. Step i
     * (zero-based) is compared with CameraInstructionStates.fromValue(i + 1), so asking for
     * fromValue(2) flags the second step.
     */
    fun buildInstructionText(
        list: Array<String>,
        animationStateToEmphasize: CameraInstructionStates
    ): SpannableStringBuilder {

        val ssb = SpannableStringBuilder()
        val depositModel = DepositModel.getInstance()
        // Scale factor for the span size passed below, as (f * 22) truncated to an int; for
        // example f = 1.5 gives 33.
        val f = mSchema.getScaleFactor(mContext)

        for (i in list.indices) {

            val shouldEmphasize = CameraInstructionStates.fromValue(i + 1) === animationStateToEmphasize

            // The substituted text is written back into the caller's array, so later calls with
            // the same array no longer find the placeholder and reuse the first substitution.
            if (list[i].contains("{ENDORSEMENT}")) {
                val endorsement = list[i]
                list[i] = endorsement.replace(
                    "{ENDORSEMENT}",
                    String.format(
                        "<b>\"%s\"</b>",
                        if (depositModel.getEndorsements().size > 0) depositModel.getEndorsements().get(0) else mContext.resources
                            .getString(R.string.rdc_endorsement_instruction_default)
                    )
                )
            }
            val currStepStart = ssb.length

            // Flags 0 select legacy HTML parsing, which renders the bold tag and the quoted
            // endorsement added above.
            val stepText = HtmlCompat.fromHtml(list[i], 0)
            ssb.append(stepText)

            // The first newline falls inside the step's span and the second (below) falls outside
            // it. For three steps the text is A, newline, newline, B, newline, newline, C, with
            // spans over "A\n", "B\n" and "C".
            if (i < list.size - 1) {
                ssb.append("\n")
            }

            val span = NumberedDividerSpan(
                (f * 22).toInt(), i,
                ".", shouldEmphasize,
                emphasisColor,
                highlightColor
            )
            ssb.setSpan(span, currStepStart, ssb.length, 0)

            if (i < list.size - 1) {
                ssb.append("\n")
            }
        }
        return ssb
    }

    fun populateInstructions(layout: ConstraintLayout) {
        // All slides are built from this same array, so the endorsement placeholder is replaced in
        // it on the first call below.
        val steps = resources.getStringArray(R.array.rdcCheckBackInstructions)

        val textView = layout.findViewById<AppCompatTextView>(R.id.instructions)
        ViewStyler.applyFont(textView, mSchema.getFont())
        val ssb = buildInstructionText(
            steps,
            CameraInstructionStates.INSTRUCTION_STATE_NORMAL
        )

        // The base text view shows the list in the normal state; the flipper slides below hold the
        // emphasized copies.
        textView.text = ssb
        // One LayoutParams instance and one color list are read here and given to every slide, so
        // all slides share that params object.
        val layoutParams = textView.layoutParams
        val origSize = Math.ceil((textView.textSize / resources.displayMetrics.density).toDouble())
        val colorStateList: ColorStateList = textView.getTextColors()

        val staticCheckView = layout.findViewById<RearCheckView>(R.id.staticCheckView)
        staticCheckView.setAnimationState(CameraInstructionStates.INSTRUCTION_STATE_NORMAL)
        val animatedCheckView = layout.findViewById<RearCheckView>(R.id.animatedCheckView)
        animatedCheckView.setAnimationState(CameraInstructionStates.INSTRUCTION_STATE_NORMAL)

        // One-based loop producing one slide per step, so slide i emphasizes the step paired with
        // fromValue(i); with four steps the flipper gains four text views after any children the
        // layout already gives it.
        for (i in 1..steps.size) {
            val steptext = buildInstructionText(
                steps,
                CameraInstructionStates.fromValue(i)
            )

            val animCurr = AppCompatTextView(mContext)
            ViewStyler.applyFont(animCurr, mSchema.getFont())
            animCurr.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            animCurr.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, origSize.toInt().toFloat())
            // Unlike the base view, which autosizes down to 8 sp, the slides may shrink to 1 sp so
            // long steps still fit.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                animCurr,
                1,
                origSize.toInt(),
                1,
                android.util.TypedValue.COMPLEX_UNIT_SP
            )
            animCurr.setText(steptext)
            animCurr.setTextColor(colorStateList)
            animCurr.setLayoutParams(layoutParams)
            animCurr.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)

            instructionsFlipper?.addView(animCurr)
        }
    }

    /**
     * Configures fades and timing for the slides and links each fade-out to the animated check.
     * The layout is used only to find that check, which must exist because it is dereferenced with
     * a non-null assertion.
     */
    fun setupFlipper(inDuration: Int, outDuration: Int, layout: ConstraintLayout) {
        // Set up the Flipper
        val view = layout.findViewById<RearCheckView>(R.id.animatedCheckView)

        val inAnim = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in)
        val outAnim = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out)
        inAnim.setDuration(inDuration.toLong())
        outAnim.setDuration(outDuration.toLong())
        if (null != instructionsFlipper) {
            instructionsFlipper!!.setInAnimation(inAnim)
            instructionsFlipper!!.setOutAnimation(outAnim)
            // For example, an animationTime of 3000 ms gives a 3000 ms interval, while 1200 ms is
            // raised to 2400 ms.
            instructionsFlipper!!.setFlipInterval(
                // Show each slide for at least 2.4 seconds, longer if the check animation needs it
                Math.max(view!!.animationTime.toDouble(), 2400.0).toInt()
            )
            val flipperOutAnim = instructionsFlipper!!.outAnimation
            if (null != flipperOutAnim) {
                // The listener is attached to the flipper's own out animation, so every slide
                // change ends by calling nextAnimationState on the animated check.
                flipperOutAnim.setAnimationListener(CheckAnimationListener(view))
            }
        }
    }

    /**
     * Runs once after layout. The static check fades to half opacity, leaving a faded copy in
     * place, while the animated check fades in, doubles in size and rotates a quarter turn around
     * a computed pivot. Both start after a fixed 1000 ms offset.
     */
    fun animateChecks(animatedCheckView: RearCheckView, staticCheckView: RearCheckView, duration: Int) {
        // Sets the transparency for the static check to a "ghost state"
        val fadeToAlpha = AlphaAnimation(1f, 0.5f)
        fadeToAlpha.setFillAfter(true)
        fadeToAlpha.setDuration(duration.toLong())
        fadeToAlpha.setStartOffset(1000)


        val fadeInAlpha = AlphaAnimation(0f, 1f)
        fadeInAlpha.setDuration(duration.toLong())
        fadeInAlpha.setFillAfter(true)


        // Gets the position and size of the animated check
        val animX = animatedCheckView.getWidth()
        // The arc points are the animated check's top-right corner and a point twice its height
        // below that corner; its height is passed as the diameter.
        val animXOffset = animatedCheckView.getX() + animX
        val animY = animatedCheckView.getHeight()
        val animYOffset = animatedCheckView.getY()
        val rotate = createArcAnimation(
            animY.toFloat(),
            animXOffset,
            animYOffset,
            animXOffset,
            animYOffset + animY * 2f,
            animatedCheckView.getX(),
            animatedCheckView.getY()
        )
        rotate.setDuration(duration.toLong())
        rotate.setFillAfter(true)


        // With no pivot given, scaling is about the view's top-left corner, so the check grows to
        // the right and downward.
        val expand = ScaleAnimation(1f, 2f, 1f, 2f)
        expand.setDuration(duration.toLong())
        expand.setFillAfter(true)


        // Combines them into one animation set
        val scaleAnimation = AnimationSet(true)
        scaleAnimation.setStartOffset(1000)
        scaleAnimation.setFillAfter(true)
        scaleAnimation.setInterpolator(DecelerateInterpolator(4f))
        scaleAnimation.addAnimation(fadeInAlpha)
        scaleAnimation.addAnimation(rotate)
        scaleAnimation.addAnimation(expand)

        animatedCheckView.startAnimation(scaleAnimation)
        staticCheckView.startAnimation(fadeToAlpha)
    }

    /**
     * Finds a rotation pivot by intersecting two perpendicular bisectors. The first is for the
     * chord from (halfWidth, centerY) to p1, the second for the chord from (centerX, centerY) to
     * p2. The intersection, in screen coordinates, is shifted by the view's start position,
     * because ABSOLUTE pivots are measured in pixels from the view's own left and top.
     */
    private fun createArcAnimation(
        diameter: Float,
        p1x: Float,
        p1y: Float,
        p2x: Float,
        p2y: Float,
        startX: Float,
        startY: Float
    ): RotateAnimation {

        val halfWidth = ViewStyler.getScreenWidth(mContext) * 0.5f
        val centerY = p1y + diameter * 0.02f
        val centerX = halfWidth + 2 * diameter

        // Perpendicular bisector of the first chord
        var slope1 = (p1y - centerY) / (p1x - halfWidth)
        val slope1IsFlat = slope1 == 0f
        if (!slope1IsFlat) {
            slope1 = -1 / slope1
        }
        // Y-intercept of the bisector passing through the midpoint of the first chord.
        val yInt1 = (centerY + p1y) / 2 - (halfWidth + p1x) / 2 * slope1

        // Perpendicular bisector of the second chord
        val slope2 = -1 / ((p2y - centerY) / (p2x - centerX))
        val yInt2 = (centerY + p2y) / 2 - slope2 * (p2x + centerX) / 2

        // Solving for X value of intersection with y1=y2
        val intersectingX: Float
        if (!slope1IsFlat) {
            intersectingX = (yInt2 - yInt1) / (slope1 - slope2)
        } else {
            // A flat first chord has a vertical bisector through its midpoint
            intersectingX = (halfWidth + p1x) / 2
        }
        val transX = intersectingX - startX

        // Solving for Y value of intersection with y1
        val intersectingY = slope2 * intersectingX + yInt2
        val transY = intersectingY - startY

        // A negative end angle makes the view turn 90 degrees counterclockwise around the pivot.
        val animation = RotateAnimation(
            0f,
            -90f,
            Animation.ABSOLUTE,
            transX,
            Animation.ABSOLUTE,
            transY
        )


        return animation
    }

    /**
     * Holds the animated check view and advances its state at the end of each animation it listens
     * to; start and repeat need no handling.
     */
    private class CheckAnimationListener(private val view: RearCheckView) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            view.nextAnimationState()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    companion object
}
