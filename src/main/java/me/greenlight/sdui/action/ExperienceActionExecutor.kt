package me.greenlight.sdui.action

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.model.SDUiActionChain
import me.greenlight.sdui.log.loge

/**
 * Handles the initial phase of action execution workflow. This part figures out if :
 * * [SDUiAction] with certain ID exists in the [idToAction] map.
 * * IDs of the actions in the [SDUiActionChain]s exist in the [idToAction] map.
 */
class ExperienceActionExecutor(
    private val orchestrator: ActionOrchestrator,
    private val idToAction: Map<String, SDUiAction>,
    private val actionChainFailureTimeout: Duration = 500.milliseconds,
) : ActionExecutor {

    /**
     * Resolves the [SDUiAction] with the given [actionId] within the Experience Manifest file
     * and sends it down to the [orchestrator] for further handling.
     * If can't find [SDUiAction] in the Experience with the given [actionId], the
     * [showError] is used to display the error message.
     */
    override suspend fun execute(actionId: String) {
        // An unknown ID is only logged, and nothing is sent to the orchestrator.
        val action = idToAction[actionId] ?: run {
            showError("Action $actionId cannot be found in the experience")
            return
        }

        execute(action)
    }

    /**
     * Resolves the [SDUiAction] if it's an instance of [SDUiActionChain] and sends
     * it down to the [orchestrator] for further handling.
     * If the [action] is not an [SDUiActionChain] it's immediately sent down to
     * the [orchestrator].
     */
    override suspend fun execute(action: SDUiAction) {
        // Only chains need resolving, because their links may name other actions by ID string.
        if (action is SDUiActionChain) {
            resolve(action)
                .onSuccess { action ->
                    orchestrator.orchestrate(action)
                }
                .onFailure { throwable ->
                    showError("Couldn't resolve action chain. Reason: ${throwable.message}")
                }
        } else {
            orchestrator.orchestrate(action)
        }
    }

    /**
     * The chain fails as a whole if any link in head or onAnyLinkFailure can't be resolved, so
     * nothing partial is orchestrated. onFailure is passed through unresolved, and the timeout
     * comes from this executor (500 ms by default).
     */
    private fun resolve(chain: SDUiActionChain): Result<SDUiActionChain.Resolved> {
        return Result.success(
            SDUiActionChain.Resolved(
                id = chain.id,
                head = chain.head.resolveRecursively()
                    .getOrElse { return Result.failure(it) },
                onFailure = chain.onFailure,
                onAnyLinkFailure = chain.onAnyLinkFailure
                    ?.resolveRecursively()
                    ?.getOrElse { return Result.failure(it) },
                failureTimeout = actionChainFailureTimeout,
            ),
        )
    }

    /**
     * A link holds either an action or an action ID string. Any other type is rejected.
     */
    private fun Any.resolveAction(): Result<SDUiAction> {
        when (this) {
            is SDUiAction -> return Result.success(this)
            is String ->
                return idToAction[this]?.let {
                    Result.success(it)
                } ?: Result.failure(
                    IllegalArgumentException("Action $this cannot be found in the experience"),
                )
            else -> return Result.failure(
                IllegalArgumentException("Unknown action type in the ${SDUiActionChain::class.java.simpleName}: $this"),
            )
        }
    }

    /**
     * Recursion follows every onSuccess and onFailure branch. The non-local return in getOrElse
     * exits at the first unresolved link, anywhere in the tree.
     */
    private fun SDUiActionChain.Link.resolveRecursively(): Result<SDUiActionChain.Link.Resolved> {
        return Result.success(
            SDUiActionChain.Link.Resolved(
                action = action.resolveAction()
                    .getOrElse { return Result.failure(it) },
                onSuccess = onSuccess
                    ?.resolveRecursively()
                    ?.getOrElse { return Result.failure(it) },
                onFailure = onFailure
                    ?.resolveRecursively()
                    ?.getOrElse { return Result.failure(it) },

            ),
        )
    }

    /**
     * Only logs the text and never throws, so execute completes normally on errors.
     */
    private fun showError(text: String) {
        loge(text)
    }
}
