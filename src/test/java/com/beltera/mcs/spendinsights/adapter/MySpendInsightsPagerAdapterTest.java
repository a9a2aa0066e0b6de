package com.beltera.mcs.spendinsights.adapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The spend insights pager of the landing screen (compact mode), where the when and where tabs
 * show empty pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MySpendInsightsPagerAdapterTest {

    @Test
    public void compactPagerShowsTheWhenAndWhereTabsSideBySide() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        MySpendInsightsPagerAdapter adapter = new MySpendInsightsPagerAdapter(activity, null,
                null, null, null, true, null);
        pager.setAdapter(adapter);
        // opened on the where tab, the pager brings in the when tab next to it
        pager.setCurrentItem(2);
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(adapter.getRegisteredFragment(2));
        assertNotSame(adapter.getRegisteredFragment(1), adapter.getRegisteredFragment(2));
    }
}
