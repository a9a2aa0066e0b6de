package com.banking.bankinglibrary.activities.fragment;

/**
 * The deposit tab of the modern check deposit screen: the deposit tab whose screen, when the
 * capture returns, registers the tab again and shows it afresh.
 */
public class DepositFragment2 extends DepositFragment {

    /** The screen that shows this tab. */
    public interface DepositFragmentListener {
        void refreshDepositFragment();
    }

    @Override
    protected void onCaptureReturned() {
        if (getActivity() instanceof DepositFragmentListener) {
            ((DepositFragmentListener) getActivity()).refreshDepositFragment();
        }
    }

    /** Shows the tab afresh. */
    public void refresh() {
        refreshDeposit();
    }
}
