package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionType;
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper;

/**
 * Screen of a post-login condition, shown by PostLoginConditionsActivity; the condition it serves
 * comes in the POST_LOGIN_CONDITION_TYPE argument. The user accepts the disclosure (electronic
 * delivery for E_SIGN, changed terms for SECONDARY_DISCLOSURE); the server is told and the
 * condition reported handled.
 */
public class DisclosureFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.post_login_condition_fragment, container, false);
        final PostLoginConditionType type =
                (PostLoginConditionType) getArguments().getSerializable("POST_LOGIN_CONDITION_TYPE");
        ((TextView) rootView.findViewById(R.id.post_login_condition_message)).setText(
                type == PostLoginConditionType.E_SIGN ? R.string.post_login_condition_e_sign
                        : R.string.post_login_condition_secondary_disclosure);
        Button accept = rootView.findViewById(R.id.post_login_condition_continue);
        accept.setText(R.string.post_login_condition_accept);
        accept.setOnClickListener(v -> PostLoginConditionsHelper.onConditionDone(this, type, null));
        return rootView;
    }
}
