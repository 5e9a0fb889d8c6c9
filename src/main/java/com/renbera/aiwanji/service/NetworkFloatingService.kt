/*
 * Shows a draggable overlay window with the device's current network speed, run as a started
 * service. onCreate builds the window parameters, reads saved settings from the
 * "floating_settings" preferences into fields and params, adds the view, then starts a one-second
 * timer. Each tick compares the total received and sent byte counters with the previous sample and
 * posts formatted text to the main thread. A tap on the overlay switches between one combined
 * figure and separate upload and download figures, and an UPDATE_SETTINGS start command re-reads
 * the preferences and reapplies them to the live window.
 */
package com.renbera.aiwanji.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.net.TrafficStats
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renbera.aiwanji.R
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class NetworkFloatingService : Service() {
    
    private lateinit var windowManager: WindowManager
    private lateinit var floatingView: View
    private lateinit var params: WindowManager.LayoutParams
    /**
     * Created in startDataUpdates and cancelled in onDestroy; its task runs on the timer's own
     * thread, not the main thread.
     */
    private var timer: Timer? = null
    
    // 所有setting变量都有初始值
    private var fontSize = 14
    /**
     * Percent opacity; applySettings maps 70 to an alpha of 0.7.
     */
    private var transparency = 70
    private var position = "bottom_right"
    /**
     * When true, the window gets FLAG_NOT_TOUCHABLE and the touch listener consumes nothing, so it
     * can be neither dragged nor tapped.
     */
    private var fixedMode = false
    private var detailMode = false
    
    /**
     * Baseline sample for the speed calculation. updateNetworkSpeed replaces these three after
     * each successful tick, so each speed covers only the interval since the previous tick.
     */
    private var lastNetworkUpdateTime = 0L
    private var lastTotalRxBytes = 0L
    private var lastTotalTxBytes = 0L
    /**
     * Window offset and raw finger position captured at ACTION_DOWN; ACTION_MOVE measures the drag
     * from these.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    
    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        
        // 初始化floatingView
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_network_floating_window, null)
        
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY 
        else 
            WindowManager.LayoutParams.TYPE_PHONE
        
        // params must exist before loadSettings, which writes its flags and gravity. The TOP|START
        // gravity and the 100,100 offset stay in effect only when no position is saved.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
        }
        
        params.x = 100
        params.y = 100
        
        // Seeds the baseline so the first timer tick, which fires immediately, measures from
        // service creation rather than from zero counters.
        lastTotalRxBytes = getTotalRxBytes()
        lastTotalTxBytes = getTotalTxBytes()
        lastNetworkUpdateTime = System.currentTimeMillis()
        
        // Settings go into params before addView, so the window first appears with its saved
        // flags, gravity and alpha. The timer starts last because its ticks write into the view.
        loadSettings()
        setupTouchListener()
        windowManager.addView(floatingView, params)
        startDataUpdates()
    }
    
    private fun loadSettings() {
        val prefs = getSharedPreferences("floating_settings", MODE_PRIVATE)
        fontSize = prefs.getInt("font_size", 14)
        transparency = prefs.getInt("transparency", 70)
        fixedMode = prefs.getBoolean("network_fixed_mode", false)
        detailMode = prefs.getBoolean("network_detail_mode", false)
        
        if (fixedMode) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or 
                          WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                          WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        } else {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        
        // An empty or missing position leaves gravity and offsets as they are. Any saved value
        // resets the window to that anchor with zero offset, so reloading settings discards where
        // the user had dragged it.
        val pos = prefs.getString("network_position", "")
        if (!pos.isNullOrEmpty()) {
            setInitialPosition(pos)
        }
        
        applySettings()
        
        // From onCreate the view has not been added yet; the catch absorbs any failure of this
        // update, and addView then applies the same params.
        if (::windowManager.isInitialized && ::floatingView.isInitialized) {
            try {
                windowManager.updateViewLayout(floatingView, params)
            } catch (e: Exception) {
            }
        }
    }
    
    private fun setInitialPosition(position: String) {
        // x and y become offsets from the chosen edge, so zero places the window flush in that
        // corner; an unrecognised value centres it.
        when (position) {
            "bottom_right" -> {
                params.gravity = Gravity.BOTTOM or Gravity.END
                params.x = 0
                params.y = 0
            }
            "top_left" -> {
                params.gravity = Gravity.TOP or Gravity.START
                params.x = 0
                params.y = 0
            }
            "bottom_left" -> {
                params.gravity = Gravity.BOTTOM or Gravity.START
                params.x = 0
                params.y = 0
            }
            "top_right" -> {
                params.gravity = Gravity.TOP or Gravity.END
                params.x = 0
                params.y = 0
            }
            else -> {
                params.gravity = Gravity.CENTER
                params.x = 0
                params.y = 0
            }
        }
    }
    
    private fun applySettings() {
        updateFontSize()
        
        floatingView.alpha = transparency / 100f
        
        if (fixedMode) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or 
                          WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                          WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        } else {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        
        // Exactly one container is visible, matching the TextViews that updateNetworkSpeed fills
        // for the current mode.
        floatingView.findViewById<View>(R.id.networkBasicContainer).visibility = 
            if (detailMode) View.GONE else View.VISIBLE
        floatingView.findViewById<View>(R.id.networkDetailContainer).visibility = 
            if (detailMode) View.VISIBLE else View.GONE
        
        if (::windowManager.isInitialized && ::floatingView.isInitialized) {
            try {
                windowManager.updateViewLayout(floatingView, params)
            } catch (e: Exception) {
            }
        }
    }
    
    private fun updateFontSize() {
        val tvNetworkValue = floatingView.findViewById<TextView>(R.id.tvNetworkValue)
        val tvUploadValue = floatingView.findViewById<TextView>(R.id.tvUploadValue)
        val tvDownloadValue = floatingView.findViewById<TextView>(R.id.tvDownloadValue)
        
        tvNetworkValue.textSize = fontSize.toFloat()
        // The two detail values are two sizes smaller than the combined value, for example 12 when
        // the font size is 14.
        tvUploadValue.textSize = (fontSize - 2).toFloat()
        tvDownloadValue.textSize = (fontSize - 2).toFloat()
    }
    
    private fun setupTouchListener() {
        floatingView.setOnTouchListener { _, event ->
            if (fixedMode) return@setOnTouchListener false
            
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }
                
                // Both a tap and the end of a drag return true; only a release within 5 raw pixels
                // of the press on both axes counts as a tap. The new mode is saved before
                // applySettings swaps the containers, so it survives a restart.
                MotionEvent.ACTION_UP -> {
                    val deltaX = abs(event.rawX - initialTouchX)
                    val deltaY = abs(event.rawY - initialTouchY)
                    
                    // 点击（几乎没有移动）时切换详细模式
                    if (deltaX < 5 && deltaY < 5) {
                        detailMode = !detailMode
                        val prefs = getSharedPreferences("floating_settings", MODE_PRIVATE)
                        prefs.edit().putBoolean("network_detail_mode", detailMode).apply()
                        applySettings()
                    }
                    true
                }
                
                MotionEvent.ACTION_MOVE -> {
                    // Movement is relative to the position at ACTION_DOWN, so the window follows
                    // the finger without jumping. Offsets from an END or BOTTOM corner grow away from
                    // that edge, so there the finger's movement counts negative.
                    params.x = initialX + (event.rawX - initialTouchX).toInt() * (if ((params.gravity and Gravity.END) == Gravity.END) -1 else 1)
                    params.y = initialY + (event.rawY - initialTouchY).toInt() * (if ((params.gravity and Gravity.BOTTOM) == Gravity.BOTTOM) -1 else 1)
                    windowManager.updateViewLayout(floatingView, params)
                    true
                }
                
                else -> false
            }
        }
    }
    
    private fun startDataUpdates() {
        timer = Timer()
        
        // Fixed-rate scheduling with zero delay takes the first sample at once, then one about
        // every 1000 ms.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateNetworkSpeed()
            }
        }, 0, 1000)
    }
    
    private fun updateNetworkSpeed() {
        try {
            val currentRxBytes = getTotalRxBytes()
            val currentTxBytes = getTotalTxBytes()
            val currentTime = System.currentTimeMillis()
            
            val timeDelta = currentTime - lastNetworkUpdateTime
            // Two samples in the same millisecond would divide by zero. Returning early also keeps
            // the old baseline, so the next tick covers both intervals.
            if (timeDelta == 0L) return
            
            // Bytes per second scaled from the measured interval: 51,200 bytes received over 1000
            // ms gives 51200 B/s, which is shown as 50.0 KB/s. Multiplying before dividing keeps
            // precision in integer arithmetic.
            val downloadSpeed = ((currentRxBytes - lastTotalRxBytes) * 1000) / timeDelta
            val uploadSpeed = ((currentTxBytes - lastTotalTxBytes) * 1000) / timeDelta
            
            // Views are touched only on the main thread, so the text is posted there. detailMode
            // is read when the post runs, so the labels it fills match the containers visible at
            // that moment.
            Handler(Looper.getMainLooper()).post {
                if (detailMode) {
                    floatingView.findViewById<TextView>(R.id.tvUploadValue)?.text = formatNetworkSpeed(uploadSpeed)
                    floatingView.findViewById<TextView>(R.id.tvDownloadValue)?.text = formatNetworkSpeed(downloadSpeed)
                } else {
                    val totalSpeed = uploadSpeed + downloadSpeed
                    floatingView.findViewById<TextView>(R.id.tvNetworkValue)?.text = formatNetworkSpeed(totalSpeed)
                }
            }
            
            lastTotalRxBytes = currentRxBytes
            lastTotalTxBytes = currentTxBytes
            lastNetworkUpdateTime = currentTime
            
        } catch (e: Exception) {
        }
    }
    
    /**
     * Thresholds are powers of 1024: 1023 stays in B/s, 1024 becomes 1.0 KB/s and 1,048,576
     * becomes 1.0 MB/s. String.format uses the default locale, so the decimal separator can vary.
     */
    private fun formatNetworkSpeed(speedBytes: Long): String {
        return when {
            speedBytes < 1024 -> "$speedBytes B/s"
            speedBytes < 1024 * 1024 -> String.format("%.1f", speedBytes / 1024f) + " KB/s"
            else -> String.format("%.1f", speedBytes / (1024f * 1024f)) + " MB/s"
        }
    }
    
    /**
     * The /proc/net/dev fallback runs only if the TrafficStats call throws. After trimming, each
     * interface line splits into the name with its colon followed by counters, and field 1 is
     * received bytes. Only names starting with eth, wlan or rmnet are summed, and an unreadable
     * file yields 0.
     */
    private fun getTotalRxBytes(): Long {
        return try {
            TrafficStats.getTotalRxBytes()
        } catch (e: Exception) {
            try {
                val file = File("/proc/net/dev")
                val reader = BufferedReader(FileReader(file))
                var line: String?
                var total = 0L
                
                while (reader.readLine().also { line = it } != null) {
                    line = line!!.trim()
                    if (line!!.startsWith("eth") || line!!.startsWith("wlan") || line!!.startsWith("rmnet")) {
                        val parts = line!!.split("\\s+".toRegex())
                        if (parts.size > 1) {
                            try {
                                total += parts[1].toLong()
                            } catch (e: NumberFormatException) {
                            }
                        }
                    }
                }
                reader.close()
                total
            } catch (ex: Exception) {
                0L
            }
        }
    }
    
    /**
     * Same fallback parse as getTotalRxBytes, but field 9 holds transmitted bytes, after the eight
     * receive counters.
     */
    private fun getTotalTxBytes(): Long {
        return try {
            TrafficStats.getTotalTxBytes()
        } catch (e: Exception) {
            try {
                val file = File("/proc/net/dev")
                val reader = BufferedReader(FileReader(file))
                var line: String?
                var total = 0L
                
                while (reader.readLine().also { line = it } != null) {
                    line = line!!.trim()
                    if (line!!.startsWith("eth") || line!!.startsWith("wlan") || line!!.startsWith("rmnet")) {
                        val parts = line!!.split("\\s+".toRegex())
                        if (parts.size > 9) {
                            try {
                                total += parts[9].toLong()
                            } catch (e: NumberFormatException) {
                            }
                        }
                    }
                }
                reader.close()
                total
            } catch (ex: Exception) {
                0L
            }
        }
    }
    
    /**
     * START_STICKY asks the system to recreate the service after it is killed. The intent is then
     * null, so only the loadSettings call in onCreate runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "UPDATE_SETTINGS") {
            loadSettings()
        }
        return START_STICKY
    }
    
    override fun onBind(intent: Intent?): IBinder? = null
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks. The view is removed only if onCreate got far enough to
        // set both fields.
        timer?.cancel()
        if (::windowManager.isInitialized && ::floatingView.isInitialized) {
            windowManager.removeView(floatingView)
        }
    }
}
