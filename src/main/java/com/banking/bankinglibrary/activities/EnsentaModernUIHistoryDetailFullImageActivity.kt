/*
 * Hosts the check images detail fragment under the same Check History Detail title as the detail
 * screen, with the up arrow enabled.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController

class EnsentaModernUIHistoryDetailFullImageActivity : IFSActivityController() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar.setTitleId(R.string.Title_Check_History_Detail)
        actionBar.enableActionBarUp(true)
        addContentLayout(R.layout.ensenta_modern_ui_history_details_images_detail_activity, intArrayOf(R.id.ensenta_modern_ui_check_images_details_fragment))
    }

    /**
     * Reports a fixed screen type value to IFSActivityController.
     */
    override fun getScreenType(): Int {
        return 13
    }

}
