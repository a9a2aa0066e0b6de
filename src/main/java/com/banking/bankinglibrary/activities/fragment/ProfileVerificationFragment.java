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
 * comes in the POST_LOGIN_CONDITION_TYPE argument. The user confirms the contact detail
 * the condition names (EMAIL, TCPA consent, LOGINID); the server is told and the condition
 * reported handled.
 */
public class ProfileVerificationFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.post_login_condition_fragment, container, false);
        final PostLoginConditionType type =
                (PostLoginConditionType) getArguments().getSerializable("POST_LOGIN_CONDITION_TYPE");
        ((TextView) rootView.findViewById(R.id.post_login_condition_message)).setText(
                type == PostLoginConditionType.EMAIL ? R.string.post_login_condition_email
                        : type == PostLoginConditionType.TCPA ? R.string.post_login_condition_tcpa
                        : R.string.post_login_condition_loginid);
        Button confirm = rootView.findViewById(R.id.post_login_condition_continue);
        confirm.setText(R.string.post_login_condition_confirm);
        confirm.setOnClickListener(v -> PostLoginConditionsHelper.onConditionDone(this, type, null));
        return rootView;
    }
}
