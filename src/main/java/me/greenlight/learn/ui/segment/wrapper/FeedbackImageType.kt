package me.greenlight.learn.ui.segment.wrapper

/**
 * How a segment's feedback image is shown: a still image (.png) or a Lottie animation (.json).
 */
enum class FeedbackImageType {
    IMAGE,
    ANIMATION
}
