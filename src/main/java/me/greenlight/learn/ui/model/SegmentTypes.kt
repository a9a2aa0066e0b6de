package me.greenlight.learn.ui.model

/**
 * Lesson segment kinds that have their own screen, by the GraphQL __typename of the segment.
 */
enum class SegmentTypes(val segmentType: String) {
    BINARY_SEGMENT("LessonBinaryChoiceSegment"),
    MULTIPLE_CHOICE_SEGMENT("LessonMultipleChoiceSegment"),
    VIDEO_SEGMENT("LessonVideoSegment"),
    SCENARIO_SEGMENT("LessonScenarioSegment")
}
