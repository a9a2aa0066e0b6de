/*
 * Removes one system message from a shared list when the dialog's first button is pressed. It then
 * stores the shortened list through the SystemConfig shared instance, and asks the fragment to
 * show the primary-device alert once no messages remain.
 */
package com.beltera.mcs.views.fragment;

import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.SystemConfig;

import java.util.List;

class CardMessageRemoveListener extends DialogClickListener {
    final CardDetailFragment fragment;
    final List list;
    final int index;
    final String message;

    public CardMessageRemoveListener(CardDetailFragment fragment, List list, int index, String message) {
        this.fragment = fragment;
        this.list = list;
        this.index = index;
        this.message = message;
    }

    /**
     * Removes the entry at the captured index, so the index must still lie within the list. The
     * list is changed in place, and any CardDetailFragment.Exception raised along the way is
     * caught and dropped.
     */
    @Override
    public void onButton1Click() {
        try {
            if (Integer.parseInt("0") == 0) {
                this.list.remove(this.index);
            }
            BaseFragment baseFragment = null;
            if (Integer.parseInt("0") != 0) {
            } else {
                baseFragment = this.fragment;
            }
            SystemConfig sharedInstance = null;
            List list = null;
            if (Integer.parseInt("0") != 0) {
            } else {
                sharedInstance = SystemConfig.getSharedInstance(baseFragment.getApplicationContext());
                list = this.list;
            }
            sharedInstance.setSystemMessages(list);
            // The alert is raised only when this removal empties the list, for example removing
            // index 0 from a one-element list.
            if (this.list.isEmpty()) {
                this.fragment.checkAndShowPrimaryDeviceAlert(this.message);
            }
        } catch (CardDetailFragment.Exception e) {
        }
    }
}
