package me.greenlight.partner.ui.navigation

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.partner.data.models.PartnerReferral
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Defines all the possible destinations that can be shown by the SDK.
 * Required to generate a destination, convert its parameters, so that it can be used by the navigation of the SDK
 */
@ExcludeFromGeneratedCoverageReport
sealed class NavGraphDestination(val route: String) {

    /**
     * Learn destination.
     *
     * <p>
     * Receives 3 arguments: the id and the name of the child and the child's profile data.
     */
    @ExcludeFromGeneratedCoverageReport
    object Learn : NavGraphDestination(route = "learn/{$ARG_CHILD_ID}/{$ARG_CHILD_NAME}/{$ARG_CHILD_DATA}") {
        /**
         * These constants are inlined at compile time, so the route template above can use them in
         * the superclass constructor call even though they are declared in the object body.
         */
        const val ARG_CHILD_ID = "child-id"
        const val ARG_CHILD_NAME = "child-name"
        const val ARG_CHILD_DATA = "profile-data"

        fun buildFinalRoute(
            childId: Int,
            childName: String,
            childProfileData: CardChildProfileData
        ): String {
            // Values are not URL-encoded here, and the profile data is inserted as whatever its
            // toString returns; for example, id 12 and name "Ann" give "learn/12/Ann/" followed by
            // that text.
            return route
                .applyArgument(ARG_CHILD_ID, childId)
                .applyArgument(ARG_CHILD_NAME, childName)
                .applyArgument(ARG_CHILD_DATA, childProfileData)
        }
    }

    /**
     * Learn setup destination.
     *
     * <p>
     * Receives 2 arguments: the id of the child and the id of the family.
     */
    @ExcludeFromGeneratedCoverageReport
    object LearnSetup : NavGraphDestination(route = "learn-setup/{$ARG_CHILD_ID}/{$ARG_FAMILY_ID}") {
        const val ARG_CHILD_ID = "child-id"
        const val ARG_FAMILY_ID = "family-id"

        /**
         * Example: childId 5 and familyId "f1" turn "learn-setup/{child-id}/{family-id}" into
         * "learn-setup/5/f1".
         */
        fun buildFinalRoute(childId: Int, familyId: String): String {
            return route
                .applyArgument(ARG_CHILD_ID, childId)
                .applyArgument(ARG_FAMILY_ID, familyId)
        }
    }

    /**
     * Referral destination.
     *
     * <p>
     * Receives 6 arguments, all of them URL encoded:
     * the content logo, the title, the text, the CTA text, the body logo and the header logo of the referral.
     */
    @ExcludeFromGeneratedCoverageReport
    object Referral : NavGraphDestination(
        route = "referral" +
                "/{$ARG_REFERRAL_CONTENT}" +
                "/{$ARG_REFERRAL_TITLE}" +
                "/{$ARG_REFERRAL_TEXT}" +
                "/{$ARG_REFERRAL_CTA}" +
                "/{$ARG_REFERRAL_BODY}" +
                "/{$ARG_REFERRAL_HEADER}"
    ) {
        const val ARG_REFERRAL_CONTENT = "referral-content"
        const val ARG_REFERRAL_TITLE = "referral-title"
        const val ARG_REFERRAL_TEXT = "referral-text"
        const val ARG_REFERRAL_CTA = "referral-cta"
        const val ARG_REFERRAL_BODY = "referral-body"
        const val ARG_REFERRAL_HEADER = "referral-header"

        fun buildFinalRoute(referralContent: String, referralPayload: PartnerReferral): String {
            // Each value is UTF-8 form-encoded before it is put in, so slashes, spaces and other
            // reserved characters cannot split or break the six path segments; for instance "a/b
            // c" becomes "a%2Fb+c".
            val logoEncoded = URLEncoder.encode(referralContent, StandardCharsets.UTF_8.toString())
            val encodedTitle = URLEncoder.encode(referralPayload.referralTitle, StandardCharsets.UTF_8.toString())
            val encodedText = URLEncoder.encode(referralPayload.referralText, StandardCharsets.UTF_8.toString())
            val encodedCta = URLEncoder.encode(referralPayload.referralCtaText, StandardCharsets.UTF_8.toString())
            val encodedBody = URLEncoder.encode(referralPayload.referralBodyLogo, StandardCharsets.UTF_8.toString())
            val encodedHeader = URLEncoder.encode(referralPayload.referralHeaderLogo, StandardCharsets.UTF_8.toString())
            return route
                .applyArgument(ARG_REFERRAL_CONTENT, logoEncoded)
                .applyArgument(ARG_REFERRAL_TITLE, encodedTitle)
                .applyArgument(ARG_REFERRAL_TEXT, encodedText)
                .applyArgument(ARG_REFERRAL_CTA, encodedCta)
                .applyArgument(ARG_REFERRAL_BODY, encodedBody)
                .applyArgument(ARG_REFERRAL_HEADER, encodedHeader)
        }
    }

    /**
     * Send Money destination.
     *
     * <p>
     * Can receive 1 argument:
     * >> Arguments -
     *
     * @param childId unique id of the child. null if no child is given
     */
    @ExcludeFromGeneratedCoverageReport
    object SendMoney : NavGraphDestination(route = "send-money/{$ARG_CHILD_ID}") {

        const val ARG_CHILD_ID = "child-id"
        const val ARG_RESULT = "move-money-result"

        /**
         * A null childId leaves the literal "{child-id}" placeholder in the returned route.
         */
        fun buildFinalRoute(childId: String?): String {
            return route.applyArgument(ARG_CHILD_ID, childId)
        }
    }

    /**
     * Destinations that are opened through a deeplink of the SDK.
     */
    @ExcludeFromGeneratedCoverageReport
    sealed class EntryPoint(
        val deeplink: String,
        route: String
    ) : NavGraphDestination(route) {

        /**
         * Wraps another SDK deeplink so that the set-up screen is reached first; the wrapped link
         * and the loading type travel as query values in the deeplink and as path segments in the
         * route.
         */
        @ExcludeFromGeneratedCoverageReport
        object SetUp : EntryPoint(
            deeplink = "greenlight-sdk://set-up" +
                    "?$ARG_NEXT_DEEPLINK={$ARG_NEXT_DEEPLINK}&loading={$ARG_NEXT_LOADING_TYPE}",
            route = "set-up/{$ARG_NEXT_DEEPLINK}/{$ARG_NEXT_LOADING_TYPE}"
        ) {

            const val ARG_NEXT_DEEPLINK = "deeplink"
            const val ARG_NEXT_LOADING_TYPE = "loading"

            /**
             * nextDeeplink is URL-encoded, so its own query stays in it, and loadingType fills the
             * "loading" value.
             */
            fun buildDeeplink(nextDeeplink: String, loadingType: String): String {
                return deeplink
                    .applyArgument(ARG_NEXT_DEEPLINK, URLEncoder.encode(nextDeeplink, StandardCharsets.UTF_8.toString()))
                    .applyArgument(ARG_NEXT_LOADING_TYPE, loadingType)
            }
        }

        @ExcludeFromGeneratedCoverageReport
        object LearnSetup : EntryPoint(
            deeplink = "greenlight-sdk://learn-setup" +
                    "?$ARG_CHILD_ID={$ARG_CHILD_ID}&family-id={$ARG_FAMILY_ID}",
            route = "learn-setup"
        ) {

            const val ARG_CHILD_ID = "child-id"
            const val ARG_FAMILY_ID = "family-id"

            /**
             * The route is a bare "learn-setup" with no placeholders, so these arguments travel
             * only in the deeplink's query.
             */
            fun buildDeeplink(childId: Int, familyId: String): String {
                return deeplink
                    .applyArgument(ARG_CHILD_ID, childId)
                    .applyArgument(ARG_FAMILY_ID, familyId)
            }
        }

        @ExcludeFromGeneratedCoverageReport
        object Learn : EntryPoint(
            deeplink = "greenlight-sdk://learn" +
                    "?$ARG_CHILD_ID={$ARG_CHILD_ID}" +
                    "&family-id={$ARG_CHILD_NAME}" +
                    "&$ARG_CHILD_DATA={$ARG_CHILD_DATA}",
            route = "learn"
        ) {
            const val ARG_CHILD_ID = "child-id"
            const val ARG_CHILD_NAME = "child-name"
            const val ARG_CHILD_DATA = "profile-data"

            fun buildDeeplink(
                childId: Int,
                childName: String,
                childProfileData: CardChildProfileData
            ): String {
                return deeplink
                    .applyArgument(ARG_CHILD_ID, childId)
                    .applyArgument(ARG_CHILD_NAME, childName)
                    .applyArgument(ARG_CHILD_DATA, childProfileData)
            }
        }

        @ExcludeFromGeneratedCoverageReport
        object ChildDashboard : EntryPoint(
            deeplink = "greenlight-sdk://child-dashboard" +
                    "?$ARG_FAMILY_ID={$ARG_FAMILY_ID}" +
                    "&child-id={$ARG_CHILD_ID}",
            route = "child-dashboard"
        ) {
            const val ARG_CHILD_ID = "child-id"
            const val ARG_FAMILY_ID = "family-id"

            fun buildDeeplink(familyId: String, childId: String?): String {
                return deeplink
                    .applyArgument(ARG_FAMILY_ID, familyId)
                    .applyArgument(ARG_CHILD_ID, childId)
            }
        }

        @ExcludeFromGeneratedCoverageReport
        object Referral : EntryPoint(
            deeplink = "greenlight-sdk://set-up" +
                    "?$ARG_NEXT_DEEPLINK={$ARG_NEXT_DEEPLINK}&loading={$ARG_NEXT_LOADING_TYPE}",
            route = "set-up/{$ARG_NEXT_DEEPLINK}/{$ARG_NEXT_LOADING_TYPE}"
        ) {

            const val ARG_NEXT_DEEPLINK = "deeplink"
            const val ARG_NEXT_LOADING_TYPE = "loading"

            fun buildDeeplink(nextDeeplink: String, loadingType: String): String {
                return deeplink
                    .applyArgument(ARG_NEXT_DEEPLINK, URLEncoder.encode(nextDeeplink, StandardCharsets.UTF_8.toString()))
                    .applyArgument(ARG_NEXT_LOADING_TYPE, loadingType)
            }
        }

        @ExcludeFromGeneratedCoverageReport
        object SendMoney : EntryPoint(
            deeplink = "greenlight-sdk://send-money" +
                    "?$ARG_CHILD_ID={$ARG_CHILD_ID}",
            route = "send-money"
        ) {

            const val ARG_CHILD_ID = "child-id"

            fun buildDeeplink(childId: String?): String {
                // orEmpty turns a null id into "", so the link ends in "child-id=" instead of
                // keeping the literal placeholder that applyArgument would leave for null.
                return deeplink
                    .applyArgument(ARG_CHILD_ID, childId.orEmpty())
            }
        }
    }

    // Replaces the "{arg}" placeholder with the value; a null value leaves the string unchanged.
    fun String.applyArgument(arg: String, value: Any?): String {
        // Replaces every occurrence of the placeholder. Because it is a member extension, it can
        // only be called where a NavGraphDestination is the receiver in scope, such as inside the
        // nested objects.
        return value?.let { replace("{$arg}", it.toString()) } ?: this
    }
}
