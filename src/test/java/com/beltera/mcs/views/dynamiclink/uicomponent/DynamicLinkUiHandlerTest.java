/*
 * Removes and then re-adds the first of two views in a container through the shared
 * DynamicLinkUiHandler, and checks that the view returns to its old index.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A static row of the manage card page hidden and shown again goes back to where it stood.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinkUiHandlerTest {

    @Test
    public void firstStaticRowHiddenThenShownComesBackFirst() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout container = new LinearLayout(context);
        View first = new View(context);
        View second = new View(context);
        container.addView(first);
        container.addView(second);

        // Passing false removes the view from the container, so it has no index.
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(false, container, first);
        assertEquals(-1, container.indexOfChild(first));

        // Passing true puts it back at index 0, ahead of second, rather than appending it at the
        // end.
        DynamicLinkUiHandler.getInstance().addRemoveStaticElement(true, container, first);
        assertEquals(0, container.indexOfChild(first));
        assertEquals(1, container.indexOfChild(second));
    }
}
