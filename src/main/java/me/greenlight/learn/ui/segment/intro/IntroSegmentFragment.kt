/*
 * Shows a lesson's intro screen, sends the user's taps to a view model as actions, and turns the
 * states and side effects it emits into screen updates or navigation. onViewCreated reads the
 * lesson arguments into fields and dispatches ViewScreen. render paints each state and keeps the
 * color theme, which the Start action later sends back. handleSideEffect moves on to the segment
 * wrapper, pops back to the home or first-time screen, or closes the SDK. The close button and the
 * back press both dispatch the same Close action with the two lesson flags, and a background track
 * plays from onResume until onDestroy.
 */
package me.greenlight.learn.ui.segment.intro

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide

import javax.inject.Inject

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.LearnSoundManager
import me.greenlight.learn.R
import me.greenlight.learn.databinding.FragmentLearnIntroBinding
import me.greenlight.learn.ui.BaseLearnFragment
import me.greenlight.learn.ui.extensions.loadFromUrl
import me.greenlight.learn.ui.extensions.isJSON
import me.greenlight.learn.ui.model.ColorTheme
import me.greenlight.learn.ui.segment.flyup.QuestInfoFlyUp
import me.greenlight.learn.ui.segment.outro.gone
import me.greenlight.learn.ui.segment.outro.visible
import me.greenlight.learn.ui.segment.outro.visibleIf

class IntroSegmentFragment : BaseLearnFragment<FragmentLearnIntroBinding, IntroSegmentUserAction, IntroSegmentViewState, IntroSegmentSideEffect>() {

    @Inject
    override lateinit var viewModel: IntroSegmentViewModel
    /**
     * Read only when the submit button is tapped; a missing argument gives an empty string.
     */
    private val profileType: String by lazy {
        requireArguments().getString("profile_type", "")
    }

    /**
     * Assigned only inside the arguments block of onViewCreated, so it stays unset when the
     * fragment has no arguments.
     */
    private lateinit var lessonId: String
    private var isParentSampleLesson: Boolean = false
    private var isFirstTimeUserExperienceLesson: Boolean = false
    /**
     * Set on every render; the submit listener reads it, so a tap before the first render would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var colorThemeData: ColorTheme

    /**
     * Registered in onViewCreated against viewLifecycleOwner, so the dispatcher drops it when the
     * view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    companion object {
        const val ARG_LESSON_ID = "lesson_id"
        const val ARG_PARENT_SAMPLE_LESSON = "parent_sample_lesson"
        const val FIRST_USER_EXPERIENCE_LESSON = "first_user_experience_lesson"
    }

    override fun handleSideEffect(sideEffect: IntroSegmentSideEffect) {
        when (sideEffect) {
            is IntroSegmentSideEffect.Start -> {
                // Navigates only while the intro fragment is the current destination, so a second
                // Start effect after leaving the screen does nothing.
                findNavController().safeNavigate(
                    destinationId = R.id.introSegmentFragment,
                    navActionId = R.id.action_introSegmentFragment_to_segmentWrapperFragment,
                    args = Bundle().apply {
                        putSerializable("start_data", sideEffect.startData)
                        putSerializable("color_theme_data", sideEffect.colorThemeData)
                    }
                )
            }

            is IntroSegmentSideEffect.GoToHome -> {
                // Inclusive false pops everything above learnHomeFragment and leaves that fragment
                // on top.
                findNavController().popBackStack(R.id.learnHomeFragment, false)
            }

            is IntroSegmentSideEffect.GoToParentFirstTime -> {
                findNavController().popBackStack(R.id.firstTimeExperienceParentFragment, false)
            }

            is IntroSegmentSideEffect.CloseLearnSDK -> {
                closeLearnSDK()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLearnIntroBinding {
        return FragmentLearnIntroBinding.inflate(inflater, container, false).also { binding ->
            val childName = requireArguments().getString("child_name", "")
            binding.buttonClose.setOnClickListener {
                // The flags are read at click time, so this picks up the values that onViewCreated
                // assigns after inflation.
                viewModel.dispatch(
                    IntroSegmentUserAction.Close(
                        isFirstTimeUserExperienceLesson,
                        isParentSampleLesson,
                    )
                )
            }

            binding.submitButton.setOnClickListener {
                // The click sound plays only while a context is attached, but the Start action is
                // dispatched either way.
                context?.let {
                    LearnSoundManager.playOneTimeAudio(it, R.raw.button_1)
                }
                viewModel.dispatch(IntroSegmentUserAction.Start(isFirstTimeUserExperienceLesson, childName, isParentSampleLesson, colorThemeData, profileType))
            }
            binding.textViewQuestBadge.isSelected = true
            binding.textViewQuestBadge.setOnClickListener {
                viewModel.dispatch(IntroSegmentUserAction.QuestInfoClicked)
            }
        }
    }

    override fun render(viewState: IntroSegmentViewState) {
        binding.apply {
            introTitle.text = viewState.title
            introSubtitle.text = viewState.description

            // Both lines use the same format resource with earned first and total second, for
            // example coins 3 and totalCoins 10 are passed in that order.
            textViewCoinsData.text = resources.getString(R.string.intro_data, viewState.coins, viewState.totalCoins)
            textViewXpData.text = resources.getString(R.string.intro_data, viewState.earnedXps, viewState.totalXps)

            loading.visibleIf(viewState.loading)

            // The star rating is only written on the try-again path, so on a first-time state the
            // rating view keeps its previous value.
            if (viewState.firstTime) {
                submitButton.text = resources.getText(R.string.get_started)
            } else {
                submitButton.text = resources.getText(R.string.try_again)
                rating.rating = viewState.stars.toFloat()
            }
            submitButton.isEnabled = true
            // A thumbnail that isJSON accepts goes to the Lottie view, with a bundled raw
            // animation given as localFileResId. That view is shown only from the load callback,
            // while any other value is loaded into the plain image view with Glide.
            if (viewState.thumbnail.isJSON()) {
                imageViewBanner.gone()
                imageViewLottieBanner.loadFromUrl(
                    url = viewState.thumbnail,
                    localFileResId = R.raw.segment_money_flying_animation
                ) {
                    imageViewLottieBanner.visible()
                }
            } else {
                imageViewLottieBanner.gone()
                imageViewBanner.visible()
                Glide.with(imageViewBanner).load(viewState.thumbnail).centerCrop().into(imageViewBanner)
            }
            val colorTheme = viewState.colorTheme
            // Kept for the Start action, which sends the theme on to the next screen.
            colorThemeData = colorTheme
            // Empty color strings are skipped. Non-empty ones must be a format Color.parseColor
            // accepts, such as "#1A2B3C", or it throws IllegalArgumentException.
            if (colorTheme.background.isNotEmpty()) root.setBackgroundColor(Color.parseColor(colorTheme.background))
            if (colorTheme.accent2.isNotEmpty()) submitButton.setBackgroundColor(Color.parseColor(colorTheme.accent2))
            if (colorTheme.text.isNotEmpty()) {
                introSubtitle.setTextColor(Color.parseColor(colorTheme.text))
                introTitle.setTextColor(Color.parseColor(colorTheme.text))
            }
            if (colorTheme.textOnAccent.isNotEmpty()) submitButton.setTextColor(Color.parseColor(colorTheme.textOnAccent))

            textViewQuestBadge.apply {
                // The badge is only made visible here; a later state with null questData does not
                // hide it again.
                viewState.questData?.let {
                    visible()
                    text = viewState.questData.titleAndProgress
                }
            }
            updateQuestInfoDialog(viewState)
        }
    }

    private fun closeLearnSDK() {
        // Passes null when this fragment has no parent or the parent has no activity.
        LearnSDK.closeSDK( parentFragment?.activity?.supportFragmentManager)
    }

    private fun onBackPressed() {
        viewModel.dispatch(IntroSegmentUserAction.Close(isFirstTimeUserExperienceLesson, isParentSampleLesson))
    }

    private fun updateQuestInfoDialog(viewState: IntroSegmentViewState) {
        // Without dialog data the compose view keeps whatever content it last had.
        val questInfoDialogData = viewState.questInfoDialogData ?: return
        binding.composeViewModal.setContent {
            // When the flag is false the content composes nothing, which removes the fly-up. Both
            // the button and an outside dismiss dispatch the same dismiss action.
            if (viewState.isQuestInfoDialogShown)
                QuestInfoFlyUp(
                    questData = questInfoDialogData.questData,
                    onButtonClick = { viewModel.dispatch(IntroSegmentUserAction.QuestInfoDismissRequested) },
                    onDismissRequest = { viewModel.dispatch(IntroSegmentUserAction.QuestInfoDismissRequested) },
                )
        }
    }

    override fun handleError(error: Throwable) {
        // Errors without a message are dropped silently.
        error.message?.let{
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }
    }

    override fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the track that onResume starts.
        LearnSoundManager.stopBackgroundResource(R.raw.level_up_shell_introscreen)
    }

    override fun onResume() {
        super.onResume()
        // Playback is requested again on every resume, not only on the first.
        context?.let {
            LearnSoundManager.playBackgroundResource(it, R.raw.level_up_shell_introscreen, true, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            lessonId = it.getString(ARG_LESSON_ID, "")
            // Both flags default to false when their keys are missing.
            isParentSampleLesson = it.getBoolean(ARG_PARENT_SAMPLE_LESSON)
            isFirstTimeUserExperienceLesson = it.getBoolean(FIRST_USER_EXPERIENCE_LESSON)
            viewModel.dispatch(IntroSegmentUserAction.ViewScreen(lessonId, isParentSampleLesson))
        }

        val activity = requireActivity() as AppCompatActivity
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}

/**
 * Runs the action only from the expected destination. For example, after a double tap the first
 * navigate changes currentDestination, so the second call is skipped. A null current destination
 * also skips navigation.
 */
fun NavController.safeNavigate(
    destinationId: Int,
    navActionId: Int,
    args: Bundle? = null
) {
    if (currentDestination?.id == destinationId) {
        navigate(navActionId, args)
    }
}
