/*
 * Holds the fixed property values sent with analytics events; value is the string that is sent, so
 * COMPLETE sends complete.
 */
package me.greenlight.learn.util.constants

/**
 * Property values sent with Learn analytics events.
 */
enum class LearnEventsValues(val value: String) {
    COMPLETE("complete"),
    FIRST_TIME("first_time"),
    INCOMPLETE("incomplete"),
    KEEP_PLAYING("keep_playing"),
    LESSON_INTRO("lesson_intro"),
    LEVEL_UP_OUTRO_SCREEN("level_up_outro_screen"),
    LEVEL_UP_REWARD_REDEMPTION("level_up_reward_redemption"),
    NO_VIDEO_URL_PROVIDED("no_video_url_provided"),
    PARENT_VISIBILITY_LESSON_DETAILS("parent_visibility_lesson_details"),
    PARENT_VISIBILITY_REWARD("parent_visibility_reward"),
    /**
     * Shares its string with LearnEventsProperties.PRODUCT, so the same text can appear as both a
     * key and a value.
     */
    PRODUCT("product"),
    QUEST_INFO("quest_info"),
    QUEST_RETRY_KEEP_PLAYING("quest_retry_keep_playing"),
    RETRY("retry"),
    SHARE_LESSON_WITH_CHILD("share_lesson_with_child"),
    SHARE_REWARD("share_reward"),
    TRY_AGAIN("try_again")
}
