/*
 * Acts as the entry screen of the learning section and mostly redirects. onCreate injects
 * dependencies, builds the view model and dispatches CheckRedirect with the first-time flow and
 * parent-visibility data. The resulting side effects open the parent first-time screen or the
 * parent-visibility home, or else load this home through ViewScreen. render only toggles the
 * loader and error message and wires a retry. A shared LearnSDK shutdown flag is set in onCreate
 * and checked in onDestroy to decide whether to log the session out.
 */
package me.greenlight.learn.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import me.greenlight.learn.ConfigManager
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.data.model.ParentVisibilityChildInfo
import me.greenlight.learn.databinding.FragmentLearnHomeBinding
import me.greenlight.learn.di.ViewModelFactory
import me.greenlight.learn.ui.BaseLearnFragment
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow

class LearnHomeFragment :
    BaseLearnFragment<FragmentLearnHomeBinding, LearnHomeUserAction, LearnHomeViewState, LearnHomeSideEffect>() {

    /**
     * Used in onCreate to build the view model, which is why viewModel itself is not injected.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override lateinit var viewModel: LearnHomeViewModel

    /**
     * Updated in onPause from the header animation's top position.
     */
    private var synchronizedAnimationPos: Int = 0

    /**
     * Null when the argument is absent; the cast throws if a different type is stored under this
     * key.
     */
    private val firstTimeExperienceFlow: FirstTimeExperienceFlow? by lazy { requireArguments().getSerializable("FirstTimeExperienceFlow") as FirstTimeExperienceFlow? }
    /**
     * Depends on viewModel, so it must not be read before onCreate assigns it.
     */
    private val profileType by lazy { viewModel.getProfileType(firstTimeExperienceFlow) }

    override fun handleSideEffect(sideEffect: LearnHomeSideEffect) {
        when (sideEffect) {
            is LearnHomeSideEffect.OpenFirstTimeExperience -> {
                // Only the Parent flow opens the parent screen, passing child name, profile type
                // and profile data under the keys that screen reads; any other flow loads this
                // home directly.
                if (sideEffect.flow is FirstTimeExperienceFlow.Parent) {
                    findNavController().navigate(
                        R.id.action_learnHomeFragment_to_firstTimeExperienceParentFragment,
                        Bundle().apply {
                            putString("child_name", sideEffect.flow.childName)
                            putString(PROFILE_TYPE, profileType)
                            putSerializable(
                                "child_profile_data",
                                sideEffect.flow.cardChildProfileData
                            )
                        })
                } else {
                    viewModel.dispatch(LearnHomeUserAction.ViewScreen(profileType))
                }
            }
            is LearnHomeSideEffect.StartParentVisibilityHome -> {
                findNavController().navigate(
                    R.id.action_learnHomeFragment_to_parentVisibilityHomeFragment,
                    Bundle().apply {
                        putSerializable(
                            "arg_child_profile",
                            sideEffect.childProfileData
                        )
                    })
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLearnHomeBinding {
        return FragmentLearnHomeBinding.inflate(inflater, container, false)
    }

    override fun render(viewState: LearnHomeViewState) {
        binding.apply {
            // The loader animation is taken from ConfigManager on each render.
            loading.setAnimation(ConfigManager.getHomeLoader())
            generalErrorMessage.isVisible = viewState.generalError

            // Retry hides the error and shows the loader right away, before the view model
            // answers, then requests the screen again.
            buttonTryAgain.setOnClickListener {
                generalErrorMessage.visibility = View.GONE
                loading.visibility = View.VISIBLE
                viewModel.dispatch(LearnHomeUserAction.ViewScreen(profileType))
            }
        }
    }

    override fun handleError(error: Throwable) {
        error.message?.let {
            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun initDependencies() {
        LearnSDK.daggerComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before ViewModelProvider, which needs viewModelFactory.
        initDependencies()
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(LearnHomeViewModel::class.java)
        // ParentVisibilityData is cast as non-null, so a missing argument throws here.
        viewModel.dispatch(
            LearnHomeUserAction.CheckRedirect(
                firstTimeExperienceFlow,
                requireArguments().getSerializable("ParentVisibilityData") as ParentVisibilityChildInfo
            )
        )
        // The lazy firstTimeExperienceFlow was already read by the dispatch above and keeps its
        // value; removing the key means later reads of these arguments find no flow.
        arguments?.remove("FirstTimeExperienceFlow")

        // Checked before the flag is set below, so it reflects state from before this creation:
        // when it is already true and the flow is None with isFreeLevelUp, the SDK is closed.
        if (LearnSDK.didAppShutdown() && firstTimeExperienceFlow is FirstTimeExperienceFlow.None) {
            if ((firstTimeExperienceFlow as FirstTimeExperienceFlow.None).isFreeLevelUp) {
                LearnSDK.closeSDK(parentFragment?.activity?.supportFragmentManager)
            }
        }

        // Set unconditionally; onDestroy logs the session out while it is still true.
        LearnSDK.setAppShutdown(true)
    }

    override fun onDestroy() {
        // Logout runs before super.onDestroy.
        if (LearnSDK.didAppShutdown()) {
            LearnSDK.sessionLogout()
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        synchronizedAnimationPos = binding.animationHomeHeader.top
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(LearnHomeUserAction.ScreenResumed)

        // On each resume, writes false under completed_lesson into this fragment's current
        // back-stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            ARG_COMPLETED_LESSON,
            false
        )
    }

    /**
     * The child_name, child_profile_data and profile_type keys match the ones the parent
     * first-time screen reads from its arguments.
     */
    companion object {
        const val ARG_CHILD_NAME = "child_name"
        const val ARG_CHILD_PROFILE_DATA = "child_profile_data"
        const val ARG_COMPLETED_LESSON = "completed_lesson"
        const val PROFILE_TYPE = "profile_type"
    }
}
