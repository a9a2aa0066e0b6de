package marketing;

import android.app.Application;
import android.content.Context;

/**
 * The marketing-notifications service: started from the Application ({@link #init}) and told of
 * the location priming screen's steps, which map onto its prompt and consent calls.
 */
public interface MarketingNotificationsManager {
    void init(Application application);

    void startSession();

    void endSession();

    void openFeed();

    void refreshSession(String aliasId);

    void checkUnauthorized();

    boolean isPromptDue();

    boolean hasPromptConsent();

    void disableNotifications();

    void enableInAppNotifications();

    void setPushEnabled(boolean marketingOptIn);

    void setMarketingEnabled(boolean marketingOptIn);

    void recordPromptReply();

    void updatePromptTimestamp();

    void setUnauthorizedListener(Context parent);

    boolean isUserUndefined();

    int getBadgeCount();

    default void onPrimingShown() {
        updatePromptTimestamp();
    }

    default void onPermissionRequested() {
        recordPromptReply();
    }

    default void onPrimingFinished(String userId) {
        refreshSession(userId);
    }

    default void onMarketingChoice(boolean optIn) {
        setMarketingEnabled(optIn);
    }
}
