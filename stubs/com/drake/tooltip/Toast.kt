// Stand-in for the toast() extension of the com.drake:tooltip library (not served by any Maven registry):
// a short Toast with the application context (NetConfig.app), shown on the main thread.
package com.drake.tooltip

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.drake.net.NetConfig

fun CharSequence?.toast() {
    val text = this ?: return
    val show = Runnable { Toast.makeText(NetConfig.app, text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
