package com.obvora.internal

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.obvora.internal.dagger.component.DaggerPulsateDaggerComponent
import com.obvora.internal.dagger.component.PulsateDaggerComponent
import com.obvora.internal.dagger.module.PulsateAppContextModule

/**
 * Starts the SDK when the app process starts: Android creates this provider (declared in the
 * manifest) before Application.onCreate, and it builds the one component from the Application.
 * It serves no data.
 */
class PulsateProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val application = context?.applicationContext as? Application
        if (application != null) {
            getDI(application)
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @Volatile
        private var sComponent: PulsateDaggerComponent? = null

        /**
         * Returns the component, building it from the given Application on the first call.
         */
        @JvmStatic
        fun getDI(application: Application): PulsateDaggerComponent {
            return sComponent ?: synchronized(this) {
                sComponent ?: DaggerPulsateDaggerComponent.builder()
                    .pulsateAppContextModule(PulsateAppContextModule(application))
                    .build()
                    .also { sComponent = it }
            }
        }

        /**
         * Returns the component built earlier; throws IllegalStateException if the SDK was not
         * started.
         */
        @JvmStatic
        fun getDI(): PulsateDaggerComponent {
            return sComponent ?: throw IllegalStateException("Pulsate SDK is not started")
        }
    }
}
