/*
 * Caps the height of a RecyclerView. A max height comes from the maxHeight layout attribute or
 * from setMaxHeight, and during measurement it replaces the parent's height spec with an AT_MOST
 * spec, so the list grows with its content up to that cap.
 */
package com.renbera.aiwanji.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.renbera.aiwanji.R

class MaxHeightRecyclerView : RecyclerView {
    private var mMaxHeight = 0

    /**
     * This constructor skips initialize, so the max height stays 0 and there is no cap until
     * setMaxHeight is called.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2). onMeasure
        // treats those, like 0, as no cap.
        mMaxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight)
        array.recycle()
    }

    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        // The new cap only applies on the next measure pass, so a layout is requested.
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val finalHeightSpec: Int
        // When the cap is in use, the parent's height spec is ignored entirely.
        if (mMaxHeight > 0) {
            finalHeightSpec = MeasureSpec.makeMeasureSpec(
                mMaxHeight, MeasureSpec.AT_MOST
            )
        } else {
            finalHeightSpec = heightSpec
        }
        super.onMeasure(widthSpec, finalHeightSpec)
    }
}
