/*
 * Feeds a RecyclerView picker with one cell per ImageFile followed by four invisible filler cells,
 * and lets the user toggle selection up to maxSelected. The check icon's handler asks
 * updateSelection, which keeps selectedImages in tapping order and reports it to the listener,
 * then writes the outcome into the image's selected flag and redraws it. clearSelectedImage resets
 * both sides together. Cells fade in during the first layout and on scrolling further down.
 */
package picker.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.LayoutIds as LayoutResources
import app.res.ViewIds
import app.res2.ColorResources
import app.res2.DrawableRes2
import com.bumptech.glide.Glide
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.ImagePickerActivity
import gallery.image.ImageFile
import util.PathUtil

class ImagePickerAdapter(
        private val context: Context,
        private val images: List<ImageFile>,
        private var maxSelected: Int,
        private val listener: ImagePickerActivity.SelectionListener
) : RecyclerView.Adapter<ImagePickerAdapter.BaseViewHolder>() {

    /**
     * Highest position whose fade-in has started; positions at or below it are bound without
     * animation, so only cells further down fade in.
     */
    private var lastAnimatedPosition = 0

    /**
     * True until the first holder attaches to the window; while it is true, the fade duration
     * grows with position to give a staggered entry.
     */
    private var initialAnimation = true

    private val emptySlotCount = 4
    private val shortDuration = 100L
    private val longDuration = 300L

    /**
     * Images selected through this adapter, in the order they were tapped.
     */
    private val selectedImages = ArrayList<ImageFile>()

    private fun pulseView(
        view: View
    ) {
        view.alpha = 1.0f

        ObjectAnimator.ofFloat(
            view,
            "alpha",
            1f
        ).start()

        // Pulse: alpha jumps to 0.7 and animates back to 1.
        ObjectAnimator.ofFloat(
            view,
            "alpha",
            0.7f,
            1f
        ).start()
    }

    private fun animateFadeIn(
            convertView: View,
            position: Int
    ) {
        if (isAnimatedAt(position)) {
            return
        }

        lastAnimatedPosition = position

        convertView.alpha = 0.0f

        val rotateAnimator = ObjectAnimator.ofFloat(
                convertView,
                "alpha",
                0.0f, 1.0f
        ).apply {
            // getAnimationDelay's result is used as the fade's duration; for example, position 3
            // during the first layout takes 300 ms, and after that every fade takes 300 ms.
            duration = getAnimationDelay(position)
        }

        rotateAnimator.start()
    }

    private fun updateCheckState(
        imageView: ImageView,
        selectedView: View,
        selected: Boolean
    ) {
        val resId: Int

        // Selected shows a white-tinted check and the border; unselected clears the tint, shows
        // the transparent circle, and removes the border from the layout.
        if (selected) {
            imageView.setColorFilter(
                    ContextCompat.getColor(
                            context,
                            ColorResources.white
                    )
            )
            resId = DrawableIds.ic_review_check_on_line
        } else {
            imageView.colorFilter = null
            resId = DrawableRes2.circle_transparent_15p
        }

        imageView.setImageResource(resId)

        selectedView.visibility = if (selected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun hideEmptyHolder(holder: EmptyViewHolder) {
        // INVISIBLE rather than GONE, so filler cells still occupy their grid space.
        holder.itemView.visibility = View.INVISIBLE
    }

    private fun bindImageHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]

        // The URI is resolved to a file path for Glide, and thumbnail(0.5f) shows a half-size
        // version while the full image loads.
        val path = PathUtil.getRealPath(
                context,
                image.uri
        )

        Glide.with(
                context
        ).load(
                path
        ).thumbnail(
                0.5f
        ).into(
                holder.ivImage
        )

        updateCheckState(
                holder.ivCheckIcon,
                holder.borderSelected,
                image.selected
        )

        // Tapping the cell body only opens the image through the listener; selection changes
        // happen solely through the check icon.
        holder.itemView.setOnClickListener {
            listener.onClickImage(
                    images,
                    position,
                    holder.ivImage
            )
        }

        // image and position are captured at bind time, so this handler acts on the image bound
        // here until the holder is rebound.
        holder.ivCheckIcon.setOnClickListener {
            val select = !image.selected

            // A refused selection leaves the flag false; for example, with maxSelected 3 and three
            // already chosen, tapping a fourth calls onMaxSelected and keeps it unchecked.
            image.selected = if (updateSelection(image, select)) {
                select
            } else {
                false
            }

            updateCheckState(
                    holder.ivCheckIcon,
                    holder.borderSelected,
                    image.selected
            )

            pulseView(
                    holder.itemView
            )
        }

        animateFadeIn(
                holder.itemView,
                position
        )
    }

    private fun getAnimationDelay(
        position: Int
    ): Long {
        return if (initialAnimation) {
            position * shortDuration
        } else {
            longDuration
        }
    }

    private fun isAnimatedAt(
        position : Int
    ): Boolean {
        return lastAnimatedPosition >= position
    }

    private fun isSelectionFull(): Boolean {
        return selectedImages.size == maxSelected
    }

    private fun updateSelection(
            image: ImageFile,
            status: Boolean
    ): Boolean {
        // Adding is refused once the count equals maxSelected; removals are always accepted, and
        // remove does nothing if the image is not in the list.
        if (status && isSelectionFull()) {
            listener.onMaxSelected()

            return false
        }

        if (status) {
            selectedImages.add(
                    image
            )
        } else {
            selectedImages.remove(
                    image
            )
        }

        // The adapter passes its own list object, not a copy.
        listener.onChangedSelect(
                selectedImages
        )

        return true
    }

    fun clearSelectedImage() {
        // Flags are reset before the list is cleared so every previously chosen ImageFile reads as
        // unselected; notifyDataSetChanged then redraws every check icon.
        selectedImages.forEach { it.selected = false }
        selectedImages.clear()

        listener.onChangedSelect(
                listOf()
        )

        notifyDataSetChanged()
    }

    /**
     * For example, 10 images give 14 items, and positions 10 to 13 are fillers.
     */
    override fun getItemCount() = (images.size + emptySlotCount)

    override fun getItemViewType(position: Int): Int {
        if (position >= images.size) {
            return ViewType.Empty.ordinal
        }

        return ViewType.Image.ordinal
    }

    override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
    ) {
        // Uses the holder's current adapter position; a holder with no position is skipped.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        if (holder is ImageViewHolder) {
            bindImageHolder(
                    holder,
                    position
            )
        } else if (holder is EmptyViewHolder) {
            hideEmptyHolder(
                    holder
            )
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(
                parent.context
        )

        // Both view types inflate the same layout, and filler cells are hidden when bound.
        val itemView = inflater.inflate(
            LayoutResources.item_picker_image,
                null
        )

        return when (ViewType.of(viewType)) {
            ViewType.Empty -> {
                EmptyViewHolder(
                        itemView
                )
            }

            ViewType.Image -> {
                ImageViewHolder(
                        itemView
                )
            }
        }
    }

    override fun onViewAttachedToWindow(
            holder: BaseViewHolder
    ) {
        super.onViewAttachedToWindow(
                holder
        )

        initialAnimation = false
    }

    open class BaseViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(
            itemView
    )

    class ImageViewHolder(
            itemView: View
    ) : BaseViewHolder(
            itemView
    ) {
        val ivImage by lazy {
            itemView.findViewById<ImageView>(ViewIds.item_image)
        }

        val ivCheckIcon by lazy {
            itemView.findViewById<ImageView>(ViewIds.cb_selected)
        }

        val borderSelected by lazy {
            itemView.findViewById<View>(ViewIds.view_selected)
        }
    }

    class EmptyViewHolder(
            itemView: View
    ) : BaseViewHolder(
            itemView
    )

    enum class ViewType {
        Image,
        Empty
        ;

        companion object {
            fun of(
                    index: Int
            ): ViewType {
                // Maps a view-type int back by ordinal; any value other than 0 or 1 throws
                // IndexOutOfBoundsException.
                return values().firstOrNull {
                    it.ordinal == index
                }?:throw IndexOutOfBoundsException()
            }
        }
    }
}
