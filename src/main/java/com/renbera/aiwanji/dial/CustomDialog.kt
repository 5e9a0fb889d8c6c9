package com.renbera.aiwanji.dial

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * A dialog in the given style showing the given layout; the layout is set on the first show().
 */
class CustomDialog(context: Context, @StyleRes style: Int, @LayoutRes private val layout: Int) : Dialog(context, style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
    }
}
