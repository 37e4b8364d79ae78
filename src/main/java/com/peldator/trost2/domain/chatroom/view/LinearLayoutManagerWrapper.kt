/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException thrown while laying out
 * RecyclerView children is swallowed instead of propagating. The constructors only forward to the
 * matching superclass constructors.
 */
package com.peldator.trost2.domain.chatroom.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWrapper : LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean)
        : super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // If the exception fires, this layout pass ends where it was thrown, and nothing is
            // logged or rethrown.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Index errors thrown during layout are ignored
        }
    }
}
