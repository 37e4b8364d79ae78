/*
 * Fills one row from a MultipleItem and reports a tap on that row, with the item and the position
 * given at bind time, to the listener set on the holder.
 */
package app.input

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RegionCodeBinding

/**
* 해당 뷰홀더에 아이템을 바인딩하고 클릭 이벤트를 수행함
* */
class ItemViewHolder(private val binding: RegionCodeBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Must be assigned before the first tap; a tap while it is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener<MultipleItem>


    private fun handleItemClick(holder: ItemViewHolder, item: MultipleItem, position: Int, view: View) {
        holder.listener.onItemClick(item, position)
    }

    fun bindItems(
        item: MultipleItem,
        position: Int
    ) {
        binding.run {
            regionCodeCounty.text = item.text1
            regionCodeNumber.text = item.text2

            root.setOnClickListener { view ->
                handleItemClick(this@ItemViewHolder, item, position, view)
            }

        }
    }
}
