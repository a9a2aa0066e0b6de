/*
 * Gives screen fragments a way to leave: pop the parent fragment manager's back stack, then detach
 * this fragment by its id.
 */
package com.banking.bankinglibrary.activities

import com.banking.bankinglibrary.controller.BaseScreenFragment

abstract class BackStackFragment : BaseScreenFragment() {
    open fun popBackStackAndRemove(): Boolean {
        parentFragmentManager.popBackStack()
        getIFSActivity().detachFragmentById(id)

        // Always returns true, so callers treat the removal as handled.
        return true
    }

    open fun popBackStackAndRemoveAlt(): Boolean {
        parentFragmentManager.popBackStack()
        getIFSActivity().detachFragmentById(id)

        return true
    }
}
