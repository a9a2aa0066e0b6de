/*
 * Shows the confirmation of a P2P send-money payment. onActivityCreated stores the host
 * P2PActivity, prepares the screen and calls populateConfirmation. That method reads the payment
 * fields from the fragment arguments, fills the text views and wires two buttons. Send more starts
 * a new P2PActivity and then calls finish(); view activities shuts down the activity's services
 * and resets its form and web storage. A back press also shuts down services before deferring to
 * the base class.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.P2PActivity;
import com.banking.bankinglibrary.controller.BaseFragment2;
import com.banking.bankinglibrary.utils.Utils;

public class P2PConfirmationFragment extends BaseFragment2
{

    /**
     * Set in onActivityCreated. populateConfirmation, the view-activities listener and
     * onBackPressed all use it, so none of them may run before that assignment.
     */
    public P2PActivity activity;

    /**
     * These static accessors let the anonymous listeners below read the enclosing fragment's
     * appContext and activity.
     */
    public static Context contextOf(P2PConfirmationFragment pCF)
    {
        return pCF.appContext;
    }

    public static P2PActivity activityOf(P2PConfirmationFragment pCF)
    {
        return pCF.activity;
    }

    public final View.OnClickListener createSendMoreListener()
    {
        return
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Starts a new P2PActivity from the app context, then calls finish().
                    Intent intent = new Intent(contextOf(P2PConfirmationFragment.this),P2PActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
    }

    public final View.OnClickListener createViewActivitiesListener()
    {
        return
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // On the host activity, in this order: shuts down services, resets the form,
                    // then clears web storage.
                    activityOf(P2PConfirmationFragment.this).shutdownServices();
                    activityOf(P2PConfirmationFragment.this).resetForm();
                    activityOf(P2PConfirmationFragment.this).clearWebStorage();
                }
            };
    }

    public void populateConfirmation()
    {
        // Reads the payment details under fixed P2P_* keys. A missing string comes back null and
        // the TextUtils.isEmpty checks skip it, keeping the layout's text. A missing boolean reads
        // as false.
        Bundle arguments = getArguments();
        String fromAccName = arguments.getString("P2P_FROM_ACCOUNT");
        String toFirstName = arguments.getString("P2P_TO_FIRSTNAME");
        String toLastName = arguments.getString("P2P_TO_LASTNAME");
        String amount = arguments.getString("P2P_SENDMONEY_AMOUNT");
        String confirmationNumber = arguments.getString("P2P_CONFIRMATION");
        String deliverySpeed = arguments.getString("P2P_DELIVERY_SPEED");
        boolean isSharedSecretFlow = arguments.getBoolean("P2P_PAYMENT_IS_SHARED_SECRET");

        TextView fromAcc = (TextView)findViewById(R.id.ts_from_account);
        TextView toAcc = (TextView)findViewById(R.id.ts_to_account);
        TextView amountView = (TextView)findViewById(R.id.ts_amount);
        TextView numberView = (TextView)findViewById(R.id.ts_confirmation_number);
        TextView additionalInfoView = (TextView)findViewById(R.id.ts_additional_info);

        // Builds the payee name from its parts, e.g. "Ann" and "Lee" give "Ann Lee".
        String toName = "";
        if(!TextUtils.isEmpty(toFirstName)) {
            toName += toFirstName;
        }

        if(!TextUtils.isEmpty(toLastName)) {
            toName += " " + toLastName;
        }

        if(!TextUtils.isEmpty(fromAccName)) {
            fromAcc.setText(fromAccName);
        }

        if(!TextUtils.isEmpty(toName)) {
            toAcc.setText(toName);
        }

        if(!TextUtils.isEmpty(amount))
        {
            amountView.setText(Utils.formatAmount(amount));
        }

        if(!TextUtils.isEmpty(confirmationNumber))
        {
            numberView.setText(confirmationNumber);
        }

        String additionalInformationText = "";
        // A shared-secret payment uses its own message with only the first name; other payments
        // fill the first name and the delivery speed into the details text.
        if (isSharedSecretFlow) {
            additionalInformationText = Utils.getFormattedString(R.string.p2p_send_money_confirmation_shared_secret, toFirstName);
        } else {
            additionalInformationText = String.format(getString(R.string.p2p_send_money_confirmation_add_details_text), toFirstName, deliverySpeed);
        }
        // The text is parsed as HTML, so markup in the string resources is rendered.
        additionalInfoView.setText(Html.fromHtml(additionalInformationText));

        Button sendMoreBtn = (Button)findViewById(R.id.Btn_SendMore);
        sendMoreBtn.setOnClickListener(createSendMoreListener());

        Button viewActBtn = (Button)findViewById(R.id.Btn_ViewActivities);
        viewActBtn.setOnClickListener(createViewActivitiesListener());

        // Marks the pay tab as active in the host activity.
        activity.setActiveTab(Utils.getStringResource(
                R.string.p2p_pay_tab_tag));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity is stored before setupScreen and populateConfirmation, since
        // populateConfirmation calls into it.
        activity = (P2PActivity) getActivity();
        activity.setupScreen();
        populateConfirmation();
        activity.getToolbarHelper().enableActionBarUp(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        inflater = wrapLayoutInflater(inflater);
        // With a null parent, layout params declared on the layout's root are not applied.
        rootView = inflater.inflate(R.layout.p2p_send_money_details, null);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed()
    {
        // Services are shut down before delegating; the base class's result is returned unchanged.
        activity.shutdownServices();
        return super.onBackPressed();
    }
}
