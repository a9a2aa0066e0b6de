/*
 * Maps action classes to their handlers, allowing only one handler per class. Every registration
 * path (set, register and both bulk conversions) goes through doRegister, which throws
 * IllegalStateException on a duplicate. Lookup uses the exact class as key, so a handler for a
 * supertype won't match a subclass.
 */
package me.greenlight.sdui.action

import me.greenlight.sdui.data.model.SDUiAction

/**
 * Maintains the registry of all resolvable [ActionHandler]s.
 */
class ActionHandlerRegistry {

    private val handlers: HashMap<Class<*>, ActionHandler<*>> = HashMap()

    internal fun doRegister(actionClass: Class<*>, handler: ActionHandler<*>) {
        check(handlers.containsKey(actionClass).not()) {
            "Handler for ${actionClass.name} is already registered. Re-registering handlers is not allowed"
        }

        handlers[actionClass] = handler
    }

    /**
     * Returns the [ActionHandler] for a given [actionClass] (or null, if nothing is found)
     */
    operator fun <Action : SDUiAction> get(actionClass: Class<Action>): ActionHandler<Action>? {
        return handlerFor(actionClass)
    }

    /**
     * Returns the [ActionHandler] for a given [actionClass].
     */
    @Suppress("UNCHECKED_CAST")
    fun <Action : SDUiAction> handlerFor(
        actionClass: Class<Action>,
    ): ActionHandler<Action>? {
        // The cast is unchecked because the map erases handler types; register's generic signature
        // ties each handler to its key's class.
        return handlers[actionClass] as ActionHandler<Action>?
    }

    operator fun plus(other: ActionHandlerRegistry): ActionHandlerRegistry {
        // In map addition the entry from other wins on a shared key, so merging never throws over
        // duplicates between the two.
        return (handlers + other.handlers).toActionHandlerRegistry()
    }

    fun <Action : SDUiAction> register(
        actionClass: Class<Action>,
        handler: ActionHandler<Action>,
    ) {
        doRegister(actionClass, handler)
    }

    operator fun <Action : SDUiAction> set(
        actionClass: Class<Action>,
        handler: ActionHandler<Action>,
    ) {
        register(actionClass, handler)
    }
}

fun Map<Class<*>, ActionHandler<*>>.toActionHandlerRegistry(): ActionHandlerRegistry {
    return ActionHandlerRegistry()
        .apply {
            forEach { (clazz, handler) ->
                doRegister(clazz, handler)
            }
        }
}

fun Collection<ActionHandler<*>>.toActionHandlerRegistry(): ActionHandlerRegistry {
    return ActionHandlerRegistry()
        .apply {
            // Keys come from each handler's actionClass, so two handlers declaring the same class
            // make this throw.
            forEach { handler ->
                doRegister(handler.actionClass, handler)
            }
        }
}
