/*
 * Dispatches server-driven UI actions for one screen. Built-in actions act directly on the view
 * model, other actions go to the first registered handler whose class matches exactly, and
 * anything unmatched goes to a delegate orchestrator. Action chains are walked link by link,
 * taking the success or failure branch of each link. A chain-level failure handler runs
 * afterwards, cannot be cancelled, and is bounded by a timeout. Every dispatch runs in the context
 * of the supplied execution scope.
 */
package me.greenlight.sdui.action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import me.greenlight.sdui.SDUi
import me.greenlight.sdui.action.internal.ClearComponentTag
import me.greenlight.sdui.action.internal.ReloadComponentsAction
import me.greenlight.sdui.action.internal.ReloadExperienceAction
import me.greenlight.sdui.action.internal.ReloadExperienceSyncAction
import me.greenlight.sdui.action.internal.ShowToast
import me.greenlight.sdui.action.internal.TagComponent
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.model.SDUiActionChain
import me.greenlight.sdui.experience.SDUiViewModel
import me.greenlight.sdui.log.logd
import me.greenlight.sdui.log.loge

public class LocalActionOrchestrator(
  private val viewModel: SDUiViewModel,
  private val handlers: List<ActionHandler<out SDUiAction>>,
  private val actionExecutionScope: CoroutineScope,
  private val delegate: ActionOrchestrator = SDUi.config.globalActionOrchestrator,
) : ActionOrchestrator {

  @Suppress("UNCHECKED_CAST")
  private fun findHandler(action: SDUiAction): ActionHandler<SDUiAction>? {
    val actionClass = action::class.java
    // Matching uses exact class equality, so a handler for a supertype never matches a subclass
    // action. If several handlers share a class, the earliest in the list wins.
    return handlers.firstOrNull { it.actionClass == actionClass } as ActionHandler<SDUiAction>?
  }

  private suspend fun handleAction(action: SDUiAction): Result<Unit> {
    try {
      when (action) {
        is ReloadExperienceAction -> {
          viewModel.refresh()
          return Result.success(Unit)
        }

        // This is matched by equality rather than a type check. Its Result is passed through
        // unchanged, so a failed synchronous refresh makes the chain link fail.
        ReloadExperienceSyncAction -> {
          return viewModel.refreshSync()
        }

        is ReloadComponentsAction -> {
          viewModel.refresh()
          return Result.success(Unit)
        }

        is TagComponent -> {
          viewModel.tag(action.componentId, action.key, action.tag)
          return Result.success(Unit)
        }

        is ClearComponentTag -> {
          viewModel.clearTag(action.componentId, action.key)
          return Result.success(Unit)
        }

        is ShowToast -> {
          viewModel.showToast(action)
          return Result.success(Unit)
        }

        else -> Unit
      }

      // Only actions that none of the built-in cases above handled reach this point.
      val handler = findHandler(action)
      if (handler == null) {
        // Anything given to the delegate counts as a success, unless the delegate throws, in which
        // case the catch below turns it into a failure.
        delegate.orchestrate(action)
        return Result.success(Unit)
      }

      val result = handler.handle(action)
      result.onFailure { exc ->
        loge("error handling action $action. Reason: ${exc ?: "Unknown"}")
      }

      return result
    } catch (e: Exception) {
      loge("error handling action $action. Reason: ${e.message}")
      // Returning the exception as a failure instead of rethrowing it lets chain links branch to
      // their failure handlers.
      return Result.failure(e)
    }
  }

  /**
   * Link results are not returned to the caller, and an exception from the walk is only logged.
   */
  suspend fun handleActionChain(chain: SDUiActionChain.Resolved) {
    try {
      handleRecursively(chain.head, chain.onAnyLinkFailure)
    } catch (e: Exception) {
      loge("Action chain execution failed. Reason: ${e.message}")
    } finally {
      // The chain's failure handler runs whenever the chain finishes, without being cancelled
      chain.onFailure?.let { failHandlerAction ->
        withContext(NonCancellable) {
          logd("Chain has failure handler action: $failHandlerAction. Running it...")
          withTimeout(chain.failureTimeout) {
            handleAction(failHandlerAction).onSuccess {
                logd("Successfully executed chain failure handler")
              }.onFailure { e ->
                loge("Couldn't execute chain failure handler. Reason: ${e.message}")
              }
          }
        }
      }
    }
  }

  private suspend fun handleRecursively(
    link: SDUiActionChain.Link.Resolved,
    onAnyLinkFailure: SDUiActionChain.Link.Resolved?
  ) {
    logd("Executing action chain link: ${link.action}")
    val result = handleAction(link.action)
    result.onSuccess {
      logd("Action executed successfully: ${link.action}")

      link.onSuccess?.let { successHandler ->
        logd("Action has success handler. Running it...")
        // The chain-wide failure handler is passed on unchanged, so later links in the success
        // path can still fall back to it.
        handleRecursively(successHandler, onAnyLinkFailure)
      } ?: logd("Action has no success handler")
    }

    result.onFailure { e ->
      loge("Action executed with error. Action: ${link.action}, Reason: ${e.message}")

      // The link's own failure handler takes precedence over the chain-wide one.
      val failHandler = link.onFailure ?: onAnyLinkFailure

      failHandler?.let { _failHandler ->
        val failHandlerType = if (onAnyLinkFailure != null) "Any" else ""
        logd("Action has $failHandlerType failure handler. Running it...")
        // When the chain-wide handler itself runs, it receives null, so its own failure cannot
        // loop back into it. For example, if link A fails with no onFailure, handler H runs with
        // null, and if H then fails, nothing further runs.
        handleRecursively(_failHandler, if (_failHandler === onAnyLinkFailure) null else onAnyLinkFailure)
      } ?: logd("Action has no failure handler")
    }
  }

  override suspend fun orchestrate(action: SDUiAction) {
    // Uses the execution scope's context elements, such as its dispatcher, rather than the
    // caller's.
    withContext(actionExecutionScope.coroutineContext) {
      when (action) {
        is SDUiActionChain.Resolved -> handleActionChain(action)
        else -> handleAction(action)
      }
    }
  }
}
