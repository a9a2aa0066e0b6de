package me.greenlight.partner.ui.learn

import me.greenlight.learn.data.model.CardChildProfileData

/**
 * Data class containing information to open the Learn module.
 */
data class LearnDeepLinkData(
    val childId: Int,
    val childName: String,
    val profileData: CardChildProfileData
)
