package me.greenlight.sdui.data.parse

import me.greenlight.sdui.data.source.remote.response.ExperienceResponse

/**
 * Turns an experience response into its components and actions.
 */
interface ExperienceParser {
    /**
     * The component types this parser can parse, sent to the server with each request.
     */
    val supportedTypes: Collection<String>

    fun parse(data: ExperienceResponse): ParsedExperience
}
