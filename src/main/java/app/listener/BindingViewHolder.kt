/*
 * Binds an item, its adapter position and an optional click listener to the row's binding
 * variables, then applies them at once.
 */
package app.listener

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.res.BindingIds

open class BindingViewHolder<T>(private val binding: ViewDataBinding) :
  RecyclerView.ViewHolder(binding.root) {

  @CallSuper
  fun bind(item: T?, listener: ItemClickHandler<T>? = null) {
    binding.apply {
      setVariable(BindingIds.item, item)
      setVariable(BindingIds.position, adapterPosition)
      setVariable(BindingIds.listener, listener)
      // Running pending bindings now stops a recycled row from briefly showing the previous item's
      // data.
      executePendingBindings()
    }
  }

}
