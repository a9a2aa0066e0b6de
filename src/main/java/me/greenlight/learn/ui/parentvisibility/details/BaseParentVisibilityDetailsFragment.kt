/*
 * Shared details screen for one lesson. It shows the title, a markdown description, a thumbnail,
 * an optional completion date and a share-or-reward button, and it turns clicks into actions for
 * ParentVisibilityDetailsViewModel. Setup runs in a fixed order: onCreateView injects the factory,
 * then onViewCreated builds the view model and calls the subclass's populateView. Each new state
 * goes through render, which redraws all three parts. This class handles only the share dialog;
 * the shown subclass handles other side effects first and passes the rest back here.
 */
package me.greenlight.learn.ui.parentvisibility.details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.databinding.FragmentParentVisibilityDetailsBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.extensions.showShareIntent
import me.greenlight.learn.ui.model.ChildProfileData
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.platform.arch.MVIFragment
import me.greenlight.platform.core.data.user.Gender
import io.noties.markwon.Markwon
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

abstract class BaseParentVisibilityDetailsFragment : MVIFragment<
    FragmentParentVisibilityDetailsBinding,
    ParentVisibilityDetailsUserAction,
    ParentVisibilityDetailsViewState,
    ParentVisibilityDetailsSideEffect>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override lateinit var viewModel: ParentVisibilityDetailsViewModel

    companion object {
        const val ARG_LESSON = "arg_lesson"

        /**
         * Both values are put in as Serializable, so both types must implement Serializable for
         * this to compile, and a null childProfileData is stored as null. The profile key is a
         * bare literal, so readers must use the same "arg_child_profile" string.
         */
        fun createArgumentBundle(lesson: LessonCatalogWithCompletion, childProfileData: ChildProfileData?): Bundle {
            return Bundle().apply {
                putSerializable(ARG_LESSON, lesson)
                putSerializable("arg_child_profile", childProfileData)
            }
        }
    }

    /**
     * Called once at the end of onViewCreated, after viewModel is assigned, so implementations can
     * dispatch to it.
     */
    abstract fun populateView()
    /**
     * Only OpenShareDialog is handled here, and every other side effect is dropped unless a
     * subclass catches it first.
     */
    override fun handleSideEffect(sideEffect: ParentVisibilityDetailsSideEffect) {
        when (sideEffect) {
            is ParentVisibilityDetailsSideEffect.OpenShareDialog -> {
                // The format string takes the lesson title and deeplink as its two arguments, and
                // the result goes to the share sheet.
                val shareText = getString(
                    R.string.parent_visibility_lesson_details_share,
                    sideEffect.lessonTitle,
                    sideEffect.lessonDeeplink
                )

                showShareIntent(shareText)
            }
            else -> Unit
        }
    }

    /**
     * The listeners read viewModel only when clicked, which is after onViewCreated has assigned
     * it. Setting a click listener also makes the card clickable, and setupVideoThumbnail later
     * overrides that for each state.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentParentVisibilityDetailsBinding =
        FragmentParentVisibilityDetailsBinding.inflate(inflater, container, false)
            .apply {
                cardViewVideoThumb.setOnClickListener { viewModel.dispatch(ParentVisibilityDetailsUserAction.VideoClicked) }
                buttonShareReward.setOnClickListener { viewModel.dispatch(ParentVisibilityDetailsUserAction.CTAClicked) }
            }
            
    /**
     * Every state redraws every part of the screen, so no part depends on what the previous state
     * left behind.
     */
    override fun render(viewState: ParentVisibilityDetailsViewState) {
        setupVideoThumbnail(viewState)
        setupLessonText(viewState)
        setupButtonText(viewState)
    }

    private fun setupButtonText(state: ParentVisibilityDetailsViewState) {
        if (state.isLessonCompleted) {
            binding.buttonShareReward.text = getString(R.string.parent_visibility_details_reward_button)
        } else {
            // Any gender other than MALE or FEMALE, NON_BINARY included, falls through to the
            // other pronoun.
            val pronoun = when (state.gender) {
                Gender.MALE -> R.string.parent_visibility_gender_male_pronoun
                Gender.FEMALE -> R.string.parent_visibility_gender_female_pronoun
                else -> R.string.parent_visibility_gender_other_pronoun
            }
            binding.buttonShareReward.text = getString(R.string.parent_visibility_details_share_button, getString(pronoun))
        }
    }

    private fun setupLessonText(state: ParentVisibilityDetailsViewState) = with(binding) {
        textViewTitle.text = state.lessonTitle
        // A new Markwon instance is built on every render, and the description is parsed as
        // markdown rather than shown as plain text.
        Markwon.create(requireContext()).setMarkdown(textViewDescription, state.lessonDescription)
    }

    private fun setupVideoThumbnail(state: ParentVisibilityDetailsViewState) = with(binding) {
        // The completion date shows only for completed lessons; otherwise isGone removes the view
        // from the layout instead of just hiding it.
        if (state.isLessonCompleted) {
            textViewCompletionDate.isVisible = true
            textViewCompletionDate.text = getString(
                R.string.parent_visibility_lesson_completed_date,
                state.completedDate
            )
        } else {
            textViewCompletionDate.isGone = true
        }

        Glide.with(requireContext())
            .load(state.thumbnailUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                // The black card background is set only once an image actually loads. Returning
                // false lets Glide still put the drawable into imageViewThumb.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    cardViewVideoThumb.setCardBackgroundColor(Color.BLACK)
                    return false
                }

                // Returning false leaves the failure to Glide's default handling, and the card
                // background stays unchanged.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(imageViewThumb)

        // An empty videoUrl hides the play icon and makes the card non-clickable, so taps on a
        // thumbnail without a video do not dispatch VideoClicked.
        imageViewPlay.isVisible = state.videoUrl.isNotEmpty()
        cardViewVideoThumb.isClickable = state.videoUrl.isNotEmpty()
    }

    override fun handleError(error: Throwable) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection must happen before onViewCreated, which reads viewModelFactory.
        LearnSDK.daggerComponent.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, so it survives configuration changes. It is
        // assigned before super.onViewCreated and populateView run.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ParentVisibilityDetailsViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)

        populateView()
    }
}
