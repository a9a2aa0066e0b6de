package me.greenlight.sdui.data.assemble.intercept

import me.greenlight.sdui.data.parse.ParsedExperience

/**
 * One step over a parsed experience before its tree is built: returns the experience to go on
 * with.
 */
interface ExperienceInterceptor {
    fun intercept(experience: ParsedExperience): ParsedExperience
}
