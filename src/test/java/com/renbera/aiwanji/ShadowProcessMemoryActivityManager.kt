package com.renbera.aiwanji

import android.app.ActivityManager
import android.os.Debug
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * Robolectric hands ActivityManager.getProcessMemoryInfo to a service stand-in that answers null, where a device
 * answers one Debug.MemoryInfo per pid (the home page reads it). This answers as a device does, with all figures 0,
 * and keeps the rest of ShadowActivityManager.
 */
@Implements(ActivityManager::class)
class ShadowProcessMemoryActivityManager : ShadowActivityManager() {
    @Implementation
    protected fun getProcessMemoryInfo(pids: IntArray): Array<Debug.MemoryInfo> = Array(pids.size) { Debug.MemoryInfo() }
}
