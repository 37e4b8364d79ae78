/*
 * Turns a response into QuateRexInfo, replacing each null field with "" or 0; the response's
 * background becomes imagePath.
 */
package app.lorsanex

import com.peldator.trost2.data.quaterex.QuateRexInfoResponse

fun QuateRexInfoResponse.toQuateRexInfo(): QuateRexInfo {
    return QuateRexInfo(
        word = this.word ?: "",
        authorName = this.authorName ?: "",
        imagePath = this.background ?: "",
        id = this.id ?: 0,
        webShareUrl = this.webShareUrl ?: ""
    )
}
