/*
 * Builds an SDUiFragment and packs its configuration into the arguments bundle under fixed string
 * keys, one of which the fragment reads back as its experience key.
 */
@file:JvmName("SDUiFragmentKt")

package me.greenlight.sdui.experience

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import me.greenlight.sdui.data.parse.ActionParser
import me.greenlight.sdui.data.parse.ComponentParser

public fun SDUiFragment(
    experienceKey: String,
    experienceTag: String? = null,
    componentParsers: Map<String, ComponentParser> = mapOf(),
    actionParsers: Map<String, ActionParser> = mapOf(),
    additionalQueryParameters: Map<String, String> = mapOf(),
): Fragment = SDUiFragment().apply {
    // Maps are copied into HashMap so bundleOf can store them as Serializable values; a null tag
    // is stored as null.
    arguments = bundleOf(
        "me.greenlight.sdui.arg_experience_key" to experienceKey,
        "me.greenlight.sdui.arg_experience_tag" to experienceTag,
        "me.greenlight.sdui.arg_component_parsers" to HashMap(componentParsers),
        "me.greenlight.sdui.arg_action_parsers" to HashMap(actionParsers),
        "me.greenlight.sdui.arg_additional_query_params" to HashMap(additionalQueryParameters),
    )
}
