package com.alvetec.rdcframework.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.Deposit
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.views.AmountFormatter
import ui.overlay.Tooltip

class DepositViewModel : ViewModel() {

    private var deposit: LiveData<Deposit>? = null
    private var header: MediatorLiveData<String>? = null
    private var depositItems: LiveData<List<DepositItem>>? = null
    // index of current item in the deposit
    private val itemIndex: MutableLiveData<Int> = MutableLiveData(0)

    // Get the current deposit that matches the deposit account
    fun getDeposit() : LiveData<Deposit>? {
        // Built once and cached, so every caller observes the same chain. The header and totals
        // read this field and need it set first.
        if (deposit == null) {
            val theModel = DepositModel.getInstance()
            val depositAccountData = theModel.getDepositAccount()
            // Each change of deposit account re-points this to that account's deposit. A null
            // account gives no source, so no new deposit is emitted.
            deposit = depositAccountData.switchMap { depositAccount ->
                if (theModel.isLoggingEnabled()) String.format("DepositViewModel: deposit switchMap apply depositAccount.member=%s", depositAccount?.getMember() ?: "null")
                if (depositAccount != null) {
                    theModel.getDeposit(depositAccount)
                } else {
                    null
                }
            }
        }
        return deposit
    }

    // Get the list of items for the current deposit
    fun getDepositItems() : LiveData<List<DepositItem>>? {
        if (depositItems == null) {
            val theModel = DepositModel.getInstance()
            val depositAccountData = theModel.getDepositAccount()
            // Same as getDeposit(): a null account gives no source, so no new list is emitted.
            depositItems = depositAccountData.switchMap { depositAccount ->
                if (theModel.isLoggingEnabled()) String.format("DepositViewModel: depositIItems switchMap apply depositAccount.member=%s", depositAccount?.getMember() ?: "null")
                if (depositAccount != null) {
                    theModel.getDepositItems(depositAccount)
                } else {
                    null
                }
            }

        }
        return depositItems
    }

    // Get an item header string given the current index
    fun getItemsHeader(context: Context) : LiveData<String> {
        if (header == null) {
            header = MediatorLiveData()

            // Watch the item index for changes
            header!!.addSource(getItemIndex(), object : Observer<Int> {
                override fun onChanged(index: Int) {
                    if (deposit?.value == null) {
                        header!!.value = context.getString(R.string.rdc_items_header_single)
                    } else {
                        header!!.value = context.getString(R.string.rdc_items_header, index + 1, deposit!!.value!!.getItems()!!.size)
                    }
                }
            })
            // Watch the current deposit for items to change
            header!!.addSource(deposit!!, object : Observer<Deposit?> {
                override fun onChanged(deposit: Deposit?) {
                    val iindex = getItemIndex().value
                    if (iindex == null || deposit == null) {
                        header!!.value = context.getString(R.string.rdc_items_header_single)
                    } else {
                        header!!.value = context.getString(R.string.rdc_items_header, getItemIndex().value!! + 1, deposit!!.getItems()!!.size)
                    }
                }
            })
        }
        return header!! // Header string for the current item index
    }

    // Get the totals for the current deposit
    fun getDepositTotals(context: Context) : LiveData<String> {
        // Requires getDeposit() first. Each call returns a new mapped LiveData. A null deposit
        // maps to an empty string.
        return deposit!!.map { deposit ->
            if (deposit!=null) {
                val formatter = AmountFormatter.getInstance()
                // An amount of zero or less uses the plural string without an amount.
                if (deposit.getAmount() > 0.0) {
                    context.getResources().getQuantityString(R.plurals.rdc_deposit_header, deposit.getItemCount(), deposit.getItemCount(), formatter.getCurrencyFormatter().format(deposit.getAmount()))
                } else {
                    context.getResources().getQuantityString(R.plurals.rdc_deposit_header_no_amount, deposit.getItemCount(), deposit.getItemCount())
                }
            } else ""
        }
    }

    // Add a new item to the current deposit
    fun addItem() {
        // Send add item message to User Events
        EventManager.sendUserEvent(EventManager.RDCUserEvents.addItem)
        // Hide overlay tooltip showing add item
        val theModel = DepositModel.getInstance()
        Tooltip.markDismissed(theModel.getContext(),
            "settings.deposit.showAddItemTooltip")
        // Launch add item with current deposit
        theModel.addItem(deposit!!.value!!)
    }

    // Delete the current deposit
    fun deleteDeposit() {
        if (deposit?.value == null) return
        val theModel = DepositModel.getInstance()
        val depositAccount = theModel.getDepositAccount().value
        if (theModel.isLoggingEnabled()) String.format("DepositViewModel: deleteDeposit %d", deposit!!.value!!.getId())
        // If the current deposit has been sent, send a delete deposit request.  When the delete
        //  deposit request has been conformed, delete the deposit.
        if (depositAccount != null && depositAccount.isRemote() && deposit!!.value!!.getId() > 0) {
            val networkManager = ConnectionMonitor.getInstance()
            networkManager.sendDepositDelete(deposit!!.value!!, object : ConnectionMonitor.DepositCallback {
                override fun onSuccess() {
                    if (theModel.isLoggingEnabled()) String.format("DepositViewModel: deleteDeposit success %d", deposit!!.value!!.getId())
                    theModel.deleteDeposit(deposit!!.value!!)
                }

                override fun onError(error: Exception) {
                }
            })
        } else {
            // Otherwise, go ahead and delete the deposit
            theModel.deleteDeposit(deposit!!.value!!)
        }
    }

    // Delete an item in the current deposit.

    fun deleteDepositItem(item: DepositItem) {
        val theModel = DepositModel.getInstance()
        val depositAccount = theModel.getAccount().value

        if (deposit!!.value == null || depositAccount == null) return
        if (theModel.isLoggingEnabled()) String.format("DepositViewModel: deleteDepositItem %d", item.getId())

        // If the deposit only has this item, delete the entire deposit.
        val deposit = deposit!!.value
        // Removing the only item would leave an empty deposit, so the whole deposit goes instead.
        if (deposit!!.getItems()!!.size == 1) {
            // Deleting all items out of an item is as good as deleting the deposit
            deleteDeposit()
            return
        }

        // Save current index.  We'll need this to update the deposit when the item is deleted
        val deletedIndex = getItemIndex().value!!
        val completionHandler: DepositModel.DeleteCallback = object : DepositModel.DeleteCallback {
            override fun onComplete() {
                if (theModel.isLoggingEnabled()) String.format("DepositViewModel: deleteDepositItem completion handler %d deletedIndex=%d #items=%d", item.getId(), deletedIndex, this@DepositViewModel.deposit!!.value!!.getItems()!!.size)
                // With a count of 3, index 2 meets 2 >= 2 and moves to 1. Index 0 stays where it
                // is.
                if (deletedIndex >= this@DepositViewModel.deposit!!.value!!.getItems()!!.size - 1)  {
                    // if the deleted index was the last item, we're deleting from the end.  Go back one item
                    postItemIndex(deletedIndex - 1)
                }
            }
        }
        // If the account is not the remote account, just delete the item
        if (!depositAccount.isRemote()) {
            val deposit = getDeposit()?.value
            deposit?.let {
                theModel.deleteDepositItem(it, item, completionHandler)
            }
            return
        }

        // Otherwise, queue the deposit and delete the item when the queued entry is processed
        if (theModel.isLoggingEnabled()) String.format("DepositViewModel: NetworkQueue sendDepositItemDelete %d", item.getId())
        val networkManager = ConnectionMonitor.getInstance()
        networkManager.sendDepositItemDelete(deposit, item, object : ConnectionMonitor.DepositCallback {
            override fun onSuccess() {
                if (theModel.isLoggingEnabled()) String.format("DepositViewModel: deleteDepositItem calling DepositModel.deleteDepositItem %d", item.getId())
                // Re-reads the deposit at callback time, not the one captured before the request.
                val deposit = getDeposit()?.value
                deposit?.let {
                    theModel.deleteDepositItem(it, item, completionHandler)
                }
            }

            override fun onError(error: Exception) {
                // If queued deposit send fails, we can't do anything with the deposit item.
            }
        })
    }

    // Get the current item index
    fun getItemIndex() : LiveData<Int> {
        return itemIndex
    }

    // Set the item index .  You can use this function to update the UI to reflect the current item
    //  index.
    fun setItemIndex(index: Int) {
        // Skips equal values so observers are not woken for no change.
        if (getItemIndex().value == null || index != getItemIndex().value) {
            itemIndex.value = index
        }
    }

    // Post an item index.  If you use this to update the item index, the value will not be posted
    //  immediately but will be posted as soon as the current event is completed.  If you call
    //  post(index) multiple times before an event is completed, the index passed to the last
    //  post() call will be posted
    fun postItemIndex(index: Int) {
        // Compares with the current value, not one already posted and still pending.
        if (getItemIndex().value == null || index != getItemIndex().value) {
            itemIndex.postValue(index)
        }
    }

    // Get the item that is current for the current deposit
    fun getCurrentItem(): DepositItem? {
        // A switchMap result only follows its source while observed. Unless something observes the
        // items, value can be null, and this returns null.
        val items = getDepositItems()!!
        val itemList = items.value
        if (itemList != null && getItemIndex().value != null) {
            // An out-of-range index is pulled back to the last item. For example, index 4 with 3
            // items becomes 2. setItemIndex uses setValue, so this must run on the main thread.
            if (getItemIndex().value!! >= itemList.size) {
                Log.w("RDCFramework", String.format("DepositViewModel: getCurrentItem INDEX OUT OF RANGE %d/%d", getItemIndex().value, itemList.size))
                if (itemList.size <= 0) {
                    return null
                }
                setItemIndex(itemList.size - 1)
            }
            return itemList.get(getItemIndex().value!!)
        }
        return null
    }

}
