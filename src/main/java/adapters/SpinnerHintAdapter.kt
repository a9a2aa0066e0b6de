package adapters

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter

/**
 * Puts a hint row (the no-selection layout) in front of an adapter's rows: row 0 is the hint,
 * row n is the adapter's row n - 1.
 */
class SpinnerHintAdapter(
    private val adapter: ArrayAdapter<*>,
    private val hintLayout: Int,
    private val context: Context
) : SpinnerAdapter {

    override fun getCount(): Int = adapter.count + 1

    override fun getItem(position: Int): Any? = if (position == 0) null else adapter.getItem(position - 1)

    override fun getItemId(position: Int): Long = if (position == 0) -1 else adapter.getItemId(position - 1)

    override fun hasStableIds(): Boolean = adapter.hasStableIds()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == 0) LayoutInflater.from(context).inflate(hintLayout, parent, false)
        else adapter.getView(position - 1, null, parent)

    /** The hint row is not offered in the drop-down; it shows as an empty row there. */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == 0) View(context)
        else adapter.getDropDownView(position - 1, null, parent)

    override fun getItemViewType(position: Int): Int = 0

    override fun getViewTypeCount(): Int = 1

    override fun isEmpty(): Boolean = adapter.isEmpty

    override fun registerDataSetObserver(observer: DataSetObserver) = adapter.registerDataSetObserver(observer)

    override fun unregisterDataSetObserver(observer: DataSetObserver) = adapter.unregisterDataSetObserver(observer)
}
