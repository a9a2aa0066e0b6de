/*
 * Builds a bold action row from a link with two labels and no icon, then checks the two label
 * views, the hidden icon and the tap. The listener lambda records the link it is handed, so one
 * tap must yield one entry holding the same link object.
 */
package com.beltera.mcs.views.dynamiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkActionRowBoldComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic link of the card page shown as a bold action row: its two labels show, and a tap on
 * the row hands the link to the page's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinkActionRowBoldComponentTest {

    @Test
    public void rowShowsTheLinkLabelsAndReportsTheTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicLink link = new DynamicLink();
        link.setLinkLabel1("Travel plans");
        link.setLinkLabel2("Tell us where you go");
        List<DynamicLink> tapped = new ArrayList<>();

        DynamicLinkActionRowBoldComponent row = new DynamicLinkActionRowBoldComponent(activity, link,
                (dynamicLink, component) -> tapped.add(dynamicLink));
        View view = row.getView();

        assertEquals("Travel plans", ((TextView) view.findViewById(R.id.tv_label_1)).getText().toString());
        assertEquals("Tell us where you go", ((TextView) view.findViewById(R.id.tv_label_2)).getText().toString());
        // No icon was set on the link, so the icon view is expected to be GONE.
        assertEquals(View.GONE, view.findViewById(R.id.icon_link).getVisibility());

        // The tap goes to the root view returned by getView, not to a label.
        view.performClick();
        assertEquals(1, tapped.size());
        assertSame(link, tapped.get(0));
    }
}
