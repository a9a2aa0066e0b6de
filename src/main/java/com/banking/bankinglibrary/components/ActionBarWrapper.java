/*
 * Holds the configuration of an activity's support action bar so it can be applied whenever the
 * bar and options menu become available, and kept across a Parcel round trip. That configuration
 * covers the menu resource, title, subtitle, custom layout, bar visibility, the up button and each
 * menu item's visible and enabled flags. Setters record the value and apply it at once when the
 * bar or menu already exists. createOptionsMenu inflates the menu and reapplies everything stored.
 * Item selections and action view interactions go to the registered listeners in registration
 * order, and the first listener that returns true ends the dispatch.
 */
package com.banking.bankinglibrary.components;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.utils.ColorConfig;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActionBarWrapper implements Parcelable, actionbar.ActionBarCallbacks
{

    /**
     * for item state
     */
    public class ItemState
    {
        /**
         * Set only by createOptionsMenu, when the item's action view is an ActionListenerView; it
         * is not parcelled, so after a restore it stays null until the menu is created again.
         */
        public actionbar.ActionListenerView view;
        public boolean visible;
        public boolean enabled;
    }

    /**
     * Parcel restore leaves this null; setParentActivity must be called before createOptionsMenu,
     * which reads the activity's menu inflater.
     */
    private AppCompatActivity mParentActivity;

    /**
     * -1 marks "unset" for this and the other resource and item IDs below; createOptionsMenu skips
     * inflation while the menu ID is -1.
     */
    private int mMenuLayoutID = -1;

    private int mLogoutItemID = -1;

    private int mNotificationItemID = -1;

    /**
     * Written only by setCloseButtonVisibility and not parcelled.
     */
    private int mCloseItemID = -1;

    private int mCustomLayoutID = -1;

    private int mTitleID = -1;

    private int mSubTitleID = -1;

    private boolean mIsActionBarVisible = true;

    private boolean mIsDisplayHomeUpEnabled = true;

    /**
     * Pending flag: set when a custom layout is chosen and cleared only once it is applied to a
     * non-null bar.
     */
    private boolean mShouldInitCustomView = false;

    /**
     * Starts true so the first createOptionsMenu applies the title even when no setter ran;
     * cleared once applied to a non-null bar.
     */
    private boolean mShouldInitTitle = true;

    /**
     * Alternative to mTitleID, used only while mTitleID is -1; not parcelled.
     */
    private String mTitleReplacementStr = null;

    private ActionBar mActionBar;

    private Menu mActionBarMenu;

    /**
     * Keyed by menu item ID; entries can exist before the menu does, and createOptionsMenu then
     * applies them instead of the inflated defaults.
     */
    private SparseArray<ItemState> mItemStates;

    private List<actionbar.ActionBarListener> mListeners;

    public static final Creator<ActionBarWrapper> CREATOR = new Creator<ActionBarWrapper>()
    {
        @Override
        public ActionBarWrapper createFromParcel(Parcel source)
        {
            return new ActionBarWrapper(source);
        }

        @Override
        public ActionBarWrapper[] newArray(int size)
        {
            return new ActionBarWrapper[size];
        }
    };

    public ActionBarWrapper(AppCompatActivity aActivity)
    {
        mItemStates = new SparseArray<ItemState>();
        mListeners = new ArrayList<actionbar.ActionBarListener>();
        setParentActivity(aActivity);
    }

    /**
     * Reads the exact order writeToParcel writes: six ints, two flag bytes, a count, then key,
     * visible byte and enabled byte per item. The activity and bar stay null here.
     */
    public ActionBarWrapper(Parcel aParcel)
    {
        mListeners = new ArrayList<actionbar.ActionBarListener>();
        mMenuLayoutID = aParcel.readInt();
        mLogoutItemID = aParcel.readInt();
        mNotificationItemID = aParcel.readInt();
        mCustomLayoutID = aParcel.readInt();
        // A restored custom layout must be reapplied once the new bar exists, so the pending flag
        // follows the saved ID.
        mShouldInitCustomView = (-1 != mCustomLayoutID);
        mTitleID = aParcel.readInt();
        mSubTitleID = aParcel.readInt();

        mIsActionBarVisible = (1 == aParcel.readByte());
        mIsDisplayHomeUpEnabled = (1 == aParcel.readByte());

        int aItemStatesCount = aParcel.readInt();
        mItemStates = new SparseArray<ItemState>(aItemStatesCount);
        for (int i = 0; i < aItemStatesCount; i++)
        {
            int aItemKey = aParcel.readInt();
            ItemState aItemState = new ItemState();
            aItemState.visible = 1 == aParcel.readByte();
            aItemState.enabled = 1 == aParcel.readByte();
            mItemStates.put(aItemKey, aItemState);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Applies a pending title and subtitle; hides the title area when neither is set.
     */
    private void initActionBarTitle()
    {
        if (null != mActionBar)
        {
            if (mShouldInitTitle)
            {
                boolean bShouldEnableActionBar = false;
                // A title resource ID takes priority over the replacement string; the subtitle is
                // handled independently. Example: title ID -1, string null, subtitle ID 5 keeps
                // the title area shown with only the subtitle.
                if (-1 < mTitleID)
                {
                    mActionBar.setTitle(mTitleID);
                    mActionBar.setDisplayShowTitleEnabled(true);
                    bShouldEnableActionBar = true;
                }
                else if (!TextUtils.isEmpty(mTitleReplacementStr))
                {
                    mActionBar.setTitle(mTitleReplacementStr);
                    mActionBar.setDisplayShowTitleEnabled(true);
                    bShouldEnableActionBar = true;
                }

                if (-1 < mSubTitleID)
                {
                    mActionBar.setSubtitle(mSubTitleID);
                    mActionBar.setDisplayShowTitleEnabled(true);
                    bShouldEnableActionBar = true;
                }

                // Hides the title area only when neither a title nor a subtitle was applied.
                if (!bShouldEnableActionBar)
                {
                    mActionBar.setDisplayShowTitleEnabled(false);
                }

                // Left true while the bar is null, so the values are applied on the next call that
                // finds a bar.
                mShouldInitTitle = false;
            }
        }
    }

    /**
     * Applies a pending custom layout and notifies the listeners.
     */
    private void initCustomView()
    {
        if (null != mActionBar)
        {
            if (mShouldInitCustomView)
            {
                if (-1 != mCustomLayoutID)
                {
                    mActionBar.setCustomView(mCustomLayoutID);
                    mActionBar.setDisplayShowCustomEnabled(true);
                    // The flag is cleared only after applying, so a layout chosen before the bar
                    // existed is applied later by createOptionsMenu.
                    mShouldInitCustomView = false;
                    for (actionbar.ActionBarListener aListener : mListeners)
                    {
                        // Listeners get the layout ID and can look up the inflated view through
                        // getCustomView.
                        aListener.onCustomViewSet(mCustomLayoutID);
                    }
                }
            }
        }
    }

    private void resetActionBarVisibility()
    {
        if (null != mActionBar)
        {
            if (mIsActionBarVisible)
            {
                mActionBar.show();
            }
            else
            {
                mActionBar.hide();
            }
        }
    }

    private void resetDisplayHomeUp()
    {
        if (null != mActionBar)
        {
            mActionBar.setDisplayHomeAsUpEnabled(mIsDisplayHomeUpEnabled);
            mActionBar.setHomeButtonEnabled(mIsDisplayHomeUpEnabled);
            // The up indicator is rebuilt on every call, so it picks up the theme's current icon
            // color.
            mActionBar.setHomeAsUpIndicator(ColorConfig.upIndicator(ThemeColors.current.getIconColor()));
        }
    }

    public void addActionBarListener(actionbar.ActionBarListener aListener)
    {
        // Duplicates are ignored; insertion order is the order listeners are asked to handle
        // events.
        if (!mListeners.contains(aListener))
        {
            mListeners.add(aListener);
        }
    }

    public void createOptionsMenu(Menu aMenu)
    {
        if (null == mActionBar)
        {
            // The bar may still be null here, for example after a Parcel restore or when
            // getSupportActionBar threw in setParentActivity.
            mActionBar = mParentActivity.getSupportActionBar();
        }
        mActionBarMenu = aMenu;
        MenuInflater aMenuInflater = mParentActivity.getMenuInflater();
        if (-1 != mMenuLayoutID)
        {
            aMenuInflater.inflate(mMenuLayoutID, mActionBarMenu);
        }

        int aCount = mActionBarMenu.size();
        for (int i = 0; i < aCount; i++)
        {
            MenuItem aItem = mActionBarMenu.getItem(i);
            int aItemKey = aItem.getItemId();
            ItemState aItemState = mItemStates.get(aItemKey);
            // First sight of an item records its inflated visibility and enabled state; a state
            // stored earlier overrides the XML instead.
            if (null == aItemState)
            {
                aItemState = new ItemState();
                aItemState.visible = aItem.isVisible();
                aItemState.enabled = aItem.isEnabled();
                mItemStates.put(aItemKey, aItemState);
            }

            aItem.setVisible(aItemState.visible);
            aItem.setEnabled(aItemState.enabled);
            // The logout styling is applied only when the item's title also matches the logout
            // keyword string.
            if ((aItem.getItemId() == R.id.app_header_logout) && (aItem.getTitle().equals(Utils.getString(R.string.logout_keyword))))
            {
                Drawable icon = Utils.getDrawable(R.drawable.ic_logout);
                icon.setColorFilter(ThemeColors.current.getIconColor(), PorterDuff.Mode.SRC_ATOP);
                aItem.setIcon(icon);
                aItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuItemCompat.setContentDescription(aItem, Utils.getString(R.string.logout_keyword));
            }
            View aItemActionView = aItem.getActionView();
            if (null != aItemActionView)
            {
                if (aItemActionView instanceof actionbar.ActionListenerView)
                {
                    actionbar.ActionListenerView aActionListenerView = (actionbar.ActionListenerView) aItemActionView;
                    // Routes the action view's interactions back through onActionViewInteraction
                    // to the listeners.
                    aActionListenerView.setActionListener(this);
                    aItemState.view = aActionListenerView;
                    aItemState.view.setVisibility(aItemState.visible ? View.VISIBLE : View.GONE);
                    aItemState.view.setEnabled(aItemState.enabled);
                }
            }
        }
        // Pending title, custom view, visibility and up settings are applied here because the bar
        // may not have existed when they were set.
        initActionBarTitle();
        initCustomView();
        resetActionBarVisibility();
        resetDisplayHomeUp();
    }

    public void enableActionBarButton(int aItemID, boolean isEnable)
    {
        ItemState aItemState = mItemStates.get(aItemID);
        if (null == aItemState)
        {
            // With no stored state, visibility starts equal to the enabled flag, so disabling an
            // item before the menu exists also records it as hidden.
            aItemState = new ItemState();
            aItemState.visible = isEnable;
            mItemStates.put(aItemID, aItemState);
        }

        aItemState.enabled = isEnable;
        if (null != mActionBarMenu)
        {
            MenuItem aItem = mActionBarMenu.findItem(aItemID);
            if (null != aItem)
            {
                aItem.setEnabled(aItemState.enabled);
                // Once the item exists, its real visibility replaces the stored guess.
                aItemState.visible = aItem.isVisible();
            }

            // The action view is updated only while the menu exists, because the view reference is
            // captured by createOptionsMenu.
            actionbar.ActionListenerView anActionLisnterView = aItemState.view;
            if (null != anActionLisnterView)
            {
                anActionLisnterView.setEnabled(aItemState.enabled);
            }
        }
    }

    public void enableActionBarUp(boolean isUpEnabled)
    {
        mIsDisplayHomeUpEnabled = isUpEnabled;
        resetDisplayHomeUp();
    }

    public ActionBar getActionBar()
    {
        return mActionBar;
    }

    public Menu getActionBarMenu()
    {
        return mActionBarMenu;
    }

    public View getCustomView()
    {
        // Dereferences mActionBar, so it needs setParentActivity or createOptionsMenu to have
        // found a bar first.
        return mActionBar.getCustomView();
    }

    public int getMenuLayoutID()
    {
        return mMenuLayoutID;
    }

    public boolean isActionBarUpEnabled()
    {
        return mIsDisplayHomeUpEnabled;
    }

    public boolean isActionBarVisible()
    {
        return mIsActionBarVisible;
    }

    /**
     * Offers the selected item to the listeners until one of them handles it.
     */
    public boolean onActionItemSelected(MenuItem aMenuItem)
    {
        // Returns false when there are no listeners or none of them handles the item.
        boolean isMenuItemHandled = false;
        for (actionbar.ActionBarListener aListener : mListeners)
        {
            if (!isMenuItemHandled)
            {
                isMenuItemHandled = aListener.onActionItemSelected(aMenuItem.getItemId());
            }
            else
            {
                break;
            }
        }
        return isMenuItemHandled;
    }

    /**
     * @see actionbar.ActionBarCallbacks#onActionViewInteraction(int, java.lang.Object)
     */
    @Override
    public void onActionViewInteraction(int aTargetItemID, Object aObj)
    {
        // Stops at the first listener that returns true; the outcome is not reported to the
        // caller.
        boolean isHandled = false;
        for (actionbar.ActionBarListener aListener : mListeners)
        {
            if (!isHandled)
            {
                isHandled = aListener.onActionViewInteraction(aTargetItemID, aObj);
            }
            else
            {
                break;
            }
        }
    }

    public void removeAllListeners()
    {
        mListeners.clear();
    }

    public boolean removeListener(actionbar.ActionBarListener aListener)
    {
        // Returns true only if the listener was registered.
        return mListeners.remove(aListener);
    }

    public void setActionBarButtonVisibility(int aItemID, boolean isVisible)
    {
        ItemState aItemState = mItemStates.get(aItemID);
        if (null == aItemState)
        {
            // Mirror of enableActionBarButton: an item with no stored state starts enabled exactly
            // when it is made visible.
            aItemState = new ItemState();
            aItemState.enabled = isVisible;
            mItemStates.put(aItemID, aItemState);
        }

        aItemState.visible = isVisible;
        if (null != mActionBarMenu)
        {
            MenuItem aItem = mActionBarMenu.findItem(aItemID);
            if (null != aItem)
            {
                aItem.setVisible(aItemState.visible);
                // Once the item exists, its real enabled flag replaces the stored guess.
                aItemState.enabled = aItem.isEnabled();
            }

            actionbar.ActionListenerView anActionLisnterView = aItemState.view;
            if (null != anActionLisnterView)
            {
                anActionLisnterView.setVisibility(aItemState.visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setActionBarVisibility(boolean isVisible)
    {
        mIsActionBarVisible = isVisible;
        resetActionBarVisibility();
    }

    public void setCloseButtonVisibility(int aItemIdentifier, int aVisibility)
    {
        mCloseItemID = aItemIdentifier;
        // Any value other than View.VISIBLE, such as INVISIBLE or GONE, both hides and disables
        // the item.
        setActionBarButtonVisibility(mCloseItemID, aVisibility == View.VISIBLE);
        enableActionBarButton(mCloseItemID, aVisibility == View.VISIBLE);
    }

    public void setCustomView(int aCustomViewRefID)
    {
        // Setting the same ID again does nothing. Setting -1 records it, but initCustomView
        // applies nothing, so the bar keeps its current custom view.
        if (this.mCustomLayoutID != aCustomViewRefID)
        {
            mCustomLayoutID = aCustomViewRefID;
            mShouldInitCustomView = true;
            initCustomView();
        }
    }

    /**
     * Replaces the image of the system "up" view with the given drawable.
     *
     * @param resDrawableRes
     *        Resource ID of a Drawable to use as the up indicator.
     */
    public void setHomeAsUpIndicator(int resDrawableRes)
    {

        String upId = "up";
        // getIdentifier returns 0 when the platform has no "up" ID, and findViewById may return
        // null; both cases leave the view unchanged.
        int upImageId = Resources.getSystem().getIdentifier(upId, "id", "android");
        if (upImageId != 0)
        {
            android.widget.ImageView up = (android.widget.ImageView) mParentActivity.findViewById(upImageId);
            if (up != null)
            {
                up.setImageResource(resDrawableRes);
            }
        }
    }

    public void setLogoutButtonColor(int colorRes)
    {
        if (null != mActionBarMenu)
        {
            MenuItem aItem = mActionBarMenu.findItem(mLogoutItemID);
            if (null != aItem)
            {
                Drawable icon = Utils.getDrawable(R.drawable.ic_logout);
                // The argument goes straight to setColorFilter, so it is applied as a color value.
                icon.setColorFilter(colorRes, PorterDuff.Mode.SRC_ATOP);

                aItem.setIcon(icon);
                aItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuItemCompat.setContentDescription(aItem, Utils.getString(R.string.logout_keyword));
            }
        }
    }

    public void setLogoutButtonVisibility(int aVisibility)
    {
        // Uses mLogoutItemID, so setLogoutItemID should run first; until then the state is stored
        // under key -1.
        setActionBarButtonVisibility(mLogoutItemID, aVisibility == View.VISIBLE);
        enableActionBarButton(mLogoutItemID, aVisibility == View.VISIBLE);
    }

    public void setLogoutItemID(int aLogoutItemID)
    {
        mLogoutItemID = aLogoutItemID;
    }

    public void setMenuLayoutID(int aMenuResID)
    {
        this.mMenuLayoutID = aMenuResID;
    }

    public void setNotificationButtonVisibility(int aVisibility)
    {
        setActionBarButtonVisibility(mNotificationItemID, aVisibility == View.VISIBLE);
        enableActionBarButton(mNotificationItemID, aVisibility == View.VISIBLE);
    }

    public void setNotificationItemID(int aNotificationItemID)
    {
        mNotificationItemID = aNotificationItemID;
        // Registering the notification item also marks it shown and enabled at once.
        setActionBarButtonVisibility(mNotificationItemID, true);
        enableActionBarButton(mNotificationItemID, true);
    }

    public void setParentActivity(AppCompatActivity aParentActivity)
    {
        this.mParentActivity = aParentActivity;
        if (null != this.mParentActivity)
        {
            try
            {
                // A failure to get the bar is swallowed; createOptionsMenu tries again.
                mActionBar = this.mParentActivity.getSupportActionBar();
            }
            catch (Throwable aThrowable)
            {
                mActionBar = null;
            }
        }
    }

    public void setSubTitleId(int aSubTitleID)
    {
        if (this.mSubTitleID != aSubTitleID)
        {
            mSubTitleID = aSubTitleID;
            mShouldInitTitle = true;
            initActionBarTitle();
        }
    }

    public void setTitleId(int aTitleID)
    {
        if (this.mTitleID != aTitleID)
        {
            mTitleID = aTitleID;
            mTitleReplacementStr = null;
            mShouldInitTitle = true;
            initActionBarTitle();
        }
    }

    public void setTitleStr(String aTitleReplacementStr)
    {
        // Empty or unchanged strings are ignored, so an empty string cannot clear the title.
        if (!TextUtils.isEmpty(aTitleReplacementStr) //
                && !TextUtils.equals(this.mTitleReplacementStr, aTitleReplacementStr))
        {
            mTitleReplacementStr = aTitleReplacementStr;
            // Clearing the ID makes initActionBarTitle fall through to the string.
            mTitleID = -1;
            mShouldInitTitle = true;
            initActionBarTitle();
        }
    }

    public void styleActionBarButton(int aItemID, int aColorInt, int aContentDescriptionStringID)
    {
        if (null == mActionBarMenu)
        {
            return;
        }

        MenuItem aItem = mActionBarMenu.findItem(aItemID);

        if (null == aItem)
        {
            return;
        }

        Drawable aIcon = aItem.getIcon();
        // Both the tint and the content description are applied only to items that have an icon.
        if (null != aIcon)
        {
            aIcon.setTint(aColorInt);
            MenuItemCompat.setContentDescription(aItem, Utils.getString(aContentDescriptionStringID));
        }
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel aDest, int aFlags)
    {
        aDest.writeInt(mMenuLayoutID);
        aDest.writeInt(mLogoutItemID);
        aDest.writeInt(mNotificationItemID);
        aDest.writeInt(mCustomLayoutID);
        aDest.writeInt(mTitleID);
        aDest.writeInt(mSubTitleID);
        aDest.writeByte((byte) (mIsActionBarVisible ? 1 : 0));
        aDest.writeByte((byte) (mIsDisplayHomeUpEnabled ? 1 : 0));

        // A null map is written as a count of zero, which the Parcel constructor reads back as an
        // empty map.
        int aItemStatesCount = mItemStates != null ? mItemStates.size() : 0;
        aDest.writeInt(aItemStatesCount);
        for (int i = 0; i < aItemStatesCount; i++)
        {
            aDest.writeInt(mItemStates.keyAt(i));
            ItemState aItemState = mItemStates.valueAt(i);
            aDest.writeByte((byte) (aItemState.visible ? 1 : 0));
            aDest.writeByte((byte) (aItemState.enabled ? 1 : 0));
        }
    }
}
