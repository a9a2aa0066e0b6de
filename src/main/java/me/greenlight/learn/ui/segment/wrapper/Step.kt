package me.greenlight.learn.ui.segment.wrapper

import me.greenlight.learn.ui.view.progress.ActivityType

/**
 * A class that represents the data relevant for any given step in the lesson.
 */
data class Step(val earnedXps: Int = 0, val type: ActivityType, val stepIndex: Int)
