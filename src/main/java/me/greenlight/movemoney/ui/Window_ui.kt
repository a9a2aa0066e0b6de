/*
 * Switches the hosting window to resize when the soft keyboard shows, for as long as the calling
 * composable stays in composition, then restores the earlier mode.
 */
package me.greenlight.movemoney.ui

import android.annotation.SuppressLint
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import me.greenlight.movemoney.util.findWindow

@SuppressLint("ComposableNaming")
@Composable
fun makeWindowSoftInputModeResizable() {
  val context = LocalContext.current
  val view = LocalView.current
  val window: Window? = remember(context) { context.findWindow() }
  if (window != null) {
    DisposableEffect(view, window) {
      // Saved before overwriting so onDispose can restore it; a new view or window disposes the
      // effect and reapplies it.
      val originalInputMode = window.attributes.softInputMode
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      onDispose {
        window.setSoftInputMode(originalInputMode)
      }
    }
  }
}
