/*
 * Lists Account2 entries in an ArrayAdapter, showing each one's displayName in the textLabel of
 * rdc_picker_accounts_item.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.theme.Account2
import com.alvetec.rdcframework.R

/** The deposit accounts of the account picker, one row per account with its display name. */
class DepositAccountAdapter(context: Context, accounts: ArrayList<Account2>) :
    ArrayAdapter<Account2>(context, R.layout.rdc_picker_accounts_item, R.id.textLabel, accounts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused; a new row is inflated only when there is none.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.rdc_picker_accounts_item, parent, false)
        // When getItem returns null, the safe call sets the label's text to null.
        view.findViewById<TextView>(R.id.textLabel).text = getItem(position)?.displayName()
        return view
    }
}
