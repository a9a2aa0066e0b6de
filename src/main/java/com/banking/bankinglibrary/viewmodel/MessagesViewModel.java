package com.banking.bankinglibrary.viewmodel;

import android.app.Activity;
import android.util.SparseArray;

import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.datacontainer.common.NotificationMessage;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.core.commands.NotificationsCommand;
import com.banking.core.models.response.ErrorResponse;

import java.util.List;

import listeners.MessagesCallback;

/**
 * Loads the user's notifications for the message centre and maps the notifications' actions to
 * navigation items. The notifications come from the bank's notification service
 * ({@link NotificationsCommand}).
 */
public class MessagesViewModel implements NotificationsCommand.Listener {
    private final Activity activity;
    private MessagesCallback callback;
    /** Navigation items of the offered actions, by the id handed to the confirmation dialog. */
    private final SparseArray<Item> actionItems = new SparseArray<>();

    public MessagesViewModel(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(MessagesCallback callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        this.callback = null;
    }

    /** Forgets the actions handed out. */
    public void clear() {
        actionItems.clear();
    }

    /** Loads the notifications; {@code firstLoad} is true for the screen's first load. */
    public void loadNotifications(boolean firstLoad) {
        new NotificationsCommand(activity, this).execute();
    }

    @Override
    public void onNotificationsLoaded(List<NotificationMessage> notifications) {
        if (callback != null) {
            callback.onNotificationsLoaded(notifications);
        }
    }

    @Override
    public void onNotificationsError(ErrorResponse error) {
        if (callback != null) {
            callback.onNotificationsFailed(error.getCodeAsString(), error.getMessage());
        }
    }

    /**
     * The id under which the notification's action can be looked up with
     * {@link #getNavigationItem(int)}; 0 when the action opens nothing.
     */
    public int getNavigationItemId(NotificationMessage message) {
        Item item = NavigationManager.INSTANCE.findItem(message.getNavigationItemId());
        if (item == null) {
            return 0;
        }
        int id = actionItems.size() + 1;
        actionItems.put(id, item);
        return id;
    }

    public Item getNavigationItem(int id) {
        return actionItems.get(id);
    }
}
