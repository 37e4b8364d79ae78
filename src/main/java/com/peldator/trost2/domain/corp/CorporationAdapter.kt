package com.peldator.trost2.domain.corp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CorporationItemBinding
import app.databinding2.CorporationMoreBinding
import app.extension.onClick
import app.util.exhaustive

/**
 * Lists corporation items with a "more" placeholder at position 9, where there are nine or more,
 * until expanded. onClick receives whichever item was tapped, including the placeholder.
 */
class CorporationAdapter(private val onClick: (ListItem) -> Unit) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private val items = mutableListOf<ListItem>()
    private var isCollapsed = true

    // While collapsed, only the first nine items and the "more" item are shown; fewer items are all shown.
    override fun getItemCount(): Int {
        return if (isCollapsed) minOf(10, items.size) else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.CorporationItem -> ViewType.Corp.index
            ListItem.EmptyItem -> ViewType.More.index
        }
    }

    fun expand() {
        if (!isCollapsed) return
        isCollapsed = false
        // Drops the placeholder so that the expanded list holds only corporation items.
        items.firstOrNull { it is ListItem.EmptyItem }?.let { items.remove(it) }
        // The placeholder at position 9 goes, and the items past the ninth come in from there.
        notifyItemRemoved(9)
        notifyItemRangeInserted(9, items.size - 9)
    }

    fun getItem(position: Int) = items[position]

    /**
     * Leaves at most one item clicked. If no code matches, every item ends up unclicked.
     */
    fun select(groupCode: String) {
        val selectedItems = items.filterIsInstance<ListItem.CorporationItem>()
        val previous = selectedItems.firstOrNull { it.clicked }
        selectedItems.forEach { it.clicked = false }
        previous?.let {
            notifyItemChanged(selectedItems.indexOf(it))
        }
        val target = selectedItems.firstOrNull { it.code == groupCode }
        target?.clicked = true
        notifyItemChanged(selectedItems.indexOf(target))
    }

    fun submitList(items: List<ListItem.CorporationItem>) {
        this.items.clear()
        this.items.addAll(items)
        // The placeholder goes at position 9; with fewer than nine corporations there is none.
        if (this.items.size >= 9) this.items.add(9, ListItem.EmptyItem)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item_ = getItem(position)

        when (holder) {
            is CorporationItemViewHolder -> {
                // The cast holds because the Corp view type is only returned for a
                // CorporationItem.
                val item = item_ as ListItem.CorporationItem
                holder.bindView(item.imageUrl, item.clicked, item.actionAlert)
            }

            else -> Unit
        }.exhaustive
        // Set for both holder types, so tapping "more" also calls onClick, with EmptyItem.
        holder.itemView.onClick { onClick(item_) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.of(viewType)) {
            ViewType.Corp -> {
                val binding = CorporationItemBinding.inflate(inflater)
                binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                CorporationItemViewHolder(binding.root)
            }

            ViewType.More -> {
                val binding = CorporationMoreBinding.inflate(inflater)
                binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                CorporationViewHolder(binding.root)
            }
        }
    }

    private enum class ViewType(
        val index: Int
    ) {
        Corp(index = 0),
        More(index = 1);

        companion object {

            /**
             * Looks up by declaration order, so each index must equal its entry's ordinal.
             */
            fun of(index: Int) = values()[index]
        }
    }
}
