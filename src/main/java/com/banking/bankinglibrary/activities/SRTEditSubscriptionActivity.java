/*
 * Hosts the form for creating or editing a subscription. onCreate checks whether
 * EDIT_SUBSCRIPTION_KEY is present to choose the title and to decide whether bottom navigation is
 * hidden. When the add-recipient screen returns, onActivityResult reads the new recipient id and
 * calls deliverRecipient. That method hands the id to the fragment or, if no fragment is found,
 * invalidates the cached intra-FI recipients container instead.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.SRTEditSubscriptionFragment;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.datacontainer.intraFI.IntraFIRecipientsDataContainer;
import com.banking.bankinglibrary.utils.Utils;

import events.RecipientSelectedEvent;
import session.SessionManager;

public class SRTEditSubscriptionActivity extends IFSActivityController
{

    public final void deliverRecipient(RecipientSelectedEvent event) {
        // When the fragment is missing the event is dropped, and only the recipients container is
        // invalidated in the session.
        final SRTEditSubscriptionFragment fragment = (SRTEditSubscriptionFragment) getSupportFragmentManager().findFragmentById(R.id.srt_edit_subscription_fragment);
        if (fragment != null) {
            fragment.onRecipientSelected(event);
        }
        else {
            SessionManager.getInstance().invalidateDataContainer(IntraFIRecipientsDataContainer.class.getName());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        Utils.logDebug("onActivityResult", "requestCode = " + requestCode + ", resultCode = " + resultCode);
        // Only request 99 with non-null data is handled here, and every other case, including
        // request 99 with null data, goes to the base class. For example, request 99 with result 3
        // delivers the returned id, while request 99 with any other result only logs.
        if (99 == requestCode && null != data) {
            Utils.logDebug("onActivityResult", "Add recipient completed with result= " + resultCode);
            if (3 == resultCode) {
                Utils.logDebug("onActivityResult", "Add recipient completed.");
                // If the extra is absent the id is null, and it is passed on unchanged.
                final String recipientID = data.getStringExtra("ADD_INTRA_FI_RECIPIENT_ID_KEY");
                deliverRecipient(new RecipientSelectedEvent(recipientID));
            }
            else {
                 Utils.logDebug("onActivityResult", "Add recipient aborted!");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.srt_edit_subscription_activity_layout, new int[] { R.id.srt_edit_subscription_fragment });
        int titleId = R.string.srt_create_subscription_activity_title;

        // Only the presence of the extra counts, not its value. Edit mode also hides bottom
        // navigation.
        if (getIntent().hasExtra("EDIT_SUBSCRIPTION_KEY")) {
            titleId = R.string.srt_edit_subscription_activity_title;
            bottomNavigation.setVisibility(View.GONE);
        }
        actionBar.setTitleId(titleId);
        actionBar.enableActionBarUp(true);

        if (Utils.shouldHideLogout()) {
            updateLogoutVisibility(View.INVISIBLE);
        }
        else {
            updateLogoutVisibility(View.VISIBLE);
        }
    }
}
