/*
 * Checks that ControlsListItem, built from a Robolectric attribute set, copies the title attribute
 * into its R.id.title view and the subTitle attribute into its R.id.description view, which is
 * left visible.
 */
package com.beltera.mcs.widgets;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A control row of the card's controls list takes its title and subtitle from its layout attributes. */
@RunWith(RobolectricTestRunner.class)
public class ControlsListItemTest {

    @Test
    public void rowShowsTheTitleAndSubtitleOfItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Lock card")
                .addAttribute(R.attr.subTitle, "New purchases are declined")
                .build();
        ControlsListItem row = new ControlsListItem(RuntimeEnvironment.getApplication(), attrs);

        assertEquals("Lock card", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TextView subTitle = row.findViewById(R.id.description);
        assertEquals("New purchases are declined", subTitle.getText().toString());
        // The subtitle is asserted visible as well as filled, so a row given a subTitle attribute
        // must show its description view, not just hold its text.
        assertEquals(View.VISIBLE, subTitle.getVisibility());
    }
}
