/*
 * Lets code outside Hilt injection fetch the app-wide ControllerPresenter through a singleton
 * entry point.
 */
package app.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import presenter.ControllerPresenter

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SingletonEntryPoint {
    fun getProvider(): ControllerPresenter
}
