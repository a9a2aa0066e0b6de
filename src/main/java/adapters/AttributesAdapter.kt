/*
 * Shows a fixed list of AttributeModel entries in a RecyclerView. Each entry gets one inflated
 * account_attribute_row, with its label and value text set in place.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.core.models.response.AccountsResponseModel.AttributeModel

/** The attribute rows of an account card: each row a label and its value. */
class AttributesAdapter(private val attributes: List<AttributeModel>) :
    RecyclerView.Adapter<AttributesAdapter.AttributeViewHolder>() {

    /**
     * Both TextViews are looked up once, when the row is created. Binding a recycled row then
     * needs no further findViewById.
     */
    class AttributeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.account_attribute_label)
        val value: TextView = view.findViewById(R.id.account_attribute_value)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is passed only so the
     * row's layout params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder =
        AttributeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.account_attribute_row, parent, false))

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val attribute = attributes[position]
        holder.label.text = attribute.label
        holder.value.text = attribute.value
    }

    /**
     * The list is kept as given, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = attributes.size
}
