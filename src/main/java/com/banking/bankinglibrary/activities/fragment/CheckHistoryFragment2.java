package com.banking.bankinglibrary.activities.fragment;

/** The history tab of the classic check deposit screen (DepositCheckActivity). */
public class CheckHistoryFragment2 extends CheckHistoryFragment {
}
