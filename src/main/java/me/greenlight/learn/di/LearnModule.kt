/*
 * Returns the Application, Networking, Analytics and IdentityProvider given to its constructor,
 * and builds an AppSchedulersProvider as the SchedulersProvider.
 */
package me.greenlight.learn.di

import android.app.Application
import android.content.Context

import javax.inject.Singleton

import me.greenlight.learn.util.rx.AppSchedulersProvider
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Networking
import me.greenlight.platform.foundation.identity.IdentityProvider

class LearnModule(
    private val application: Application,
    private val networking: Networking,
    private val analytics: Analytics,
    private val identityProvider: IdentityProvider
) {
    @Singleton
    fun provideApplicationContext(): Context {
        // The Application doubles as the Context, so consumers get the app-wide context, never an
        // Activity's.
        return application
    }

    @Singleton
    fun network(): Networking {
        return networking
    }

    @Singleton
    fun analyticsInterface(): Analytics {
        return analytics
    }

    @Singleton
    fun schedulers(): SchedulersProvider {
        // Unlike the other functions, which return objects from the constructor, each direct call
        // builds a new instance.
        return AppSchedulersProvider()
    }

    @Singleton
    fun provideIdentityProvider(): IdentityProvider {
        return identityProvider
    }
}
