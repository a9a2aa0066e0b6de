/*
 * Shows a parent's view of a child's Learn content: a header with the child's initials or photo
 * and name, above a nested navigation graph. An MVI view model drives state and side effects.
 * Dependencies are injected in onCreateView and the view model is built in onViewCreated. Then the
 * graph is set with the child profile and a ViewScreen action is sent. Back presses from both the
 * arrow and the system are routed as BackButtonPressed. Destination changes report full-screen or
 * regular mode, and render switches the header layout to match. Side effects either navigate up in
 * the nested graph or close the SDK.
 */
package me.greenlight.learn.ui.parentvisibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import javax.inject.Inject
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.databinding.FragmentParentVisibilityHostBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.model.ChildProfileData
import me.greenlight.learn.ui.segment.outro.gone
import me.greenlight.learn.ui.segment.outro.visible
import me.greenlight.platform.arch.MVIFragment

internal class ParentVisibilityHostFragment :
    MVIFragment<FragmentParentVisibilityHostBinding, ParentVisibilityUserAction, ParentVisibilityViewState, ParentVisibilitySideEffect>() {

    override lateinit var viewModel: ParentVisibilityViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Despite its name, this holds the NavHostFragment from the binding, and callers use
     * findNavController() on it to reach its controller. It is lazy, so it is resolved only after
     * the binding exists.
     */
    private val navController: NavHostFragment by lazy {
        binding.navHostFragment.getFragment<NavHostFragment>()
    }

    override fun render(viewState: ParentVisibilityViewState) {
        if (viewState.isFullScreenMode) {
            renderFullScreenHeader()
        } else {
            renderRegularHeader(viewState)
        }
    }

    override fun handleSideEffect(sideEffect: ParentVisibilitySideEffect) {
        when (sideEffect) {
            // Goes up within the nested graph, not the activity's own stack.
            ParentVisibilitySideEffect.Back -> navController.findNavController().navigateUp()
            ParentVisibilitySideEffect.CloseSDK -> LearnSDK.closeSDK(requireActivity().supportFragmentManager)
        }
    }

    override fun handleError(error: Throwable) {
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentParentVisibilityHostBinding = FragmentParentVisibilityHostBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before the base view creation, so viewModelFactory is set by the time
        // onViewCreated uses it.
        initDependencies()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so the lateinit viewModel is already initialized
        // for anything the base class does there.
        viewModel = ViewModelProvider(this, viewModelFactory)[ParentVisibilityViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val childProfileData =
            args.getSerializable(ARG_CHILD_PROFILE) as? ChildProfileData
        setupNavigation(childProfileData)
        setupBackArrow()

        viewModel.dispatch(ParentVisibilityUserAction.ViewScreen(childProfileData))

        // Bound to viewLifecycleOwner, so the callback is removed along with the view. Because it
        // is enabled, it takes every system back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dispatchBackButtonPressed()
                }
            }
        )
    }

    private fun dispatchBackButtonPressed() {
        val controller = navController.findNavController()
        val destination = controller.currentDestination
        // isStartDestination is true only when the current destination id equals the graph's start
        // id, and a null destination gives false. Example: a back press on the graph's first
        // screen sends BackButtonPressed(true).
        viewModel.dispatch(
            ParentVisibilityUserAction.BackButtonPressed(
                isStartDestination = destination?.id == controller.graph.startDestinationId,
            )
        )
    }

    private fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    private fun renderFullScreenHeader() {
        binding.apply {
            textViewInitial.visibility = View.GONE
            imgProfile.visibility = View.GONE
            navHostFragment.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Full screen pins the nav host to the parent's top with no margin, so it
                    // covers the header area.
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = 0
                    // Reassigning layoutParams is what makes the view apply the changed
                    // constraints.
                    layoutParams = this
                }
            }
        }
    }

    private fun renderRegularHeader(
        viewState: ParentVisibilityViewState
    ) {
        binding.apply {
            textViewInitial.visibility = View.VISIBLE
            imgProfile.visibility = View.VISIBLE
            navHostFragment.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // topToTop is cleared so the anchor below the back arrow takes effect, with a
                    // tiny spacing margin.
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = R.id.imageViewBack
                    topMargin = this@ParentVisibilityHostFragment.resources
                        .getDimensionPixelSize(R.dimen.spacing_values_tiny)
                    layoutParams = this
                }
            }

            // Initials appear as text when the state asks for them. Otherwise Glide loads the
            // profile picture URL and crops it to a circle.
            if (viewState.shouldShowInitials) {
                textViewInitial.text = viewState.initials
                textViewInitial.visible()
            } else {
                textViewInitial.gone()
                Glide.with(requireContext())
                    .load(viewState.childProfileData.profilePictureUrl)
                    .circleCrop()
                    .into(imgProfile)
            }

            textViewName.text = requireContext().getString(
                R.string.parent_visibility_container_title,
                viewState.childProfileData.firstName,
            )
        }
    }

    private fun setupBackArrow() {
        with(binding) {
            imageViewBack.setOnClickListener {
                dispatchBackButtonPressed()
            }
        }
    }

    private fun setupNavigation(childProfileData: ChildProfileData?) {
        // The graph and the listener are set up only when the controller has no destination yet.
        if (navController.findNavController().currentDestination == null) {
            navController.findNavController().setGraph(
                R.navigation.parent_visibility_nav_graph,
                Bundle().apply {
                    putSerializable(
                        ARG_CHILD_PROFILE,
                        childProfileData,
                    )
                }
            )
            // Only videoSegmentFragment counts as full screen. Every other destination dispatches
            // NavigatedToRegularScreen.
            navController.findNavController().addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.videoSegmentFragment) {
                    viewModel.dispatch(ParentVisibilityUserAction.NavigatedToFullScreen)
                } else {
                    viewModel.dispatch(ParentVisibilityUserAction.NavigatedToRegularScreen)
                }
            }
        }
    }

    internal companion object {
        /**
         * The key under which the child profile is read from the arguments and passed on as a
         * graph start argument.
         */
        const val ARG_CHILD_PROFILE = "arg_child_profile"
    }
}
