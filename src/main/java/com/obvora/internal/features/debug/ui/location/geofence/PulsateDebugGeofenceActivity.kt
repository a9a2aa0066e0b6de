/*
 * Shows the debug manager's geofences in a plain ListView. Each row gives the name, the centre and
 * the radius in metres, and starts with "* " when the guid is among the active geofences.
 */
package com.obvora.internal.features.debug.ui.location.geofence

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.obvora.internal.PulsateProvider

/**
 * Debug screen listing the geofences the SDK watches; active ones are marked.
 */
class PulsateDebugGeofenceActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val debugManager = PulsateProvider.getDI(application).pulsateDebugManager()
        // A guid set turns each row's active check into a hash lookup instead of a scan of the
        // active list.
        val active = debugManager.activeGeofences.map { it.guid }.toSet()
        val rows = debugManager.allGeofences.map {
            (if (it.guid in active) "* " else "") + "${it.name}\n${it.lat}, ${it.lng} (${it.radius} m)"
        }
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@PulsateDebugGeofenceActivity, android.R.layout.simple_list_item_1, rows)
        })
    }

    companion object {
        /**
         * NEW_TASK allows this screen to be started from a non-activity context.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PulsateDebugGeofenceActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
