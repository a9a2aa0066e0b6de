/*
 * Returns the Application passed to its constructor, unchanged, each time application() is called.
 */
package com.obvora.internal.dagger.module

import android.app.Application
import javax.inject.Singleton

class PulsateAppContextModule(private val mApplication: Application) {

    @Singleton
    fun application(): Application {
        return mApplication
    }
}
