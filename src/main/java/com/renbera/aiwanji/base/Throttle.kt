package com.renbera.aiwanji.base

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming within [interval] ms of the last accepted one.
 * The first click always passes.
 */
fun View.throttleClick(interval: Long = 500, block: View.() -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        val previous = last
        if (previous == null || now - previous >= interval) {
            last = now
            it.block()
        }
    }
}
