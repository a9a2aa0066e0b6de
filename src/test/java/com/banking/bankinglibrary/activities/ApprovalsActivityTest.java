/*
 * Each test builds its own screen with Robolectric and shares no state with the other. The first
 * checks the navigation lookup for the BMA_APPROVAL id, then the list hosted on ApprovalsActivity
 * before and after a result arrives through onActivityResult; the second builds the detail screen
 * from a payment row passed as the "target" extra and calls its title builder directly.
 */
package com.banking.bankinglibrary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.ApprovalsFragment;
import com.banking.bankinglibrary.adapters.approval.ApprovalRowPayment;
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The server's BMA_APPROVAL menu item opens the pending approvals list (ApprovalsFragment); the
 * date an approval's detail screen hands back is shown on the list, and the detail screen is
 * titled by the approval's type.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalsActivityTest {
    @Test
    public void approvalMenuItemOpensThePendingApprovals() {
        // getDestination only returns the destination class and starts nothing, so this check
        // needs no running screen.
        Class<?> destination = NavigationManager.INSTANCE.getDestination(
                new Item("menu-3", StaticNavigationItem.BMA_APPROVAL.getId(), null, Item.Type.STANDARD));
        assertEquals(ApprovalsActivity.class, destination);

        // setup runs create, start and resume, so the fragment is attached and has its view before
        // requireView, which would throw otherwise.
        ApprovalsActivity activity = Robolectric.buildActivity(ApprovalsActivity.class).setup().get();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_pendingApprovals);
        assertTrue(list instanceof ApprovalsFragment);
        // With no result handed back yet, the list shows its empty-state view.
        assertEquals(View.VISIBLE, list.requireView().findViewById(R.id.approvals_empty).getVisibility());

        // The extra's key comes from the date_key string resource rather than a literal, so a
        // change to that resource keeps this test in step.
        Intent result = new Intent().putExtra(activity.getString(R.string.date_key), "12/16/2026");
        // The result is delivered straight to the activity with request code 501 and RESULT_OK;
        // the assertions below show that this pair puts the date on the list, turning the date
        // view visible.
        activity.onActivityResult(501, Activity.RESULT_OK, result);
        TextView date = list.requireView().findViewById(R.id.approvals_date);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals("12/16/2026", date.getText().toString());
    }

    @Test
    public void detailScreenIsTitledByTheApprovalType() {
        // The row wraps a payment container and is both the screen's "target" extra and the
        // argument to buildTitle below.
        ApprovalRowPayment payment = new ApprovalRowPayment(
                new BusinessPaymentApprovalsDataContainer.Payment("pay-1", "ACH"));
        Intent intent = new Intent().putExtra("target", payment);
        ActivityController<ApprovalDetailActivity> controller =
                Robolectric.buildActivity(ApprovalDetailActivity.class, intent).setup();
        // buildTitle is called on the set-up activity with the same row it was started with; for
        // this payment the expected title is "Payment details".
        assertEquals("Payment details", controller.get().buildTitle(payment));
    }
}
