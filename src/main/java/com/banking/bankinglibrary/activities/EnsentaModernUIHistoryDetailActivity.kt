/*
 * Hosts the check-history detail screen. onCreate sets the Check History Detail title, adds the
 * layout with its ensenta_check_history_detail_fragment container, and then turns on the up arrow.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController

/**
 * Ensenta history detail view flow
 */
class EnsentaModernUIHistoryDetailActivity : IFSActivityController() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actionBar.setTitleId(R.string.Title_Check_History_Detail)

        addContentLayout(
            R.layout.ensenta_modern_ui_check_history_detail_activity, intArrayOf(
                R.id.ensenta_check_history_detail_fragment
            )
        )
        actionBar.enableActionBarUp(true)
    }
}
