/*
 * Runs a foreground service that shows the device's total download and upload rate in an ongoing,
 * low-priority notification, refreshed about once a second. onCreate registers the channel, goes
 * foreground with a zero-rate notification, stores the TrafficStats byte totals and the wall-clock
 * time as a baseline, and then starts a Timer. On each tick, the timer thread turns the change
 * since that baseline into bytes per second, posts a notification rebuild to the main thread and
 * moves the baseline forward. onDestroy cancels the timer.
 */
package com.renbera.aiwanji.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.renbera.aiwanji.R
import com.renbera.aiwanji.navigation.AssistantActivity
import java.util.Timer
import java.util.TimerTask

/**
 * 前台服务，显示网络监控信息在状态栏
 */
class NetworkMonitorService : Service() {

    /**
     * The same id is used for startForeground and for every later notify, so each update replaces
     * the foreground notification instead of adding another.
     */
    private val NOTIFICATION_ID = 1002
    /**
     * This id must match between the channel registered on API 26+ and every notification built.
     */
    private val CHANNEL_ID = "network_monitor_channel"

    /**
     * Created in startNetworkMonitoring and cancelled in onDestroy. Its single background thread
     * runs every tick.
     */
    private var timer: Timer? = null
    private var lastTotalRxBytes = 0L // 上次总接收字节数
    private var lastTotalTxBytes = 0L // 上次总发送字节数
    private var lastUpdateTime = 0L // 上次更新时间
    private var notificationManager: NotificationManager? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        // Going foreground happens before the baseline is read, so the first notification shows
        // 0B/s in both directions.
        startForeground(NOTIFICATION_ID, createNotification(0L, 0L))

        // 初始化网络流量统计
        lastTotalRxBytes = TrafficStats.getTotalRxBytes()
        lastTotalTxBytes = TrafficStats.getTotalTxBytes()
        lastUpdateTime = System.currentTimeMillis()

        // 开始定期更新网络速度
        startNetworkMonitoring()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Monitoring starts in onCreate rather than here, so repeated start requests do not create
     * extra timers.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 返回START_STICKY使服务在后台被系统杀死后自动重启
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from reading TrafficStats after the service is destroyed.
        timer?.cancel()
        timer = null
    }

    private fun createNotificationChannel() {
        // Set on every API level, so updateNotification posts the updates everywhere.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "流量监控"
            val descriptionText = "显示实时上传和下载速度"
            // Low channel importance and the builder's PRIORITY_LOW keep the per-second updates
            // silent.
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Builds a new notification on every call. For example, 2048 bytes down and 300 bytes up gives
     * "↓ 2.0KB/s | ↑ 300B/s".
     */
    private fun createNotification(downloadSpeed: Long, uploadSpeed: Long): Notification {
        // 创建打开应用的PendingIntent
        val pendingIntent: PendingIntent = Intent(this, AssistantActivity::class.java).let { notificationIntent ->
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        }

        // 创建通知
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("流量监控")
            .setContentText("↓ ${formatSpeed(downloadSpeed)} | ↑ ${formatSpeed(uploadSpeed)}")
            .setSmallIcon(R.mipmap.dao2)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()

        return notification
    }

    private fun startNetworkMonitoring() {
        timer = Timer()
        // scheduleAtFixedRate keeps a 1000 ms cadence measured from the start, so a late tick is
        // followed by quicker catch-up ticks. The measured timeDiff absorbs this uneven spacing.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateNetworkSpeed()
            }
        }, 0, 1000) // 每秒更新一次
    }

    /**
     * Converts the byte deltas since the previous tick into rates. For example, 1,500,000 new
     * received bytes over 1000 ms gives 1,500,000 B/s, which is shown as 1.4MB/s.
     */
    private fun updateNetworkSpeed() {
        // 获取当前总接收和发送字节数
        val currentTotalRxBytes = TrafficStats.getTotalRxBytes()
        val currentTotalTxBytes = TrafficStats.getTotalTxBytes()
        val currentTime = System.currentTimeMillis()

        // 计算时间差（毫秒）
        val timeDiff = currentTime - lastUpdateTime
        // Returning avoids division by zero and leaves the baseline untouched, so the next tick
        // measures across both intervals.
        if (timeDiff == 0L) return

        // 计算下载和上传速度（字节/秒）
        val downloadSpeed = (currentTotalRxBytes - lastTotalRxBytes) * 1000 / timeDiff
        val uploadSpeed = (currentTotalTxBytes - lastTotalTxBytes) * 1000 / timeDiff

        // 更新通知
        Handler(Looper.getMainLooper()).post {
            updateNotification(downloadSpeed, uploadSpeed)
        }

        // 更新上次的值
        lastTotalRxBytes = currentTotalRxBytes
        lastTotalTxBytes = currentTotalTxBytes
        lastUpdateTime = currentTime
    }

    private fun updateNotification(downloadSpeed: Long, uploadSpeed: Long) {
        val notification = createNotification(downloadSpeed, uploadSpeed)
        notificationManager?.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Picks the unit by thresholds of 1024: whole bytes below 1024, one-decimal KB below
     * 1,048,576, and MB otherwise. For example, 1536 gives "1.5KB/s".
     */
    private fun formatSpeed(speedBytes: Long): String {
        return when {
            speedBytes < 1024 -> "${speedBytes}B/s"
            speedBytes < 1024 * 1024 -> "${String.format("%.1f", speedBytes / 1024.0f)}KB/s"
            else -> "${String.format("%.1f", speedBytes / (1024.0f * 1024.0f))}MB/s"
        }
    }
}
