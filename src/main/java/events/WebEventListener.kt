package events

/** Receives the events of a web view that WebViewConfigurator sets up. */
interface WebEventListener
