/*
 * Parcelable model holding a response's optional message and numeric code.
 */
package com.renbera.aiwanji.net.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseHeadBean(
    val msg: String? = null,
    val code: Int,
) : Parcelable
