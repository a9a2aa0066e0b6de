package me.greenlight.learn.ui.view.progress

/**
 * Kind of activity of the current lesson step, shown as a label in [LearnProgressView]; NONE hides
 * the label.
 */
enum class ActivityType(val description: String) {
    NONE(""),
    TRUE_OR_FALSE("True or false"),
    MULTIPLE_CHOICE("Multiple choice"),
    VIDEO("Video"),
    SCENARIO("Scenario")
}
