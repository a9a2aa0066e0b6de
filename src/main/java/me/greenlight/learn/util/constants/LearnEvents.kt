/*
 * Maps each event constant to the string in event, which is the name that gets logged. The
 * constant names are upper case and the strings are lower snake case, so a constant's name and its
 * event are not interchangeable.
 */
package me.greenlight.learn.util.constants

/**
 * Analytics event names that Learn logs.
 */
enum class LearnEvents(val event: String) {
    CTA_TAPPED("cta_tapped"),
    /**
     * Carries the same string as CTA_TAPPED, so an event logged through either constant reads the
     * same, and looking up a constant by its event string cannot tell the two apart.
     */
    CTA_TAPPED2("cta_tapped"),
    GL_LEARN_SHARED("gl_learn_shared"),
    LEARN_HOME_SCREEN_VIEWED("learn_home_screen_viewed"),
    LEARN_LESSON_SELECTED("learn_lesson_selected"),
    LEARN_SPLASH_PAGE_VIEWED("learn_splash_page_viewed"),
    LEARN_SUBJECT_FILTER_SELECTED("learn_subject_filter_selected"),
    LESSON_COMPLETED("lesson_completed"),
    LESSON_INTRO_VIEWED("lesson_intro_viewed"),
    LESSON_OUTRO_VIEWED("lesson_outro_viewed"),
    LESSON_STARTED("lesson_started"),
    LEVEL_UP_PARENT_VISIBILITY_LESSON_DETAILS_VIEWED("level_up_parent_visibility_lesson_details_viewed"),
    LEVEL_UP_PARENT_VISIBILITY_VIEWED("level_up_parent_visibility_viewed"),
    LEVEL_UP_REFERRAL_MODAL_VIEWED("level_up_referral_modal_viewed"),
    LEVEL_UP_REFERRAL_SHARED("level_up_referral_shared"),
    LEVEL_UP_VIDEO_PLAYED("level_up_video_played"),
    QUEST_PROGRESS_VIEWED("quest_progress_viewed"),
    REDEMPTION_SCREEN_VIEWED("redemption_screen_viewed"),
    REWARD_SAVED("reward_saved"),
    VIDEO_LOADING_FAILED("video_loading_failed"),
    VIDEO_RETRY_TAPPED("video_retry_tapped")
}
