package me.greenlight.sdui.analytics

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import me.greenlight.platform.foundation.Analytics
import me.greenlight.sdui.SDUi
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.standard.containers.ScrollDirection
import me.greenlight.sdui.data.SDUiExperience
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Keeps track of analytics related to a single SDUi Experience.
 */
@Parcelize
class ExperienceAnalytics private constructor(
    private val analytics: Analytics,
    private val experienceName: String,
    private val experienceKey: String,
    private var maxPercent: Int = -1,
    private val tracked: HashSet<String> = HashSet(),
) : Parcelable {

    /**
     * Creates the analytics for [experience], using the name and the "id" property of its screen tracking.
     */
    constructor(
        analytics: Analytics,
        experience: SDUiExperience
    ) : this(
        analytics,
        experience.screenTracking.name,
        experience.screenTracking.properties["id"]?.toString()
            ?: "No experience id exists in ScreenTracking",
    )

    /**
     * Logs the corresponding event for a click on a specific component.
     *
     * @param tracking The [Tracking] to be used for event name and tracking properties.
     */
    fun logComponentClick(tracking: Tracking) {
        // Data-class equality, so any Tracking with an empty prefix and no properties is skipped,
        // not only the EMPTY instance.
        if (tracking == Tracking.EMPTY) {
            return
        }
        analytics.logEvent(tracking.namePrefix + " Tapped", tracking.properties)
    }

    /**
     * Logs the corresponding event for an impression related to a specific component.
     *
     * @param componentId The id of the view to track.
     * @param tracking The [Tracking] to be used for event name and tracking properties.
     */
    fun logComponentImpression(componentId: String, tracking: Tracking) {
        if (tracking == Tracking.EMPTY) {
            return
        }

        // Impressions are deduplicated by componentId for the life of this object. Because
        // `tracked` is parceled, the set survives a save and restore.
        if (tracked.contains(componentId)) {
            // don't track the same component twice in an experience
            return
        }

        // The id is recorded before logging, so a repeated call for the same component never logs
        // twice.
        tracked.add(componentId)

        analytics.logEvent(tracking.namePrefix + " Impressed", tracking.properties)
    }

    /**
     * Logs the corresponding event for an impression related to the screen.
     *
     * @param screenTracking The [ScreenTracking] to be used for event name and tracking properties.
     */
    fun logScreenImpression(screenTracking: ScreenTracking) {
        if (screenTracking == ScreenTracking.EMPTY) {
            return
        }

        analytics.logEvent(screenTracking.name + " Viewed", screenTracking.properties)
    }

    /**
     * Logs a scroll event with the percent clamped to 0..100, the highest percent reached so far
     * and the ids of the visible components.
     */
    fun logScreenScroll(
        percent: Int,
        scrollDirection: ScrollDirection,
        visibleComponents: List<SDUiComponent>
    ) {
        // Out-of-range input is clamped. For example, 150 is reported as 100 and -5 is reported as
        // 0.
        val adjusted = percent.coerceIn(0, 100)
        // `maxPercent` starts at -1 and `adjusted` is at least 0, so the first call always sets it
        // and `maxThreshold` is never negative.
        if (adjusted > maxPercent) {
            maxPercent = adjusted
        }

        analytics.logEvent(
            "SDUI Scroll Impressed",
            mapOf(
                "experienceName" to experienceName,
                "experienceKey" to experienceKey,
                "percent" to adjusted.toString(),
                "maxThreshold" to maxPercent.toString(),
                "direction" to if (scrollDirection == ScrollDirection.UP) "up" else "down",
                "visibleComponents" to visibleComponents.joinToString(",") { it.id },
            )
        )
    }

    @ExcludeFromGeneratedCoverageReport(reason = "We don't test this object explicitly")
    private companion object : Parceler<ExperienceAnalytics> {
        /**
         * The write order (name, key, maxPercent, tracked) must match the read order in `create`,
         * or fields are read into the wrong slots.
         */
        override fun ExperienceAnalytics.write(out: Parcel, flags: Int) {
            out.writeString(experienceName)
            out.writeString(experienceKey)
            out.writeInt(maxPercent)
            out.writeSerializable(tracked)
        }

        /**
         * `analytics` is not written to the parcel. A restored instance takes it from
         * `SDUi.config` instead.
         */
        override fun create(parcel: Parcel): ExperienceAnalytics {
            return ExperienceAnalytics(
                analytics = SDUi.config.analytics,
                experienceName = parcel.readString()!!,
                experienceKey = parcel.readString()!!,
                maxPercent = parcel.readInt(),
                tracked = parcel.readSerializable() as HashSet<String>,
            )
        }
    }
}
