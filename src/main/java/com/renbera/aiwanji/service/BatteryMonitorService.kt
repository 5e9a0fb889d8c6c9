/*
 * Runs as a sticky foreground service that shows battery level, temperature and voltage in one
 * ongoing notification. onCreate sets up the channel and notification manager before
 * startForeground, then registers for ACTION_BATTERY_CHANGED. Each broadcast is converted to
 * percent, degrees and volts, and the notification is rebuilt under the same ID so it replaces the
 * previous one. Tapping the notification opens AssistantActivity.
 */
package com.renbera.aiwanji.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.renbera.aiwanji.R
import com.renbera.aiwanji.navigation.AssistantActivity

class BatteryMonitorService : Service() {

    /**
     * Used by both startForeground and notify, so each update replaces the foreground notification
     * instead of adding a second one.
     */
    private val NOTIFICATION_ID = 1001
    private val CHANNEL_ID = "battery_monitor_channel"
    private var notificationManager: NotificationManager? = null

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Temperature arrives in tenths of a degree and voltage in millivolts. For
                // example, 325 becomes 32°C because integer division drops the fraction, and 4200
                // becomes 4.2V.
                if (it.action == Intent.ACTION_BATTERY_CHANGED) {
                    // 获取电池电量 (0-100)
                    val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    // Converts to percent: level 45 on scale 50 gives 90.
                    val batteryLevel = (level * 100) / scale

                    // 获取电池温度 (摄氏度)
                    val temperature = it.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10

                    // 获取电池电压 (伏特)
                    val voltage = it.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f

                    // 更新通知
                    updateNotification(batteryLevel, temperature, voltage)
                }
            }
        }
    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
     * replaces the zero placeholder notification.
     */
    override fun onCreate() {
        super.onCreate()
        // Must run before startForeground, because on API 26 and later the channel has to exist
        // before the notification is posted.
        createNotificationChannel()

        // 启动前台服务并显示初始通知
        startForeground(NOTIFICATION_ID, createNotification(0, 0, 0f))

        // 注册电池广播接收器
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            // 接收器可能未注册
        }
    }

    private fun createNotificationChannel() {
        // Set on every API level, so updateNotification posts the updates everywhere.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(
                CHANNEL_ID,
                "电池监控",
                importance
            ).apply {
                description = "显示电池电量、温度和电压信息"
            }
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun createNotification(batteryLevel: Int, temperature: Int, voltage: Float): Notification {
        val intent = Intent(this, AssistantActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // On API 26 and later the channel's importance applies and setPriority is ignored.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("电池状态监控")
            .setContentText("电量: $batteryLevel% | 温度: ${temperature}°C | 电压: ${voltage}V")
            .setSmallIcon(R.mipmap.home1)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()

        return notification
    }

    private fun updateNotification(batteryLevel: Int, temperature: Int, voltage: Float) {
        val notification = createNotification(batteryLevel, temperature, voltage)
        notificationManager?.notify(NOTIFICATION_ID, notification)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * After a restart, onCreate runs again and re-registers the receiver.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 如果服务被杀死，系统会尝试重启它
        return START_STICKY
    }

}
