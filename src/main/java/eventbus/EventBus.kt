package eventbus

/**
 * The app's event bus (Utils.getEventBus()): screens register while resumed; [post] calls, on the
 * posting thread, each registered [EventSubscriber] method whose parameter accepts the event.
 */
class EventBus {
    private val subscribers = LinkedHashSet<Any>()

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    fun post(event: Any) {
        val targets = synchronized(this) { subscribers.toList() }
        for (subscriber in targets) {
            for (method in subscriber.javaClass.methods) {
                if (method.isAnnotationPresent(EventSubscriber::class.java) &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0].isInstance(event)
                ) {
                    method.invoke(subscriber, event)
                }
            }
        }
    }
}
