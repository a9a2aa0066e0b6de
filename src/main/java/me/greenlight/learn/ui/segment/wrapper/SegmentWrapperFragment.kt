/*
 * Runs one lesson as a sequence of segments inside a shared screen that holds a progress bar, a
 * container and a single submit button. It reads the start data and color theme from its arguments
 * and sends the start data to SegmentWrapperViewModel. The view model answers with view states,
 * drawn by render, and with side effects that load one child segment fragment at a time, play
 * sounds, show fly-ups or dialogs, and navigate away. Each child reports back through one of three
 * listener objects, which turn its callbacks into user actions. The view model therefore owns the
 * submit button's text, click handler, enabled state and visibility. Background music starts on
 * resume, pauses for video segments and stops on destroy.
 */
package me.greenlight.learn.ui.segment.wrapper

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.LearnSoundManager
import me.greenlight.learn.R
import me.greenlight.learn.data.model.EndLessonData
import me.greenlight.learn.databinding.FragmentSegmentWrapperBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.BaseLearnFragment
import me.greenlight.learn.ui.model.ColorTheme
import me.greenlight.learn.ui.model.EndSegmentData
import me.greenlight.learn.ui.model.LessonStartData
import me.greenlight.learn.ui.segment.binary.BinarySegmentFragment
import me.greenlight.learn.ui.segment.flyup.FlyUpBottomSheetDialog
import me.greenlight.learn.ui.segment.multiplechoice.MultipleChoiceSegmentFragment
import me.greenlight.learn.ui.segment.scenario.ScenarioSegmentFragment
import me.greenlight.learn.ui.segment.video.VideoSegmentFragment
import me.greenlight.learn.ui.view.dialog.CloseSegmentDialog
import me.greenlight.learn.ui.view.flyup.EndSegmentView
import me.greenlight.learn.ui.view.flyup.FlyUpView

internal open class SegmentWrapperFragment :
    BaseLearnFragment<FragmentSegmentWrapperBinding, SegmentWrapperUserAction, SegmentWrapperViewState, SegmentWrapperSideEffect>() {

    companion object {
        /**
         * Read as LessonStartData in onViewCreated; a missing or mistyped value reaches the view
         * model as null.
         */
        const val ARG_START_DATA = "start_data"
        /**
         * Key used for the EndLessonData that goToLessonOutro passes to the outro destination.
         */
        const val OUTRO_DATA = "outro_data"
        /**
         * Read in inflateBinding and passed on to scenario segments and the outro destination.
         */
        const val ARG_COLOR_THEME_DATA = "color_theme_data"
    }

    override lateinit var viewModel: SegmentWrapperViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set only in inflateBinding. handleSideEffect, setupEndSegmentFlyUp and goToLessonOutro read
     * it, so they must not run before the binding is inflated.
     */
    private lateinit var colorThemeData: ColorTheme

    /**
     * Shared by binary and multiple-choice segments. onSegmentStart sets the button text and click
     * handler but leaves the enabled state unchanged; onAnswerSelected is what enables submit.
     */
    private val testSegmentListener = object : BinarySegmentFragment.Listener,
        MultipleChoiceSegmentFragment.Listener {
        override fun onSegmentStart(buttonText: String, submitListener: View.OnClickListener) {
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitText(buttonText))
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitListener(submitListener))
            LearnSoundManager.resume()
        }

        // Order matters: the view model records the end before it is asked to show the
        // end-of-segment fly-up for the same data.
        override fun onSegmentEnd(endSegmentData: EndSegmentData) {
            viewModel.dispatch(SegmentWrapperUserAction.CurrentSegmentEnded(endSegmentData))
            viewModel.dispatch(SegmentWrapperUserAction.CurrentSegmentShowedEndFlyUp(endSegmentData))
        }

        override fun onAnswerSelected() {
            viewModel.dispatch(SegmentWrapperUserAction.SegmentEnabledSubmit)
        }
    }

    /**
     * Unlike the test listener, a scenario enables submit as soon as it starts. Its onSegmentEnd
     * does not request the end fly-up.
     */
    private val scenarioSegmentListener = object : ScenarioSegmentFragment.Listener {
        override fun onButtonTextUpdate(buttonText: String) {
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitText(buttonText))
        }

        override fun onFlyUpShowRequested(view: FlyUpView) {
            // The flag marks the fly-up as cancelable. When showFlyUp hides a cancelable fly-up,
            // it re-enables the submit button disabled on the next line.
            viewModel.dispatch(SegmentWrapperUserAction.SegmentShowedFlyUp(view, true))
            viewModel.dispatch(SegmentWrapperUserAction.SegmentDisabledSubmit)
        }

        override fun onSegmentEnd(endSegmentData: EndSegmentData) {
            viewModel.dispatch(SegmentWrapperUserAction.CurrentSegmentEnded(endSegmentData))
        }

        override fun onSegmentStart(buttonText: String, submitListener: View.OnClickListener) {
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitText(buttonText))
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitListener(submitListener))
            viewModel.dispatch(SegmentWrapperUserAction.SegmentEnabledSubmit)
            LearnSoundManager.resume()

        }
    }

    /**
     * The video plays full screen with submit hidden. Once it is watched, the button is enabled,
     * relabelled and shown, and its click handler is replaced.
     */
    private val videoSegmentListener = object : VideoSegmentFragment.Listener {
        override fun onVideoSegmentWatched(endSegmentData: EndSegmentData, buttonText: String) {
            viewModel.dispatch(SegmentWrapperUserAction.CurrentSegmentEnded(endSegmentData))
            viewModel.dispatch(SegmentWrapperUserAction.SegmentEnabledSubmit)
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitText(buttonText))
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitVisibility(true))
            viewModel.dispatch(
                SegmentWrapperUserAction.SegmentChangedSubmitListener {
                    // Resumes the theme music that LoadVideoSegment paused, before moving on to
                    // the next step.
                    LearnSoundManager.resumeBackgroundResource(R.raw.level_up_shell_theme)
                    viewModel.dispatch(
                        SegmentWrapperUserAction.ClickedContinue
                    )
                })
        }

        // Hides submit again while the video replays; onVideoReplay does not change its enabled
        // state or handler.
        override fun onVideoReplay() {
            viewModel.dispatch(SegmentWrapperUserAction.SegmentChangedSubmitVisibility(false))
        }
    }

    /**
     * Enabled from the start, so the system back action always becomes an exit request, the same
     * action the progress bar's close control sends.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dispatch(SegmentWrapperUserAction.ExitRequested)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Music started in onResume is stopped only here, when the fragment itself is destroyed,
        // not when its view is.
        LearnSoundManager.stopBackgroundResource(R.raw.level_up_shell_theme)
    }

    override fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSegmentWrapperBinding {
        val binding = FragmentSegmentWrapperBinding.inflate(inflater, container, false)
        // A hard cast: a missing or wrong theme argument throws here while the view is being
        // created.
        colorThemeData = requireArguments().getSerializable(ARG_COLOR_THEME_DATA) as ColorTheme
        binding.progressView.setThemeColors(colorThemeData.accent1, colorThemeData.text)

        // Empty theme strings keep the layout's own colors. A non-empty string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (colorThemeData.accent2.isNotEmpty())
            binding.submitButton.setBackgroundColor(Color.parseColor(colorThemeData.accent2))

        if (colorThemeData.textOnAccent.isNotEmpty())
            binding.submitButton.setTextColor(Color.parseColor(colorThemeData.textOnAccent))

        if (colorThemeData.background.isNotEmpty())
            binding.root.setBackgroundColor(Color.parseColor(colorThemeData.background))

        binding.progressView.onClose {
            viewModel.dispatch(SegmentWrapperUserAction.ExitRequested)
        }
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is not attached, so no music starts without a context.
        context?.let {
            LearnSoundManager.playBackgroundResource(it,R.raw.level_up_shell_theme, true, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created with the injected factory, so initDependencies must already have injected
        // viewModelFactory. It is assigned before super.onViewCreated runs.
        viewModel = ViewModelProvider(this, viewModelFactory)[SegmentWrapperViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        // Listens on the activity's fragment manager and only while this view exists. Any result
        // posted under this key confirms closing the lesson.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "dismiss_close_segment_dialog", viewLifecycleOwner
        ) { _, _ ->
            viewModel.dispatch(SegmentWrapperUserAction.CloseLessonConfirmed)
        }

        val startData = requireArguments().getSerializable(ARG_START_DATA) as? LessonStartData
        viewModel.dispatch(SegmentWrapperUserAction.ViewScreen(startData))

        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

    }

    /**
     * The step count comes from the size of the segment list, so an empty list gives the progress
     * bar zero steps.
     */
    override fun render(viewState: SegmentWrapperViewState) {
        binding.progressView.setSteps(viewState.segmentList.size)
        binding.progressView.setExperience(viewState.earnedXps)
        binding.progressView.setStep(viewState.currentStep)

        binding.submitButton.apply {
            // A disabled button is drawn at half opacity and ignores clicks.
            alpha = if (viewState.isSubmitButtonEnabled) 1f else 0.5f
            isEnabled = viewState.isSubmitButtonEnabled
            visibility = if (viewState.isSubmitButtonVisible) View.VISIBLE else View.GONE
            text =
                viewState.submitButtonText.run { if (isNotEmpty()) this else getString(R.string.submit) }
            setOnClickListener(viewState.submitButtonListener)
        }
    }

    override fun handleError(error: Throwable) {
        // Shows a toast only when the error carries a message; errors without one are dropped
        // silently.
        error.message?.let {
            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun handleSideEffect(sideEffect: SegmentWrapperSideEffect) {
        // Chaining run onto the when makes it an expression, so the compiler demands that every
        // side-effect type has a branch.
        when (sideEffect) {
            is SegmentWrapperSideEffect.LoadBinarySegment -> BinarySegmentFragment.newInstance(
                sideEffect.segment
            ).run {
                listener = testSegmentListener
                // Binary, multiple-choice and scenario segments use the windowed layout, which
                // keeps the submit button visible.
                attachSegmentFragment(this, false)
            }
            is SegmentWrapperSideEffect.LoadMultipleChoiceSegment -> MultipleChoiceSegmentFragment.newInstance(
                sideEffect.segment
            ).run {
                listener = testSegmentListener
                attachSegmentFragment(this, false)
            }
            is SegmentWrapperSideEffect.LoadScenarioSegment -> ScenarioSegmentFragment.newInstance(sideEffect.segment, colorThemeData).run {
                listener = scenarioSegmentListener
                attachSegmentFragment(this, false)
            }
            SegmentWrapperSideEffect.ShowCloseLessonAlert -> showCloseLessonAlert()
            SegmentWrapperSideEffect.SuccessAnswerSound -> context?.let {
                LearnSoundManager.playOneTimeAudio(
                    it,
                    R.raw.correct_2
                )
            }
            SegmentWrapperSideEffect.ErrorAnswerSound -> context?.let {
                LearnSoundManager.playOneTimeAudio(
                    it,
                    R.raw.freeze_3_answer_input_2
                )
            }
            is SegmentWrapperSideEffect.LoadVideoSegment -> {
                // Music pauses while a video plays and resumes through the handler set in
                // onVideoSegmentWatched.
                LearnSoundManager.pauseBackgroundResource(R.raw.level_up_shell_theme)
                // The double-bang throws NullPointerException if the segment has no video segment
                // data.
                VideoSegmentFragment.newInstance(sideEffect.segment.onLessonVideoSegment!!.video, profileType = sideEffect.profileType).run {
                    listener = videoSegmentListener
                    attachSegmentFragment(this, true)
                }
            }
            SegmentWrapperSideEffect.GoToParentFirstTime -> goToParentFirstTimeFragment()
            is SegmentWrapperSideEffect.ShowCustomFlyUp -> showFlyUp(
                sideEffect.customView,
                sideEffect.cancelable
            )
            is SegmentWrapperSideEffect.ShowEndSegmentFlyUp -> setupEndSegmentFlyUp(sideEffect.endSegmentData, sideEffect.flyUPImageType)
            is SegmentWrapperSideEffect.EndLesson -> goToLessonOutro(sideEffect.outroData)
        }.run { /* do nothing */ }
    }


    /**
     * Builds the end-of-segment fly-up in the lesson's theme colors, using the same empty-string
     * checks as inflateBinding. It is shown as non-cancelable, so hiding it reports the fly-up as
     * closed instead of re-enabling submit.
     */
    private fun setupEndSegmentFlyUp(endSegmentData: EndSegmentData, flyUPImageType: FeedbackImageType) {
        val view = EndSegmentView(requireContext()).apply {
            this.endSegmentData = endSegmentData
            this.flyUpImageType = flyUPImageType

            if (colorThemeData.background.isNotEmpty())
                setBackgroundColor(Color.parseColor(colorThemeData.background))

            if (colorThemeData.textOnAccent.isNotEmpty())
                setContinueButtonTextColor(Color.parseColor(colorThemeData.textOnAccent))

            if (colorThemeData.accent2.isNotEmpty())
                setContinueButtonColor(Color.parseColor(colorThemeData.accent2))
        }

        showFlyUp(view, false)
    }

    /**
     * The layout is switched before the transaction so the new child appears in the right frame.
     * replace removes the previous segment, and each fragment is tagged with its class's simple
     * name.
     */
    private fun attachSegmentFragment(fragment: Fragment, isFullScreen: Boolean) {
        if (isFullScreen) setupForFullScreenSegment()
        else setupForWindowedSegment()

        childFragmentManager.beginTransaction()
            .replace(R.id.frameSegmentContainer, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    private fun goToLessonOutro(outro: EndLessonData) {
        // Must run before navigate: it marks the lesson completed on the home destination's saved
        // state. getBackStackEntry throws IllegalArgumentException if that destination is not on
        // the back stack.
        setLessonCompletedStatusArgument()
        findNavController().navigate(
            R.id.action_segmentWrapperFragment_to_outroSegmentFragment,
            Bundle().apply {
                putSerializable(OUTRO_DATA, outro)
                putSerializable(ARG_COLOR_THEME_DATA, colorThemeData)
            }
        )
    }

    private fun goToParentFirstTimeFragment() {
        // Passing false keeps the first-time parent destination and removes everything above it.
        findNavController().popBackStack(R.id.firstTimeExperienceParentFragment, false)
    }

    private fun setLessonCompletedStatusArgument() {
        findNavController().getBackStackEntry(R.id.learnHomeFragment).savedStateHandle["completed_lesson"] =
            true
    }

    /**
     * Full screen hides submit and pins the container to the top of the parent with zero margins,
     * so the content also covers the progress bar's area.
     */
    private fun setupForFullScreenSegment() {
        binding.submitButton.visibility = View.GONE
        binding.progressView.isFullScreenContent = true
        binding.frameSegmentContainer.layoutParams =
            (binding.frameSegmentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 0
                topMargin = 0
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
    }

    /**
     * Restores the windowed layout: the container sits below the progress bar with the configured
     * top margin. topToTop is unset so the parent-top constraint from full-screen mode no longer
     * applies.
     */
    private fun setupForWindowedSegment() {
        binding.submitButton.visibility = View.VISIBLE
        binding.progressView.isFullScreenContent = false
        binding.frameSegmentContainer.layoutParams =
            (binding.frameSegmentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_0)
                topMargin = resources.getDimensionPixelSize(R.dimen.segment_container_top_margin)
                topToBottom = binding.progressView.id
                topToTop = ConstraintLayout.LayoutParams.UNSET
            }
    }

    private fun showCloseLessonAlert() {
        // Shown with the child fragment manager, while confirmation arrives through the
        // activity-level result listener registered in onViewCreated.
        CloseSegmentDialog().show(childFragmentManager, CloseSegmentDialog.TAG)
    }

    /**
     * Each call creates a new bottom sheet under the same tag. Continue dispatches
     * ClickedContinue; how hiding is reported depends on the cancelable flag.
     */
    private fun showFlyUp(view: FlyUpView, cancelable: Boolean) {
        FlyUpBottomSheetDialog.newInstance(view,
            continueClickListener = { viewModel.dispatch(SegmentWrapperUserAction.ClickedContinue) },
            onHideListener = {
                if(cancelable) {
                    // Cancelable fly-ups come from scenario segments, which disabled submit when
                    // the fly-up opened.
                    viewModel.dispatch(SegmentWrapperUserAction.SegmentEnabledSubmit)
                } else {
                    // Non-cancelable fly-ups, such as the end-of-segment one, report that they are
                    // closed by sending false with the view they were shown with.
                    viewModel.dispatch(SegmentWrapperUserAction.SegmentShowedFlyUp(view, false))
                }
            }

        ).show(childFragmentManager, "FlyUpBottomSheetDialog")
    }
}
