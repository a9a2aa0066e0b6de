/*
 * Supplies the three tabbed pages of the spend insights pager: category ("what"), trend ("when")
 * and location cluster ("where"). getItem builds each page fragment on first request and keeps it
 * in a field, so later calls return the same instance. In compact mode, pages 1 and 2 are empty
 * plain Fragments instead of trend and cluster. instantiateItem and destroyItem keep
 * registeredFragments in step with the fragments the pager currently holds, and
 * getRegisteredFragment reads from it. setFromCardDetails only takes effect if it is called before
 * page 0 is first built.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beltera.mcs.R;
import com.beltera.mcs.spendinsights.interfaces.CategoryGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.interfaces.ClusterListener;
import com.beltera.mcs.spendinsights.interfaces.TrendGraphValueSelectionCallback;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.spendinsights.view.MySpendCategoryFragment;
import com.beltera.mcs.spendinsights.view.MySpendLocationClusterFragment;
import com.beltera.mcs.spendinsights.view.MySpendTrendFragment;

public class MySpendInsightsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These fields cache each fragment after first creation. Arguments passed to getInstance are
     * fixed at that moment and later field changes do not reach an existing fragment.
     */
    private MySpendCategoryFragment categoryFragment = null;
    private MySpendTrendFragment trendFragment = null;
    private MySpendLocationClusterFragment clusterFragment = null;
    private Fragment placeholderFragment = null;
    private Fragment clusterPlaceholderFragment = null;
    private FragmentActivity activity;
    private final TrendGraphData trendData;
    private final TrendGraphValueSelectionCallback trendCallback;
    private final CategoryGraphValueSelectionCallback categoryCallback;
    private ClusterListener clusterListener;
    private final boolean compactMode;
    /**
     * Read only when the category fragment is created in getItem. It defaults to false unless
     * setFromCardDetails runs first.
     */
    private boolean fromCardDetails;

    private String categoryKey;

    public MySpendInsightsPagerAdapter(FragmentActivity activity,
                                       TrendGraphData trendData,
                                       TrendGraphValueSelectionCallback trendCallback,
                                       ClusterListener clusterListener,
                                       CategoryGraphValueSelectionCallback categoryCallback,
                                       boolean compactMode, String categoryKey) {
        // Behavior value 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // so only the visible page's fragment reaches the resumed state.
        super(activity.getSupportFragmentManager(), 1);
        this.activity = activity;
        this.trendData = trendData;
        this.trendCallback = trendCallback;
        this.categoryCallback = categoryCallback;
        this.clusterListener = clusterListener;
        this.compactMode = compactMode;
        this.categoryKey = categoryKey;
    }

    @Override
    public int getCount() {
        // Fixed at three, which matches the three branches in getItem and getPageTitle.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment rv;
        // Position 0 is always the category page. Any position other than 0 or 1 falls through to
        // the cluster branch.
        if (position == 0) {
            if (categoryFragment == null) {
                MySpendCategoryFragment categoryFragment = new MySpendCategoryFragment();
                this.categoryFragment = categoryFragment.getInstance(Integer.parseInt("0") != 0 ? false : this.compactMode, this.categoryKey, categoryCallback,fromCardDetails);
            }
            rv = this.categoryFragment;
        } else if (position == 1){
            // With compactMode true, position 1 yields the empty placeholder, and trendData and
            // trendCallback are never used.
            if (this.compactMode) {
                if (this.placeholderFragment == null) {
                    this.placeholderFragment = new Fragment();
                }
                rv = this.placeholderFragment;
            } else {
                if (this.trendFragment == null) {
                    MySpendTrendFragment trendFragment = new MySpendTrendFragment();
                    this.trendFragment = trendFragment.getInstance(Integer.parseInt("0") != 0 ? null : this.trendData, this.trendCallback, this.compactMode);
                }
                rv = this.trendFragment;
            }
        } else {
            if (this.compactMode) {
                if (this.clusterPlaceholderFragment == null) {
                    this.clusterPlaceholderFragment = new Fragment();
                }
                rv = this.clusterPlaceholderFragment;
            } else {
                if (this.clusterFragment == null) {
                    MySpendLocationClusterFragment clusterFragment = new MySpendLocationClusterFragment();
                    this.clusterFragment = clusterFragment.getInstance(this.clusterListener);
                }
                rv = this.clusterFragment;
            }
        }
        return rv;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // As with getItem, every position beyond 1 gets the "where" title, so titles stay aligned
        // with pages 0, 1 and 2.
        if (position == 0) {
            return activity.getString(R.string.tab_spend_what);
        } else if (position == 1) {
            return activity.getString(R.string.tab_spend_when);
        } else {
            return activity.getString(R.string.tab_spend_where);
        }
    }

    /**
     * Maps page position to the fragment the pager currently has attached. This can differ from
     * the cached fields, because super.instantiateItem may return a fragment it already holds
     * rather than calling getItem.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records whatever fragment super supplies, whether newly built through getItem or already
        // held, so lookups see the live instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before super tears the fragment down, so getRegisteredFragment
        // stops returning a page once it leaves the pager.
        if (Integer.parseInt("0") == 0) {
            registeredFragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    /**
     * SparseArray.get returns null for a position with no entry, so callers get null for pages not
     * currently instantiated.
     */
    public Fragment getRegisteredFragment(int position) {
        try {
            return registeredFragments.get(position);
        } catch (RegistryException e) {
            return null;
        }
    }

    /**
     * Must be called before the pager first requests page 0. Otherwise the category fragment is
     * built with the default false.
     */
    public void setFromCardDetails(boolean fromCardDetails) {
        try {
            this.fromCardDetails=fromCardDetails;
        } catch (RegistryException e) {
        }
    }
}
