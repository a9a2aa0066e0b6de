/*
 * Shows the end-of-lesson screen (earned XP and coins, star rating, quest progress and a banner)
 * and sends the user's choice of next step to the view model. onViewCreated reads the lesson
 * result and colour theme from the arguments and dispatches ViewScreen. render then takes the
 * resulting view states, and handleSideEffect turns one-shot events into navigation, sheets,
 * sharing or saving. Buttons and system back dispatch user actions instead of navigating directly,
 * and render rebinds the submit button to match quest progress. A looping background sound starts
 * on each resume and stops only in onDestroy.
 */
package me.greenlight.learn.ui.segment.outro

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.LearnSoundManager
import me.greenlight.learn.R
import me.greenlight.learn.data.model.EndLessonData
import me.greenlight.learn.databinding.FragmentLearnOutroBinding
import me.greenlight.learn.ui.BaseLearnFragment
import me.greenlight.learn.ui.extensions.isJSON
import me.greenlight.learn.ui.extensions.loadFromUrl
import me.greenlight.learn.ui.extensions.setAnimationsSequence
import me.greenlight.learn.ui.model.ColorTheme
import me.greenlight.learn.ui.reward.congratsflyup.CongratsFlyUp
import me.greenlight.learn.ui.reward.congratsflyup.CongratsFlyUpViewModel
import me.greenlight.learn.util.ShareIntentFactory
import me.greenlight.learn.util.saveToGallery
import me.greenlight.learn.util.toUri

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hides with GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun View.visibleIf(boolean: Boolean) {
    visibility = if (boolean) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * outroData and colorTheme are set only from the fragment arguments, so any click, back press or
 * render that reads them before onViewCreated has run would hit an uninitialized lateinit.
 */
class OutroSegmentFragment :
    BaseLearnFragment<FragmentLearnOutroBinding, OutroSegmentUserAction, OutroSegmentViewState, OutroSegmentSideEffect>() {
    @Inject
    override lateinit var viewModel: OutroSegmentViewModel

    @Inject
    lateinit var congratsFlyUpViewModel: CongratsFlyUpViewModel

    /**
     * Read by the back, submit and close handlers and by the lazy dialog; it stays unset if the
     * fragment has no arguments.
     */
    private lateinit var outroData: EndLessonData
    lateinit var colorTheme: ColorTheme

    /**
     * Built on first use, so it takes profileType from outroData and needs the fragment attached
     * at that moment.
     */
    private val dialog: CongratsFlyUp by lazy {
        CongratsFlyUp(requireContext(), requireActivity().activityResultRegistry, outroData.profileType, congratsFlyUpViewModel)
    }
    /**
     * Enabled from creation, so system back never pops the stack directly; it dispatches Close
     * like the close button does.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

    private fun onBackPressed() {
        viewModel.dispatch(OutroSegmentUserAction.Close(outroData.isParentSampleLesson))
    }

    /**
     * Errors without a message are dropped silently; only a non-null message is shown as a long
     * toast.
     */
    override fun handleError(error: Throwable) {
        error.message?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
    }

    override fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    /**
     * Runs again on every resume. The sound is stopped only in onDestroy, not when the view is
     * destroyed.
     */
    override fun onResume() {
        super.onResume()
        context?.also {
            LearnSoundManager.playBackgroundResource(it, R.raw.level_up_shell_outroscreen, saveAfterPause = true, keepPlaying = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LearnSoundManager.stopBackgroundResource(R.raw.level_up_shell_outroscreen)
    }

    /**
     * These listeners are the defaults. When a quest is present, render later replaces the submit
     * button's listener with a reward, retry or next-lesson action.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLearnOutroBinding {
        val binding = FragmentLearnOutroBinding.inflate(inflater, container, false)
        with(binding) {
            submitButton.setOnClickListener {
                viewModel.dispatch(OutroSegmentUserAction.Close(outroData.isParentSampleLesson))
            }
            buttonClose.setOnClickListener {
                viewModel.dispatch(OutroSegmentUserAction.Close(outroData.isParentSampleLesson))
            }
        }
        return binding
    }

    /**
     * super runs first so the base setup is done before ViewScreen is dispatched with the lesson
     * data the view model needs to build its state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The cast throws if the key is missing or holds another type, because the target type
            // is non-null.
            outroData = it.getSerializable("outro_data") as EndLessonData
            colorTheme = (it.getSerializable("color_theme_data") as ColorTheme)
            viewModel.dispatch(OutroSegmentUserAction.ViewScreen(outroData))
        }
        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * popBackStack with inclusive=false leaves the named destination on top, so home, intro or the
     * parent first-time screen is shown again with everything above it removed. Only
     * GoToNextLessonInQuest pushes a new destination.
     */
    override fun handleSideEffect(sideEffect: OutroSegmentSideEffect) {
        when (sideEffect) {
            is OutroSegmentSideEffect.GoToHome -> findNavController().popBackStack(R.id.learnHomeFragment, false)
            OutroSegmentSideEffect.RetakeLesson -> findNavController().popBackStack(R.id.introSegmentFragment, false)
            OutroSegmentSideEffect.GoToParentFirstTime ->
                findNavController().popBackStack(
                    R.id.firstTimeExperienceParentFragment,
                    false,
                )
            is OutroSegmentSideEffect.GoToNextLessonInQuest ->
                findNavController().navigate(
                    R.id.introSegmentFragment,
                    Bundle().apply {
                        putString("lesson_id", sideEffect.lessonId)
                        putBoolean("parent_sample_lesson", false)
                        // profileType is carried over from the finished lesson, and the next
                        // lesson is never marked as a parent sample.
                        putString("profile_type", outroData.profileType)
                    },
                )
            is OutroSegmentSideEffect.ShowRedeemModal ->
                RedeemFlyUp(
                    onSaveClick = { viewModel.dispatch(OutroSegmentUserAction.SaveCertificateClicked(sideEffect.questName, sideEffect.reward)) },
                    onShareClick = { viewModel.dispatch(OutroSegmentUserAction.ShareRewardClicked(sideEffect.questName, sideEffect.reward)) },
                    onTermsClick = { viewModel.dispatch(OutroSegmentUserAction.TermsClicked(sideEffect.certificateData.termsLink)) },
                    certificateData = sideEffect.certificateData,
                ).show(childFragmentManager, null)
            is OutroSegmentSideEffect.ShowShareIntent ->
                lifecycleScope.launch {
                    // Runs inside lifecycleScope, so the bitmap-to-URI work and the chooser are
                    // cancelled if the fragment's lifecycle ends first.
                    val uri = sideEffect.imageBitmap.toUri(requireContext())
                    ShareIntentFactory.createShareTextImageIntent(
                        shareMessage = sideEffect.shareText,
                        shareImageUri = uri,
                    ).also {
                        startActivity(
                            Intent.createChooser(it, sideEffect.intentTitle),
                        )
                    }
                }
            is OutroSegmentSideEffect.SaveCertificate -> {
                // The "saved" toast is shown right after this call returns, with no check of its
                // result.
                sideEffect.imageBitmap.saveToGallery(requireContext())
                Toast.makeText(requireContext(), R.string.quest_reward_saved, Toast.LENGTH_SHORT).show()
            }
            is OutroSegmentSideEffect.OpenLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sideEffect.url)))
        }
    }

    override fun render(viewState: OutroSegmentViewState) {
        // With no outroData in the state, nothing on screen is updated.
        val data = viewState.outroData ?: return

        with(binding) {
            // A ratio of 0.8 or higher picks the success artwork. For example, 0.8 uses
            // successThumbnail and 0.79 uses thumbnail.
            val thumbnail =
                if (data.successRatio >= 0.8) {
                    viewState.successThumbnail
                } else {
                    viewState.thumbnail
                }

            with(submitButton) {
                isEnabled = true
            }

            // The same format string serves coins and XP. With 5 earned and 120 total, both
            // numbers are passed in that order.
            textViewCoinsData.text =
                resources.getString(
                    R.string.intro_data,
                    data.earnedCoins,
                    viewState.totalCoins,
                )

            textViewXpData.text =
                resources.getString(
                    R.string.intro_data,
                    data.earnedXps,
                    viewState.totalXps,
                )

            ratingBarRating.visibleIf(viewState.setRating)

            viewState.quest?.let { quest ->
                // The congrats fly-up is only created and shown when the completed task count matches the next task's minimum stars
                if (quest.nextTask?.onLessonTask?.task?.minStars == quest.completedTasks) {
                    dialog.show()
                }
                with(textViewQuestTitle) {
                    text = quest.title
                }
                // Disabled so the user cannot drag it. max is set before progress so the progress
                // value is not clamped by the previous max.
                with(seekBarQuestProgress) {
                    isEnabled = false
                    max = quest.totalTasks
                    progress = quest.completedTasks
                }
                with(textViewQuestProgress) {
                    text = getString(R.string.intro_quest_progress, quest.completedTasks, quest.totalTasks)
                }
                // Once every task is done, the submit button asks for the reward sheet. The reward
                // name falls back to an empty string when the quest has no certificate.
                if (quest.completedTasks == quest.totalTasks) {
                    with(submitButton) {
                        text = getString(R.string.get_reward)
                        setOnClickListener {
                            viewModel.dispatch(
                                OutroSegmentUserAction.ShowRedeemModal(
                                    isQuest = true,
                                    questName = quest.title,
                                    reward = quest.certificate?.name ?: "",
                                    profileType = data.profileType,
                                    certificateData = viewState.certificateData,
                                ),
                            )
                        }
                    }
                } else {
                    // A missing threshold counts as 1 star. With minStars 1, a 0-star result shows
                    // the criteria text in place of the quest title plus "try again"; a 1-star
                    // result shows "keep playing".
                    val minStars = quest.nextTask?.onLessonTask?.task?.minStars ?: 1
                    if (data.stars < minStars) {
                        with(textViewQuestTitle) {
                            text = quest.nextTask?.onLessonTask?.task?.criteriaDescription
                        }
                        with(submitButton) {
                            text = getString(R.string.try_again)
                            setOnClickListener {
                                viewModel.dispatch(OutroSegmentUserAction.RetakeLesson)
                            }
                        }
                    } else {
                        with(submitButton) {
                            text = getString(R.string.keep_playing)
                            setOnClickListener {
                                // An empty lesson id is dispatched when the quest has no next
                                // task.
                                viewModel.dispatch(OutroSegmentUserAction.NextLessonInQuest(lessonId = quest.nextTask?.name ?: ""))
                            }
                        }
                    }
                }
            }

            // Set after the quest block on every render, whatever the quest state is.
            ratingBarRating.setRating(data.stars.toFloat(), true)

            // The heart appears only when the lesson took away health (healthDemerit above 0).
            imageViewHeart.visibleIf(data.healthDemerit > 0)

            // The animations are chained. XP starts with a sound, coins start after XP's first
            // animation ends, and the quest container animates after coins only when a quest
            // exists.
            if (viewState.startAnimations) {
                xpContainer.setAnimationsSequence(
                    R.anim.learn_item_enter_from_bottom_animation,
                    R.anim.learn_item_rebound_from_bottom_animation,
                    onStart = {
                        context?.also { LearnSoundManager.playOneTimeAudio(it, R.raw.xp_up_sound_effect) }
                    },
                    afterFirstAnimationEnd = {
                        coinsContainer.setAnimationsSequence(
                            R.anim.learn_item_enter_from_bottom_animation,
                            R.anim.learn_item_rebound_from_bottom_animation,
                            afterFirstAnimationEnd = {
                                if (viewState.quest != null) {
                                    questProgressContainer.setAnimationsSequence(
                                        R.anim.learn_item_enter_from_bottom_animation,
                                        R.anim.learn_item_rebound_from_bottom_animation,
                                    )
                                }
                            },
                        )
                    },
                )
            }

            // JSON thumbnails go to the Lottie view with a bundled animation as the local
            // fallback. That view becomes visible only in the load callback, so it stays in its
            // previous visibility until loading finishes.
            if (thumbnail.isJSON()) {
                with(imageViewBanner) {
                    gone()
                }
                with(imageViewLottieBanner) {
                    loadFromUrl(
                        thumbnail,
                        localFileResId = R.raw.segment_money_flying_animation,
                        onLoad = {
                            visible()
                        },
                    )
                }
            } else {
                with(imageViewLottieBanner) {
                    gone()
                }
                with(imageViewBanner) {
                    visible()
                    // Any other thumbnail is treated as an image URL and loaded by Glide with a
                    // centre crop.
                    Glide.with(imageViewBanner).load(thumbnail).centerCrop().into(imageViewBanner)
                }
            }

            newScoreBadge.visibleIf(data.isNewHighScore)

            // Empty colour strings keep the layout's colours. A non-empty value that
            // Color.parseColor cannot read throws IllegalArgumentException.
            with(colorTheme) {
                if (background.isNotEmpty()) root.setBackgroundColor(Color.parseColor(background))
                if (accent2.isNotEmpty()) submitButton.setBackgroundColor(Color.parseColor(accent2))
                if (textOnAccent.isNotEmpty()) submitButton.setTextColor(Color.parseColor(textOnAccent))
            }
        }
    }

    companion object {
        const val MINIMUM_STARS = 1
    }
}
