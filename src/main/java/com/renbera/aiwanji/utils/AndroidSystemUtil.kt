/*
 * Read-only accessors for the default locale's language, the locales the runtime reports as
 * available, and the Build release, model and brand strings. No state is kept.
 */
package com.renbera.aiwanji.utils

import android.os.Build
import java.util.Locale

object AndroidSystemUtil {
    /**
     * 获取系统语言
     */
    fun getSystemLanguage(): String {
        val locale = Locale.getDefault()
        // Returns only the language code, without country or script.
        return locale.language
    }

    /**
     * 获取系统可用语言列表
     */
    fun getSystemLanguageList(): Array<Locale?> {
        return Locale.getAvailableLocales()
    }

    /**
     * 获取手机系统版本号
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取手机Model
     */
    fun getSystemModel(): String {
        return Build.MODEL
    }

    /**
     * 获取手机厂商
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }
}
