package com.banking.bankinglibrary.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.banking.bankinglibrary.controller.FragmentHost;
import com.banking.bankinglibrary.controller.IFSActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed screen: each tab's fragment class, title, id and arguments, in the order
 * added. A page's fragment is registered with the screen under its tab's id when it is made.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final IFSActivityController activity;
    private final List<Tab> tabs = new ArrayList<>();

    public FragmentTabAdapter(IFSActivityController activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    /** Adds a tab after the others; args (may be null) become its fragment's arguments. */
    public void addTab(Class<? extends Fragment> fragmentClass, String title, int id, @Nullable Bundle args) {
        tabs.add(new Tab(fragmentClass, title, id, args));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Tab tab = tabs.get(position);
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), tab.fragmentClass.getName());
        fragment.setArguments(tab.args);
        if (fragment instanceof FragmentHost) {
            activity.registerFragment((FragmentHost) fragment, tab.id);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    private static final class Tab {
        final Class<? extends Fragment> fragmentClass;
        final String title;
        final int id;
        final Bundle args;

        Tab(Class<? extends Fragment> fragmentClass, String title, int id, Bundle args) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.id = id;
            this.args = args;
        }
    }
}
