/*
 * Shows one scenario segment of a lesson: the scenario list goes into a recycler, and a fly-up
 * panel offers the answer options. newInstance packs the segment data and color theme into
 * arguments, and onViewCreated reads them back and sends ViewScreen to the view model. User taps
 * reach the view model through dispatch. View states refresh the recycler and the panel's answer
 * list, while side effects drive the panel, the feedback, the button text and the segment end. The
 * host must set listener; while it is null, ShowAnswers opens nothing and start, end and
 * button-text callbacks are dropped.
 */
package me.greenlight.learn.ui.segment.scenario

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.data.graphql.fragment.Lesson
import me.greenlight.learn.databinding.FragmentScenarioSegmentBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.model.ColorTheme
import me.greenlight.learn.ui.model.ScenarioOption
import me.greenlight.learn.ui.model.ScenarioSegmentData
import me.greenlight.learn.ui.segment.GeneralSegmentListener
import me.greenlight.learn.ui.view.flyup.FlyUpView
import me.greenlight.platform.arch.MVIFragment

internal class ScenarioSegmentFragment :
    MVIFragment<FragmentScenarioSegmentBinding, ScenarioSegmentUserAction, ScenarioSegmentViewState, ScenarioSegmentSideEffect>() {

    interface Listener : GeneralSegmentListener {
        fun onButtonTextUpdate(buttonText: String)
        fun onFlyUpShowRequested(flyUpView: FlyUpView)
    }

    internal var listener: Listener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override lateinit var viewModel: ScenarioSegmentViewModel

    /**
     * Lazy, so requireContext is only called once the fragment is attached; the one panel instance
     * keeps its listeners and answer list across every side effect.
     */
    private val segmentFlyUpView: ScenarioFlyUpView by lazy {
        ScenarioFlyUpView(requireContext())
    }

    /**
     * Read when ShowAnswers is handled, so it must already be assigned in onViewCreated by then.
     */
    private lateinit var colorThemeData: ColorTheme

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScenarioSegmentBinding {
        // Uses the fragment's own layoutInflater rather than the inflater parameter.
        return FragmentScenarioSegmentBinding.inflate(layoutInflater, container, false).apply {
            recyclerScenarios.adapter = ScenarioListAdapter()
            // The lambda reads viewModel only on click, after onViewCreated has assigned it.
            segmentFlyUpView.submitListener = {
                viewModel.dispatch(ScenarioSegmentUserAction.SubmitClicked)
            }
        }
    }

    override fun handleSideEffect(sideEffect: ScenarioSegmentSideEffect) {
        when (sideEffect) {
            is ScenarioSegmentSideEffect.ShowAnswers -> {
                // The answer listener is reassigned on every ShowAnswers, replacing any earlier
                // one.
                listener?.let {
                    segmentFlyUpView.answerSelectListener = { answerData ->
                        viewModel.dispatch(
                            ScenarioSegmentUserAction.AnswerSelected(
                                answerData.answerId
                            )
                        )
                    }
                    // An empty theme string keeps the panel's default color; a non-empty one goes
                    // to Color.parseColor, which throws IllegalArgumentException for text it
                    // cannot parse, such as "#12".
                    if (colorThemeData.background.isNotEmpty()) {
                        segmentFlyUpView.setBackgroundColor(Color.parseColor(colorThemeData.background))
                    }
                    if (colorThemeData.textOnAccent.isNotEmpty()) {
                        segmentFlyUpView.setContinueButtonTextColor(Color.parseColor(colorThemeData.textOnAccent))
                    }
                    if (colorThemeData.accent2.isNotEmpty()) {
                        segmentFlyUpView.setContinueButtonColor(Color.parseColor(colorThemeData.accent2))
                    }
                    // The host decides where and how the configured panel is displayed.
                    it.onFlyUpShowRequested(segmentFlyUpView)
                }
            }
            is ScenarioSegmentSideEffect.ShowFeedback -> {
                // Feedback goes into the same panel instance that ShowAnswers handed to the host.
                segmentFlyUpView.showFeedback(sideEffect.selectedOption, sideEffect.imageType)
            }
            is ScenarioSegmentSideEffect.EndSegment -> {
                listener?.onSegmentEnd(sideEffect.endSegmentData)
            }
            is ScenarioSegmentSideEffect.UpdateButtonText -> {
                listener?.onButtonTextUpdate(sideEffect.buttonText)
            }
        }
    }

    /**
     * Pushes the latest answers into the panel on every state, even while it is hidden, so they
     * are current whenever it opens.
     */
    override fun render(viewState: ScenarioSegmentViewState) {
        (binding.recyclerScenarios.adapter as ScenarioListAdapter).submitList(viewState.scenario)
        segmentFlyUpView.answerList = viewState.answerList
    }

    /**
     * Errors without a message are ignored.
     */
    override fun handleError(error: Throwable) {
        error.message?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The factory is a lateinit injected field, so injection has to run before the view model
        // is built, and the view model is assigned before super.onViewCreated runs.
        initDependencies()
        viewModel = ViewModelProvider(this, viewModelFactory)[ScenarioSegmentViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrong-typed argument makes this cast throw, so the fragment must be created
        // through newInstance.
        val data = requireArguments().getSerializable(ARG_SEGMENT_DATA) as ScenarioSegmentData
        colorThemeData = requireArguments().getSerializable(ARG_COLOR_THEME_DATA) as ColorTheme
        viewModel.dispatch(ScenarioSegmentUserAction.ViewScreen(data))
        // Hands the host the keep-going label plus a callback that sends ChooseClicked to the view
        // model.
        listener?.onSegmentStart(getString(R.string.keep_going)) {
            viewModel.dispatch(ScenarioSegmentUserAction.ChooseClicked)
        }
    }

    private fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    companion object {

        private const val ARG_SEGMENT_DATA = "segment_data"
        private const val ARG_COLOR_THEME_DATA = "color_theme_data"

        /**
         * If onLessonScenarioSegment is null, this yields empty lists and empty button text
         * instead of null fields.
         */
        fun newInstance(segment: Lesson.Segment, colorThemeData: ColorTheme): ScenarioSegmentFragment {
            val args = Bundle()
            args.putSerializable(
                ARG_SEGMENT_DATA, ScenarioSegmentData(
                    scenario = segment.onLessonScenarioSegment?.scenario ?: listOf(),
                    options = segment.onLessonScenarioSegment?.options?.map {
                        ScenarioOption.fromScenarioSegmentOption(it)
                    } ?: listOf(),
                    buttonText = segment.onLessonScenarioSegment?.showOptionsAction ?: ""
                )
            )
            args.putSerializable(ARG_COLOR_THEME_DATA, colorThemeData)
            val fragment = ScenarioSegmentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
