/*
 * Contract for loading Learn data: the profile is returned directly and may throw IOException,
 * while the child profile is delivered through a callback.
 */
package me.greenlight.partner.data.repository

import java.io.IOException

import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.partner.data.models.LearnProfile

/**
 * Fetches Learn profile information.
 */
public interface LearnRepository {
    @Throws(IOException::class)
    public suspend fun fetchLearnProfile(userId: Int): LearnProfile

    public suspend fun fetchChildProfile(childId: Int, callback: (CardChildProfileData) -> Unit)
}
