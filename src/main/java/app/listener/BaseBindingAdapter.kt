/*
 * A generic RecyclerView adapter that inflates each row through data binding and passes the item
 * and click listener to a BindingViewHolder. onCreateViewHolder uses the view type directly as the
 * layout resource id, so a subclass must return a layout id from getItemViewType. submitList
 * replaces every item and redraws the whole list.
 */
package app.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<BindingViewHolder<T>>() {

  protected val items: MutableList<T> = mutableListOf()
  /**
   * Nothing in this class assigns it, so rows get no listener unless a subclass overrides
   * getListener.
   */
  private var listener: ItemClickHandler<T>? = null
  protected open fun getListener(): ItemClickHandler<T>? = listener

  override fun getItemCount(): Int = items.size

  /**
   * Reads the list directly, so an out-of-range position throws even though the return type is
   * nullable.
   */
  fun getItem(position: Int): T? = items[position]

  @CallSuper
  override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
    holder.bind(getItem(position), getListener())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
    return BindingViewHolder(
      DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(parent.context),
        viewType,
        parent,
        false
      )
    )
  }

  fun submitList(list: List<T>) {
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
  }
}
