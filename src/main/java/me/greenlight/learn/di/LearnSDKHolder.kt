/*
 * Holds the user profile repository, learn preferences and Analytics as lateinit fields filled by
 * LearnComponent's inject overload; reading one beforehand throws.
 */
package me.greenlight.learn.di

import javax.inject.Inject

import me.greenlight.learn.data.repository.LearnUserProfileRepository
import me.greenlight.learn.util.LearnSharePreferences
import me.greenlight.platform.foundation.Analytics

class LearnSDKHolder {
    // Repositories
    @Inject
    lateinit var learnUserProfileRepository: LearnUserProfileRepository

    @Inject
    lateinit var learnSharePreferences: LearnSharePreferences

    // Analytics Service
    @Inject
    lateinit var analytics: Analytics
}
