/*
 * Parcelable response model holding a message, a numeric code and an optional string payload.
 */
package com.renbera.aiwanji.net.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseSplashBean(
    val msg: String? = null,
    val code: Int,
    val data: String? = null
) : Parcelable
