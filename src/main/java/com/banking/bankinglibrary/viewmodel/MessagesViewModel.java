package com.banking.bankinglibrary.viewmodel;

import android.app.Activity;
import android.util.SparseArray;

import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.datacontainer.common.NotificationMessage;
import com.banking.bankinglibrary.navigation.NavigationManager;

import listeners.MessagesCallback;

/**
 * Loads the user's notifications for the message centre and maps the notifications' actions to
 * navigation items. The app has no notification service to load them from (the legacy gateway
 * requests are not part of it), so a load reports the notifications as unavailable.
 */
public class MessagesViewModel {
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
        if (callback != null) {
            callback.onNotificationsUnavailable();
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
