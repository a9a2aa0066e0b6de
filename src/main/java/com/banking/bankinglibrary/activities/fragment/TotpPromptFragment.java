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
 * comes in the POST_LOGIN_CONDITION_TYPE argument. The prompt to use an authenticator app for
 * the codes: the user takes note of it; the server is told and the condition reported handled.
 */
public class TotpPromptFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.post_login_condition_fragment, container, false);
        final PostLoginConditionType type =
                (PostLoginConditionType) getArguments().getSerializable("POST_LOGIN_CONDITION_TYPE");
        ((TextView) rootView.findViewById(R.id.post_login_condition_message)).setText(R.string.post_login_condition_totp);
        Button next = rootView.findViewById(R.id.post_login_condition_continue);
        next.setText(R.string.post_login_condition_continue);
        next.setOnClickListener(v -> PostLoginConditionsHelper.onConditionDone(this, type, null));
        return rootView;
    }
}
