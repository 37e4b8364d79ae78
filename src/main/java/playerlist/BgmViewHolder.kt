/*
 * Shows a BtnTitleItem's title in a list row. A null item returns early and leaves the row's
 * previous text unchanged.
 */
package playerlist

import androidx.recyclerview.widget.RecyclerView
import app.item.BtnTitleItem
import app.soundplayer.databinding.ItemPlayerBtnTitleBinding

class BgmViewHolder(
    private val binding: ItemPlayerBtnTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BtnTitleItem?) {
        item ?: return

        binding.run {
            textBgmSetting.text = item.title
        }
    }
}
