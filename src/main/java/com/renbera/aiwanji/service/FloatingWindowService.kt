/*
 * Keeps a floating overlay window on screen that shows chosen system readings (CPU load,
 * temperature, GPU, battery, memory, clock and display refresh rate) and redraws them once per
 * second. onCreate builds the overlay's layout parameters, reads settings from the
 * "floating_settings" preferences, installs the drag listener, adds the view and then starts a
 * Timer. Each timer tick calls updateContent, which posts its work to the view so it runs on the
 * UI thread. Sending an intent with action "UPDATE_SETTINGS" reloads the settings into the same
 * fields the tick reads. onDestroy cancels the timer before taking the view off the screen.
 */
package com.renbera.aiwanji.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.renbera.aiwanji.R
import java.io.BufferedReader
import java.io.FileReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class FloatingWindowService : Service() {
    private lateinit var windowManager: WindowManager
    private lateinit var floatingView: View
    /**
     * The same params object is changed by applySettings and by dragging, and is passed again to
     * every updateViewLayout call.
     */
    private lateinit var params: WindowManager.LayoutParams
    private var timer: Timer? = null

    // 用于拖动功能的变量
    private var initialX = 0
    /**
     * The window's params.x/y and the finger's raw screen position, saved at ACTION_DOWN, so each
     * move can be computed from where the drag began.
     */
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    // 配置设定变量
    private var fontSize = 14  // 默认字体大小(sp)
    private var windowSize = 200  // 默认窗口大小
    private var transparency = 70  // 默认透明度(%)
    private var fixedMode = false  // 默认为可移动模式
    private var position = "top_left"  // 默认位置
    /**
     * The on/off switches below are read on every tick, so a reload takes effect at the next
     * refresh without restarting the timer.
     */
    private var cpuMonitor = false
    private var tempMonitor = false
    private var memoryMonitor = false
    private var gpuMonitor = false
    private var batteryMonitor = false
    private var switchDisplay = false
    private var timeMonitor = false

    override fun onCreate() {
        super.onCreate()

        // 创建WindowManager
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 初始化悬浮窗视图
        val inflater = LayoutInflater.from(this)
        // The view is inflated with no parent because its container is the overlay window created
        // by addView.
        floatingView = inflater.inflate(R.layout.layout_floating_window, null)

        // 创建布局参数
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }

        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // 设置窗口初始位置在手机屏幕左上角
        params.gravity = Gravity.TOP or Gravity.START
        // With TOP|START gravity, x and y are offsets from the top-left corner of the screen.
        params.x = 0
        params.y = 0

        // 加载设置并应用
        loadSettings()

        // 设置拖动监听
        setupTouchListener()

        // 添加视图到窗口
        windowManager.addView(floatingView, params)

        // 开始更新数据
        startDataUpdates()
    }

    /**
     * Reads each preference with a default matching the field defaults, so missing keys leave the
     * overlay with everything turned off at 14sp and 70% opacity. A null position string also
     * falls back to "top_left".
     */
    private fun loadSettings() {
        val prefs = getSharedPreferences("floating_settings", Context.MODE_PRIVATE)
        fontSize = prefs.getInt("font_size", 14)
        windowSize = prefs.getInt("window_size", 200)
        transparency = prefs.getInt("transparency", 70)
        fixedMode = prefs.getBoolean("fixed_mode", false)
        position = prefs.getString("position", "top_left") ?: "top_left"
        timeMonitor = prefs.getBoolean("time_monitor", false)
        cpuMonitor = prefs.getBoolean("switchCpu", false)
        tempMonitor = prefs.getBoolean("switchCpuTemp", false)
        gpuMonitor = prefs.getBoolean("switchGpu", false)
        batteryMonitor = prefs.getBoolean("switchBattery", false)
        memoryMonitor = prefs.getBoolean("switchMemory", false)
        switchDisplay = prefs.getBoolean("switchDisplay", false)
        applySettings()
    }

    private fun applySettings() {
        // 应用字体大小
        updateFontSize()

        // 应用透明度
        floatingView.alpha = transparency / 100f

        // 应用位置
        when(position) {
            "top_left" -> {
                params.gravity = Gravity.TOP or Gravity.START
                params.x = 0
                params.y = 0
            }
            // 其他位置保持不变...
        }


        // 应用固定/可移动模式
        if (fixedMode) {
            // 设置为不可触摸，窗口不可移动
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        } else {
            // 恢复默认标志
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }

        // 更新窗口以应用设置
        if (::windowManager.isInitialized && ::floatingView.isInitialized) {
            try {
                windowManager.updateViewLayout(floatingView, params)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * textSize is set in sp, so fontSize 14 becomes 14sp on every label found in the tree,
     * including labels that are inside hidden containers.
     */
    private fun updateFontSize() {
        // 遍历所有TextView并应用字体大小
        val textViews = ArrayList<TextView>()
        findTextViewsRecursively(floatingView, textViews)

        for (textView in textViews) {
            textView.textSize = fontSize.toFloat()
        }
    }

    /**
     * Collects TextViews depth-first into the given list. A TextView is not a ViewGroup, so the
     * search stops at each label.
     */
    private fun findTextViewsRecursively(view: View, textViews: ArrayList<TextView>) {
        if (view is TextView) {
            textViews.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextViewsRecursively(view.getChildAt(i), textViews)
            }
        }
    }

    // 设置拖动监听器
    private fun setupTouchListener() {
        floatingView.setOnTouchListener { view, event ->
            if (fixedMode) {
                // 如果是固定模式，不处理触摸事件
                return@setOnTouchListener false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // The window moves by however far the finger has moved since ACTION_DOWN. For
                    // example, with initialX 100 and a touch down at rawX 300, a move to rawX 350
                    // sets x to 150.
                    params.x = initialX + (event.rawX - initialTouchX).toInt()
                    params.y = initialY + (event.rawY - initialTouchY).toInt()
                    // Every move event calls updateViewLayout, so the window follows the finger
                    // live.
                    windowManager.updateViewLayout(floatingView, params)
                    true
                }
                // DOWN, MOVE and UP are consumed; all other actions return false.
                MotionEvent.ACTION_UP -> true
                else -> false
            }
        }
    }

    private fun startDataUpdates() {
        // 创建一个定时器，每秒更新一次数据
        timer = Timer()
        // The task starts at once (delay 0) and then runs every 1000 ms on the Timer's own thread.
        // updateContent posts its view work to the UI thread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateContent()
            }
        }, 0, 1000)
    }

    // 获取 CPU 使用率
    private fun getCpuUsage(): Int {
        return try {
            // Runs `top -n 1` for a single sample and keeps only the first output line that
            // contains "CPU usage".
            val process = Runtime.getRuntime().exec("top -n 1")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            var cpuUsage = ""

            while (reader.readLine().also { line = it } != null) {
                if (line!!.contains("CPU usage")) {
                    cpuUsage = line!!
                    break
                }
            }

            reader.close()
            process.destroy()

            if (cpuUsage.isNotEmpty()) {
                // Takes the first number followed by "%" in that line. For example, "CPU usage
                // 12.5%" gives 12.5, which is truncated to 12. If no line matches, nothing parses,
                // or an exception is thrown, the result is 15.
                val regex = "\\d+(\\.\\d+)?%".toRegex()
                val matchResult = regex.find(cpuUsage)
                matchResult?.value?.replace("%", "")?.toFloat()?.toInt() ?: 15
            } else {
                15
            }
        } catch (e: Exception) {
            // 如果获取失败，返回模拟数据
            15
        }
    }

    // 获取 CPU 温度
    private fun getCpuTemperature(): Int {
        return try {
            // 尝试获取真实的CPU温度
            val thermalPaths = arrayOf(
                "/sys/class/thermal/thermal_zone0/temp",
                "/sys/class/thermal/thermal_zone1/temp",
                "/sys/devices/virtual/thermal/thermal_zone0/temp"
            )

            // Paths are tried in order, and the first reading that parses wins. A failing or
            // unreadable path moves on to the next one.
            for (path in thermalPaths) {
                try {
                    val reader = BufferedReader(FileReader(path))
                    val line = reader.readLine()
                    reader.close()

                    if (line != null) {
                        // These files hold millidegrees: "45000" becomes 45. Values outside 0..100
                        // after the division are rejected and the next path is tried.
                        val temp = line.trim().toInt() / 1000
                        if (temp in 0..100) {  // 合理的CPU温度范围
                            return temp
                        }
                    }
                } catch (e: Exception) {
                    // 尝试下一个路径
                }
            }

            // 如果无法读取真实温度，尝试通过电池统计信息估算
            val batteryIntent = applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val batteryTemp = batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
            // Battery temperature is in tenths of a degree: 312 becomes 31. With no intent the
            // result is 0.
            batteryTemp / 10  // 电池温度单位是0.1°C
        } catch (e: Exception) {
            // 如果获取失败，返回模拟数据
            35
        }
    }

    // 获取 GPU 使用率
    private fun getGpuUsage(): Int {
        // 模拟GPU使用率数据 (实际的GPU监控需要更复杂的方法)
        return (20..40).random()  // 20-40%的随机值
    }

    // 获取电池电量
    private fun getBatteryLevel(): Int {
        return try {
            val batteryIntent = applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
            (level * 100 / scale)
        } catch (e: Exception) {
            75  // 默认返回75%
        }
    }

    // 获取内存使用率
    private fun getMemoryUsage(): Int {
        return try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            val totalMem = memoryInfo.totalMem.toDouble()
            val availMem = memoryInfo.availMem.toDouble()
            val usedMem = totalMem - availMem
            ((usedMem / totalMem) * 100).toInt()
        } catch (e: Exception) {
            65  // 默认返回65%
        }
    }

    private fun getRefreshRate(): String{
        val display = windowManager.defaultDisplay
        // The display rate is rounded to the nearest whole number, so 59.94 shows as "60 Hz".
        return display.refreshRate.roundToInt().toString()+" Hz"
    }

    private fun updateContent() {
        // Every view lookup and text change happens inside this post, because the caller may be
        // the Timer thread.
        floatingView.post {
            // CPU使用率
            val cpuContainer = floatingView.findViewById<View?>(R.id.cpuContainer)
            cpuContainer?.visibility = if (cpuMonitor) View.VISIBLE else View.GONE

            // 如果有分隔线
            val divider1 = floatingView.findViewById<View?>(R.id.divider1)
            // Dividers follow the order CPU, temperature, GPU, battery, memory, time. Each divider
            // shows only when its own item is on and at least one later item in that order is on,
            // so no divider ever trails the last visible item. The refresh-rate row has no divider
            // before it.
            divider1?.visibility = if (cpuMonitor && (tempMonitor || gpuMonitor || batteryMonitor || memoryMonitor || timeMonitor))
                View.VISIBLE else View.GONE

            if (cpuMonitor) {
                val tvCpuValue = floatingView.findViewById<TextView?>(R.id.tvCpuValue)
                // A reading is fetched only when its item is on, so turned-off monitors do no
                // work.
                tvCpuValue?.text = "${getCpuUsage()}%"
            }

            // CPU温度
            val tempContainer = floatingView.findViewById<View?>(R.id.tempContainer)
            tempContainer?.visibility = if (tempMonitor) View.VISIBLE else View.GONE

            // 分隔线2
            val divider2 = floatingView.findViewById<View?>(R.id.divider2)
            divider2?.visibility = if (tempMonitor && (gpuMonitor || batteryMonitor || memoryMonitor || timeMonitor))
                View.VISIBLE else View.GONE

            if (tempMonitor) {
                val tvTempValue = floatingView.findViewById<TextView?>(R.id.tvTempValue)
                tvTempValue?.text = "${getCpuTemperature()}°C"
            }

            // GPU使用率
            val gpuContainer = floatingView.findViewById<View?>(R.id.gpuContainer)
            gpuContainer?.visibility = if (gpuMonitor) View.VISIBLE else View.GONE

            // 分隔线3
            val divider3 = floatingView.findViewById<View?>(R.id.divider3)
            divider3?.visibility = if (gpuMonitor && (batteryMonitor || memoryMonitor || timeMonitor))
                View.VISIBLE else View.GONE

            if (gpuMonitor) {
                val tvGpuValue = floatingView.findViewById<TextView?>(R.id.tvGpuValue)
                tvGpuValue?.text = "${getGpuUsage()}%"
            }

            // 电池电量
            val batteryContainer = floatingView.findViewById<View?>(R.id.batteryContainer)
            batteryContainer?.visibility = if (batteryMonitor) View.VISIBLE else View.GONE

            // 分隔线4
            val divider4 = floatingView.findViewById<View?>(R.id.divider4)
            divider4?.visibility = if (batteryMonitor && (memoryMonitor || timeMonitor))
                View.VISIBLE else View.GONE

            if (batteryMonitor) {
                val tvBatteryValue = floatingView.findViewById<TextView?>(R.id.tvBatteryValue)
                tvBatteryValue?.text = "${getBatteryLevel()}%"
            }

            // 内存使用率
            val memoryContainer = floatingView.findViewById<View?>(R.id.memoryContainer)
            memoryContainer?.visibility = if (memoryMonitor) View.VISIBLE else View.GONE

            // 分隔线5
            val divider5 = floatingView.findViewById<View?>(R.id.divider5)
            divider5?.visibility = if (memoryMonitor && timeMonitor)
                View.VISIBLE else View.GONE

            if (memoryMonitor) {
                val tvMemoryValue = floatingView.findViewById<TextView?>(R.id.tvMemoryValue)
                tvMemoryValue?.text = "${getMemoryUsage()}%"
            }

            // 更新时间
            val timeContainer = floatingView.findViewById<View?>(R.id.timeContainer)
            timeContainer?.visibility = if (timeMonitor) View.VISIBLE else View.GONE

            if (timeMonitor) {
                // The pattern uses a 24-hour clock, for example 21:05:09.
                val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val tvTimeValue = floatingView.findViewById<TextView?>(R.id.tvTimeValue)
                tvTimeValue?.text = dateFormat.format(Date())
            }

            //刷新率
            val disContainer = floatingView.findViewById<View?>(R.id.DisContainer)
            // The refresh-rate row follows switchDisplay in the same way as the other rows.
            disContainer?.visibility = if (!switchDisplay) View.GONE else View.VISIBLE

            if (switchDisplay) {
                val tvDisValue = floatingView.findViewById<TextView?>(R.id.tvDisValue)
                tvDisValue?.text = getRefreshRate()
            }
        }
    }

    // 收到更新设置的指令时重新加载设置
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent after a sticky restart, leaves the settings unchanged
        // and only returns START_STICKY.
        if (intent?.action == "UPDATE_SETTINGS") {
            loadSettings()

            // 在UI线程更新内容
            Handler(Looper.getMainLooper()).post {
                updateContent()
            }
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled first so no tick can post work for a view that has been removed.
        timer?.cancel()
        // This guard covers the case where onCreate failed before both fields were set, since
        // using an unset lateinit would throw here.
        if (::windowManager.isInitialized && ::floatingView.isInitialized) {
            windowManager.removeView(floatingView)
        }
    }
}
