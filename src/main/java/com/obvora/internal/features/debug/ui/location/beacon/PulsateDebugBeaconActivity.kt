/*
 * Shows the debug manager's beacons in a plain ListView, one two-line row each: the name, then
 * id1, id2 and id3 joined by slashes.
 */
package com.obvora.internal.features.debug.ui.location.beacon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.obvora.internal.PulsateProvider

/**
 * Debug screen listing the beacons the SDK watches.
 */
class PulsateDebugBeaconActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate, so the list does not change while the screen is open.
        val rows = PulsateProvider.getDI(application).pulsateDebugManager().allBeacons
            .map { "${it.name}\n${it.id1} / ${it.id2} / ${it.id3}" }
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@PulsateDebugBeaconActivity, android.R.layout.simple_list_item_1, rows)
        })
    }

    companion object {
        /**
         * NEW_TASK lets a non-activity context, such as the application, start this screen.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PulsateDebugBeaconActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
