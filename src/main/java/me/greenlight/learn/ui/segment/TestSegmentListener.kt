package me.greenlight.learn.ui.segment

/**
 * Host callbacks of the test segments (binary and multiple choice): besides start and end, the host
 * is told when an answer is picked so it can enable submitting.
 */
interface TestSegmentListener : GeneralSegmentListener {
    fun onAnswerSelected()
}
