package me.greenlight.learn.ui.materialactivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.data.model.ParentVisibilityChildInfo
import me.greenlight.learn.data.model.ParentVisibilityData
import me.greenlight.learn.databinding.ActivityLearnsdkMaterialBinding
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow

/**
 * A generic activity that hosts the Learn SDK.
 *
 * Developers need to provide 2 extra items to support the proper initialization of the Learn SDK.
 *
 * 1. Extra with key LearnSDKMaterialActivity.ARG_FIRST_TIME_EXPERIENCE_FLOW and with value the FirstTimeExperienceFlow to go through.
 * 2. Extra with key LearnSDKMaterialActivity.ARG_PARENT_VISIBILITY_CHILD_INFO and with value the ParentVisibilityChildInfo information of the child using the Learn SDK.
 *
 * Optionally, the extra with key LearnSDKMaterialActivity.ARG_SHOULD_HIDE_TOOLBAR controls whether the toolbar is hidden (defaults to true).
 *
 * Example initialization:
 * val intentLearnSDK = Intent(view.context, LearnSDKMaterialActivity::class.java)
 * intentLearnSDK.putExtra(LearnSDKMaterialActivity.ARG_FIRST_TIME_EXPERIENCE_FLOW, firstTimeExperienceFlow)
 * intentLearnSDK.putExtra(LearnSDKMaterialActivity.ARG_PARENT_VISIBILITY_CHILD_INFO, parentVisibilityChildInfo)
 * startActivity(intentLearnSDK)
 *
 * **/
class LearnSDKMaterialActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLearnsdkMaterialBinding
    private lateinit var firstTimeExperienceFlow : FirstTimeExperienceFlow

    companion object {
        const val ARG_FIRST_TIME_EXPERIENCE_FLOW = "firstTimeExperienceFlow"
        const val ARG_PARENT_VISIBILITY_CHILD_INFO = "childInfo"
        const val ARG_SHOULD_HIDE_TOOLBAR = "shouldHideToolbar"
    }

    private fun openLearnSDK() {
        // Both required extras are cast without a null check, so a launch missing either one
        // throws here and onCreate fails.
        firstTimeExperienceFlow = intent.getSerializableExtra(ARG_FIRST_TIME_EXPERIENCE_FLOW) as FirstTimeExperienceFlow
        val parentVisibilityChildInfo  = intent.getSerializableExtra(ARG_PARENT_VISIBILITY_CHILD_INFO) as ParentVisibilityChildInfo
        // When the caller omits this extra the toolbar is hidden.
        val shouldHideToolbar  = intent.getBooleanExtra(ARG_SHOULD_HIDE_TOOLBAR, true)
        val parentVisibilityData = ParentVisibilityData(
                parentVisibilityChildInfo,
                null
        )
        // The container id comes from the inflated layout, so this must run after setContentView.
        LearnSDK.open(supportFragmentManager, R.id.frameLayout_learnsdk_fragment_container,
                shouldHideToolbar, firstTimeExperienceFlow, parentVisibilityData)
    }

    /**
     * Listener for the back navigation. When the back stack is empty it closes the activity
     * **/
    private fun setBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            // Runs only on a back stack change, so the activity closes once the last entry is
            // popped, not while the stack starts empty.
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
                // Called after finish() so the activity closes without an exit animation.
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearnsdkMaterialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The content view is set first, so the fragment container exists when the SDK opens.
        openLearnSDK()
        setBackStackListener()
    }
}
