/*
 * Corporation list rows: an empty placeholder, or a corporation entry whose clicked flag is
 * mutable and starts false.
 */
package com.peldator.trost2.domain.corp

import com.peldator.trost2.data.corp.model.ActionAlert

sealed class ListItem {
    object EmptyItem : ListItem()
    class CorporationItem(
        val imageUrl: String,
        val code: String,
        val actionAlert: ActionAlert?,
        var clicked: Boolean = false
    ) : ListItem()
}
