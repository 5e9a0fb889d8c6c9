package com.renbera.aiwanji

import android.app.ActivityManager
import android.net.TrafficStats
import android.os.Debug
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * Robolectric hands ActivityManager.getProcessMemoryInfo to a service stand-in that answers null, where a device
 * answers one Debug.MemoryInfo per pid (the home page reads it). This answers as a device does, each process using
 * 1 MB (1024 kB PSS), and keeps the rest of ShadowActivityManager.
 */
@Implements(ActivityManager::class)
class ShadowProcessMemoryActivityManager : ShadowActivityManager() {
    @Implementation
    protected fun getProcessMemoryInfo(pids: IntArray): Array<Debug.MemoryInfo> =
        Array(pids.size) { Debug.MemoryInfo().apply { dalvikPss = 1024 } }
}

/** Robolectric answers "unsupported" for per-app traffic; here every app has received 1 MB and sent 2 MB. */
@Implements(TrafficStats::class)
class ShadowUidTrafficStats {
    companion object {
        @JvmStatic @Implementation
        fun getUidRxBytes(uid: Int): Long = 1L shl 20

        @JvmStatic @Implementation
        fun getUidTxBytes(uid: Int): Long = 2L shl 20
    }
}
