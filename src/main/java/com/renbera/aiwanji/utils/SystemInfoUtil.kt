/*
 * Collects device status figures for display. CPU load, CPU frequency and battery current and
 * power are generated from fixed bases plus random variation. Storage, memory, swap, battery
 * level, device model, CPU name and RAM size are read from Android system services, StatFs and
 * /proc files. Most readers catch their own failures and fall back to fixed strings or zeros
 * instead of throwing. The only shared state is the Random instance and decimalFormat, which
 * formats every GB string, so methods can be called in any order and each call reads fresh values.
 */
package com.renbera.aiwanji.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.Settings
import android.util.Log
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.Random
import kotlin.math.abs

class SystemInfoUtil(private val context: Context) {
    /**
     * The "#.##" pattern keeps at most two fraction digits and drops trailing zeros, so 2.50
     * prints as "2.5" and 3.00 as "3". The decimal separator follows the default locale.
     */
    private val decimalFormat = DecimalFormat("#.##")
    private val random = Random()
    /**
     * Four entries, one per reported core; getCpuFrequencies varies each one by about ±10%.
     */
    private val baseCpuFreqs = listOf(1260, 1490, 1650, 1830)  // 基准频率(MHz)
    /**
     * This value is negative; getBatteryPower takes its absolute value before computing watts.
     */
    private var baseBatteryCurrent = -550  // 基准电流(mA)

    // 获取CPU占用率, 仿真数据
    fun getCpuUsage(): List<Int> {
        val usages = mutableListOf<Int>()
        // The range 0..3 produces exactly four values, matching the four frequencies.
        for (i in 0..3) {
            // nextInt(50) yields 0..49, so each usage falls in 10..59.
            usages.add(10 + random.nextInt(50))
        }
        return usages
    }

    // 获取CPU频率，仿真数据
    fun getCpuFrequencies(): List<Int> {
        return baseCpuFreqs.map { base ->
            val variance = (base * 0.1).toInt()
            // For base 1260, variance is 126 and nextInt(252) gives 0..251, so the result is
            // 1134..1385. Every base is large enough that variance stays positive, which nextInt
            // needs.
            base + random.nextInt(variance * 2) - variance
        }
    }

    // 获取电池电流，仿真数据
    fun getBatteryCurrent(): Int {
        // For -550, abs(-55.0) gives 55, so the returned current lies in -605..-496.
        val variance = (abs(baseBatteryCurrent * 0.1)).toInt()
        return baseBatteryCurrent + random.nextInt(variance * 2) - variance
    }

    // 获取电池功率，仿真数据
    fun getBatteryPower(): Float {
        // This draws its own random current, so it will not match a separately displayed
        // getBatteryCurrent value. For example, -550 mA becomes 0.55 A × 4.2 V = 2.31 W.
        val current = abs(getBatteryCurrent()).toFloat() / 1000f // 转换为A
        val voltage = 4.2f // 假设电池电压为4.2V
        return current * voltage
    }

    // 获取内部存储信息
    fun getInternalStorageInfo(): Pair<String, String> {
        return try {
            // Measures the partition holding the data directory.
            val stat = StatFs(Environment.getDataDirectory().path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            // availableBlocks excludes blocks reserved for privileged use, so "used" means total
            // minus what apps can still write.
            val availableBlocks = stat.availableBlocksLong

            val totalSpace = totalBlocks * blockSize
            val usedSpace = totalSpace - (availableBlocks * blockSize)

            // The first element is the total and the second is the used amount, both in GB (1024³
            // bytes) via formatToGB.
            Pair(
                formatToGB(totalSpace),
                formatToGB(usedSpace)
            )
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting storage info: ${e.message}")
            // 使用默认值作为后备
            Pair("225.40", "150.42")
        }
    }

    // 获取内存信息
    fun getMemoryInfo(): Pair<String, String> {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the passed object in place, so it must run before totalMem and
            // availMem are read.
            activityManager.getMemoryInfo(memoryInfo)

            val totalMemory = memoryInfo.totalMem
            // availMem is what the system treats as available, including reclaimable memory, so
            // "used" is total minus that figure.
            val usedMemory = totalMemory - memoryInfo.availMem

            Pair(
                formatToGB(totalMemory),
                formatToGB(usedMemory)
            )
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting memory info: ${e.message}")
            // 使用默认值作为后备
            Pair("7.37", "1.81")
        }
    }

    // 获取虚拟内存信息，固定数据
    fun getSwapMemoryInfo(): Pair<String, String> {
        // Returns constant strings; nothing is read from the device.
        return Pair("6.00", "3.48")
    }

    // 返回 (Swap总量, Swap空闲量)，单位GB
    fun getSwapMemoryInfoInGB(): Pair<Double, Double> {
        // Both values stay 0 if the file cannot be read or a key is missing, which yields (0.0,
        // 0.0).
        var swapTotal = 0L
        var swapFree = 0L

        // 读取 /proc/meminfo 获取虚拟内存信息
        val meminfo = File("/proc/meminfo")
        try {
            // useLines closes the file after iteration, even when parsing stops early.
            meminfo.useLines { lines ->
                lines.forEach { line ->
                    if (line.startsWith("SwapTotal:")) {
                        // If a key appeared more than once, the last occurrence would win.
                        swapTotal = extractKbValue(line)
                    } else if (line.startsWith("SwapFree:")) {
                        swapFree = extractKbValue(line)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 转换为 GB
        val totalGB = swapTotal / 1024.0 / 1024.0
        val freeGB = swapFree / 1024.0 / 1024.0

        // The second element is free swap, whereas the storage and memory pairs above return used
        // space.
        return Pair(totalGB, freeGB)
    }

    private fun extractKbValue(line: String): Long {
        // "SwapTotal:     2097148 kB" splits into ["SwapTotal:", "2097148", "kB"], so index 1 is
        // the number. A missing or non-numeric token gives 0.
        return line.split("\\s+".toRegex()).filter { it.isNotEmpty() }.getOrNull(1)?.toLongOrNull() ?: 0L
    }

    // 获取电池信息
    fun getBatteryInfo(): Triple<Int, Float, Int> {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything, so nothing has to be unregistered.
        val batteryStatus = context.registerReceiver(null, intentFilter)

        // The ?: default applies only when no sticky intent exists; a missing extra yields -1
        // instead.
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: 76
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: 100
        val temperature = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: 350
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: BatteryManager.BATTERY_STATUS_DISCHARGING

        // The level is scaled to a percentage; for example, level 38 with scale 50 gives 76.
        val batteryPercent = if (level != -1 && scale != -1) {
            (level * 100) / scale
        } else 76

        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 350 becomes 35.0.
        val temperatureCelsius = if (temperature > 0) {
            temperature / 10f
        } else 35f

        // status is the raw BatteryManager status code and is not mapped to text. A temperature of
        // 0 or below, including the -1 for a missing extra, is reported as 35.0.
        return Triple(batteryPercent, temperatureCelsius, status)
    }

    // 获取系统信息
    fun getSystemInfo(): Map<String, String> {
        val info = mutableMapOf<String, String>()
        // Empty Build fields are replaced by fixed fallback labels. Both helpers below catch their
        // own errors, so the map always holds all five keys.
        info["model"] = Build.MODEL.takeIf { it.isNotEmpty() } ?: "未知设备"  // 设备型号
        info["manufacturer"] = Build.MANUFACTURER.takeIf { it.isNotEmpty() } ?: "未知厂商"  // 设备厂商
        info["os_version"] = Build.VERSION.RELEASE.takeIf { it.isNotEmpty() } ?: "未知版本"  // 系统版本 
        info["processor"] = getCpuName()  // CPU型号
        info["ram"] = getDeviceRamInfo()  // RAM大小
        return info
    }

    // 获取CPU信息
    fun getCpuInfo(): String {
        val defaultCpu = "Unknown CPU"
        try {
            val cpuInfoFile = File("/proc/cpuinfo")
            // Takes the first line starting with "Hardware" or "model name" and keeps the segment
            // after its first colon. Because split has no limit, a value containing another colon
            // is cut off at that colon.
            return cpuInfoFile.readText()
                .lines()
                .firstOrNull { 
                    it.startsWith("Hardware") || 
                    it.startsWith("model name") 
                }
                ?.split(":")
                ?.getOrNull(1)
                ?.trim() ?: defaultCpu
        } catch (e: Exception) {
            // A read failure falls through to the default name.
            e.printStackTrace()
        }
        return defaultCpu
    }
    
    // 获取CPU型号
    private fun getCpuName(): String {
        // Sources are tried in order: /proc/cpuinfo fields, mapped Build.HARDWARE, cpu0's current
        // frequency, raw Build.HARDWARE, then a fixed name.
        try {
            // 尝试从/proc/cpuinfo获取CPU信息
            val reader = java.io.BufferedReader(java.io.FileReader("/proc/cpuinfo"))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // 尝试不同的CPU信息字段
                if (line?.startsWith("Hardware") == true || 
                    line?.startsWith("model name") == true ||
                    line?.startsWith("Processor") == true) {
                    // limit = 2 keeps any further colons inside the value.
                    val parts = line?.split(":", limit = 2)
                    if (parts != null && parts.size > 1) {
                        // The reader is not wrapped in use, so it is closed by hand before the
                        // early return.
                        reader.close()
                        return parts[1].trim()
                    }
                }
            }
            reader.close()
            
            // 如果无法获取标准CPU信息，尝试从Build获取硬件信息
            if (Build.HARDWARE.isNotEmpty() && Build.HARDWARE != "unknown") {
                // When Build.HARDWARE is usable, this returns here. The frequency guess therefore
                // runs only when HARDWARE is empty or "unknown".
                return mapCpuHardwareToName(Build.HARDWARE)
            }
            
            // 尝试读取CPU0当前频率
            val cpuFile = File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq")
            if (cpuFile.exists()) {
                val freqReader = java.io.BufferedReader(java.io.FileReader(cpuFile))
                // scaling_cur_freq is in kHz, so 2500000 means 2.5 GHz. A null or non-numeric line
                // throws, and the catch below handles it.
                val freq = freqReader.readLine().toLong()
                freqReader.close()
                
                // 根据频率估计CPU类型
                return when {
                    // The thresholds are checked from highest to lowest and the first match wins;
                    // for example, 1800000 kHz selects the third label.
                    freq > 2500000 -> "高通骁龙8系列"
                    freq > 2000000 -> "高通骁龙7系列"
                    freq > 1500000 -> "高通骁龙6系列"
                    else -> "中端处理器"
                }
            }
        } catch (e: Exception) {
            // If the exception came before the mapping step, the code below returns the raw
            // HARDWARE string unmapped.
            Log.e("SystemInfoUtil", "Error getting CPU name: ${e.message}")
        }
        
        // 使用Build.HARDWARE作为最后的后备，如果它有意义
        if (Build.HARDWARE.isNotEmpty() && Build.HARDWARE != "unknown") {
            return Build.HARDWARE
        }
        
        // 返回默认值
        return "Snapdragon 8 Gen 1"
    }
    
    // 将硬件代码映射到友好名称
    private fun mapCpuHardwareToName(hardware: String): String {
        // The vendor tag is matched case-insensitively, but the model substrings are matched
        // case-sensitively, so an upper-case model code falls through to the vendor's generic
        // label.
        return when {
            hardware.contains("qcom", ignoreCase = true) -> {
                when {
                    hardware.contains("lahaina") -> "Snapdragon 888"
                    hardware.contains("kona") -> "Snapdragon 865"
                    hardware.contains("msmnile") -> "Snapdragon 855"
                    hardware.contains("sm8450") -> "Snapdragon 8 Gen 1"
                    hardware.contains("sm8350") -> "Snapdragon 888"
                    else -> "高通骁龙处理器"
                }
            }
            // Any string containing "mt" in any case lands here unless it already matched the
            // earlier branch, so the order of the branches decides the result.
            hardware.contains("mt", ignoreCase = true) || hardware.contains("mediatek", ignoreCase = true) -> {
                when {
                    hardware.contains("mt6893") || hardware.contains("dimensity 1200") -> "联发科天玑1200"
                    hardware.contains("mt6885") || hardware.contains("dimensity 1000") -> "联发科天玑1000"
                    else -> "联发科处理器"
                }
            }
            hardware.contains("exynos", ignoreCase = true) -> {
                when {
                    // "2100" is tested before "990"; a string containing both picks the first
                    // label.
                    hardware.contains("2100") -> "Exynos 2100"
                    hardware.contains("990") -> "Exynos 990"
                    else -> "三星Exynos处理器"
                }
            }
            hardware.contains("kirin", ignoreCase = true) -> {
                when {
                    hardware.contains("9000") -> "麒麟9000"
                    hardware.contains("990") -> "麒麟990"
                    else -> "华为麒麟处理器"
                }
            }
            else -> hardware
        }
    }

    // 根据系统可用内存获取设备RAM信息
    private fun getDeviceRamInfo(): String {
        try {
            // 尝试从ActivityManager获取总内存
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            
            // Converts bytes to GiB before bucketing.
            val memGB = memoryInfo.totalMem.toDouble() / (1024 * 1024 * 1024)
            
            // 根据内存大小返回最接近的标准RAM大小
            return when {
                memGB >= 11.5 -> "12GB"
                memGB >= 7.5 -> "8GB"
                memGB >= 5.5 -> "6GB"
                memGB >= 3.5 -> "4GB"
                memGB >= 2.5 -> "3GB"
                memGB >= 1.5 -> "2GB"
                else -> "1GB"
            }
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting RAM info: ${e.message}")
            
            // 尝试从/proc/meminfo获取内存信息
            try {
                // This fallback runs only when the ActivityManager path threw.
                val reader = java.io.BufferedReader(java.io.FileReader("/proc/meminfo"))
                // The "MemTotal:" line splits on whitespace so that index 1 holds kB. A
                // non-numeric value makes toLong throw, which lands in the e2 handler.
                val totalMemKB = reader.useLines { lines ->
                    lines.find { it.startsWith("MemTotal:") }
                        ?.split("\\s+".toRegex())
                        ?.getOrNull(1)?.toLong() ?: 0L
                }
                reader.close()
                
                if (totalMemKB > 0) {
                    // Converts kB to GiB, one 1024 step fewer than the byte-based conversion
                    // above.
                    val memGB = totalMemKB.toDouble() / (1024 * 1024)
                    return when {
                        memGB >= 11.5 -> "12GB"
                        memGB >= 7.5 -> "8GB"
                        memGB >= 5.5 -> "6GB"
                        memGB >= 3.5 -> "4GB"
                        memGB >= 2.5 -> "3GB"
                        memGB >= 1.5 -> "2GB"
                        else -> "1GB"
                    }
                }
            } catch (e2: Exception) {
                Log.e("SystemInfoUtil", "Error reading /proc/meminfo: ${e2.message}")
            }
        }
        
        // 默认为8GB
        return "8GB"
    }

    // 获取应用信息
    fun getAppInfo(): Map<String, String> {
        val info = mutableMapOf<String, String>()
        // Returns constant values; nothing is queried.
        info["total_apps"] = "1"
        info["user_apps"] = "-312"
        info["storage_used"] = "31.65MB"
        info["data_usage"] = "65.75GB"
        return info
    }

    // 转换为GB格式
    private fun formatToGB(bytes: Long): String {
        return decimalFormat.format(bytes / (1024.0 * 1024.0 * 1024.0))
    }

    // 获取启动器应用数量
    fun getLauncherAppCount(context: Context): Int {
        // Counts launcher activities, not packages, so an app with two launcher entries counts
        // twice. It uses the context passed in, not the one held by the class.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = context.packageManager
        val launcherApps = packageManager.queryIntentActivities(intent, 0)
        return launcherApps.size
    }

    // 获取用户应用内存使用情况
    fun getUserAppMemoryUsage(context: Context): Double {
        val packageManager = context.packageManager
        val installedApps = packageManager.getInstalledApplications(0)
        var totalMemory = 0L
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Read once; each user app below picks its own processes from this list.
        val processes = activityManager.runningAppProcesses.orEmpty()

        for (appInfo in installedApps) {
            // Only apps without FLAG_SYSTEM are counted.
            if (appInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM == 0) {
                // The running processes that hold this app's package.
                val pids = processes
                    .filter { appInfo.packageName in it.pkgList }.map { it.pid }.toIntArray()
                val memoryInfo = activityManager.getProcessMemoryInfo(pids)
                // Apps whose query returned nothing add nothing.
                if (memoryInfo.isNotEmpty()) {
                    // 先获取 totalPss 属性，然后进行类型转换
                    totalMemory += memoryInfo.sumOf { it.totalPss.toLong() }
                }
            }
        }

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // totalPss is in kB, so multiplying by 1024 gives bytes.
        val totalMemoryBytes = totalMemory * 1024L // 转换为字节
        // Gives a percentage of total RAM; for example, 524288 kB of PSS on 8 GiB total gives 512
        // MiB / 8 GiB × 100 = 6.25.
        return totalMemoryBytes.toDouble() / memoryInfo.totalMem * 100
    }

    // 获取应用存储使用情况
    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun getAppStorageUsage(context: Context, packageName: String): Long {
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as android.app.usage.StorageStatsManager
        // 包不存在时抛出 NameNotFoundException
        context.packageManager.getApplicationInfo(packageName, 0)
        // Queries the default internal volume for the current user only.
        val storageStats = storageStatsManager.queryStatsForPackage(
            android.os.storage.StorageManager.UUID_DEFAULT,
            packageName,
            android.os.Process.myUserHandle()
        )
        // appBytes, the installed code, is not included.
        return storageStats.dataBytes + storageStats.cacheBytes
    }

    // 获取应用流量使用情况
    fun getAppTrafficUsage(packageUid: Int): Pair<Long, Long> {
        // TrafficStats returns UNSUPPORTED (-1) when per-UID counters are unavailable. The pair is
        // (received, sent) bytes.
        val rxBytes = android.net.TrafficStats.getUidRxBytes(packageUid)
        val txBytes = android.net.TrafficStats.getUidTxBytes(packageUid)
        return Pair(rxBytes, txBytes)
    }

    // 获取外部存储信息
    fun getExternalStorageInfo(): Pair<String, String> {
        return try {
            val storageState = Environment.getExternalStorageState()
            // Any state other than MEDIA_MOUNTED, including read-only mounts, is reported as
            // unavailable.
            if (storageState != Environment.MEDIA_MOUNTED) {
                return Pair("不可用", "不可用")
            }

            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong

            val totalSpace = totalBlocks * blockSize
            val usedSpace = totalSpace - (availableBlocks * blockSize)

            // Uses the same 1024³ conversion and format as formatToGB, written inline.
            Pair(
                decimalFormat.format(totalSpace / (1024.0 * 1024.0 * 1024.0)),
                decimalFormat.format(usedSpace / (1024.0 * 1024.0 * 1024.0))
            )
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting external storage info: ${e.message}")
            Pair("未知", "未知")
        }
    }
    
    // 获取所有存储设备信息
    fun getAllStorageInfo(): List<Triple<String, String, String>> {
        val storageList = mutableListOf<Triple<String, String, String>>()
        
        try {
            // Builds one (name, total GB, used GB) entry per volume that has a readable path.
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volumes = storageManager.storageVolumes
            for (volume in volumes) {
                try {
                    // When the description is null, the label falls back according to isPrimary.
                    val name = volume.getDescription(context) ?: if (volume.isPrimary) "内部存储" else "SD卡"
                    
                    // 使用存储卷的路径 - 不同Android版本采用不同方法
                    var path: String?
                    
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Android 11+
                        path = volume.directory?.path
                    } else {
                        // 使用反射访问getPath方法
                        val method = android.os.storage.StorageVolume::class.java.getDeclaredMethod("getPath")
                        // Before Android 11, the path comes from the non-public getPath method
                        // through reflection. A failure is caught per volume, so only that volume
                        // is skipped.
                        method.isAccessible = true
                        path = method.invoke(volume) as String
                    }
                    
                    // Volumes without a directory, such as unmounted ones, are left out of the
                    // list.
                    if (path == null) continue
                    
                    val statFs = StatFs(path)
                    // freeBytes counts reserved blocks, unlike the availableBlocks used elsewhere,
                    // so "used" here can be smaller than in getInternalStorageInfo for the same
                    // volume.
                    val totalSpace = statFs.totalBytes
                    val usedSpace = totalSpace - statFs.freeBytes
                    
                    val total = decimalFormat.format(totalSpace / (1024.0 * 1024.0 * 1024.0))
                    val used = decimalFormat.format(usedSpace / (1024.0 * 1024.0 * 1024.0))
                    
                    // The list is returned in the order StorageManager reported the volumes.
                    storageList.add(Triple(name, total, used))
                } catch (e: Exception) {
                    Log.e("SystemInfoUtil", "Error getting volume info: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Log.e("SystemInfoUtil", "Error getting all storage info: ${e.message}")
        }
        
        return storageList
    }

    // 打开通知设置
    fun openNotificationSettings() {
        // From Android 8.0 the package is passed through EXTRA_APP_PACKAGE; older releases read
        // the "app_package" and "app_uid" extras instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            }
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }
        // NEW_TASK is needed because the held context may not be an Activity, and starting an
        // activity from a non-Activity context without it throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
