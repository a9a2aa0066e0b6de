/*
 * Immutable state for the learn home screen: lessons, home rows, subjects, user profile, loading
 * and error flags, refresh flags and quest dialog data. INITIAL_STATE is the starting value.
 */
package me.greenlight.learn.ui.home

import me.greenlight.learn.data.graphql.HomeQuery
import me.greenlight.learn.ui.model.HomeData
import me.greenlight.learn.ui.model.QuestInfoDialogData
import me.greenlight.learn.ui.model.SubjectItem

/**
 * As a data class, copy() can derive a changed state, and equality compares all eleven properties.
 */
data class LearnHomeViewState(
    val lessons:HomeQuery.LessonsHome?,
    val homeDataList:List<HomeData>,
    val subjects: List<SubjectItem>,
    val loading:Boolean,
    val generalError:Boolean,
    val shouldRefreshStatus:Boolean,
    val shouldRefreshProfileOnResume:Boolean,
    val userLearnProfile: HomeQuery.UserProfile?,
    val isLevelUpFree: Boolean,
    val isQuestInfoDialogShown: Boolean,
    val questInfoDialogData: QuestInfoDialogData?
) {
    companion object {
        /**
         * Lists start empty rather than null, so readers can iterate them without checks, while
         * lessons, profile and dialog data stay null.
         */
        val INITIAL_STATE = LearnHomeViewState(
                lessons = null,
                homeDataList = ArrayList(),
                subjects = ArrayList(),
                loading = false,
                generalError = false,
                shouldRefreshStatus = false,
                shouldRefreshProfileOnResume = false,
                userLearnProfile = null,
                isLevelUpFree = false,
                isQuestInfoDialogShown = false,
                questInfoDialogData = null,
        )
    }
}
