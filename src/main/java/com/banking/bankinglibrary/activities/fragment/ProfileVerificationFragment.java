package com.banking.bankinglibrary.activities.fragment;

import com.banking.bankinglibrary.controller.BaseScreenFragment;

/**
 * Screen of a post-login condition, shown by PostLoginConditionsActivity; the condition it serves
 * comes in the POST_LOGIN_CONDITION_TYPE argument.
 */
public class ProfileVerificationFragment extends BaseScreenFragment {
}
