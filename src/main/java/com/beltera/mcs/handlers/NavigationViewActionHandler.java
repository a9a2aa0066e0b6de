/*
 * Opens the funding-account list screen when a navigation link of the manage-funding-account type
 * is clicked in a workflow screen. The activity and state model given to the constructor are kept
 * for every later click. On each handled click the state model supplies the card reference id,
 * which travels to the new screen as an intent extra. A value is also handed to the
 * PaymentProfileModel instance before the screen starts.
 */
package com.beltera.mcs.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.NavigationType;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnNavigationViewClickListener;
import com.beltera.mcs.model.paymentpayoff.PaymentProfileModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.paymentpayoff.PaymentFundingAccountListActivity;

public class NavigationViewActionHandler implements OnNavigationViewClickListener {
    private BaseWorkFlowActivity activity;
    private StateModel stateModel;

    public NavigationViewActionHandler(BaseWorkFlowActivity activity, StateModel stateModel) {
        this.activity = activity;
        this.stateModel = stateModel;
    }

    @Override
    public void onLinkClick(View v, NavigationType navigationType, Bundle properties) {
        // Only the manage-funding-account type is acted on; any other navigation type returns
        // without effect.
        if (navigationType == NavigationType.NAVIGATION_TYPE_MANAGE_FUNDING_ACCOUNT) {
            openFundingAccountList();
        }
    }

    private void openFundingAccountList() {
        Intent intent = new Intent(activity,
                PaymentFundingAccountListActivity.class);

        StateModel stateModel = this.stateModel;
        // Without a state model or a card reference id nothing is started, so the click is dropped
        // silently.
        if (stateModel != null && stateModel.getCardReferenceId() != null) {
            String cardReferenceId = this.stateModel
                    .getCardReferenceId();
            int guard = StringDecoder.regionMatches();
            // The extra's key is produced at run time by StringDecoder.regionMatches rather than
            // written as a literal; the receiving screen has to read the extra under that same
            // key.
            intent.putExtra(StringDecoder.regionMatches(guard * 3 % guard != 0
                    ? StringSlicer.substring(11, "") : "", -47),
                    cardReferenceId);
            PaymentProfileModel model;
            int navigationGuard;
            if (Integer.parseInt("") != 0) {
                model = null;
                navigationGuard = 1;
            } else {
                // The model comes from PaymentProfileModel.getInstance(), so the value set below
                // lands on that instance and is not carried in the intent.
                model = PaymentProfileModel.getInstance();
                navigationGuard = StringDecoder.regionMatches();
            }
            String navigationValue;
            if (navigationGuard * 5 % navigationGuard != 0) {
                navigationValue = StringDecoder.regionMatches("", 28);
            } else {
                navigationValue = "";
            }
            model.isNavigateToPaymentPay(Integer.parseInt("") == 0
                    ? StringDecoder.regionMatches(navigationValue, 108) : navigationValue);
            // The screen starts only after the extra and the model value are both set.
            activity.startActivity(intent);
        }
    }

}
