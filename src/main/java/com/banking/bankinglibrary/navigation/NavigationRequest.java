package com.banking.bankinglibrary.navigation;

import android.app.Activity;
import android.content.Context;

import com.banking.bankinglibrary.model.JSON.navigation.item.Item;

/**
 * A request to open a navigation item: the item, the screen that shows it and where the request
 * came from. Built with {@link NavigationRequestBuilder}, carried out by NavigationManager.
 */
public class NavigationRequest {
    private final Context context;
    private final Item item;
    private final Class<? extends Activity> destination;
    private final String sourceFeatureId;
    private final int selectedNavId;
    private final int navigationState;
    private final boolean addToBackStack;
    private final int transition;
    private final String source;
    private final String sessionId;
    private final boolean externalLaunch;

    NavigationRequest(NavigationRequestBuilder builder) {
        this.context = builder.context;
        this.item = builder.item;
        this.destination = builder.destination;
        this.sourceFeatureId = builder.sourceFeatureId;
        this.selectedNavId = builder.selectedNavId;
        this.navigationState = builder.navigationState;
        this.addToBackStack = builder.addToBackStack;
        this.transition = builder.transition;
        this.source = builder.source;
        this.sessionId = builder.sessionId;
        this.externalLaunch = builder.externalLaunch;
    }

    /** The request comes from outside the app (a notification or a link). */
    public boolean isExternalLaunch() {
        return externalLaunch;
    }

    /** The requesting screen stays below the new one (back returns to it). */
    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    /** The transition of the item's screen (NavigationManager.getTransition). */
    public int getTransition() {
        return transition;
    }

    /** The screen the request came from. */
    public String getSource() {
        return source;
    }

    public Context getContext() {
        return context;
    }

    public Item getItem() {
        return item;
    }

    /** The activity that shows the item, or null when the app has none for it. */
    public Class<? extends Activity> getDestination() {
        return destination;
    }

    /** The session the request was made in. */
    public String getSessionId() {
        return sessionId;
    }

    public String getSourceFeatureId() {
        return sourceFeatureId;
    }

    /** The bottom-navigation id selected when the request was made, or -1. */
    public int getSelectedNavId() {
        return selectedNavId;
    }

    public int getNavigationState() {
        return navigationState;
    }

    public static class NavigationRequestBuilder {
        private Context context;
        private Item item;
        private Class<? extends Activity> destination;
        private String sourceFeatureId;
        private int selectedNavId = -1;
        private int navigationState;
        private boolean addToBackStack;
        private int transition;
        private String source;
        private String sessionId;
        private boolean externalLaunch;

        public NavigationRequestBuilder(Context context) {
            this.context = context;
        }

        public NavigationRequestBuilder setItem(Item item) {
            this.item = item;
            return this;
        }

        public NavigationRequestBuilder item(Item item) {
            return setItem(item);
        }

        /** How the item's screen opens (NavigationManager.getNavigationType): its transition. */
        public NavigationRequestBuilder navigationType(int navigationType) {
            return setTransition(navigationType);
        }

        public NavigationRequestBuilder setDestination(Class<? extends Activity> destination) {
            this.destination = destination;
            return this;
        }

        public NavigationRequestBuilder setSourceFeatureId(String sourceFeatureId) {
            this.sourceFeatureId = sourceFeatureId;
            return this;
        }

        public NavigationRequestBuilder setSelectedNavId(int selectedNavId) {
            this.selectedNavId = selectedNavId;
            return this;
        }

        public NavigationRequestBuilder setNavigationState(int navigationState) {
            this.navigationState = navigationState;
            return this;
        }

        public NavigationRequestBuilder setAddToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public NavigationRequestBuilder setTransition(int transition) {
            this.transition = transition;
            return this;
        }

        public NavigationRequestBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public NavigationRequestBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /** The context the screen is started from, in place of the builder's. */
        public NavigationRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public NavigationRequestBuilder setExternalLaunch(boolean externalLaunch) {
            this.externalLaunch = externalLaunch;
            return this;
        }

        public NavigationRequest build() {
            return new NavigationRequest(this);
        }
    }
}
