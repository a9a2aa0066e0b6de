package eventbus

/**
 * Marks a public one-argument method of a screen as a receiver of the app's events: while the
 * screen is registered with [EventBus], every posted event of the parameter's type reaches it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EventSubscriber
