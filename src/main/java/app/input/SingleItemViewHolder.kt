/*
 * Fills a header row by writing the item's text into the list item layout's subtitle view when the
 * adapter binds it.
 */
package app.input

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RegionCodeListItemBinding

class SingleItemViewHolder(private val binding: RegionCodeListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItems(item: SingleItem, position: Int) {
        binding.regionCodeSubtitle.setText(item.text1)
    }

    lateinit var listener: OnItemClickListener<SingleItem>
}
