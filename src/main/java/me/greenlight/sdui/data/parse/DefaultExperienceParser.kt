/*
 * Turns an experience response into a ParsedExperience. The response is first reduced to a root id
 * plus raw component and action JSON lists; each JSON object then goes to the parser registered
 * for its "__typename", and the results are keyed by id. A component that fails still yields a
 * placeholder (malformed, unsupported, server error or unparseable), while a failing action is
 * logged and left out. One Gson instance is shared by every parsing context and by the tracking
 * property conversion.
 */
package me.greenlight.sdui.data.parse

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import me.greenlight.sdui.analytics.ScreenTracking
import me.greenlight.sdui.analytics.Tracking
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiComponentMetadata
import me.greenlight.sdui.data.assemble.intermediate.MalformedComponent
import me.greenlight.sdui.data.assemble.intermediate.ServerErrorComponent
import me.greenlight.sdui.data.assemble.intermediate.UnparseableComponent
import me.greenlight.sdui.data.assemble.intermediate.UnsupportedComponent
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.source.remote.response.ExperienceResponse
import me.greenlight.sdui.data.source.remote.response.ScreenExperienceResponse
import me.greenlight.sdui.data.source.remote.response.SliceExperienceResponse
import me.greenlight.sdui.log.loge
import me.greenlight.sdui.log.logw
import java.util.UUID

class DefaultExperienceParser(
    private val componentParserRegistry: ComponentParserRegistry,
    private val actionParserRegistry: ActionParserRegistry
) : ExperienceParser {

    /**
     * Shared by every ParsingContext and ActionParsingContext built here, and by toMap.
     */
    private val gson: Gson = Gson()

    private fun buildComponentMetadata(componentJson: JsonObject): SDUiComponentMetadata {
        // Defaults to false when optional yields null.
        val required = componentJson.optional("required")?.asBoolean ?: false
        return SDUiComponentMetadata(
            required = required,
            tracking = parseTracking(componentJson)
        )
    }

    /**
     * Reads the component registry's types afresh on every access.
     */
    override val supportedTypes: Collection<String>
        get() = componentParserRegistry.getSupportedTypes()

    private fun createIdToActionMapping(info: ExperienceInfo): Map<String, SDUiAction> {
        // Failed actions come back as null and are dropped. For duplicate ids, associateBy keeps
        // the last one.
        return info.actions
            .mapNotNull(::parseAction)
            .associateBy { it.id }
    }

    private fun createIdToComponentMapping(info: ExperienceInfo): Map<String, SDUiComponent> {
        return info.components.map {
            // Metadata is set after parsing, replacing whatever the parser put there, and it is
            // built for placeholder components too.
            parseComponent(it, info.rootId).apply {
                this.metadata = buildComponentMetadata(it)
            }
        }.associateBy {
            it.id
        }
    }

    /**
     * Checks run in the order id, type, registered parser, then parse. The first failure logs and
     * returns null, so one bad action does not stop the rest.
     */
    private fun parseAction(actionJson: JsonObject): SDUiAction? {
        val actionId = actionJson.optional("id")?.asString
        if (actionId == null) {
            loge("Action has no id")
            return null
        }
        val actionType = actionJson.optional("__typename")?.asString
        if (actionType == null) {
            loge("Action \"$actionId\" cannot be parsed because it has no type")
            return null
        }
        val actionParser = actionParserRegistry.parser(actionType)
        if (actionParser == null) {
            logw(
                "No parser is registered for action with type \"$actionType\""
            )
            return null
        }
        // MissingPropertyException is handled before the generic Exception branch so the log can
        // name the missing property. Any other exception is logged with its message.
        return try {
            actionParser.parse(
                actionJson = actionJson,
                parsingContext = ActionParsingContext(gson = gson)
            )
        } catch (e: MissingPropertyException) {
            val propertyName = e.propertyName
            loge("Action: \"$actionId\"(type: \"$actionType\") is missing required property \"$propertyName\"")
            null
        } catch (t: Exception) {
            loge("Action: \"$actionId\"(type: \"$actionType\") cannot be parsed. Reason: \"${t.message}\"")
            null
        }
    }

    private fun parseComponent(componentJson: JsonObject, rootId: String): SDUiComponent {
        if (!componentJson.has("id")) {
            // A random UUID keeps id-less components from colliding with each other in the id map.
            val nonExistingComponentId = UUID.randomUUID().toString()
            return MalformedComponent(nonExistingComponentId, "Component has no \"id\"")
        }
        val id = componentJson["id"].asString
        if (!componentJson.has("__typename")) {
            return MalformedComponent(id, "Component has no type. id: $id")
        }
        val typename = componentJson["__typename"].asString

        // A present, non-null, true "error" flag is checked before the parser lookup, so server
        // failures are reported even for unknown types.
        if (componentJson.has("error") && !componentJson["error"].isJsonNull && componentJson["error"].asBoolean) {
            return ServerErrorComponent(id, "Server can not resolve this component. Typename: $typename")
        }

        return try {
            // The elvis return exits parseComponent with UnsupportedComponent when no parser is
            // registered for the type.
            val parser = componentParserRegistry.parser(typename) ?: return UnsupportedComponent(id, typename)
            // isRoot is true only when this component's id equals the experience root id.
            val component = parser.parse(
                componentJson = componentJson,
                parsingContext = ParsingContext(
                    isRoot = id == rootId,
                    gson = gson
                )
            )
            component ?: UnsupportedComponent(id, typename)
        } catch (e: MissingPropertyException) {
            // Parser exceptions never escape. A missing property yields MalformedComponent, and
            // anything else yields UnparseableComponent carrying the exception.
            val malformedComponent = MalformedComponent(
                id = id,
                issue = "Component $id is missing required property \"${e.propertyName}\""
            )
            malformedComponent
        } catch (e: Exception) {
            UnparseableComponent(id, e)
        }
    }

    private fun parseTracking(json: JsonObject): Tracking {
        val trackingElement = json.optional("tracking")
        // Used only in the log message.
        val jsonId = json.optional("id")?.asString ?: "no_id"
        if (trackingElement == null || trackingElement.isJsonNull) {
            return Tracking.EMPTY
        }
        val trackingObject = trackingElement.asJsonObject
        val namePrefix = trackingObject.optional("namePrefix")?.asString
        // A missing or blank prefix discards the whole tracking object, properties included.
        if (namePrefix.isNullOrBlank()) {
            logw("Component's $jsonId tracking info has \"namePrefix\" missing or empty")
            return Tracking.EMPTY
        }
        // Missing properties become an empty map.
        val properties = trackingObject.optional("properties")?.asJsonObject?.toMap() ?: emptyMap()
        return Tracking(namePrefix, properties)
    }

    /**
     * Follows the same fallback rule as parseTracking: no object, or a blank name, gives
     * ScreenTracking.EMPTY with a warning.
     */
    private fun resolveScreenTracking(experience: ExperienceResponse): ScreenTracking {
        val screenTrackingResponse = experience.screenTracking
        if (screenTrackingResponse == null) {
            logw("Experience ${experience.id} has no screenTracking object")
            return ScreenTracking.EMPTY
        }
        val name = screenTrackingResponse.name
        if (name.isNullOrBlank()) {
            logw("Experience ${experience.id} has screenTracking object with missing or blank \"name\" property")
            return ScreenTracking.EMPTY
        }
        val properties: Map<String, Any> = screenTrackingResponse.properties ?: emptyMap()
        return ScreenTracking(name, properties)
    }

    private fun toExperienceInfo(experience: ExperienceResponse): ExperienceInfo {
        // Both known response kinds reduce to the same three fields. Any other subtype throws
        // IllegalStateException out of parse.
        return when (experience) {
            is ScreenExperienceResponse -> ExperienceInfo(experience.root, experience.components, experience.actions)
            is SliceExperienceResponse -> ExperienceInfo(experience.root, experience.components, experience.actions)
            else -> throw IllegalStateException("Unknown experience. Type: ${experience.javaClass.name}")
        }
    }

    /**
     * Round-trips through a JSON string. Gson's default object mapping turns numbers into Double,
     * so {"count": 3} becomes 3.0.
     */
    private fun JsonObject.toMap(): Map<String, Any> = gson.fromJson(
        toString(),
        object : TypeToken<Map<String, Any>>() {}.type
    )

    override fun parse(data: ExperienceResponse): ParsedExperience {
        // An unknown response subtype throws here, before any component or action is parsed.
        val experienceInfo = toExperienceInfo(data)
        val components = createIdToComponentMapping(experienceInfo)
        val actions = createIdToActionMapping(experienceInfo)
        val screenTracking = resolveScreenTracking(data)
        return ParsedExperience(
            rootId = experienceInfo.rootId,
            actions = actions,
            components = components,
            screenTracking = screenTracking
        )
    }

    /**
     * Gives screen and slice responses a common shape, so the parsing steps need not know which
     * kind arrived.
     */
    data class ExperienceInfo(
        val rootId: String,
        val components: List<JsonObject>,
        val actions: List<JsonObject>
    )
}
