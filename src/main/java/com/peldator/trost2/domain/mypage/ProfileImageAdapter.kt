/*
 * Shows each element of a Gson JsonArray as one image row in a RecyclerView, loading the element's
 * "src" URL into the row with Glide. The array is read by position for the count, for lookups and
 * for binding. Taps on a row go to the optional listener, with the holder's adapter position.
 */
package com.peldator.trost2.domain.mypage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

class ProfileImageAdapter(
    context: Context,
    private val data: JsonArray
) :
    RecyclerView.Adapter<ProfileImageAdapter.ImageViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var itemClickListener: ItemClickListener? = null

    /**
     * Indexes the array directly, so an id outside 0 until getItemCount() throws rather than
     * returning null.
     */
    fun getItem(id: Int): JsonElement? {
        return data[id]
    }

    override fun getItemCount(): Int {
        return data.size()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = inflater.inflate(LayoutResourceIds.item_dialog_user_information_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Every element must be a JSON object with a string "src"; any other element throws here.
        val item = data[position] as JsonObject
        val imageUrl = item["src"].asString
        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .apply(RequestOptions().fitCenter())
            .into(holder.profileImage)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var profileImage: ImageView = itemView.findViewById(ViewIds.image_profile)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Does nothing until a listener is set; the position can be RecyclerView.NO_POSITION
            // (-1) during layout changes.
            itemClickListener?.onItemClick(view, adapterPosition)
        }
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    fun setClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
