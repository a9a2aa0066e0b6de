/*
 * Turns a certificate query result into the flat set of strings that a certificate screen needs.
 * The extension function reads the nested certificate and completed-certificate fields and fills
 * every missing text with an empty string. It returns null only when no certificate is present.
 */
package me.greenlight.learn.ui.model

import me.greenlight.learn.data.graphql.CertificateQuery

data class CertificateData(
    val claimImageUrl: String,
    val requestId: String,
    val shareCTA: String,
    val shareText: String,
    val termsText: String,
    val termsHighlightedText: String,
    val termsLink: String,
    val instructionsTitle: String,
    val instructions: List<String>
) {

    companion object {
        /**
         * Returns null when certificate is null. Otherwise the result always has every field set,
         * even when the completed certificate or its claim-code reward is absent.
         */
        fun CertificateQuery.CertificateDetails.toCertificateData(): CertificateData? {
            var data: CertificateData? = null
            val certificate = this.certificate

            if (certificate != null) {
                // The claim image and request id come from completedCert, not from certificate, so
                // they are empty strings whenever there is no claim-code reward.
                val claimImage = completedCert?.rewardDetails?.onClaimCodeReward?.claimImage.orEmpty()
                val requestId = completedCert?.rewardDetails?.onClaimCodeReward?.redemptionRequestId.orEmpty()
                val shareCTA = certificate.certificate.screenCTA.orEmpty()
                // This local value holds the screen terms text and is passed as termsText below,
                // not as shareText.
                val shareText = certificate.certificate.screenTerms.orEmpty()
                val termsLink = certificate.certificate.screenTermsLink.orEmpty()
                val highlightedText = certificate.certificate.screenTermsHighlightedText.orEmpty()
                val instructions = certificate.certificate.screenInstructions ?: ArrayList()
                val instructionsTitle = certificate.certificate.screenTitle.orEmpty()
                val shareDeepLink = certificate.certificate.shareText +
                    "\n" +
                    (completedCert?.rewardDetails?.onClaimCodeReward?.claimDeeplink).orEmpty()
                data = CertificateData(
                    claimImageUrl = claimImage,
                    requestId = requestId,
                    shareCTA = shareCTA,
                    shareText = shareDeepLink,
                    termsText = shareText,
                    termsHighlightedText = highlightedText,
                    termsLink = termsLink,
                    instructions = instructions,
                    instructionsTitle = instructionsTitle
                )
            }

            return data
        }
    }
}
