/*
 * Reads the ApprovalItem from the host activity's intent under the key in the target string
 * resource, fills in the two type labels and wires Approve and Decline. Each button sets one mark
 * true and the other false. returnItem then sends the same item back as the activity result and
 * finishes the host.
 */
package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import approval.ApprovalItem
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.utils.ApprovalTypeFormatter
import com.banking.bankinglibrary.utils.Utils

/**
 * The content of ApprovalDetailActivity: the approval it was opened for and, while it is not
 * processed, Approve and Decline. Either marks the item and returns it (under the target key) to
 * the approvals list, which has the choice confirmed.
 */
class ApprovalDetailFragment : BaseScreenFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.approval_detail_fragment, container, false)
        val item = requireActivity().intent.getParcelableExtra<ApprovalItem>(Utils.getResourceString(R.string.target))
        // A missing item leaves the inflated layout unfilled and its buttons without listeners.
        if (item != null) {
            view.findViewById<TextView>(R.id.approval_detail_type).text = ApprovalTypeFormatter.getTypeLabel(item.type)
            view.findViewById<TextView>(R.id.approval_detail_approval_type).text = item.approvalType
            val actions = view.findViewById<View>(R.id.approval_detail_actions)
            // Processed items hide the action row, so they cannot be marked again from this
            // screen.
            actions.visibility = if (item.isProcessed) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.approval_detail_approve).setOnClickListener {
                // Both marks are set on every tap, so an item never leaves this screen with
                // approve and decline both true.
                item.markForApproval(true)
                item.markForDecline(false)
                returnItem(item)
            }
            view.findViewById<View>(R.id.approval_detail_decline).setOnClickListener {
                item.markForDecline(true)
                item.markForApproval(false)
                returnItem(item)
            }
        }
        return view
    }

    /**
     * Uses the same key the item was read from, so the caller reads it back under that one key.
     */
    private fun returnItem(item: ApprovalItem) {
        val data = Intent()
        data.putExtra(Utils.getResourceString(R.string.target), item)
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }
}
