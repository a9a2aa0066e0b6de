package me.greenlight.ui.element

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import me.greenlight.ui.token.GLUiTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ButtonTest {
    @OptIn(ExperimentalComposeUiApi::class)
    private fun render(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // From here frames only run when asked for, so the loading spinner's endless animation
        // cannot keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        activity.setContent { GLUiTheme { content() } }
        var view: View = activity.findViewById<ViewGroup>(android.R.id.content)
        while (view !is RootForTest) view = (view as ViewGroup).getChildAt(0)
        view.measureAndLayoutForTest()
        return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun List<SemanticsNode>.button() = single { it.config.getOrNull(SemanticsActions.OnClick) != null }

    @Test
    fun anEnabledPrimaryButtonShowsItsTextAndCallsOnClick() {
        var clicks = 0
        val button = render { Element.Button.Primary.Full(text = "Send", onClick = { clicks++ }) }.button()
        assertEquals("Send", button.config[SemanticsProperties.Text].single().text)
        assertFalse(button.config.contains(SemanticsProperties.Disabled))
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun aLoadingButtonIsDisabledAndItsSpinnerIsNamedByTheText() {
        val button = render { Element.Button.Primary.Full(text = "Send", onClick = {}, loading = true) }.button()
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
        assertEquals(listOf("Send"), button.config[SemanticsProperties.ContentDescription])
    }
}
