// Stand-in for RoundFrameLayout of the com.csdn roundview library (not served by any Maven registry):
// the app's layouts use it only as a container (the feed-ad slot), so it is a plain FrameLayout with no own attrs.
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
