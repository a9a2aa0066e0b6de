/*
 * Hosts the Learn navigation graph inside a nested NavHostFragment. newInstance packs the flow,
 * the optional child info and a toolbar flag into the arguments. onCreateView inflates the layout
 * that holds the host. onViewCreated reads the arguments back and hides the activity's action bar
 * if asked. When the controller has no destination yet, it also sets the graph, passing the flow
 * and the child info as start arguments.
 */
package me.greenlight.learn.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import me.greenlight.common.utils.GLLog
import me.greenlight.learn.R
import me.greenlight.learn.data.model.ParentVisibilityChildInfo
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow

internal class LearnNavigationContainerFragment : Fragment() {

    @Suppress("ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            view.findViewById<FragmentContainerView>(R.id.navHostFragment)
                .getFragment<NavHostFragment>()

        // When arguments exist but lack the key, the default is true, so the toolbar is hidden.
        // When there are no arguments at all, the elvis gives false. Example: newInstance(...,
        // false) stores false, so the action bar stays shown.
        val shouldHideToolbar: Boolean = arguments?.getBoolean(SHOULD_HIDE_TOOLBAR, true) ?: false
        val activity = requireActivity()
        // Only an AppCompatActivity exposes supportActionBar, so any other host keeps its toolbar.
        if (shouldHideToolbar && activity is AppCompatActivity) {
            activity.supportActionBar?.hide()
        }

        // A null current destination means this controller has no graph yet. A controller that
        // already has one keeps its destination and back stack.
        if (navHostFragment.navController.currentDestination == null) {
            navHostFragment.navController.setGraph(
                R.navigation.greenlight_learn_nav_graph,
                Bundle().apply {
                    putSerializable(
                        FIRST_TIME_EXPERIENCE_FLOW,
                        arguments?.getSerializable(FIRST_TIME_EXPERIENCE_FLOW),
                    )
                    putSerializable(
                        PARENT_VISIBILITY_CHILD_INFO,
                        arguments?.getSerializable(PARENT_VISIBILITY_CHILD_INFO),
                    )
                },
            )
            // The home entry may not be on the back stack, in which case this throws
            try {
                // Drops any completed_lesson value held in the home entry's saved state right
                // after the graph is set.
                navHostFragment.navController.getBackStackEntry(R.id.learnHomeFragment)
                    .savedStateHandle.remove<Any>("completed_lesson")
            } catch (error: IllegalArgumentException) {
                GLLog.d(TAG, error.localizedMessage)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_navigation, container, false)
    }

    companion object {
        const val TAG = "NavigationFragment"
        const val SHOULD_HIDE_TOOLBAR = "ShouldHideToolbar"
        const val FIRST_TIME_EXPERIENCE_FLOW = "FirstTimeExperienceFlow"
        const val PARENT_VISIBILITY_CHILD_INFO = "ParentVisibilityData"

        fun newInstance(
            flow: FirstTimeExperienceFlow,
            parentVisibilityChildInfo: ParentVisibilityChildInfo?,
            shouldHideToolbar: Boolean
        ): LearnNavigationContainerFragment {
            val fragment = LearnNavigationContainerFragment()
            // A newly built fragment has no arguments yet, so a new Bundle is used. The keys
            // written here are the ones onViewCreated reads.
            val args: Bundle = fragment.arguments ?: Bundle()
            args.apply {
                putSerializable(FIRST_TIME_EXPERIENCE_FLOW, flow)
                putSerializable(PARENT_VISIBILITY_CHILD_INFO, parentVisibilityChildInfo)
                putBoolean(SHOULD_HIDE_TOOLBAR, shouldHideToolbar)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
