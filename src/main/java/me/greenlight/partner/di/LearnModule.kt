/*
 * Takes the profile repository from LearnSDK's static accessor. @Singleton keeps the first result
 * for the life of the component.
 */
package me.greenlight.partner.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import me.greenlight.learn.LearnSDK
import me.greenlight.learn.data.repository.LearnUserProfileRepository
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
@Module
class LearnModule {

    @Singleton
    @Provides
    fun provideLearnUserProfileRepository(): LearnUserProfileRepository =
        LearnSDK.getLearnUserProfileRepository()
}
