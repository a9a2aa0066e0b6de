/*
 * Opens CameraInstructionActivity for the front of a check through the instruction-kind extra. It
 * checks how many instruction pages the activity builds, and that ticking the do-not-show box
 * turns the front instructions off in the RDCSettings preferences.
 */
package com.alvetec.rdcframework.activities

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.ViewFlipper
import com.alvetec.rdcframework.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** D3: the guidance shown before the front of a check is photographed. */
@RunWith(RobolectricTestRunner::class)
class CameraInstructionActivityTest {
    @Test
    fun frontInstructionsStepThroughEachTipAndCanBeTurnedOff() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraInstructionActivity::class.java)
            .putExtra("com.alvetec.deposit.instructionKind", RDCInstructionKind.FRONT.toString())
        val activity = Robolectric.buildActivity(CameraInstructionActivity::class.java, intent).setup().get()

        // The plain list first, then one page per tip with that tip emphasized.
        val tips = activity.resources.getStringArray(R.array.rdcCheckFrontInstructions).size
        // Each flipper holds one page more than there are tips, so 4 tips would give 5 pages.
        assertEquals(tips + 1, activity.findViewById<ViewFlipper>(R.id.instructionsFlipper).childCount)
        assertEquals(tips + 1, activity.findViewById<ViewFlipper>(R.id.checkViewFlipper).childCount)

        activity.findViewById<CheckBox>(R.id.checkDoNotShow).performClick()
        val prefs = activity.getSharedPreferences("RDCSettings", Context.MODE_PRIVATE)
        // The default is true, so the check also fails if the key was never written.
        assertFalse(prefs.getBoolean("settings.deposit.showFrontInstruction", true))
    }
}
