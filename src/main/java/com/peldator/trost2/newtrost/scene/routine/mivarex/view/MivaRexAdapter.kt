/*
 * Binds Routine items to cards that show a Glide-loaded icon and a progress bar. The
 * progressSecond and alpha fields are shared by all items. The setters store a value and then
 * request a rebind of one position, and onBindViewHolder applies the current shared values to that
 * row.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.Routine

class MivaRexAdapter(
    private val context: Context,
    private val data: List<Routine>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every item, so a later rebind of any row uses the last value set.
     */
    var progressSecond = 10000
    var alpha = 1F

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(ViewIds.image)
        val progressBar = holder.itemView.findViewById<ProgressBar>(ViewIds.progress_bar)
        image.alpha = alpha
        // Integer percentage: durationTime 60 with progressSecond 15 gives 100*45/60 = 75, and
        // fractions are truncated.
        progressBar.progress = 100 * (data[position].durationTime - progressSecond) / data[position].durationTime
        Glide.with(context)
            .load(data[position].iconImageUrl)
            .into(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(LayoutResourceIds.routine_player_viewholder, parent, false)
        return MivaRexViewHolder(view)
    }

    fun setProgressData(second: Int, position: Int){
        progressSecond = second
        // The Unit payload is not read: the default payload overload falls through to the full
        // bind above, which also reloads the image.
        notifyItemChanged(position, Unit)
    }

    fun setViewHolderAlpha(mAlpha: Float, position: Int) {
        alpha = mAlpha
        notifyItemChanged(position, Unit)
    }

    /**
     * Plain holder: views are found with findViewById on each bind.
     */
    class MivaRexViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
