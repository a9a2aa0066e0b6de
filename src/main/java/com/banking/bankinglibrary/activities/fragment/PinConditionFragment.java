package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionType;
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper;

/**
 * Screen of a post-login condition, shown by PostLoginConditionsActivity; the condition it serves
 * comes in the POST_LOGIN_CONDITION_TYPE argument. The user chooses a four-digit PIN, which
 * the server keeps; then the condition is reported handled.
 */
public class PinConditionFragment extends BaseScreenFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.post_login_condition_fragment, container, false);
        final PostLoginConditionType type =
                (PostLoginConditionType) getArguments().getSerializable("POST_LOGIN_CONDITION_TYPE");
        ((TextView) rootView.findViewById(R.id.post_login_condition_message)).setText(R.string.post_login_condition_pin);
        final EditText pin = rootView.findViewById(R.id.post_login_condition_input);
        pin.setVisibility(View.VISIBLE);
        Button save = rootView.findViewById(R.id.post_login_condition_continue);
        save.setText(R.string.post_login_condition_pin_save);
        save.setOnClickListener(v -> PostLoginConditionsHelper.onConditionDone(this, type, pin.getText().toString()));
        return rootView;
    }
}
