package com.beltera.mcs.views.creditwellness;

import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;

/**
 * A screen that the credit wellness controller reports to: the blocking loading dialog while a
 * call runs, and the credit score screen to open once the score is known.
 */
public interface CreditWellnessUserInterfaceDelegate extends UserInterfaceDelegate {

    void showBlockingLoadingDialog();

    void hideBlockingLoadingDialog();

    void navigateToViewCreditScore(CreditScoreStatus creditScoreStatus);
}
