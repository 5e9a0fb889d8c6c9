/*
 * Gives the notification-bar monitoring screen two switches, each tied to one foreground service
 * class and one boolean key in the notification_settings preferences. In initView each switch is
 * set from its saved flag. A listener then starts or stops the service on every toggle and saves
 * the new flag.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineFragment
import com.renbera.aiwanji.databinding.FragmentNotificationBinding
import com.renbera.aiwanji.service.BatteryMonitorService
import com.renbera.aiwanji.service.NetworkMonitorService

/**
 * 通知栏监控：电池与流量两个前台服务的开关，开关状态保存在 notification_settings
 */
class NotificationFragment : EngineFragment<FragmentNotificationBinding>(R.layout.fragment_notification) {

    override fun initData() {}

    override fun initView() {
        bindSwitch(binding.switchBatteryMonitor, "battery_monitor_enabled", BatteryMonitorService::class.java)
        bindSwitch(binding.switchNetworkMonitor, "network_monitor_enabled", NetworkMonitorService::class.java)
    }

    private fun bindSwitch(switch: CompoundButton, key: String, service: Class<*>) {
        val prefs = requireContext().getSharedPreferences("notification_settings", Context.MODE_PRIVATE)
        // The flag is set before the listener is attached, so restoring it starts or stops
        // nothing; a key that was never saved reads as off.
        switch.isChecked = prefs.getBoolean(key, false)
        switch.setOnCheckedChangeListener { _, isChecked ->
            val intent = Intent(requireContext(), service)
            if (isChecked) {
                ContextCompat.startForegroundService(requireContext(), intent)
            } else {
                requireContext().stopService(intent)
            }
            prefs.edit().putBoolean(key, isChecked).apply()
        }
    }
}
