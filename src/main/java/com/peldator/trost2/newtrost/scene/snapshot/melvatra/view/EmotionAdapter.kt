/*
 * Shows a fixed list of emotions as image-and-label cells and tracks at most one selected
 * position. onCreateViewHolder inflates each cell, and its view holder passes taps to the listener
 * given to setClickListener. A tap does not change the selection by itself; only setSelectView
 * does, and it asks for both the old and the new cell to be redrawn. onBindViewHolder draws the
 * selected cell with a bold label and a white-bordered circular image, and every other cell
 * plainly.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.Emotion
import com.bumptech.glide.request.RequestOptions
import app.alarm.ui.CircleBorderTransform

class EmotionAdapter(
    private val context: Context,
    private val emotions: List<Emotion>,
) : RecyclerView.Adapter<EmotionAdapter.EmotionViewHolder>() {
    /**
     * Position of the selected cell, or null when none is selected. Assigning it directly triggers
     * no redraw, unlike setSelectView.
     */
    var selectIndex : Int? = null

    fun interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    private var clickListener: ItemClickListener? = null

    /**
     * Example: with 2 selected, setSelectView(5) notifies items 2 and 5, so 2 is drawn plain and 5
     * selected. Calling it again with the same index keeps that cell selected.
     */
    fun setSelectView(index: Int) {
        if(selectIndex == null) { selectIndex = index }
        else {
            val oldIndex = selectIndex
            selectIndex = null
            // The non-null Unit payload marks a partial change, so the item animator may rebind
            // the existing holder instead of cross-fading a copy.
            notifyItemChanged(oldIndex!!, Unit)
            selectIndex = index
        }
        notifyItemChanged(index, Unit)
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        this.clickListener = itemClickListener
    }

    // binds the data with the list item
    override fun onBindViewHolder(holder: EmotionViewHolder, position: Int) {
        val imageView = holder.itemView.findViewById(ViewIds.image) as ImageView
        val textView = holder.itemView.findViewById(ViewIds.text) as TextView
        textView.text = emotions[position].description
        // Every position except selectIndex gets the plain style, and when selectIndex is null
        // that is every position.
        if(selectIndex == null || selectIndex != position) {
            textView.typeface = Typeface.DEFAULT
            Glide.with(context).load(emotions[position].buttonImageUrl).into(imageView)
        } else {
            textView.typeface = Typeface.DEFAULT_BOLD
            Glide.with(context).load(emotions[position].buttonImageUrl).apply(
                RequestOptions.bitmapTransform(
                    CircleBorderTransform(3, "#FFFFFF")
            )).into(imageView)
        }
    }

    // creates the view holder for each list item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // inflate the layout
        val view = inflater.inflate(LayoutResourceIds.select_emotion_viewholder, parent, false)
        return EmotionViewHolder(view)
    }

    // total number of list items
    override fun getItemCount(): Int = emotions.size

    // view holder that forwards item clicks to the listener
    inner class EmotionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View?) {
            val tv = itemView.findViewById(ViewIds.text) as TextView
            // adapterPosition can be RecyclerView.NO_POSITION while the item is being removed, and
            // the listener receives it unchanged.
            clickListener?.onItemClick(v, adapterPosition)
        }

        init {
            // The whole cell is the click target, not only the image or the text.
            itemView.setOnClickListener(this)
        }
    }
}
