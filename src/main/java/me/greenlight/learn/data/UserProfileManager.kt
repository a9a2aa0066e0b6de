/*
 * Injects a profile repository, then from construction onward collects its user profile flow on
 * the IO dispatcher. Each successful profile goes to the supplied listener, failures are printed,
 * and loading states are ignored. getUserProfile returns nothing and only asks the repository to
 * refresh.
 */
package me.greenlight.learn.data

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.data.graphql.fragment.UserLearnProfile
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.repository.LearnUserProfileRepository

class UserProfileManager(onFetchProfileListener: (UserLearnProfile) -> Unit) {

    @Inject
    lateinit var learnUserProfileRepository: LearnUserProfileRepository

    init {
        // Injection has to happen before the launch below, because the coroutine reads the
        // lateinit repository.
        LearnSDK.daggerComponent.inject(this)
        CoroutineScope(Dispatchers.IO).launch {
            learnUserProfileRepository.getUserProfile()
                .catch { cause -> cause.printStackTrace() }
                .collect { fetchState ->
                    when (fetchState) {
                        is FetchState.Success -> onFetchProfileListener(fetchState.data)
                        is FetchState.Failure -> Throwable(fetchState.reason).printStackTrace()
                        is FetchState.Loading -> {}
                    }
                }
        }
    }

    /**
     * With no id, this refreshes through refreshUserProfile; with an id, it calls
     * refreshUserProfileById.
     */
    fun getUserProfile(userId: Int? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            if (userId == null) learnUserProfileRepository.refreshUserProfile()
            else learnUserProfileRepository.refreshUserProfileById(userId)
        }
    }

}
