// Stand-in for the com.drake:statusbar library (not served by any Maven registry):
// the status bar colour and the dark-icons (light status bar) flag of an activity's window.
package com.drake.statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.statusBarColor(@ColorInt color: Int) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    @Suppress("DEPRECATION")
    window.statusBarColor = color
}

/** true: dark status bar icons and text, for a light background. */
fun Activity.darkMode(darkMode: Boolean = true) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkMode
}
