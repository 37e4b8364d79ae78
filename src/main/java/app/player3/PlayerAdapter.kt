/*
 * Feeds a RecyclerView on the sound player screen with four kinds of rows: voice selection,
 * partition, button-title and seekbar. Callers append items through the add methods, and each of
 * them reports one insertion at the old end. getItemViewType maps each item's class to a
 * PlayerItemType code. onCreateViewHolder turns that code into a matching holder, and
 * onBindViewHolder hands the item back after checking the holder's class. The three listener
 * properties must be set before the first voice or seekbar row is created, because those holders
 * receive them only at creation.
 */
package app.player3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.item.BtnTitleItem
import app.item.PartitionItem
import app.item.SelectVoiceItem
import app.item.SeekbarItem
import app.soundplayer.databinding.ItemPlayerBtnTitleBinding
import app.soundplayer.databinding.ItemPlayerSeekbarBinding
import app.soundplayer.databinding.ItemPlayerSelectVoiceBinding
import audio.VoiceControl
import audio.VolumeControl
import audio.VolumeStopper
import com.peldator.trost2.feature.soundplayer.SoundPlayerLayoutIds
import playerlist.BgmViewHolder
import playerlist.PlaceholderViewHolder
import playerlist.SoundPlayerViewHolder
import playerlist.SpeakerViewHolder

class PlayerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds items of mixed classes in display order, so an index here is also the adapter
     * position.
     */
    private var items = ArrayList<Any>()

    /**
     * These are lateinit, so if one is unset when onCreateViewHolder reads it,
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var voiceListener: VoiceControl
    lateinit var volumeListener: VolumeControl
    lateinit var stopVolumeListener: VolumeStopper

    fun addSelectVoice(item: SelectVoiceItem) {
        // The size is read before adding so the notified position is the new item's index; with 3
        // items, the new one is reported at 3.
        val size = items.size
        items.add(item)
        notifyItemInserted(size)
    }

    fun addPartition(item: PartitionItem) {
        val size = items.size
        items.add(item)
        notifyItemInserted(size)
    }

    fun addBtnTitle(item: BtnTitleItem) {
        val size = items.size
        items.add(item)
        notifyItemInserted(size)
    }

    fun addSeekbar(item: SeekbarItem) {
        val size = items.size
        items.add(item)
        notifyItemInserted(size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item of another class falls back to the partition code and shows as a placeholder
        // row.
        return when(items[position]) {
            is SelectVoiceItem -> PlayerItemType.SELECT_VOICE_ITEM.type
            is PartitionItem -> PlayerItemType.PARTITION_ITEM.type
            is BtnTitleItem -> PlayerItemType.BTN_TITLE_ITEM.type
            is SeekbarItem -> PlayerItemType.SEEKBAR_ITEM.type
            else -> PlayerItemType.PARTITION_ITEM.type
        }
    }

    /**
     * A grid with one column, so rows stack like a vertical list.
     */
    fun getLayoutManager(context: Context) = GridLayoutManager(context, 1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts pass null to bind if the item at this position is not of the expected
        // class.
        if (holder is SpeakerViewHolder) {
            val item = items[position]
            holder.bind(context, item as? SelectVoiceItem, position)
        } else if (holder is PlaceholderViewHolder) {
            holder.bind()
        } else if (holder is BgmViewHolder) {
            val item = items[position]
            holder.bind(item as? BtnTitleItem)
        } else if (holder is SoundPlayerViewHolder) {
            val item = items[position]
            holder.bind(context, item as? SeekbarItem, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // A code outside PlayerItemType also gets a partition placeholder row.
        when (viewType) {
            PlayerItemType.SELECT_VOICE_ITEM.type -> {
                holder = SpeakerViewHolder(ItemPlayerSelectVoiceBinding.inflate(inflater, parent, false))
                holder.listener = voiceListener
            }

            PlayerItemType.PARTITION_ITEM.type -> {
                val view = inflater.inflate(SoundPlayerLayoutIds.item_player_partition, parent, false)
                holder = PlaceholderViewHolder(view)
            }

            PlayerItemType.BTN_TITLE_ITEM.type -> {
                holder = BgmViewHolder(ItemPlayerBtnTitleBinding.inflate(inflater, parent, false))
            }

            PlayerItemType.SEEKBAR_ITEM.type -> {
                holder = SoundPlayerViewHolder(ItemPlayerSeekbarBinding.inflate(inflater, parent, false))
                holder.listener = volumeListener
                holder.stopListener = stopVolumeListener
            }

            else -> {
                val view = inflater.inflate(SoundPlayerLayoutIds.item_player_partition, parent, false)
                holder = PlaceholderViewHolder(view)
            }
        }
        return holder
    }
}
