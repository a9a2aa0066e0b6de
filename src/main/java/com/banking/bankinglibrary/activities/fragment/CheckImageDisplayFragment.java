package com.banking.bankinglibrary.activities.fragment;

import com.banking.bankinglibrary.controller.BaseScreenFragment;

/**
 * Shows the images of a check (CheckImageDisplayActivity, fragment_checkimagedisplay). Back from
 * it closes the screen without leaving the session.
 */
public class CheckImageDisplayFragment extends BaseScreenFragment {
}
