package me.greenlight.sdui.data.model

public fun SDUiAction.onSuccess(link: SDUiActionChain.Link): SDUiActionChain.Link = SDUiActionChain.Link(this, link)
public fun SDUiAction.onFailure(link: SDUiActionChain.Link): SDUiActionChain.Link = SDUiActionChain.Link(this, onFailure = link)

public fun SDUiAction.onSuccess(action: SDUiAction): SDUiActionChain.Link = onSuccess(SDUiActionChain.Link(action))
public fun SDUiAction.onFailure(action: SDUiAction): SDUiActionChain.Link = onFailure(SDUiActionChain.Link(action))

/**
 * References the action by id only, so the resulting Link holds a String as its action.
 */
public fun action(id: String): SDUiActionChain.Link = SDUiActionChain.Link(id)

/**
 * Lets you build a nested action chain easily.
 * ``
 * actionChain(action1, action2, action3, ...)
 * // execute actions in sequence. Current Link.onSuccess(next) {}
 * ``
 * @param action the first required action
 * @param next the next actions in the order of execution.
 */
public fun actionChain(action: Any, vararg next: Any): SDUiActionChain {
    // For actionChain(a, b, c), the reversed list is [c, b, a]. The reduce builds b.onSuccess(c),
    // then a.onSuccess(b→c), so a is the head. A single action becomes the head unchanged.
    return (listOf(action) + next)
        .map { toLink(it) }
        .reversed()
        .reduce { previous, current ->
            current.onSuccess(previous)
        }.let(::SDUiActionChain)
}

/**
 * Any argument that is neither an action nor a Link throws IllegalStateException.
 */
private fun toLink(it: Any): SDUiActionChain.Link {
    return when (it) {
        is SDUiAction -> SDUiActionChain.Link(it)
        is SDUiActionChain.Link -> it
        else -> error("Only ${SDUiAction::class.simpleName} or ${SDUiActionChain.Link::class.simpleName} are supported as action chain links. Invalid: $it")
    }
}
