/*
 * Binds drawable resource IDs to grid cells, loading each through Glide with fitCenter scaling,
 * and reports the tapped cell's position to the listener given to setClickListener.
 */
package com.peldator.trost2.newtrost.scene.snapshot.snapshot.view

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

class StickerAdapter(context: Context, private val items: List<Int>) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    /**
     * Null until setClickListener is called, so taps that arrive before then are ignored.
     */
    private var clickListener: ItemClickListener? = null
    /**
     * Built once from the constructor's context and reused for every cell.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items.size
    }

    fun setClickListener(itemClickListener: ItemClickListener){
        clickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(items[position])
            .apply( RequestOptions().fitCenter())
            .into(holder.profileImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        // The parent supplies the layout parameters, while attaching the view is left to the
        // RecyclerView.
        val view = inflater.inflate(LayoutResourceIds.item_dialog_user_information_image, parent, false)
        return StickerViewHolder(view)
    }


    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        var profileImage: ImageView = itemView.findViewById(ViewIds.image_profile)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder has been
            // removed before the tap is handled, and it is passed on unchanged.
            if(clickListener != null) clickListener?.onItemClick(v, adapterPosition)
        }
    }

    interface ItemClickListener{
        fun onItemClick(view: View?, position: Int)
    }
}
