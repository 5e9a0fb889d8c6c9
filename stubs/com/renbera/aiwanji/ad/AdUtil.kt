// Stand-in for the app's ad service wrapper (ad SDKs are not rebuilt here): a feed slot gets one plain
// placeholder view, and a reward ad reports its reward at once.
package com.renbera.aiwanji.ad

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

object AdUtil {

    interface AdListener {
        fun onSuccess()
        fun onFailure()
    }

    fun requestFeedsAd(activity: Activity, container: ViewGroup) {
        val placeholder = TextView(activity).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
            minHeight = (80 * activity.resources.displayMetrics.density).toInt()
        }
        container.removeAllViews()
        container.addView(placeholder, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun requestRewardAd(activity: Activity, adId: String, listener: AdListener) {
        listener.onSuccess()
    }
}
