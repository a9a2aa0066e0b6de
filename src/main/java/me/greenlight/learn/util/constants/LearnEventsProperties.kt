/*
 * Holds the property keys attached to analytics events; each constant's value is the key string
 * sent, in lower snake case, and the constants are listed alphabetically.
 */
package me.greenlight.learn.util.constants

/**
 * Property keys sent with Learn analytics events.
 */
enum class LearnEventsProperties(val value: String) {
    CHANNEL("channel"),
    CHILD_FIRST_NAME("child_first_name"),
    ERROR_MESSAGE("error_message"),
    LEARN_PROFILE_ID("learn_profile_id"),
    LESSON_NAME("lesson_name"),
    LESSON_SCORE("lesson_score"),
    LESSON_STATUS("lesson_status"),
    LESSON_SUBJECT("lesson_subject"),
    LEVEL_UP_PROFILE_TYPE("level_up_profile_type"),
    NAME("name"),
    PART_OF_QUEST("part_of_quest"),
    /**
     * Has the same string as LearnEventsValues.PRODUCT, which is used as a value rather than a
     * key.
     */
    PRODUCT("product"),
    QUEST_NAME("quest_name"),
    QUEST_PROGRESS("quest_progress"),
    RECOMMENDATION_SOURCE("recommendation_source"),
    REFERRAL_MESSAGE("referral_message"),
    REWARD("reward"),
    SCORE("score"),
    SOURCE("source"),
    STATE("state"),
    SUBJECT("subject"),
    SUBJECT_SELECTED("subject_selected")
}
