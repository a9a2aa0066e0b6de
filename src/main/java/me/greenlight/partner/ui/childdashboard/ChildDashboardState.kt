/*
 * Models the child dashboard screen as a closed set of parcelable, immutable states: a loading
 * placeholder, a full-screen error, and a family view with tabs, the selected child and referral
 * data.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import me.greenlight.partner.data.models.PartnerReferral
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Represents the different states of Dashboard screen.
 * */
@ExcludeFromGeneratedCoverageReport
@Immutable
internal sealed class ChildDashboardState : Parcelable {

    /**
     * Declared on the base so the screen can read a title whatever state it is in.
     */
    abstract val screenTitle: String

    @ExcludeFromGeneratedCoverageReport
    @Parcelize
    data class Loading(
        override val screenTitle: String = "",
    ) : ChildDashboardState()

    @ExcludeFromGeneratedCoverageReport
    @Parcelize
    data class FullscreenError(
        override val screenTitle: String = "",
    ) : ChildDashboardState()

    /**
     * Only this state carries per-child content; besides title and tabs, every field defaults:
     * first tab, no child, no error, no referral, not refreshing, no event.
     */
    @ExcludeFromGeneratedCoverageReport
    @Parcelize
    data class FamilyMembers(
        override val screenTitle: String,
        val childrenTabs: Tabs,
        val initialTabIndex: Int = 0,
        val currentChild: ChildData? = null,
        val errorLoadingCurrentChild: Boolean = false,
        val showReferral: Boolean = false,
        val referralData: PartnerReferral? = null,
        val sharingText: String? = null,
        val refreshing: Boolean = false,
        val event: Event? = null
    ) : ChildDashboardState()
}
