/*
 * Wraps one private preferences file, app_prefs, with typed reads and writes; writes go through
 * apply, so they return before the data reaches disk.
 */
package com.renbera.aiwanji.utils

import android.content.Context

/**
 * The app's own key-value store (one SharedPreferences file).
 */
class SharedPreferencesManager(context: Context) {

    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * The platform call may return null, so the default is handed back in that case too.
     */
    fun getStringSet(key: String, defValues: Set<String>): Set<String> = prefs.getStringSet(key, defValues) ?: defValues

    fun putStringSet(key: String, values: Set<String>) {
        prefs.edit().putStringSet(key, values).apply()
    }
}
