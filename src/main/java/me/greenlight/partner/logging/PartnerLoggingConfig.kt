/*
 * Holds the partner id put on each log; "Unauthenticated" until reassigned.
 */
package me.greenlight.partner.logging

import javax.inject.Inject

class PartnerLoggingConfig @Inject constructor() {
    var partnerLoggingId: String = "Unauthenticated"
}
