package com.banking.bankinglibrary.navigation;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.ImageView;

import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.utils.Utils;
import com.bumptech.glide.Glide;

/**
 * Navigation state of the session: whether "More" is the selected tab, the static item behind a
 * server item, icons and badge counts of the menu items.
 */
public final class SessionNavigation {
    private static boolean moreSelected;
    private static String pendingNotificationActions;

    /**
     * Keeps the actions of a notification opened while nobody was logged in
     * (PushNotificationLandingActivity's NotificationActionEvent) until the login has shown the
     * accounts; registered on the event bus when the app starts.
     */
    public static final NotificationActions NOTIFICATION_ACTIONS = new NotificationActions();

    public static final class NotificationActions {
        private NotificationActions() {
        }

        @eventbus.EventSubscriber
        public void onNotificationAction(events.NotificationActionEvent event) {
            pendingNotificationActions = event.getActions();
        }
    }

    /** The actions of the notification opened before the login, handed out once; null if none. */
    public static String takePendingNotificationActions() {
        String actions = pendingNotificationActions;
        pendingNotificationActions = null;
        return actions;
    }

    private SessionNavigation() {
    }

    public static boolean isMoreSelected() {
        return moreSelected;
    }

    public static void setMoreSelected(boolean selected) {
        moreSelected = selected;
    }

    /** A feature was open before the current one, so back returns to it. */
    public static boolean hasBackStack() {
        return Utils.getPreviousFeatureId() != null;
    }

    /** The navigation item a notification's actions give (the item as JSON), or null. */
    public static Item parseItem(String actions) {
        try {
            return new com.google.gson.Gson().fromJson(actions, Item.class);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    /** The screen shows the up arrow when it was opened from "More" or over another feature. */
    public static boolean isUpNavigationEnabled() {
        return moreSelected || hasBackStack();
    }

    /** The static item with the item's feature id (else its id), or null. */
    public static StaticNavigationItem findStaticItem(Item item) {
        StaticNavigationItem found = item.getFeatureId() != null
                ? StaticNavigationItem.forId(item.getFeatureId()) : null;
        return found != null ? found : StaticNavigationItem.forId(item.getId());
    }

    /** The unread count shown on the item. */
    public static int getBadgeCount(Item item) {
        return item == null ? 0 : item.getNotificationCounter();
    }

    /** Loads the icon from the URL into the view; without a URL the default is shown. */
    public static void loadIcon(String url, ImageView view, Drawable defaultDrawable) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(defaultDrawable);
        } else {
            Glide.with(view).load(url).placeholder(defaultDrawable).error(defaultDrawable).into(view);
        }
    }

    /** Puts the icon on a menu item: the default now, the URL's image is not fetched for menus. */
    public static void loadMenuIcon(String url, MenuItem menuItem, Drawable defaultDrawable) {
        menuItem.setIcon(defaultDrawable);
    }

    /** Starts fetching the icon so that it is cached when a view asks for it. */
    public static void prefetchIcon(String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(Utils.getAppContext()).load(url).preload();
        }
    }
}
