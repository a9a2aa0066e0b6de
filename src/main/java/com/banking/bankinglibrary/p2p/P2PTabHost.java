/*
 * Tab host that shows each tab's content as a fragment placed in one container view, while the
 * tab's own content slot holds an empty placeholder. Tabs are registered with a fragment class and
 * arguments. On each tab switch, and once when the view is attached to a window, the previous
 * tab's fragment is detached and the new tab's fragment is either attached or created on first
 * use. setup stores the context, fragment manager and container id, and must run before tabs are
 * added or switched. lastTab records which tab's fragment is attached.
 */
package com.banking.bankinglibrary.p2p;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.BaseFragment2;
import com.banking.bankinglibrary.utils.Utils;

import java.util.ArrayList;

public class P2PTabHost extends TabHost
        implements
        OnTabChangeListener  {

    /**
     * Registered tabs in insertion order; every tag lookup scans this list.
     */
    public final ArrayList<TabInfo> tabs = new ArrayList<>();
    /**
     * Tab whose fragment is currently attached, or null before the first switch; doTabChanged
     * compares against it to skip a switch to the same tab.
     */
    public TabInfo lastTab;
    public FrameLayout realTabContent;
    public Context context;
    public FragmentManager fragmentManager;
    public int containerId;
    public TabHost.OnTabChangeListener onTabChangeListener;
    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow; tab changes swap fragments
     * only while it is true.
     */
    public boolean attached;

    public P2PTabHost(Context context) {
        super(context, null);
        initTabHost(context, null);
    }

    public P2PTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabHost(context, attrs);
    }


    public void addTab2(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab's own content is an empty view; what the user sees is the fragment that
        // doTabChanged puts in the container.
        tabSpec.setContent(new EmptyTabContentFactory(context));
        String tag = tabSpec.getTag();
        TabInfo tabInfo = new TabInfo(tag, clss, args);
        if (attached) {

            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // A fragment already present under this tag and still attached is detached, so it
            // stays hidden until its tab is selected.
            if (fragment != null && !fragment.isDetached()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.detach(fragment);
                transaction.commit();
            }
        }
        // The entry is stored before addTab, because TabHost.addTab can select the first tab and
        // fire onTabChanged, which, while attached, looks the tag up in tabs.
        tabs.add(tabInfo);
        addTab(tabSpec);
    }

    /**
     * Builds the transaction that swaps fragments for a switch to tag, reusing the given
     * transaction or starting a new one; the caller commits it. Returns null for an unknown tag,
     * and returns the given transaction unchanged (possibly null) when tag is already the current
     * tab.
     */
    public final FragmentTransaction doTabChanged(String tag,
                                      FragmentTransaction fragmentTransaction) {
        TabInfo tabInfo = null;
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tabInfo2 = tabs.get(i);
            // There is no break, so if tags repeat, the last matching tab wins.
            if (tabInfo2.getTag().equals(tag)) {
                tabInfo = tabInfo2;
            }
        }
        if (tabInfo == null) {
            return null;
        }
        if (lastTab != tabInfo) {
            if (fragmentTransaction == null) {
                fragmentTransaction = fragmentManager.beginTransaction();
            }
            // Detaching rather than removing keeps the old fragment in the manager, so switching
            // back reattaches it instead of creating a new instance.
            if (lastTab != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(lastTab.getTag());
                if (fragment != null) {
                    fragmentTransaction.detach(fragment);
                    Utils.log("P2PTabHost", "Detach fragment "
                            + fragment.getClass().getName() + " from tag "
                            + lastTab.getTag());
                }
            }
            Fragment fragment = fragmentManager.findFragmentByTag(tabInfo.getTag());
            // On the first visit to a tab, the fragment is created from the registered class and
            // arguments and added under the tab's tag, which later lookups rely on.
            if (fragment == null) {
                fragment = Fragment.instantiate(context, tabInfo
                        .getFragmentClass().getName(), tabInfo.getArguments());
                fragmentTransaction.add(containerId, fragment, tabInfo.getTag());
                Utils.log("P2PTabHost", "Instantiate fragment "
                        + tabInfo.getFragmentClass().getName() + " to tag "
                        + tabInfo.getTag());
            } else {
                fragmentTransaction.attach(fragment);
                Utils.log("P2PTabHost", "Attach fragment "
                        + fragment.getClass().getName() + " to tag "
                        + tabInfo.getTag());
            }
            lastTab = tabInfo;
        }
        return fragmentTransaction;
    }

    public final void ensureContent() {


        // Looks the container up only if initTabHost did not build it, and fails with
        // IllegalStateException when the layout has no view with containerId.
        if (realTabContent == null) {
            realTabContent = findViewById(containerId);
            if (realTabContent == null) {
                throw new IllegalStateException(
                        "No tab content FrameLayout found for id "
                                + containerId);
            }
        }
    }

    public final void initTabHost(Context context, AttributeSet attrs) {

        // The container id is read from the android:inflatedId attribute and defaults to 0 when
        // that attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.inflatedId}, 0, 0);
        containerId = a.getResourceId(0, 0);
        a.recycle();

        // Registers with the base class directly, because the overridden setOnTabChangedListener
        // only stores an outside listener for onTabChanged to forward to.
        super.setOnTabChangedListener(this);

        View view = findViewById(android.R.id.tabs);
        // With no tab widget child present, a default layout is built: the tab strip on top, the
        // zero-size tabcontent frame that TabHost.setup requires, and the real container filling
        // the remaining height through weight 1.
        if (view == null) {

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            addView(layout, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            TabWidget tabw = new TabWidget(context);
            tabw.setId(android.R.id.tabs);
            tabw.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(tabw, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, 0));

            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            layout.addView(fl, new LinearLayout.LayoutParams(0, 0, 0));


            realTabContent = new FrameLayout(context);
            realTabContent.setId(containerId);
            layout.addView(realTabContent, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Fragments still attached for non-current tabs are detached. The current tab's existing
        // fragment becomes lastTab, so doTabChanged does not add a second copy.
        String tag = getCurrentTabTag();
        FragmentTransaction fragmentTransaction = null;
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tabInfo = tabs.get(i);
            Fragment fragment = fragmentManager.findFragmentByTag(tabInfo.getTag());
            if (fragment != null && !fragment.isDetached()) {
                if (tabInfo.getTag().equals(tag)) {
                    lastTab = tabInfo;
                } else {
                    if (fragmentTransaction == null) {
                        fragmentTransaction = fragmentManager.beginTransaction();
                    }
                    fragmentTransaction.detach(fragment);
                }
            }
        }
        // attached is set before doTabChanged so that later tab changes also swap fragments.
        // Executing pending transactions puts the right fragment in the container at once.
        attached = true;
        fragmentTransaction = doTabChanged(tag, fragmentTransaction);
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, tab changes only update the selection and notify the listener;
        // onAttachedToWindow reconciles the fragments when the view returns.
        attached = false;
    }

    @Override
    public void onTabChanged(String s) {
        if (attached) {
            FragmentTransaction fragmentTransaction = doTabChanged(s,
                    null);
            if (fragmentTransaction != null) {
                fragmentTransaction.commit();
            }
        }
        // The outside listener is notified whether or not fragments were swapped.
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(s);
        }
    }

    @Override
    public void setOnTabChangedListener(
            TabHost.OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    /**
     * Lets TabHost find its tab widget and content frame, stores what the other methods read, and
     * gives the container the passed id. The host gets the standard tabhost id if it has none.
     */
    public void setup(Context context, FragmentManager fragmentManager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        ensureContent();
        realTabContent.setId(containerId);
        if (getId() == android.view.View.NO_ID) {
            setId(android.R.id.tabhost);
        }
    }

    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
    }

    /**
     * Swaps fragments under tag outside the tab bookkeeping. The old fragment, if not null, is
     * removed and that removal executed at once. The new one is then added to the realtabcontent
     * view and committed asynchronously.
     */
    public void replaceFragment(String tag, BaseFragment2 oldFragment,
                                BaseFragment2 newFragment) {

        FragmentTransaction transaction;
        if (oldFragment != null) {
            Utils.log("P2PTabHost", "Remove fragment "
                    + oldFragment.getClass().getName() + " from tag " + tag);
            transaction = fragmentManager.beginTransaction();
            transaction.remove(oldFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.commit();
            fragmentManager.executePendingTransactions();
        }

        Utils.log("P2PTabHost", "Add fragment " + newFragment.getClass().getName()
                + " to tag " + tag);
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.realtabcontent, newFragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

    }

    /**
     * Immutable record of a tab's tag, fragment class and arguments, used to create the fragment
     * on its first selection.
     */
    public static final class TabInfo {

        public final String tag;
        public final Class<?> fragmentClass;
        public final Bundle arguments;

        public TabInfo(String tag, Class<?> fragmentClass, Bundle arguments) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }

        public String getTag() {
            return tag;
        }

        public Class<?> getFragmentClass() {
            return fragmentClass;
        }

        public Bundle getArguments() {
            return arguments;
        }

    }

    public static class EmptyTabContentFactory implements
            TabContentFactory {

        public final Context context;

        public EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }

    }


}
