package events

/**
 * A notification was opened while nobody was logged in: its actions (the navigation item as
 * JSON, or "ON_DOT_NOTIFICATION" for a card notification) wait for the login.
 */
class NotificationActionEvent(val actions: String)
