/*
 * Base activity that the banking screens extend. It builds the shared frame of toolbar, content
 * container and bottom navigation bar, and keeps a map of fragment hosts keyed by container view
 * id. Key presses, new intents, back checks and session timeouts are offered to those hosts in
 * insertion order, and the first host that handles one stops the loop. Every touch and key event
 * restarts the inactivity timer in PreferenceKeys, which is stopped on pause and rearmed on
 * resume. Static fields (visibility flag, selected bottom-bar id, refresh handler) are shared by
 * every screen. A timeout with no hosts logs the user out and returns to the login screen.
 */
package com.banking.bankinglibrary.controller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.AccountDetailActivity;
import com.banking.bankinglibrary.activities.LoginActivity;
import com.banking.bankinglibrary.activities.MessagesActivity;
import com.banking.bankinglibrary.activities.fragment.MessagesFragment;
import com.banking.bankinglibrary.analytics.IfsAppEvent;
import com.banking.bankinglibrary.aspects.AspectWebView;
import com.banking.bankinglibrary.components.ActionBarWrapper;
import com.banking.bankinglibrary.components.errorhandler.ErrorStatus;
import com.banking.bankinglibrary.components.errorhandler.ErrorDialogFragment;
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.datacontainer.ColorContainer;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.NavigationRequest;
import com.banking.bankinglibrary.navigation.SessionNavigation;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import com.banking.bankinglibrary.utils.AccessTokenHandler;
import com.banking.bankinglibrary.utils.AccountNavigation;
import com.banking.bankinglibrary.utils.ColorConfig;
import com.banking.bankinglibrary.utils.DeviceChecks;
import com.banking.bankinglibrary.utils.PreferenceKeys;
import com.banking.bankinglibrary.utils.PreferenceStore;
import com.banking.bankinglibrary.utils.McwStatus;
import com.banking.bankinglibrary.utils.MessageOfTheDayHelper;
import com.banking.bankinglibrary.utils.PermissionUtils;
import com.banking.bankinglibrary.utils.DensityUtils;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.worker.LogoutWorker;
import com.banking.core.commands.CacheManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.CustomProperties;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import tracking.AnalyticsTracker;
import auth.AuthStateStore;
import actionbar.ActionBarListener;
import callbacks.ActivityListener;
import callbacks.HostCallbacks;
import callbacks.LifecycleCallback;
import callbacks.NavigationHost;
import app.config.ConfigLookup;
import presenter.ControllerPresenter;
import session.SessionManager;
import startup.AppInitializer;

/**
 * Hilt fills the injected fields through the generated base class while the activity is being
 * created, so sessionManager and commandRunner cannot be used before super.onCreate in onCreate.
 */
@AndroidEntryPoint
public abstract class IFSActivityController extends Hilt_IFSActivityController
        implements FragmentHost.ActionViewListener, ActivityListener, HostCallbacks, View.OnClickListener, ActionBarListener, NavigationHost {

    /**
     * Shared by all screens. startActivity sets it true and onStop sets it false. onResume resumes
     * the fragment hosts only while it is false, that is, when the screen comes back from the
     * background rather than from a screen this app just opened.
     */
    public static boolean isVisible = true;
    /**
     * Shared across screens and holds the menu item id of the chosen tab. populateBottomNav uses
     * each item's list index as its id, so this is also an index into the bottom-bar items.
     * updateBottomNav and isNavSelectionChanged compare it with what the bar reports.
     */
    public static int selectedBottomNavId;
    /**
     * Inactivity timer. dispatchKeyEvent and dispatchTouchEvent restart it, resetSession stops it,
     * and onResume registers this screen as its timeout listener.
     */
    public final PreferenceKeys sessionTracker = PreferenceKeys.getInstance();
    /**
     * When message-center support is on and this reports unread messages, getTotalBadgeCount adds
     * one to the count.
     */
    public static McwStatus notificationBadge = new McwStatus();
    /**
     * Only one handler exists for the process. onResume attaches the resumed screen and onPause
     * detaches it, so a refresh message posted while no screen is resumed does nothing.
     */
    public static ActivityHandler activityHandler = null;
    public boolean backEnabled = false;
    /**
     * True from onPause until the next onResume. isStateSaved and isInBackground both return it.
     * onCreate also reads it back from the saved bundle.
     */
    public boolean currentActivityState;
    @Inject
    public ControllerPresenter sessionManager;
    // Provides feature listener about feature selection
    public FeatureListener featureListener;
    /**
     * Set in onResume from the timer's expiry check, and also set when a forced logout is pending.
     */
    public boolean sessionExpired = false;
    public Activity activity;
    /**
     * LinkedHashMap keyed by container view id, so iteration follows the order of registration and
     * that order decides which host gets the first chance at an event. It stays null until
     * setupLayout, registerFragment or addFragmentInternal creates it.
     */
    public Map<Integer, FragmentHost> fragmentMap;
    public String currentFeatureId;
    /**
     * Set from a pending navigation request in onCreate or from a bottom-bar selection.
     * resolveTitle and updateMoreFeature both prefer it over the screen's static navigation item.
     */
    public Item currentItem;
    public boolean navigationHandled = false;
    public LinearLayout dynamicContent;
    public List<LifecycleCallback> lifecycleCallbacks;
    /**
     * Set only by onSessionTimeout, so redirectToLogin adds the timeout extras only after a real
     * timeout. A sessionTimeoutType of -1 means no timeout type has been recorded.
     */
    public boolean sessionTimedOut = false;
    /**
     * The host that owns the legacy managed dialogs. onCreateDialog and onPrepareDialog delegate
     * to it, and saveDialog stores its class name so that restoreDialog can find it again after
     * recreation.
     */
    public FragmentHost dialogFragment;
    public ActionBarWrapper actionBar;
    /**
     * Taken from NavigationManager in onCreate, before super.onCreate. Its item gives the screen's
     * title and feature.
     */
    public NavigationRequest navigationState;
    public Toolbar toolbar;
    public BottomNavigationView bottomNavigation;
    @Inject
    public CacheManager commandRunner;

    public int sessionTimeoutType = -1;
    public boolean stateFlag = false;

    public IFSActivityController() {
        super();
    }

    /**
     * Returns 0 whenever no user is logged in. Otherwise it adds the stored notification count,
     * one for unread message-center messages, one for a new message of the day, and the extra
     * badge count. Example: stored 3, both flags set and extra 2 gives 3 + 1 + 1 + 2 = 7.
     */
    public static int getTotalBadgeCount() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            return 0;
        }
        int newMessageCount = getStoredNotificationCount();
        if (Utils.isMcwEnabled() && notificationBadge.hasUnreadMessages()) {
            newMessageCount++;
        }
        if (MessageOfTheDayHelper.isEnabled() && MessageOfTheDayHelper.hasNewMessage()) {
            newMessageCount++;
        }
        newMessageCount = newMessageCount + Utils.getExtraBadgeCount();
        return newMessageCount;
    }

    public static int getStoredNotificationCount() {
        return PreferenceStore.getInt("NEW_NOTIFICATION_COUNT");
    }

    public static void setActivityVisible(boolean value) {
        IFSActivityController.isVisible = value;
    }

    /**
     * Counts below 1 remove the key instead of storing zero or a negative value.
     */
    public static void setNotificationCount(int messageCount) {
        if (messageCount < 1) {
            PreferenceStore.remove("NEW_NOTIFICATION_COUNT");
        } else {
            PreferenceStore.putInt("NEW_NOTIFICATION_COUNT", messageCount);
        }
    }

    /**
     * Reads, increments and stores the stored count, then posts a refresh. The handler is created
     * on the thread that ran onResume, so the refresh runs there even when this is called from
     * elsewhere.
     */
    public static void incrementNotificationCount() {
        int count = PreferenceStore.getInt("NEW_NOTIFICATION_COUNT");
        PreferenceStore.putInt("NEW_NOTIFICATION_COUNT", ++count);
        if (null != activityHandler) {
            activityHandler.sendEmptyMessage(ActivityHandler.MSG_REFRESH);
        }
    }

    public static boolean isActivityVisible() {
        return IFSActivityController.isVisible;
    }

    public static boolean isSessionActive() {
        return DensityUtils.isSessionActive();
    }

    /**
     * Items are matched by their label text against the menu title, because bottom-bar menu items
     * carry no feature id of their own.
     */
    public static boolean matchesMenuItem(final MenuItem menuItem, final Item item) {
        return item.fetchLabel().contentEquals(menuItem.getTitle());
    }

    /**
     * Always reports the selection as consumed, so the bar marks the tapped item as selected.
     */
    private boolean onNavItemSelected(@NonNull MenuItem item) {
        onMenuItemSelected(item);
        return true;
    }

    /**
     * A tap on the tab that is already selected skips the id-change check in onMenuItemSelected
     * and goes straight to handleMenuSelection, with the reselected flag set.
     */
    private void onNavItemReselected(@NonNull MenuItem item) {
        Utils.setNavItemReselected(true);
        handleMenuSelection(item);
    }

    /**
     * Asks the currently attached activity to refresh its message state.
     */
    public static void sendRefreshMessage() {
        if (null != activityHandler) {
            activityHandler.sendEmptyMessage(ActivityHandler.MSG_REFRESH);
        }
    }

    /**
     * Returns -1 when the screen supplies no navigation item. SSO screens share one item type, so
     * their tab is found from the title passed in the intent's KEY_SSO_WEBVIEW_TITLE extra.
     */
    public int getCurrentNavigationId() {
        StaticNavigationItem navItem = getNavigationItem();
        if (navItem == null) {
            return -1;
        }
        if (navItem.getType() == Item.Type.SSO) {
            return NavigationManager.INSTANCE.getNavIdForTitle(getIntent().getStringExtra("KEY_SSO_WEBVIEW_TITLE"));
        } else {
            return NavigationManager.INSTANCE.getNavId(navItem);
        }
    }

    public final void addContentLayout(
            int layoutId, int[] fragmentIdArray) {
        setupLayout(layoutId, fragmentIdArray, false);
    }

    /**
     * Without overrideContent the layout is inflated into dynamicContent, so the toolbar from
     * onCreate stays in place. With it, the whole content view is replaced. The fragment map is
     * built only once, from fragments declared in the layout under the given ids. An id whose
     * fragment is not found is stored with a null value.
     */
    public final void setupLayout(int layoutId, int[] fragmentIdArray, boolean overrideContent) {
        if (!overrideContent) {
            View view = getLayoutInflater().inflate(layoutId, dynamicContent, false);
            dynamicContent.addView(view);
        } else {
            setContentView(layoutId);
        }
        setupBottomNavigation();
        // Layouts without the shadow view are left untouched. The shadow is removed only when the
        // color configuration turns shadows off.
        View hasShadow = findViewById(R.id.header_drop_shadow);
        if (hasShadow != null && !ColorContainer.getInstance().getHasShadow()) {
            hasShadow.setVisibility(View.GONE);
        }
        // Screens that add fragments at runtime register them through registerFragment or the
        // attach methods instead.
        if (!usesManualFragments()) {
            if (null == fragmentMap && null != fragmentIdArray && fragmentIdArray.length > 0) {
                fragmentMap = new LinkedHashMap<>();
                FragmentManager fragmentManager = getSupportFragmentManager();
                for (int i = 0; i < fragmentIdArray.length; i++) {
                    fragmentMap.put(fragmentIdArray[i],
                            (FragmentHost) fragmentManager.findFragmentById(fragmentIdArray[i]));
                }
            }
        }
    }

    @Override
    public void markActivityVisible() {
        IFSActivityController.setActivityVisible(true);
    }

    /**
     * Walks the map in insertion order and returns the first host whose class name matches
     * exactly. It returns null for a null name, an empty map or no match.
     */
    public FragmentHost findFragmentByClassName(final String className) {
        FragmentHost fragmentHost = null;
        if (className == null || fragmentMap == null) {
            return null;
        }

        for (int value : fragmentMap.keySet()) {
            fragmentHost = fragmentMap.get(value);
            if (fragmentHost != null && fragmentHost.getClass().getName().equals(className)) {
                break;
            } else {
                fragmentHost = null;
            }
        }
        return fragmentHost;
    }

    /**
     * Same shadow and bottom-bar setup as setupLayout, but for a ready-made view and without
     * building a fragment map.
     */
    public final void addContentView(View view, boolean overrideContent) {
        if (overrideContent) {
            setContentView(view);
            dynamicContent.setVisibility(View.GONE);
        } else {
            dynamicContent.addView(view);
        }
        setupBottomNavigation();
        View hasShadow = findViewById(R.id.header_drop_shadow);
        if (hasShadow != null && !ColorContainer.getInstance().getHasShadow()) {
            hasShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Synchronized like the register, remove and attach methods, so a lookup cannot interleave
     * with a change made by them.
     */
    public synchronized FragmentHost getFragmentById(int id) {
        FragmentHost fragmentHost = null;
        if (null != fragmentMap) {
            fragmentHost = fragmentMap.get(id);
        }
        return fragmentHost;
    }

    /**
     * Shows the disclosures placeholder under the screen's content, when its layout has one.
     */
    public void showDisclosuresFragmentPlaceholder() {
        View placeholder = findViewById(R.id.disclosures_fragment_placeholder);
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables scrolling for header.
     */
    public void enableToolbarScroll() {
        // The cast requires the toolbar to sit inside an AppBarLayout. With these flags it scrolls
        // away with the content and comes back on any downward scroll.
        final AppBarLayout.LayoutParams toolbarLP = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLP.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    /**
     * Screens override this to name their bottom-bar entry. The default null makes
     * getCurrentNavigationId return -1 and leaves the fallback title empty.
     */
    public StaticNavigationItem getNavigationItem() {
        return null;
    }

    public final void setCurrentActivityState(boolean activityState) {
        currentActivityState = activityState;
    }

    @Override
    public void showCallerDialog(int code, Bundle bundle) {
        // The bundle names the requesting fragment's class. showDialog then goes through
        // onCreateDialog, which returns null when no registered host has that class.
        String callerClass = bundle.getString("Caller Fragment");
        dialogFragment = findFragmentByClassName(callerClass);
        showDialog(code);
    }

    @Override
    public void updateLogoutVisibility(int visibility) {
        final Button logoutButton;
        // With an active session the in-layout logout button is also shown and routed to onClick.
        // Without one, only the action bar's logout item is changed.
        if (isSessionActive()) {
            if (null != actionBar) {
                actionBar.setLogoutButtonVisibility(visibility);
                logoutButton = findViewById(R.id.Btn_Logout);
                if (null != logoutButton) {
                    logoutButton.setVisibility(visibility);
                    logoutButton.setOnClickListener(this);
                }
            }
        } else {
            if (null != actionBar) {
                actionBar.setLogoutButtonVisibility(visibility);
            }
        }
    }

    public String getCurrentTitle() {
        return resolveTitle();
    }

    @Override
    public boolean onActionViewInteraction(final int id, final Object object) {
        // Returns false, meaning not handled, so callers fall back to their own handling.
        return false;
    }

    public void setFeatureListener(FeatureListener listener) {
        this.featureListener = listener;
    }

    /**
     * Tries the current item's label first, then the configured item for the screen's static
     * navigation id, then that item's string resource. It returns "" when the screen has none of
     * these.
     */
    public String resolveTitle() {
        String title = "";
        if (currentItem != null) {
            title = currentItem.fetchLabel();
        } else {
            StaticNavigationItem navItem = getNavigationItem();
            if (navItem != null) {
                Item item = NavigationManager.INSTANCE.findItemById(navItem.getId());
                if (item != null) {
                    title = item.fetchLabel();
                } else {
                    title = Utils.getStringResource(navItem.getLabelResourceId());
                }
            }
        }
        return title;
    }

    public final int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status bar dimension by name. It returns 0 when the resource
        // does not exist.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void updateTitle() {
        setTitle2(getCurrentTitle());
    }

    /**
     * Stamps the last-active time before stopping the timer and removing the listener. No timeout
     * can fire while the screen is paused, and onResume measures expiry from this stamp.
     */
    public void resetSession() {
        sessionTracker.setLastActiveTime(System.currentTimeMillis());
        sessionTracker.stopTimer();
        sessionTracker.setTimeoutListener(null);
    }

    @Override
    public void setTitle2(String title) {
        if (null != actionBar) {
            actionBar.setTitleStr(title);
        }
    }

    @Override
    public void setActionBarTitle(String title) {
        setTitle2(title);
    }

    public void applyWindowInsets() {
        // The inset comes from the status bar dimension, not from the insets passed in. The insets
        // are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, insets) -> applyStatusBarInset(view, insets));
    }

    private WindowInsetsCompat applyStatusBarInset(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        int inset = getStatusBarHeight(this);
        view.setPadding(0, inset, 0, 0);
        return insets;
    }

    public final Item findItemForMenu(final MenuItem menuItem) {
        // Returns null when no bottom-bar item has a label equal to the menu title.
        return NavigationManager.INSTANCE.getBottomNavItems()
                .stream()
                .filter(item -> matchesMenuItem(menuItem, item))
                .findAny()
                .orElse(null);
    }

    public void initSession() {
        sessionManager.initialize(getApplication());
    }

    @Override
    public void onSessionChanged(final int msgCode) {
    }

    public void resetNavigationState() {
        // Offers onBackPressedCheck to each host in order and stops at the first that returns
        // true. Then it selects the first tab (id 0) for every screen.
        if (null != this.fragmentMap) {
            for (int fragKey : fragmentMap.keySet()) {
                if (null != fragmentMap.get(fragKey) && fragmentMap.get(fragKey).onBackPressedCheck()) {
                    break;
                }
            }
        }
        selectedBottomNavId = 0;
    }

    public final void handleFeatureNavigation(final Item item) {
        // Leaving the feature that was current clears the More flag, so the next screen does not
        // treat itself as opened from More.
        if (isCurrentFeature(Utils.getPreviousFeatureId())) {
            SessionNavigation.setMoreSelected(false);
        }
        navigateToFeature(item);
    }

    public final boolean isCurrentFeature(final String featureId) {
        return equalsFeature(Utils.getCurrentFeatureId(), featureId);
    }

    public boolean usesManualFragments() {
        return false;
    }

    public final boolean equalsFeature(final String currentFeatureId, final String featureId) {
        // Compares case-insensitively. A null featureId gives false, and so does a null
        // currentFeatureId, because equalsIgnoreCase(null) is false.
        return (featureId != null && featureId.equalsIgnoreCase(currentFeatureId));
    }

    /**
     * Does nothing when the layout has no bottom bar. The items are filled in only for a logged-in
     * user.
     */
    public final void setupBottomNavigation() {
        bottomNavigation = findViewById(R.id.bottom_nav_include);
        if (bottomNavigation == null) {
            return;
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            populateBottomNav();
        }
    }

    public final void updateMoreFeature(int navId) {
        // When the requested tab is More but this screen is a feature rather than More itself, the
        // feature id is remembered and the up arrow is shown. Example: a feature opened from the
        // More list with More's nav id gives true, while the More screen itself gives false.
        boolean moreSelected = currentItem != null && !isCurrentFeature("More")
                && navId == NavigationManager.INSTANCE.getNavId(StaticNavigationItem.MORE);
        if (moreSelected) {
            Utils.setMoreFeatureId(currentItem.getFeatureId());
            actionBar.enableActionBarUp(true);
        }
    }

    public final boolean isMoreFeature(String id) {
        // True only for the "More" id while the current screen is not already More, so tapping
        // More on the More screen does not navigate again.
        return equalsFeature("More", id)
                && !isCurrentFeature("More");
    }

    public final void navigateFromMore(final Item item) {
        if (SessionNavigation.isMoreSelected()) {
            SessionNavigation.setMoreSelected(false);
            Utils.setMoreFeatureId(null);
        }
        navigateToFeature(item);
    }

    public final void populateBottomNav() {
        // The old items are cleared first so repeated calls do not duplicate the tabs. Each menu
        // item's id is its list index i, which is why the selection ids and badge ids below are
        // list indexes. The item view at the same index gets the label as its content description,
        // and a badge is shown only for positive counts.
        bottomNavigation.getMenu().clear();

        List<Item> items = NavigationManager.INSTANCE.getBottomNavItems();
        BottomNavigationMenuView menuView;
        menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        for (int i = 0; i < items.size(); i++) {
            final Item item = items.get(i);
            final MenuItem menuItem = bottomNavigation.getMenu().add(0, i, Menu.NONE, item.fetchLabel());
            SessionNavigation.loadMenuIcon(item.getIconUrl(),
                    menuItem, item.getDefaultDrawable());
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            itemView.setContentDescription(item.fetchLabel());
            int count = SessionNavigation.getBadgeCount(item);
            if (count > 0) {
                BadgeDrawable badge = bottomNavigation.getOrCreateBadge(i);
                badge.setVisible(true);
                badge.setNumber(count);
            }
        }
    }

    public void showBottomNav() {
        View bnav = bottomNavigation;
        if (null != bnav) {
            bnav.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottomNav() {
        View bnav = bottomNavigation;
        if (null != bnav) {
            bnav.setVisibility(View.GONE);
        }
    }

    public void updateBottomNav(final int requestedId) {
        // A requestedId of -1 keeps the stored selection. Both listeners are removed before the
        // selection is set from code, so that change does not run navigation, and they are put
        // back afterwards. Example: stored 2, requested -1 and the bar showing 0 selects tab 2
        // silently.
        if (SessionManager.getInstance().isLoggedIn() && bottomNavigation != null) {
            if (requestedId != -1 && requestedId != selectedBottomNavId) {
                selectedBottomNavId = requestedId;
            }
            if (selectedBottomNavId != bottomNavigation.getSelectedItemId()) {
                bottomNavigation.setOnItemSelectedListener(null);
                bottomNavigation.setOnItemReselectedListener(null);
                bottomNavigation.setSelectedItemId(selectedBottomNavId);
            }
            ColorStateList colorStateList = ColorConfig.getBottomNavColors();
            bottomNavigation.setItemIconTintList(colorStateList);
            bottomNavigation.setItemTextColor(colorStateList);
            bottomNavigation.setOnItemSelectedListener(this.itemSelectedListener);
            bottomNavigation.setOnItemReselectedListener(this.itemReselectedListener);
        }
    }

    /**
     * Both fields are initialized during construction with method references, so updateBottomNav
     * can reattach the same listener objects each time.
     */
    public final NavigationBarView.OnItemSelectedListener itemSelectedListener = this::onNavItemSelected;
    public final NavigationBarView.OnItemReselectedListener itemReselectedListener = this::onNavItemReselected;

    public void showErrorDialog(ErrorStatus status) {
        // Only the BACK and DISMISS actions close the screen. Any other action leaves it open.
        ErrorDialogFragment dialogFragment = ErrorDialogFragment.newInstance(status, this::onErrorAction);
        dialogFragment.show(getSupportFragmentManager(), ErrorDialogFragment.class.getSimpleName());
    }

    private void onErrorAction(@NonNull ErrorStatus.Action action) {
        if (ErrorStatus.Action.BACK == action || ErrorStatus.Action.DISMISS == action) {
            finish();
        }
    }

    public final void dismissLoadingDialog() {
        // Uses the same "Loading_Dialog" tag as showLoadingDialog, and does nothing when no
        // loading dialog is shown.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("Loading_Dialog");
        if (fragment instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) fragment;
            dialog.dismiss();
        }
    }

    public final void showLoadingDialog() {
        // The tag lookup keeps at most one loading dialog per fragment manager. An existing dialog
        // is only made non-cancelable, and a new one is created only when none is found.
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("Loading_Dialog");
        if (null != dialog) {
            dialog.setCancelable(false);
        }
        if (null == dialog) {
            dialog = new DialogFragment(R.layout.loading_dialog_fragment);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "Loading_Dialog");
        }
    }

    public void scheduleLogoutWorker(String uniqueWorkTag) {
        // The worker runs only when the device has a network connection. With KEEP, a second
        // request under the same name is ignored while the first is still pending. Nothing is
        // enqueued while the logout worker is turned off.
        final Constraints constraints =
                new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        if (Utils.isLogoutWorkerEnabled()) {
            final OneTimeWorkRequest logoutWorkRequest =
                    new OneTimeWorkRequest.Builder(LogoutWorker.class)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(Utils.getAppContext())
                    .enqueueUniqueWork(uniqueWorkTag, ExistingWorkPolicy.KEEP, logoutWorkRequest);
        }
    }

    /**
     * Update the badge count value
     */
    public void updateBadge() {
        // Does nothing without a bottom bar. The badge index is the current nav id, which is also
        // the tab index. A count of 0 leaves any existing badge as it is.
        if (null == bottomNavigation) {
            return;
        }
        int count = SessionNavigation.getBadgeCount(
                NavigationManager.INSTANCE.findItemByNavId(String.valueOf(getCurrentNavId())));
        if (count > 0) {
            BadgeDrawable notificationsBadge = bottomNavigation.getOrCreateBadge(getCurrentNavId());
            notificationsBadge.setVisible(true);
            notificationsBadge.setNumber(count);
        }
    }

    public boolean isStateSaved() {
        return currentActivityState;
    }

    public final boolean isNavSelectionChanged() {
        // Requires the bottom bar to exist. It is true when the stored selection differs from what
        // the bar reports.
        return selectedBottomNavId != bottomNavigation.getSelectedItemId();
    }

    public final void handleMenuSelection(MenuItem menuItem) {
        // Routing order: the default accounts feature opens or reloads accounts, More navigates
        // out of the More list, and any other feature navigates only if the selection changed.
        // featureListener is notified and the hosts are refreshed even when no item matches, in
        // which case the listener receives the previous feature id.
        navigationHandled = true;
        final Item item = findItemForMenu(menuItem);
        if (item != null) {
            Utils.getCurrentFeatureId();
            currentFeatureId = item.getFeatureId();
            currentItem = item;
            bottomNavigation.getSelectedItemId();
            if (equalsFeature(getDefaultFeatureId(), currentFeatureId)) {
                startAccountFlow();
            } else if (isMoreFeature(currentFeatureId)) {
                navigateFromMore(item);
            } else if (isNavSelectionChanged()) {
                handleFeatureNavigation(item);
            }
        }

        if (null != featureListener) {
            featureListener.onFeatureSelected(currentFeatureId);
        }
        refreshFragments();
    }

    public final void startAccountFlow() {
        // A changed tab opens the accounts screen, with extra options when Account_preferences is
        // current. A tap on the tab already shown reloads the accounts in place.
        if (isNavSelectionChanged()) {
            if (isCurrentFeature("Account_preferences")) {
                AccountNavigation.openAccountsWithOptions(sessionManager, this, null, true, false, true);
            } else {
                AccountNavigation.openAccounts(sessionManager, this, null);
            }
        } else {
            AccountNavigation.reloadAccounts(sessionManager, this, null, false);
        }
    }

    public final String getDefaultFeatureId() {
        // The accounts feature id depends on whether the next-gen experience is on for this
        // session.
        if (SessionManager.getInstance().isNextGenEnabled()) {
            return "MyAccounts.Widget";
        } else {
            return "Accounts";
        }
    }

    public void addLifecycleCallback(LifecycleCallback lifecycleCallback) {
        // The list is created on first use. Each callback is told once in onDestroy, after which
        // the list is emptied.
        if (null == lifecycleCallbacks) {
            lifecycleCallbacks = new ArrayList<>();
        }
        lifecycleCallbacks.add(lifecycleCallback);
    }

    /** The bottom-bar item to keep selected when the user stays at a speed bump. */
    public void saveSpeedBumpItemId(int navId) {
        selectedBottomNavId = navId;
    }

    public final void navigateToFeature(final Item item) {
        // The request records the feature being left and the tab the bar currently reports, so the
        // destination can see where navigation came from.
        NavigationManager.INSTANCE.navigate(new NavigationRequest
                .NavigationRequestBuilder(this)
                .setItem(item)
                .setDestination(NavigationManager.INSTANCE.getDestination(item))
                .setSourceFeatureId(Utils.getCurrentFeatureId())
                .setSelectedNavId(bottomNavigation.getSelectedItemId())
                .build());
    }

    public void dialPhone(final String number) {
        // An empty number or a device that cannot place calls does nothing. Without the
        // permission, it is requested under code 5, once, while no request is pending, and
        // onRequestPermissionsResult handles the answer.
        if (!TextUtils.isEmpty(number)) {
            if (DensityUtils.isPhoneCallSupported()) {
                if (PermissionUtils.needsPermission(this, Manifest.permission.CALL_PHONE)) {
                    if (!PermissionUtils.isRequestPending()) {
                        PermissionUtils.requestPermission(this, Manifest.permission.CALL_PHONE, 5);
                    }
                } else {
                    Utils.callPhoneNumber(number);
                    AnalyticsTracker.trackEvent(IfsAppEvent.CALL);
                }
            }
        }
    }

    public final void onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Updates the current item and tells the listener on every selection. handleMenuSelection
        // runs only when the id differs from the stored one, and the id is stored first. A changed
        // selection therefore reaches featureListener twice.
        final Item item = findItemForMenu(menuItem);
        if (item != null) {
            currentFeatureId = item.getFeatureId();
            currentItem = item;
        }

        if (null != featureListener) {
            featureListener.onFeatureSelected(currentFeatureId);
        }

        if (selectedBottomNavId != menuItem.getItemId()) {
            selectedBottomNavId = menuItem.getItemId();
            Utils.setNavItemReselected(false);
            handleMenuSelection(menuItem);
        }
    }

    public void pauseFragments() {
        // Expects fragmentMap to exist with no null values, unlike the other loops here, which
        // check for null.
        for (int key : fragmentMap.keySet()) {
            fragmentMap.get(key).pauseFragment();
        }
    }

    public void refreshFragments() {
        if (null != fragmentMap) {
            for (int key : fragmentMap.keySet()) {
                FragmentHost fragmentHost = fragmentMap.get(key);
                if (null != fragmentHost) {
                    fragmentHost.refreshFragment();
                }
            }
        }
    }

    public void redirectToLogin() {
        // The intent goes to LoginActivity with clear-top, and finishAffinity closes the session
        // screens below this one in the task. The timeout extras are added only after
        // onSessionTimeout.
        sessionTracker.stopTimer();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        if (sessionTimedOut) {
            intent.putExtra("timeout", true);
            intent.putExtra("KEY_SESSION_TIMEOUT_TYPE", sessionTimeoutType);
        }
        intent.putExtra("keyRestartGroup", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
        PreferenceStore.putLong("screenId", R.drawable.icon_log);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The in-layout logout button only resets navigation here. Screens that need more override
        // onClick.
        if (id == R.id.Btn_Logout) {
            resetNavigationState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The pending request and the theme are handled before super.onCreate, because the theme
        // must be set before the window and views are created, and currentItem is needed for the
        // title.
        activity = this;
        navigationHandled = false;
        navigationState = NavigationManager.getPendingRequest();
        if (navigationState != null) {
            currentItem = navigationState.getItem();
        }
        applyTheme();
        super.onCreate(savedInstanceState);

        // The App Center SDK is started once per process with crash and analytics reporting, and
        // tagged with the fiid string resource.
        if (!AppCenter.isConfigured()) {
            AppCenter.start(getApplication(), "<APP_CENTER_SECRET>", Crashes.class, Analytics.class);
            CustomProperties fiidProp = new CustomProperties();
            fiidProp.set("FIID", Utils.getStringResource(R.string.fiid));
            AppCenter.setCustomProperties(fiidProp);
        }

        Window window = getWindow();
        ThemeColors themeColors = ThemeColors.INSTANCE;
        Utils.setStatusBarColor(window, themeColors.getHeaderColor());
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays.
        if (Utils.isScreenCaptureBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Every screen starts from this shared frame. Subclasses then add their own layout into
        // dynamicContent through addContentLayout or setupLayout.
        setContentView(R.layout.ifs_activity_layout);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setBackgroundColor(themeColors.getHeaderColor());
        toolbar.setTitleTextColor(themeColors.getHeaderTextColor());
        toolbar.getOverflowIcon().setTint(themeColors.getHeaderTextColor());
        dynamicContent = findViewById(R.id.dynamic_content);
        actionBar = new ActionBarWrapper(this);
        setSupportActionBar(toolbar);
        actionBar.addActionBarListener(this);
        actionBar.enableActionBarUp(true);
        if (ColorContainer.getInstance().assetIsLight()) {
            actionBar.setMenuLayoutID(R.menu.ab_basic_menu);
        } else {
            actionBar.setMenuLayoutID(R.menu.ab_basic_menu_dark);
        }
        actionBar.setLogoutItemID(R.id.app_header_logout);
        // After recreation, the visibility flag and paused state are restored, and
        // restoreFragments rebuilds the map from the fragments the fragment manager recreated.
        if (savedInstanceState != null) {
            IFSActivityController.setActivityVisible(true);
            setCurrentActivityState(savedInstanceState.getBoolean("CurrentActivityState", currentActivityState));
            restoreFragments();
        }
        // Runs after actionBar exists, because setTitle2 ignores calls made while it is null.
        updateTitle();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        return (dialogFragment != null)
                ? dialogFragment.createDialogForCode(id) : null;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        // The keyboard is hidden before the owning host prepares the dialog.
        hideKeyboard();
        if (dialogFragment != null) {
            dialogFragment.onDialogShown(id, dialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        actionBar.createOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Screens on a bottom-bar tab switch without an animation and have their session timer
        // reset. Every registered host then receives the new intent.
        if (getCurrentNavId() != -1) {
            overridePendingTransition(0, 0);
            resetSession();
        }
        if (null != fragmentMap) {
            for (int id : fragmentMap.keySet()) {
                if (null != fragmentMap.get(id)) {
                    fragmentMap.get(id).handleNewIntent(intent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Callbacks run after super.onDestroy and the list is then emptied, so a callback is never
        // told twice.
        super.onDestroy();
        if (null != actionBar) {
            actionBar.removeAllListeners();
        }
        if (lifecycleCallbacks != null) {
            for (LifecycleCallback callback : lifecycleCallbacks) {
                callback.onActivityDestroyed(this);
            }
            lifecycleCallbacks.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (null != fragmentMap) {
            // Only the first back press, with repeat count 0, goes to the hosts. The first host
            // that handles it ends the loop, and otherwise the default handling runs.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                for (int key : fragmentMap.keySet()) {
                    handled = null != fragmentMap.get(key) && fragmentMap.get(key).onKeyDownEvent(keyCode, event);
                    if (handled) {
                        break;
                    }
                }
            }
        }
        return !handled ? super.onKeyDown(keyCode, event) : handled;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Every key event counts as activity and restarts the timeout. The hosts see each key
        // before the default dispatch.
        if (null != sessionTracker) {
            sessionTracker.resetTimer();
            sessionTracker.startTimer();
        }
        boolean handled = false;
        if (null != fragmentMap) {
            for (int key : fragmentMap.keySet()) {
                handled = null != fragmentMap.get(key) && fragmentMap.get(key).handleKeyEvent(event);
                if (handled) {
                    break;
                }
            }
        }
        if (!handled) {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (null != sessionTracker) {
            sessionTracker.resetTimer();
            sessionTracker.startTimer();
        }
        // The focus is read after dispatch, so a tap that moved focus into another field is judged
        // against the new field.
        boolean handled = super.dispatchTouchEvent(event);
        hideKeyboardOnTouch(event, getCurrentFocus());
        return handled;
    }

    // Hides the keyboard when a touch ends outside the focused text field, or when nothing has focus
    public final void hideKeyboardOnTouch(MotionEvent event, View focusedView) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (focusedView != null) {
                if (!isPointInsideView(event.getRawX(), event.getRawY(), focusedView)
                        && focusedView instanceof EditText) {
                    hideKeyboard();
                }
            } else {
                hideKeyboard();
            }
        }
    }

    public final boolean isPointInsideView(float x, float y, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // The bounds are strict, so a touch on the edge counts as outside. Example: a view at left
        // 100 with width 200 treats x = 100 and x = 300 as outside and x = 150 as inside.
        return x > left && x < left + view.getWidth() && y > top && y < top + view.getHeight();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (null != actionBar) {
            handled = actionBar.onActionItemSelected(item);
        }
        // The action bar wrapper gets the first chance at the item. The platform handling runs
        // only if the wrapper leaves it unhandled.
        return !handled ? super.onOptionsItemSelected(item) : handled;
    }

    @Override
    public boolean onActionItemSelected(int itemId) {
        return onActionBarItemClicked(itemId);
    }

    /** Handles an action bar item; screens override it to act before the common handling. */
    public boolean onActionBarItemClicked(int itemId) {
        boolean handled = false;
        if (itemId == R.id.app_header_logout) {
            AnalyticsTracker.trackEvent(IfsAppEvent.LOGOUT_FROM_ACTIONBAR);
            resetNavigationState();
            handled = true;
        } else if (itemId == android.R.id.home) {
            // Up is turned into a back key down and up sent through dispatchKeyEvent. The hosts
            // then handle Up through onKeyDown exactly like back, and the inactivity timer
            // restarts.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            activity.dispatchKeyEvent(event);
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            handled = true;
        } else if (itemId == R.id.app_header_notification) {
            Intent intent = new Intent(getApplicationContext(), MessagesActivity.class);
            startActivity(intent);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onPause() {
        // The screen is marked paused and its timer stopped before the handler is detached, so no
        // refresh or timeout reaches a paused screen.
        setCurrentActivityState(true);
        resetSession();
        if (activityHandler != null) {
            activityHandler.setActivity(null);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 5 is the phone permission request made in dialPhone. Any other code goes to the
        // default handling.
        if (requestCode != 5) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        PermissionUtils.setRequestPending(false);
        if (PermissionUtils.isGranted(grantResults)) {
            // After the permission is granted, the call goes to the phone number in the
            // institution's configuration.
            Utils.callPhoneNumber(ConfigLookup.get(FISpecificConfiguration.class).getPhone().getPhoneNumber());
            AnalyticsTracker.trackEvent(IfsAppEvent.CALL);
        } else if (SessionManager.getInstance().isLoggedIn()) {
            PermissionUtils.showDeniedDialog(this, R.string.phonecall_permission_explanation_title,
                    R.string.error_phonecall_permission_denied, false);
        } else {
            PermissionUtils.showDeniedMessage(this, R.string.phonecall_permission_explanation_title,
                    R.string.error_phonecall_permission_denied);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The dialog host is looked up after super.onRestoreInstanceState, by which time the
        // fragment map has already been rebuilt in onCreate.
        restoreDialog(savedInstanceState);
    }

    public final void restoreDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dialogFragment = findFragmentByClassName(savedInstanceState.getString("KEY_DIALOG_FRAGMENT"));
            // The key is removed once read, so the same saved name is not applied twice.
            savedInstanceState.remove("KEY_DIALOG_FRAGMENT");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is closed only when the device fails the check and blocking such devices is
        // turned on.
        if (DeviceChecks.isDeviceUnsafe(getApplicationContext())) {
            if (DeviceChecks.isUnsafeDeviceBlocked()) {
                finish();
            }
        }

        // The screen is marked in the foreground and the bottom bar is synced to this screen's tab
        // before the More state is updated from the same nav id.
        setCurrentActivityState(false);
        int navId = getCurrentNavId();
        updateBottomNav(navId);
        updateMoreFeature(navId);

        sessionTracker.setTimeoutListener(this);
        // Expiry is measured from the time stamped by resetSession in onPause.
        sessionExpired = sessionTracker.isExpired(System.currentTimeMillis());

        // A pending forced logout applies only while LOGIN_STATUS is stored as true. The request
        // is consumed, the session is marked expired, and FORCE_LOGOUT is stored.
        if (SessionManager.getInstance().isForceLogoutRequired()
                && PreferenceStore.getBoolean("LOGIN_STATUS")) {
            SessionManager.getInstance().setForceLogoutRequired(false);
            sessionExpired = true;
            PreferenceStore.putBoolean("FORCE_LOGOUT", true);
        }
        // Created on the first resume, so its Handler binds to the looper of the thread running
        // onResume.
        if (null == activityHandler) {
            activityHandler = new ActivityHandler();
        }
        activityHandler.setActivity(this);
        // The hosts are resumed only when the screen returns from being stopped, not after a move
        // started inside the app.
        if (!IFSActivityController.isActivityVisible()) {
            if (null != fragmentMap) {
                for (int key : fragmentMap.keySet()) {
                    FragmentHost fragmentHost = fragmentMap.get(key);
                    if (null != fragmentHost) {
                        fragmentHost.resumeFragment();
                    }
                }
            }
        }
        Intent intent = getIntent();
        if (intent.hasExtra("com.banking.utils.ACTION_SOURCE")) {
            int source = intent.getIntExtra("com.banking.utils.ACTION_SOURCE", 0);
            // Source value 1 resets navigation. The extra is then removed so the reset happens
            // only once for this intent.
            if (1 == source) {
                resetNavigationState();
            }
            intent.removeExtra("com.banking.utils.ACTION_SOURCE");
        }
        if (SessionManager.getInstance().isLoggedIn() && Utils.isWebViewRetained()) {
            reattachWebViews();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The dialog host's name is saved first. Screens with manual fragments put each added host
        // into the bundle under its container id as a string, before super saves the rest of the
        // state.
        saveDialog(outState);
        if (usesManualFragments()) {
            if (null != fragmentMap) {
                for (int key : fragmentMap.keySet()) {
                    Utils.log("frag",
                            "-------->>>>>>>>>>> save fragment for key" + key + "{----}" + fragmentMap.get(key));
                    if (fragmentMap.get(key).isAdded()) {
                        getSupportFragmentManager().putFragment(outState,
                                String.valueOf(key),
                                fragmentMap.get(key));
                    }
                }
            }
        }
        super.onSaveInstanceState(outState);
    }

    public final void reattachWebViews() {
        // Retained web views are moved from their previous parent into this screen's content root,
        // so one set of web views follows the user between screens. The indexOfChild check keeps a
        // view from being added to the root twice.
        if (!BaseScreenFragment.webViews.isEmpty()) {
            for (AspectWebView webView : BaseScreenFragment.webViews) {
                ViewGroup rootView = findViewById(android.R.id.content);
                webView.setContainer(rootView);
                ViewGroup webViewParent = (ViewGroup) webView.getParent();
                if (webViewParent != null) {
                    webViewParent.removeView(webView);
                }
                if (rootView.indexOfChild(webView) == -1) {
                    rootView.addView(webView);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Cleared after startActivity has set it, so the screen that comes back from the
        // background sees false and resumes its hosts.
        IFSActivityController.setActivityVisible(false);
        super.onStop();
    }

    @Override
    public void onSessionTimeout(int timeoutType) {
        // When a fragment map exists, the timeout is offered only to the hosts, in order, until
        // one handles it. The logout path runs only when there is no map and a user is logged in.
        if (null != fragmentMap) {
            for (int key : fragmentMap.keySet()) {
                boolean handled = null != fragmentMap.get(key) && fragmentMap.get(key).handleSessionTimeout(timeoutType);
                if (handled) {
                    break;
                }
            }
        } else {
            if (SessionManager.getInstance().isLoggedIn()) {
                this.sessionTimedOut = true;
                this.sessionTimeoutType = timeoutType;
                // The logout worker is queued before the local logout, under a fixed unique name,
                // so repeated timeouts do not queue it twice.
                scheduleLogoutWorker("ifs-activity-logout-worker");
                performLogout();
            }
        }
    }

    public void performLogout() {
        // Login state and cookies are cleared before redirectToLogin starts the login screen. User
        // data, cached commands and retained web views are cleared after it. Analytics gets the
        // user id before it is blanked, and the next-gen flag after it is turned off. Auth state
        // and tokens are cleared last.
        AppInitializer.reset(getApplication());
        Utils.setLoggedIn(false);
        AuthStateStore.setAuthenticated(false);
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WebStorage.getInstance().deleteAllData();
        SessionManager.getInstance().setForceLogoutRequired(false);
        redirectToLogin();
        clearUserData();
        commandRunner.clear();
        BaseScreenFragment.webViews.clear();
        AnalyticsTracker.setUserId(SessionManager.getInstance()
                .getUserId());

        SessionManager.getInstance().setUserId("");
        AnalyticsTracker.setLoginType(SessionManager
                .getInstance().getLoginType());
        SessionManager.getInstance().setNextGenEnabled(false);
        AnalyticsTracker
                .setNextGenEnabled(SessionManager.getInstance().isNextGenEnabled());
        AuthStateStore.setAuthState(null);
        AccessTokenHandler.clear();
    }

    public void clearUserData() {
        sessionManager.clear();
    }

    @Override
    public boolean isBackPressEnabled() {
        return backEnabled;
    }

    public void showSnackbar(String msg) {
        // Uses the content root so the snackbar appears in any screen layout, and does nothing
        // when that view is missing.
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView != null) {
            Snackbar.make(contentView, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void showSnackbarFromRes(int resId) {
        showSnackbar(getString(resId));
    }

    public void hideKeyboard() {
        // Hides the keyboard only when the configuration reports a keyboard as available. It uses
        // the decor view's window token, so no focused view is needed.
        if (getResources().getConfiguration().keyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public final void restoreFragments() {
        // Subclasses map each host class to its container id. Only fragments of exactly a listed
        // class are registered, so subclasses of a listed class are skipped.
        final Map<Class<? extends FragmentHost>, Integer> fragClassToId = getFragmentIdMap();
        if (fragClassToId.isEmpty()) {
            return;
        }
        List<Fragment> existingFragments = getSupportFragmentManager().getFragments();
        for (final Fragment existing : existingFragments) {
            final Class<? extends Fragment> fragClass = existing.getClass();
            if (fragClassToId.containsKey(fragClass)) {
                registerFragment((FragmentHost) existing, fragClassToId.get(fragClass));
            }
        }
    }

    public synchronized void registerFragment(@Nullable FragmentHost fragment, int id) {
        // A null fragment is ignored. Registering under an id already in use replaces the earlier
        // host.
        if ((null != fragment)) {
            if (null == fragmentMap) {
                fragmentMap = new LinkedHashMap<>();
            }
            fragmentMap.put(id, fragment);
        }
    }

    @Override
    public void applyTransition() {
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    public boolean removeFragment(final FragmentHost fragmentHost, final int id) {
        synchronized (this) {
            // Acts only when the id is registered. It removes the given host, not necessarily the
            // one stored under the id, and then drops the id from the map. It returns false
            // otherwise.
            if (fragmentHost != null && fragmentMap != null && fragmentMap.containsKey(id)) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragmentHost);
                ft.commit();
                fragmentMap.remove(id);
                return true;
            }
            return false;
        }
    }

    public synchronized void detachFragmentById(int id) {
        // Only the map entry is dropped. The fragment itself stays in the fragment manager.
        if (fragmentMap != null) {
            fragmentMap.remove(id);
        }
    }

    public synchronized boolean attachFragmentWithStack(@Nullable FragmentHost fragmentHost, int id) {
        return attachFragmentOptional(fragmentHost, id, true);
    }

    public synchronized boolean attachFragmentOptional(@Nullable FragmentHost fragmentHost,
                                                       int id, boolean addToBackStack) {
        return addFragmentInternal(fragmentHost, id, addToBackStack, null);
    }

    public synchronized boolean attachNamedFragment(@Nullable FragmentHost fragmentHost,
                                                    int id, final String tag) {
        return addFragmentInternal(fragmentHost, id, true, tag);
    }

    public boolean addFragmentInternal(@Nullable FragmentHost fragmentHost,
                                       int id, boolean addToBackStack, final String tag) {
        synchronized (this) {
            if (fragmentHost != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(id, fragmentHost, tag);
                if (addToBackStack) {
                    ft.addToBackStack(null);
                }
                ft.commit();

                if (null == fragmentMap) {
                    fragmentMap = new LinkedHashMap<>();
                }
                fragmentMap.put(id, fragmentHost);
                return true;
            }
            return false;
        }
    }

    public Map<Class<? extends FragmentHost>, Integer> getFragmentIdMap() {
        // The default empty map makes restoreFragments return at once.
        return Collections.emptyMap();
    }

    /**
     * Callback when a feature is selected
     */
    public interface FeatureListener {
        default void onFeatureSelected(final String id) {
        }
    }

    public static class ActivityHandler extends Handler {
        /**
         * The only message code this handler acts on. Other codes are ignored.
         */
        public static int MSG_REFRESH = 1;
        public IFSActivityController activity;

        public void setActivity(IFSActivityController activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // A refresh resets the message feature flags. Account detail screens also rebuild
            // their options menu to pick up the new badge. Nothing runs while no screen is
            // attached.
            if (MSG_REFRESH == msg.what) {
                if (activity != null) {
                    MessagesFragment.resetFeatureFlags();
                    if (activity instanceof AccountDetailActivity) {
                        activity.invalidateOptionsMenu();
                    }
                }
            }
        }
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        if (null != actionBar) {
            actionBar.setActionBarVisibility(visible);
        }
    }

    @Override
    public void setActionBarVisible(boolean visible) {
        setHeaderVisible(visible);
    }

    @Override
    public void startActivity(Intent intent) {
        // Marks the app visible before leaving, so the next screen's onResume skips resuming its
        // hosts. This screen's later onStop clears the flag again. Every launch through here uses
        // the fade transition.
        markActivityVisible();
        super.startActivity(intent);
        applyTransition();
    }

    /** The kind of screen, as the screens number themselves; 0 when the screen gives none. */
    public int getScreenType() {
        return 0;
    }

    public void applyTheme() {
        // Called from onCreate before super.onCreate. The light or dark theme follows the color
        // configuration of the assets.
        if (ColorContainer.getInstance().assetIsLight()) {
            setTheme(R.style.applicationTheme);
        } else {
            setTheme(R.style.applicationThemeDark);
        }
    }

    public ActionBarWrapper getActionBarWrapper() {
        return actionBar;
    }

    public int getSelectedNavId() {
        return bottomNavigation.getSelectedItemId();
    }

    public final void saveDialog(final Bundle outState) {
        if (dialogFragment != null) {
            outState.putString("KEY_DIALOG_FRAGMENT", dialogFragment.getClass().getName());
        }
    }

    public final int getCurrentNavId() {
        // Checked in this order: the intent's BOTTOM_NAV_SELECTION_ID extra, then More's id when
        // the user came from More, then the screen's own navigation item. Example: no extra and no
        // More flag on a screen without a navigation item gives -1.
        int navId = getIntent().getIntExtra("BOTTOM_NAV_SELECTION_ID", -1);
        if (navId == -1 && SessionNavigation.isMoreSelected()) {
            navId = NavigationManager.INSTANCE.getNavId(StaticNavigationItem.MORE);
        }
        if (navId == -1) {
            return getCurrentNavigationId();
        }
        return navId;
    }

    public boolean isSessionExpired() {
        return sessionExpired;
    }

    @Override
    public boolean isAtRoot() {
        return isTaskRoot();
    }

    /** The screen is paused (setCurrentActivityState(true) in onPause). */
    public boolean isInBackground() {
        return currentActivityState;
    }

    /** Shows the error status in the screen's error dialog. */
    public void showErrorStatus(ErrorStatus status) {
        showErrorDialog(status);
    }

    /**
     * Whether the screens inflate their layouts through inflation.ViewFactory; the app inflates
     * with the platform's views.
     */
    public static boolean isCustomInflationEnabled() {
        return false;
    }
}
