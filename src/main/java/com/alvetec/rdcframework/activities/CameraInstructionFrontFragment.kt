/*
 * Shows the front-of-check capture instructions as two ViewFlippers: one of instruction text
 * panels and one of FrontCheckView illustrations. onCreate caches the host activity and the
 * AmountFormatter2 instance. onCreateView then inflates the layout, styles the static instruction
 * text, finds both flippers, fills them through addInstructionItems and gives them fade
 * animations. Panel n of each flipper belongs to CameraInstructionStates.stateForIndex(n), and its
 * text emphasizes the list item for that state. Both flippers share one interval and are started
 * in onResume and stopped in onPause together, so each text panel stays paired with its
 * illustration.
 */
package com.alvetec.rdcframework.activities

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.CameraInstructionStates
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.FrontCheckView
import com.alvetec.rdcframework.views.NumberedDividerSpan
import com.alvetec.rdcframework.views.ViewStyler
import kotlin.math.ceil

class CameraInstructionFrontFragment : Fragment() {

    companion object {}

    /**
     * Assigned in onCreate; buildInstructionText and addInstructionItems read it, so they must not
     * run before onCreate.
     */
    lateinit var mContext: AppCompatActivity;
    lateinit var mSchema: AmountFormatter2
    var checkViewFlipper: ViewFlipper? = null
    var instructionsFlipper: ViewFlipper? = null
    /**
     * Both colours stay 0 until onCreateView sets them, which it does before any spans are built.
     */
    var highlightColor: Int = 0
    var textColor: Int = 0

    /**
     * Parses each entry as HTML and wraps it in a NumberedDividerSpan. Entry index i is emphasized
     * when stateForIndex(i + 1) equals the given state. With entries a, b, c the result is
     * a\n[span] \n b\n[span] \n c[span]: each span covers one newline, and a second newline
     * outside the span leaves a blank line between items.
     */
    fun buildInstructionText(list:Array<String>, animationStateToEmphasize: CameraInstructionStates): SpannableStringBuilder {
        val ssb:SpannableStringBuilder = SpannableStringBuilder()
        val scaleFactor = mSchema.scaleFor(mContext)

        list.forEachIndexed { index, text ->
            val emphasized = CameraInstructionStates.stateForIndex(index+1) == animationStateToEmphasize;
            val begin: Int = ssb.length;
            ssb.append(HtmlCompat.fromHtml(text, 0))
            if (index < list.size - 1) {
                ssb.append("\n");
            }
            // Span size is 22 scaled by the schema factor and truncated, e.g. a factor of 1.5
            // gives 33.
            ssb.setSpan(NumberedDividerSpan((22 * scaleFactor).toInt(), index, ".", emphasized, textColor, highlightColor), begin, ssb.length, 0);
            if (index < list.size - 1) {
                ssb.append("\n")
            }
        }
        return ssb
    }

    fun addInstructionItems(layout: ConstraintLayout) {

        val textList = resources.getStringArray(
            R.array.rdcCheckFrontInstructions
        )

        // create a set of TextViews to house the instructions in an auto-flipper arrangement
        val ctv: AppCompatTextView = layout.findViewById(R.id.instructions);

        // apply style
        ViewStyler.applyStyle(ctv, mSchema.textStyle())

        // The static text view shows the list built for INSTRUCTION_STATE_NORMAL.
        ctv.text = buildInstructionText(textList, CameraInstructionStates.INSTRUCTION_STATE_NORMAL);

        // cache the layout params
        val layoutParams = ctv.layoutParams;
        val testPtSize = ctv.getTextSize();
        // Converts the pixel size to density-independent units and rounds up, e.g. 42 px at
        // density 2.625 gives 16.
        val normalDpSize = ceil((testPtSize / resources.displayMetrics.density).toDouble());
        val textColors = ctv.getTextColors();
        val checkView: FrontCheckView = layout.findViewById(R.id.checkView);
        checkView.setAnimationState(CameraInstructionStates.INSTRUCTION_STATE_NORMAL);
        val frontCheckParams: ViewGroup.LayoutParams = checkView.layoutParams;

        // clone these so we can vary the instruction text
        // according to the current animation state
        for (index in 1..textList.size) {

            val state = CameraInstructionStates.stateForIndex(index);

            // INSTRUCTION text
            val tv = AppCompatTextView(mContext);
            // apply style
            ViewStyler.applyStyle(tv, mSchema.textStyle())

            tv.text = buildInstructionText(textList, state);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalDpSize.toInt().toFloat())
            // Reuses the static view's LayoutParams object, so every cloned panel gets the same
            // size rules.
            tv.layoutParams = layoutParams;
            tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL;
            // Cloned panels may shrink to 1 sp, in steps of 1 sp, up to the size measured from the
            // static view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                tv, 1, normalDpSize.toInt(), 1, TypedValue.COMPLEX_UNIT_SP
            );
            tv.setTextColor(textColors);
            // If a flipper is still null the view is silently dropped, so onCreateView assigns
            // both flippers before calling this method.
            instructionsFlipper?.addView(tv);

            // CHECK VIEW animation indicators
            val cv = FrontCheckView(mContext, false);
            cv.setAnimationState(state);
            cv.layoutParams = frontCheckParams;
            checkViewFlipper?.addView(cv);

        }
    }


    /**
     * Durations are in milliseconds, and both flippers receive the same two Animation instances.
     */
    fun setFlipAnimations(animIn: Int, animOut: Int) {

        val inAnim_out: Animation = AnimationUtils.loadAnimation(
            mContext, android.R.anim.fade_in);
        inAnim_out.setDuration(animIn.toLong());

        val outAnim_out: Animation = AnimationUtils.loadAnimation(
            mContext, android.R.anim.fade_out);
        outAnim_out.setDuration(animOut.toLong());

        instructionsFlipper?.apply {
            inAnimation = inAnim_out
            outAnimation = outAnim_out
            // Advances to the next panel every 3000 ms, the same interval as the check view
            // flipper.
            flipInterval = 3000
        }

        checkViewFlipper?.apply {
            inAnimation = inAnim_out
            outAnimation = outAnim_out
            flipInterval = 3000
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity is not an AppCompatActivity.
        mContext = (activity as AppCompatActivity);
        mSchema = AmountFormatter2.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        (inflater.inflate(R.layout.rdc_fragment_camera_instruction_front, container, false) as ConstraintLayout).apply {
            // Set before addInstructionItems, because the spans built there copy these colours.
            this@CameraInstructionFrontFragment.textColor = mSchema.primaryColor(mContext)
            this@CameraInstructionFrontFragment.highlightColor = Color.RED
            instructionsFlipper = findViewById(R.id.instructionsFlipper)

            findViewById<AppCompatTextView>(R.id.headerText)?.apply {
                ViewStyler.applyStyle(this, mSchema.textStyle())
            }

            val ctv = findViewById<AppCompatTextView>(R.id.instructions)
            val testPtSize = ctv.getTextSize();
            val normalDpSize = ceil((testPtSize / this@CameraInstructionFrontFragment.resources.displayMetrics.density).toDouble());

            // apply style
            ViewStyler.applyStyle(ctv, mSchema.textStyle())

            // The static text may shrink only to 8 sp, unlike the 1 sp floor used for the cloned
            // panels.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                ctv, 8, normalDpSize.toInt(), 1, TypedValue.COMPLEX_UNIT_SP
            )


            this@CameraInstructionFrontFragment.checkViewFlipper =
                findViewById<ViewFlipper>(R.id.checkViewFlipper);
            this@CameraInstructionFrontFragment.checkViewFlipper?.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.rdcColorCheckBackground)
            );

            // Must follow the lookup of both flippers, or the new panels have nowhere to go.
            addInstructionItems(this);

            setFlipAnimations(500, 500);

            findViewById<ImageView>(R.id.info).apply {
                setImageDrawable(ViewStyler.tintedDrawable(mContext, R.drawable.rdc_info, mSchema.primaryColor(mContext)))
            }
        }

    /**
     * Stops both flippers before the fragment pauses, so neither keeps flipping while it is off
     * screen.
     */
    override fun onPause() {
        this.instructionsFlipper?.stopFlipping()
        this.checkViewFlipper?.stopFlipping()

        super.onPause()
    }

    /**
     * Restarts both flippers back to back so they flip together again.
     */
    override fun onResume() {
        super.onResume()
        this.instructionsFlipper?.startFlipping()
        this.checkViewFlipper?.startFlipping()

    }

}
