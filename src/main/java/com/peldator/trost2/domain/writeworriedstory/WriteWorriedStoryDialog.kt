package com.peldator.trost2.domain.writeworriedstory

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

/**
 * Tips for writing a worry story, opened from the tip button of the writer and of the scan result.
 */
class WriteWorriedStoryDialog(val mContext: Context) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutResourceIds.dialog_write_worried_tip)
        findViewById<Button>(ViewIds.dialog_positive_btn)?.setOnClickListener { dismiss() }
    }
}
