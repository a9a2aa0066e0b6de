/*
 * Shows the parent-facing home screen for one child as a single list of mixed rows, following the
 * MVI base class. User actions go to the view model through dispatch, new view states arrive in
 * render, and one-off side effects arrive in handleSideEffect. The child's profile is read from
 * the fragment arguments and passed to the list adapter, to the first ViewScreen action and to the
 * details screen. Order matters: dependencies are injected before the view is built, and the view
 * model is assigned before the base onViewCreated runs, because reading the lateinit property
 * unassigned throws.
 */
package me.greenlight.learn.ui.parentvisibility.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.databinding.FragmentParentVisibilityHomeBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.model.ChildProfileData
import me.greenlight.learn.ui.model.LessonCatalogWithCompletion
import me.greenlight.learn.ui.model.LessonSource
import me.greenlight.learn.ui.model.SubjectItem
import me.greenlight.learn.ui.parentvisibility.details.BaseParentVisibilityDetailsFragment
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeUserAction.LessonSelected
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeUserAction.SubjectSelected
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeUserAction.ViewScreen
import me.greenlight.platform.arch.MVIFragment

internal class ParentVisibilityHomeFragment : MVIFragment<
        FragmentParentVisibilityHomeBinding,
        ParentVisibilityHomeUserAction,
        ParentVisibilityHomeViewState,
        ParentVisibilityHomeSideEffect>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override lateinit var viewModel: ParentVisibilityHomeViewModel

    /**
     * Lazy, so the arguments are read on first use. requireArguments throws if the fragment has no
     * arguments, while a missing key or a value of another type yields null instead of throwing.
     */
    private val childProfileData: ChildProfileData? by lazy {
        requireArguments().getSerializable("arg_child_profile") as? ChildProfileData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injected here so that viewModelFactory is set by the time onViewCreated builds the view
        // model.
        initDependencies()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun handleError(error: Throwable) {
    }

    override fun handleSideEffect(sideEffect: ParentVisibilityHomeSideEffect) {
        // A lesson selection comes back from the view model as GoToLessonDetails, which opens the
        // details screen.
        when (sideEffect) {
            is ParentVisibilityHomeSideEffect.GoToLessonDetails -> goToLessonDetails(sideEffect.lesson)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentParentVisibilityHomeBinding.inflate(inflater, container, false).apply {
                // Method references route row taps back to this fragment, which turns them into
                // view-model actions; the first name is null when no profile was passed.
                recyclerHomeItems.adapter = ParentVisibilityHomeListAdapter(
                    ::onLessonClick,
                    ::onSubjectClick,
                    childProfileData?.firstName
                )
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model is returned across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[ParentVisibilityHomeViewModel::class.java]

        super.onViewCreated(view, savedInstanceState)

        // Dispatched on every onViewCreated, so it also runs when the view is recreated, for
        // example on return from the back stack.
        viewModel.dispatch(ViewScreen(childProfileData))
    }

    override fun render(viewState: ParentVisibilityHomeViewState) {
        // ListAdapter diffs these items against the current rows using DIFF_CALLBACK and rebinds
        // only what changed.
        with(binding) {
            (recyclerHomeItems.adapter as ParentVisibilityHomeListAdapter).submitList(viewState.homeItems.toList())
        }
    }

    private fun goToLessonDetails(completion: LessonCatalogWithCompletion) {
        // The details arguments carry the chosen lesson plus the same child profile, which may be
        // null.
        findNavController().navigate(
            R.id.action_parentVisibilityHomeFragment_to_parentVisibilityDetailsFragment,
            BaseParentVisibilityDetailsFragment.createArgumentBundle(
                completion,
                childProfileData
            )
        )
    }

    private fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    fun onLessonClick(lesson: LessonCatalogWithCompletion, source: LessonSource) {
        // The source lets the view model know which row the lesson was tapped in.
        viewModel.dispatch(LessonSelected(lesson, source))
    }

    fun onSubjectClick(subject: SubjectItem) {
        // The child profile travels with the subject so the view model can act for that child.
        viewModel.dispatch(SubjectSelected(childProfileData, subject))
    }
}
