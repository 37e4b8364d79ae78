/*
 * A ConstraintLayout that passes the width measure spec for both dimensions, so its height is
 * measured under the same constraint as its width.
 */
package com.zenvirel.bottomimagepicker.imagepicker.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SquareLayout : ConstraintLayout {
    /**
     * These two constructors let the view be created in code or inflated from XML.
     */
    constructor(context: Context):super(context)
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet)

    // Height follows the width spec so the layout stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
