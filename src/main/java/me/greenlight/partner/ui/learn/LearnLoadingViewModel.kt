/*
 * Loads what a learn screen needs for one child and exposes the progress as a state flow. It reads
 * the child and family ids from saved state, fetches the family to find the child's first name,
 * then asks the learn repository for the child's profile. The state starts InProgress and becomes
 * Complete with the id, name and profile once the profile callback runs, or Failed if any step
 * inside the coroutine throws.
 */
package me.greenlight.partner.ui.learn

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.partner.data.models.FamilyResponse
import me.greenlight.partner.data.repository.FamilyRepository
import me.greenlight.partner.data.repository.LearnRepository

internal class LearnLoadingViewModel(
    private val learnRepository: LearnRepository,
    private val familyRepository: FamilyRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starting as InProgress lets the UI show loading before the coroutine has fetched anything.
     */
    private val _state = MutableStateFlow(LearnLoadingState(status = LearnLoadingStatus.InProgress))
    val state: StateFlow<LearnLoadingState> = _state.asStateFlow()

    init {
        // This runs outside the try, so a missing "child-id" throws while the view model is being
        // built instead of producing Failed.
        val childId = requireChildId()

        viewModelScope.launch {
            try {
                val familyId = requireFamilyID()
                val family = getFamily(familyId)
                val response = family.children.firstOrNull { it.id == childId }
                // A child not found in the family, or without a name, gets an empty first name
                // instead of failing.
                val firstName = response?.name?.firstName ?: ""

                // Complete is set only from inside this callback.
                learnRepository.fetchChildProfile(childId) { data ->
                    _state.update {
                        it.copy(
                            status = LearnLoadingStatus.Complete(
                                LearnDeepLinkData(
                                    childId = childId,
                                    childName = firstName,
                                    profileData = data
                                )
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Covers a missing "family-id", a failed family fetch, or an exception thrown by
                // the profile fetch call.
                _state.update {
                    it.copy(status = LearnLoadingStatus.Failed)
                }
            }
        }
    }

    private suspend fun getFamily(familyId: String): FamilyResponse {
        return familyRepository.fetchFamilyMembers(familyId, true)
    }

    private fun requireChildId(): Int {
        // The id is read as any Number, so a stored Long 42 becomes Int 42.
        return savedStateHandle.get<Number>("child-id")!!.toInt()
    }

    private fun requireFamilyID(): String {
        return savedStateHandle.get<String>("family-id")!!
    }

    interface Factory : AssistedViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): LearnLoadingViewModel
    }
}
