package di

import app.network.ApiService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry points for code that Hilt does not inject, such as commands.
 */
object EntryPoints {

    /** The application's Retrofit [ApiService]. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApiEntryPoint {
        fun getBankingApi(): ApiService
    }
}
