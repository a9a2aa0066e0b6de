package zellecallback;

/**
 * What the Zelle SDK tells the app about its session; the app needs none of it by default.
 */
public interface ZelleSdkListener {
    /** The SDK's screen was closed. */
    default void onSessionEnded() {
    }
}
