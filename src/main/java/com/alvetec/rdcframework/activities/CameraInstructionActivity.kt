/*
 * Shows one of three instruction screens, chosen by the string extra
 * "com.alvetec.deposit.instructionKind", and styles its footer, checkbox and button with
 * AmountFormatter2 colors and typefaces. For the FRONT and BACK kinds, the "do not show" checkbox
 * mirrors the inverse of a show flag in the "RDCSettings" preferences and writes it back on every
 * change. CameraActivityAnimationStartListener later reads those same flags to decide on the
 * tooltip. The Continue button and the home action both just finish the activity.
 */
package com.alvetec.rdcframework.activities

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.CompoundButtonCompat
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.views.AmountFormatter2

class CameraInstructionActivity : AppCompatActivity() {
    /**
     * Stays FRONT when the extra is missing. valueOf throws for any string that is not an exact
     * RDCInstructionKind constant name.
     */
    private var instructionKind = RDCInstructionKind.FRONT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.getString("com.alvetec.deposit.instructionKind")?.let {
            instructionKind = RDCInstructionKind.valueOf(it)
        }
        val formatter = AmountFormatter2.getInstance()
        // Applied before setContentView so the inflated layout uses the theme. A result of zero or
        // less is treated as no custom theme.
        if (formatter.themeResId() > 0)
            setTheme(formatter.themeResId())
        setContentView(R.layout.rdc_activity_camera_instruction)
        // API 30 and later hide only the status bar through the insets controller. Older versions
        // fall back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val instructionContainer = findViewById<ConstraintLayout>(R.id.cameraInstructions)
        instructionContainer.findViewById<LinearLayout>(R.id.footer).setBackgroundColor(formatter.footerColor(this))
        val checkDoNotShow = instructionContainer.findViewById<CheckBox>(R.id.checkDoNotShow)
        checkDoNotShow.setTextColor(formatter.textColor(this))
        formatter.checkboxTypeface()?.let { checkDoNotShow.typeface = it }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val sfm = supportFragmentManager.beginTransaction()

            when (instructionKind) {
                RDCInstructionKind.PREVIEW -> sfm.add(R.id.fragmentContainer, CameraInstructionPreviewFragment())
                RDCInstructionKind.FRONT -> {
                    val fragment = CameraInstructionFrontFragment()
                    sfm.add(R.id.fragmentContainer, fragment)
                }

                RDCInstructionKind.BACK -> {
                    val fragment = CheckBackInstructionFragment()
                    sfm.add(R.id.fragmentContainer, fragment)
                }
            }

            sfm.commit()
        }
        // ColorStateList uses the first state set that matches. The empty set matches everything,
        // so it must come last: checked gets the accent color, any other state gets the text
        // color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            formatter.accentColor(this),
            formatter.textColor(this)
        )
        val colorStateList = ColorStateList(states, colors)
        CompoundButtonCompat.setButtonTintList(checkDoNotShow, colorStateList)
        if (instructionKind == RDCInstructionKind.FRONT || instructionKind == RDCInstructionKind.BACK) {
            val sharedPrefs = getSharedPreferences("RDCSettings", Context.MODE_PRIVATE)
            // The box shows the inverse of the flag, so a missing preference (default true) leaves
            // it unchecked.
            checkDoNotShow.isChecked = !sharedPrefs.getBoolean(if (instructionKind == RDCInstructionKind.FRONT) "settings.deposit.showFrontInstruction" else "settings.deposit.showBackInstruction", true)

            // Attached after the initial isChecked assignment, so restoring the saved state
            // neither logs an event nor rewrites the preference.
            checkDoNotShow.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    EventManager.logEvent(if (instructionKind == RDCInstructionKind.FRONT) EventManager.RDCUserEvents.setFrontInstructionDoNotShowOn else EventManager.RDCUserEvents.setBackInstructionDoNotShowOn)
                else
                    EventManager.logEvent(if (instructionKind == RDCInstructionKind.FRONT) EventManager.RDCUserEvents.setFrontInstructionDoNotShowOff else EventManager.RDCUserEvents.setBackInstructionDoNotShowOff)

                val editor = sharedPrefs.edit()
                // Checking the box on FRONT writes showFrontInstruction=false. The camera screen
                // may then show the front tooltip instead of this screen.
                editor.putBoolean(if (instructionKind == RDCInstructionKind.FRONT) "settings.deposit.showFrontInstruction" else "settings.deposit.showBackInstruction", !isChecked)
                editor.apply()
            }
        } else if (instructionKind == RDCInstructionKind.PREVIEW)
            checkDoNotShow.visibility = View.INVISIBLE

        // When the model hides instructions, this hides the checkbox for every kind, overriding
        // the visibility set above.
        if (DepositModel.getInstance().isInstructionHidden)
            checkDoNotShow.visibility = View.INVISIBLE

        val buttonContinue = instructionContainer.findViewById<Button>(R.id.buttonContinue)
        formatter.buttonTypeface()?.let { buttonContinue.typeface = it }
        buttonContinue.setTextColor(formatter.buttonTextColor(this))
        buttonContinue.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns true without inflating anything, so the options menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
