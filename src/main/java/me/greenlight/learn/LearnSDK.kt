/*
 * Serves as the single entry point to the Learn feature. init builds the dependency component from
 * the host's configuration, injects the shared holder and starts a profile load. Every profile
 * load goes through UserProfileManager, whose callback caches the profile and applies the selected
 * skin as the theme through ConfigManager; open then starts the navigation fragment from inside
 * that callback. open and openWithActivity depend on init having set learnComponent, and otherwise
 * only log an error. closeSDK undoes an open by clearing the shutdown flag, tearing down sound,
 * running the host's close callback and popping the navigation back stack.
 */
package me.greenlight.learn

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import logging.Logger
import me.greenlight.learn.data.UserProfileManager
import me.greenlight.learn.data.graphql.fragment.UserLearnProfile
import me.greenlight.learn.data.graphql.type.LandingScreenEnum
import me.greenlight.learn.data.graphql.type.ProfileState
import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.learn.data.model.ParentVisibilityData
import me.greenlight.learn.data.repository.LearnUserProfileRepository
import me.greenlight.learn.di.DaggerLearnComponent
import me.greenlight.learn.di.LearnComponent
import me.greenlight.learn.di.LearnModule
import me.greenlight.learn.di.LearnSDKHolder
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceFlow
import me.greenlight.learn.ui.materialactivity.LearnSDKMaterialActivity
import me.greenlight.learn.ui.model.SkinData
import me.greenlight.learn.ui.navigation.LearnNavigationContainerFragment
import me.greenlight.learn.util.LearnSharePreferences
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Networking
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.identity.IdentityProvider

object LearnSDK {
    /**
     * Stays null until init runs; daggerComponent throws and runSaveBlockLearnSDK logs while it is
     * null.
     */
    private var learnComponent: LearnComponent? = null
    private const val TYPE_NAME_LESSON_COMPLETED_EVENT = "LessonCompletedEvent"

    /**
     * Starts as a no-op and is replaced by open or openWithActivity; closeSDK invokes it.
     */
    private var onCloseCallback: () -> Unit = { }
    /**
     * open sets this from parentVisibilityData.rewardCallback, or to a no-op when that is null.
     */
    internal var parentRewardCallback: () -> Unit = { }

    /**
     * Holds the latest profile from loadUserProfile or updateUserProfile; open's landing-screen
     * check and returnLearnProfileId read it.
     */
    private var userLearnProfile: UserLearnProfile? = null

    /**
     * Filled by learnComponent.inject during init; learnSharePreferences and
     * getLearnUserProfileRepository read from it.
     */
    val holder = LearnSDKHolder()

    /**
     * Throws instead of returning null, so internal callers fail fast when init was skipped.
     */
    internal val daggerComponent: LearnComponent
        get() = learnComponent
            ?: throw IllegalStateException("Error LearnSDK#init has not yet been called")

    val learnSharePreferences: LearnSharePreferences
        get() = holder.learnSharePreferences

    /**
     * Flattens a profile into card data, replacing each missing value with a default: a null
     * completedLessonCount, level or childId becomes 0, and with no lesson-completed event the
     * title is empty.
     */
    private fun getCardChildProfileData(
        profileData: UserLearnProfile,
        childId: Int?
    ): CardChildProfileData {
        val landingScreen = profileData.landingScreen.toString()
        // Only the first event whose __typename matches is used, and any other event types are
        // ignored.
        val event = profileData.engagementEvents?.firstOrNull { it.__typename == TYPE_NAME_LESSON_COMPLETED_EVENT }
        val completedLessonCount = profileData.completedLessonCount ?: 0
        val level = profileData.level ?: 0
        val lessonTitle = event?.onLessonCompletedEvent?.lesson?.lesson?.title.orEmpty()

        return CardChildProfileData(
            landingScreen,
            false,
            completedLessonCount,
            lessonTitle,
            level,
            childId = childId ?: 0
        )
    }

    fun init(learnSDKConfiguration: LearnSDKConfiguration) {
        // The assignment must come before loadUserProfile, because runSaveBlockLearnSDK skips the
        // load while learnComponent is null; calling init again replaces the component and
        // re-injects the holder.
        learnComponent = DaggerLearnComponent.builder()
            .learnModule(
                LearnModule(
                    application = learnSDKConfiguration.application,
                    networking = learnSDKConfiguration.networking,
                    analytics = learnSDKConfiguration.analytics,
                    identityProvider = learnSDKConfiguration.identityProvider
                )
            )
            .build()
        learnComponent?.inject(holder)

        loadUserProfile()
    }

    /**
     * The optional callback receives learnVisible and a flag that is true for every ProfileState
     * other than ACTIVATED.
     */
    private fun loadUserProfile(userId: Int? = null, callback: ((Boolean, Boolean) -> Unit)? =
        null) {
        runSaveBlockLearnSDK {
            UserProfileManager { profileData ->
                userLearnProfile = profileData
                // Yields null when skins is null or no skin's reference equals selectedSkin; when
                // a skin does match, isSelected is always true because of this same filter.
                val selectedSkin = profileData.skins?.firstOrNull { skin ->
                    skin.reference == profileData.selectedSkin
                }?.let { skin ->
                    SkinData(
                        id = skin.id,
                        reference = skin.reference,
                        name = skin.name,
                        image = skin.image,
                        heroImage = skin.heroImage,
                        isSelected = profileData.selectedSkin == skin.reference
                    )
                }
                // Called even when selectedSkin is null.
                ConfigManager.setTheme(selectedSkin)
                callback?.invoke(profileData.learnVisible, profileData.state != ProfileState.ACTIVATED)
            }.getUserProfile(userId)
        }
    }

    // Runs the block only once init has created the component; otherwise logs an error.
    private fun runSaveBlockLearnSDK(block: () -> Unit) = when (this.learnComponent == null) {
        // false means the component exists, so the block runs.
        false -> block()
        else ->
            Logger.tag(LearnSDK::class.java.simpleName)
                .error("Error LearnSDK#init has not yet been called")
    }

    /**
     * Not guarded by runSaveBlockLearnSDK; childId goes both to the profile request and to the
     * card, where null becomes 0.
     */
    fun loadChildProfile(childId: Int?, callback: (CardChildProfileData) -> Unit) {

        UserProfileManager { profileData ->
            callback(getCardChildProfileData(profileData, childId))
        }.getUserProfile(childId)

    }

    // Reuses an existing navigation fragment if present and replaces the container with it.
    private fun startLearnFlow(
        fragmentManager: FragmentManager,
        firstTimeUserExperienceFlow: FirstTimeExperienceFlow,
        containerId: Int,
        parentVisibilityData: ParentVisibilityData,
        shouldHideToolbar: Boolean
    ): Int {
        // An existing fragment tagged NavigationFragment is reused instead of creating a new one.
        val fragment =
            fragmentManager.findFragmentByTag(
                "NavigationFragment"
            ) ?: LearnNavigationContainerFragment.newInstance(
                firstTimeUserExperienceFlow, parentVisibilityData.childInfo, shouldHideToolbar
            )
        // These arguments overwrite whatever arguments the fragment already had, whether it was
        // reused or built by newInstance.
        val bundle = Bundle().apply {
            putSerializable("FirstTimeExperienceFlow", firstTimeUserExperienceFlow)
            putSerializable(
                "ParentVisibilityData", parentVisibilityData.childInfo
            )
            putBoolean("ShouldHideToolbar", shouldHideToolbar)
        }
        fragment.arguments = bundle
        // Returns the back stack entry identifier from commit, since the transaction is added to
        // the back stack.
        return fragmentManager.beginTransaction()
            .replace(containerId, fragment, "NavigationFragment")
            .addToBackStack("NavigationFragment")
            .commit()
    }

    fun open(
        fragmentManager: FragmentManager,
        containerId: Int,
        shouldHideToolbar: Boolean = true,
        firstTimeUserExperience: FirstTimeExperienceFlow = FirstTimeExperienceFlow.None(),
        parentVisibilityData: ParentVisibilityData = ParentVisibilityData(),
        onCloseCallback: (() -> Unit)? = null
    ) {
        runSaveBlockLearnSDK {
            // Both profile flags are ignored; navigation starts only after the profile callback
            // has refreshed userLearnProfile.
            loadUserProfile(callback = { _, _->
                parentRewardCallback = parentVisibilityData.rewardCallback ?: {}
                onCloseCallback?.let {
                    // The stored close callback is replaced only when a non-null one is passed, so
                    // a previous one stays otherwise.
                    this@LearnSDK.onCloseCallback = it
                }
                when {
                    // Example: a Parent flow starts even when the landing screen is NONE, a
                    // non-Parent flow with landing screen NONE falls through to else, and a None
                    // flow always takes else.
                    firstTimeUserExperience !is FirstTimeExperienceFlow.None &&
                            (userLearnProfile?.landingScreen != LandingScreenEnum.NONE ||
                                    firstTimeUserExperience is FirstTimeExperienceFlow.Parent) -> {
                        startLearnFlow(
                            fragmentManager,
                            firstTimeUserExperience,
                            containerId,
                            parentVisibilityData,
                            shouldHideToolbar
                        )
                    }

                    else -> {
                        // isFreeLevelUp is kept only when the incoming flow is None; other flows
                        // reaching this branch become None with only childName preserved.
                        val isFreeLevelUp =
                            (firstTimeUserExperience as? FirstTimeExperienceFlow.None)?.isFreeLevelUp == true
                        startLearnFlow(
                            fragmentManager,
                            FirstTimeExperienceFlow.None(
                                childName = firstTimeUserExperience.childName,
                                isFreeLevelUp = isFreeLevelUp
                            ),
                            containerId,
                            parentVisibilityData,
                            shouldHideToolbar
                        )
                    }
                }
            })
        }
    }

    fun openWithActivity(
        activity: Activity,
        shouldHideToolbar: Boolean = true,
        firstTimeUserExperience: FirstTimeExperienceFlow = FirstTimeExperienceFlow.None(),
        parentVisibilityData: ParentVisibilityData = ParentVisibilityData(),
        onCloseCallback: () -> Unit = {}
    ) {
        // Unlike open, this path does not reload the profile, and it always overwrites
        // onCloseCallback, by default with a no-op.
        runSaveBlockLearnSDK {
            this.onCloseCallback = onCloseCallback
            val intent = Intent(activity, LearnSDKMaterialActivity::class.java).apply {
                putExtra("firstTimeExperienceFlow", firstTimeUserExperience)
                putExtra("childInfo", parentVisibilityData.childInfo)
                putExtra("shouldHideToolbar", shouldHideToolbar)
            }
            activity.startActivity(intent)
            // Passing 0 for both animations shows the activity without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    fun returnLearnProfileId(): String {
        // Returns an empty string while no profile is cached.
        return userLearnProfile?.id ?: ""
    }

    internal fun closeSDK(supportFragmentManager: FragmentManager?) {
        // Order matters: the shutdown flag and sound are reset before the host callback runs, and
        // the fragment pop comes last.
        learnSharePreferences.setAppShutdown(false)
        LearnSoundManager.tearDown()
        onCloseCallback()
        // Inclusive pop removes the NavigationFragment entry and everything above it; a null
        // manager skips the pop.
        supportFragmentManager?.popBackStackImmediate(
            "NavigationFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    fun sessionLogout() {
        // Same effect as setAppShutdown(false).
        learnSharePreferences.setAppShutdown(false)
    }

    fun setAppShutdown(isShutdown: Boolean)  {
        learnSharePreferences.setAppShutdown(isShutdown)
    }

    fun didAppShutdown(): Boolean {
        return learnSharePreferences.didAppShutdown()
    }

    fun getLearnUserProfileRepository(): LearnUserProfileRepository {
        return holder.learnUserProfileRepository
    }

    internal fun updateUserProfile(updatedUserLearnProfile: UserLearnProfile) {
        userLearnProfile = updatedUserLearnProfile
    }

    data class LearnSDKConfiguration(
        val application: Application,
        val analytics: Analytics,
        val networking: Networking,
        val featureToggleProvider: FeatureToggleProvider,
        val identityProvider: IdentityProvider,
    )
}
