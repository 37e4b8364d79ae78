/*
 * Backs a RecyclerView with one ordered list that mixes header rows (SingleItem) and country rows
 * (MultipleItem). getItemViewType picks a view type from each row's runtime class.
 * onCreateViewHolder inflates the matching layout for that type, and onBindViewHolder casts the
 * row back to the same class. Country holders receive multipleListener when they are created, so
 * it must be assigned before the list is shown.
 */
package app.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RegionCodeBinding
import app.databinding2.RegionCodeListItemBinding

class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any so headers and countries share one list, and the order of addItem calls becomes
     * the display order.
     */
    private var items = ArrayList<Any>()

    fun addItem(item: MultipleItem) {
        items.add(item)
        // Each append refreshes the whole list, so loading N rows triggers N full refreshes.
        notifyDataSetChanged()
    }

    fun addItem(item: SingleItem) {
        items.add(item)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any row that is not a SingleItem maps to the multiple type, which matches the else branch in
     * onCreateViewHolder and the MultipleItem cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SingleItem -> ItemType.SINGLE_ITEM.type
            else -> ItemType.MULTIPLE_ITEM.type
        }
    }

    fun getLayoutManager(context: Context): GridLayoutManager {
        // A span count of 1 lays the grid out as a single vertical column.
        return GridLayoutManager(context, 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SingleItemViewHolder -> {
                holder.bindItems(items[position] as SingleItem, position)
            }
            is ItemViewHolder -> {
                holder.bindItems(items[position] as MultipleItem, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ItemType.SINGLE_ITEM.type -> {
                val bind = RegionCodeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleItemViewHolder(bind)
            }
            else -> {
                val bind = RegionCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ItemViewHolder(bind)
                // Reading the lateinit multipleListener here throws if it was never assigned;
                // header holders get no listener.
                holder.listener = multipleListener
                holder
            }
        }

    lateinit var multipleListener: OnItemClickListener<MultipleItem>
    lateinit var singleListener: OnItemClickListener<SingleItem>
}
