package me.greenlight.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import me.greenlight.ui.token.GLUiTheme
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/**
 * Composes [content] inside GLUiTheme in an activity and returns its merged semantics nodes.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun renderSemantics(content: @Composable () -> Unit): List<SemanticsNode> {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // From here frames only run when asked for, so endless animations (the loading spinner)
    // cannot keep the main looper busy.
    ShadowChoreographer.setPaused(true)
    activity.setContent { GLUiTheme { content() } }
    val contentView: ViewGroup = activity.findViewById(android.R.id.content)!!
    // With frames paused the new content is never laid out by the window; lay it out at the
    // window's size so that layout-time content (BoxWithConstraints) is composed too.
    contentView.measure(
        View.MeasureSpec.makeMeasureSpec(contentView.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(contentView.height, View.MeasureSpec.EXACTLY),
    )
    contentView.layout(contentView.left, contentView.top, contentView.right, contentView.bottom)
    var view: View = contentView
    while (view !is RootForTest) view = (view as ViewGroup).getChildAt(0)
    view.measureAndLayoutForTest()
    val nodes = view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    // The pause holds for the whole JVM, and Compose's one UI dispatcher and its choreographer keep
    // waiting for the frame asked for meanwhile: later tests' screens need their frames.
    ShadowChoreographer.setPaused(false)
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    ReflectionHelpers.setField(dispatcher.choreographer, "mFrameScheduled", false)
    return nodes
}
