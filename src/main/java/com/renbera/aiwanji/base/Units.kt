/*
 * Extension properties turn numbers into pixels using the system display density, and into byte
 * counts in powers of 1024.
 */
package com.renbera.aiwanji.base

import android.content.res.Resources

val Number.dp get() = (this.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
val Number.sp get() = (this.toFloat() * Resources.getSystem().displayMetrics.scaledDensity).toInt()

val Number.KB get() = this.toLong() * 1024

val Number.MB get() = this.KB * 1024

val Number.GB get() = this.MB * 1024
