/*
 * Drives a parent's first-time screen in the learning section. onViewCreated passes the fragment
 * arguments to the view model as a ViewScreen action, and render redraws the screen from each
 * ExperienceViewState. handleSideEffect turns side effects into navigation, external intents or
 * closing the SDK. Taps and back presses never act directly: they dispatch actions and wait for
 * the matching side effect. render picks one of two layouts based on whether the child is engaged,
 * and it starts looping background audio that onDestroy stops.
 */
package me.greenlight.learn.ui.firsttimeexp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.LearnSoundManager
import me.greenlight.learn.R
import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.learn.databinding.FragmentParentFirstTimeExpBinding
import me.greenlight.learn.ui.BaseLearnFragment
import me.greenlight.learn.ui.segment.outro.gone
import me.greenlight.learn.ui.segment.outro.visible

class FirstTimeExperienceParentFragment :
    BaseLearnFragment<FragmentParentFirstTimeExpBinding, ExperienceUserAction, ExperienceViewState, ExperienceSideEffect>() {
    /**
     * Filled by the Dagger injection in initDependencies, so that must run before anything
     * dispatches.
     */
    @Inject
    override lateinit var viewModel: FirstTimeExperienceViewModel

    /**
     * Read lazily from the required arguments and falls back to empty when "profile_type" is
     * absent; requireArguments throws if the fragment has no arguments at all.
     */
    private val profileType by lazy { requireArguments().getString("profile_type", "") }

    /**
     * Enabled from the start and registered against the view lifecycle in onViewCreated, so a back
     * press goes through the view model's Close action instead of the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Side effects not listed reach the empty else branch and are ignored.
     */
    override fun handleSideEffect(sideEffect: ExperienceSideEffect) {
        when (sideEffect) {
            is ExperienceSideEffect.Close -> LearnSDK.closeSDK(parentFragment?.activity?.supportFragmentManager)
            ExperienceSideEffect.StartSampleLesson -> {
                context?.let {
                    // Plays the click sound before navigating; this is skipped when the fragment
                    // has no context.
                    LearnSoundManager.playOneTimeAudio(it, R.raw.button_2)
                }

                // Opens the intro segment as a sample lesson: lesson_id is left empty,
                // parent_sample_lesson marks the parent flow and the profile type is forwarded
                // unchanged.
                findNavController().navigate(R.id.introSegmentFragment, Bundle().apply {
                    putString("lesson_id", "")
                    putString("profile_type", profileType)
                    putBoolean("parent_sample_lesson", true)
                })
            }
            ExperienceSideEffect.GoToLevelUpBlog -> {
                // Opens the blog address from resources with whichever app handles ACTION_VIEW.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.level_up_blog_url))
                    )
                )
            }
            ExperienceSideEffect.OpenShareDialog -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_first_time_exp))
                    type = "text/plain"
                }

                // Wrapping the intent in a chooser shows the app picker every time instead of a
                // remembered default; the null title leaves the system's default label.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
            else -> {}
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentParentFirstTimeExpBinding {
        return FragmentParentFirstTimeExpBinding.inflate(inflater, container, false).apply {
            // The close button dispatches the same Close action as the back callback, so both
            // paths end in the Close side effect.
            buttonClose.setOnClickListener { viewModel.dispatch(ExperienceUserAction.Close) }
        }
    }

    override fun render(viewState: ExperienceViewState) {
        val showEngagedChildInfo = viewState.isChildEngaged
        binding.run {
            if (showEngagedChildInfo) {
                renderEngagedChildInfo(viewState)
            } else {
                renderUnengagedChildInfo(viewState)
            }

            // Replaced with an equivalent listener on each render, so repeated renders leave a
            // single handler.
            buttonSampleLesson.setOnClickListener {
                viewModel.dispatch(ExperienceUserAction.PlaySampleClicked)
            }

            // Started on every render while sounds are enabled and stopped only in onDestroy.
            if (viewState.soundsEnable) {
                context?.let {
                    LearnSoundManager.playBackgroundResource(it, R.raw.level_up_shell_introscreen, true, true, 1L, 1L)
                }
            }
        }
    }

    private fun onBackPressed() {
        viewModel.dispatch(ExperienceUserAction.Close)
    }

    private fun renderEngagedChildInfo(viewState: ExperienceViewState) =
        binding.apply {
            // completedLessonCount both picks the plural form and fills the text along with the
            // child's name; in English, a count of 1 selects the singular entry and 4 selects the
            // plural one.
            title.text = resources.getQuantityString(R.plurals.engaged_child_first_time_title, viewState.completedLessonCount, viewState.childName, viewState.completedLessonCount)
            submitButton.text = getString(R.string.learn_more)
            submitButton.setOnClickListener {
                viewModel.dispatch(ExperienceUserAction.LearnMoreClicked)
            }
            textViewBrain.text =
                getString(R.string.child_last_completed_lesson, viewState.lastCompletedLessonTitle)
            // The engaged layout hides the coin and pig rows and shows the party row; the
            // unengaged path leaves these views as they are.
            imageViewCoins.gone()
            textViewCoins.gone()
            imageViewPig.gone()
            textViewPig.gone()
            imageViewParty.visible()
            textViewParty.visible()
        }

    private fun renderUnengagedChildInfo(viewState: ExperienceViewState) =
        binding.apply {
            // Unengaged children get an invite button labelled with their name that dispatches
            // ShareChild.
            submitButton.text =
                resources.getString(R.string.invite_child_name, viewState.childName)
            submitButton.setOnClickListener {
                viewModel.dispatch(ExperienceUserAction.ShareChild)
            }
        }

    override fun handleError(error: Throwable) {
        // Errors without a message show nothing.
        error.message?.let {
            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    /**
     * Stops the looping intro track started in render so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        LearnSoundManager.stopBackgroundResource(R.raw.level_up_shell_introscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments nothing is dispatched; a missing child_name becomes an empty string,
        // and a missing or differently typed child_profile_data becomes null.
        arguments?.let {
            viewModel.dispatch(
                ExperienceUserAction.ViewScreen(
                    it.getString("child_name").orEmpty(),
                    it.getSerializable("child_profile_data") as? CardChildProfileData,
                    profileType
                )
            )
        }

        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
