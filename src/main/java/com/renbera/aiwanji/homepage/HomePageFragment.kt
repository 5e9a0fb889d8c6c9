/*
 * Shows device statistics on the home page: per-app traffic and storage totals, the launcher app
 * count, storage, RAM, swap, CPU, battery and device details, all read through SystemInfoUtil.
 * initData creates the SystemInfoUtil and starts a Handler loop on the main looper, which
 * refreshes the live figures at once and then every updateIntervalMs. initView fills the per-app
 * totals once and may request a feed ad. onDestroy clears the Handler so the loop stops. Ratios go
 * through calculatePercentage, which guards against a zero total.
 */
package com.renbera.aiwanji.homepage

import android.widget.TextView

import com.renbera.aiwanji.R
import com.renbera.aiwanji.SerialConfig
import com.renbera.aiwanji.ad.AdUtil
import com.renbera.aiwanji.base.EngineFragment
import com.renbera.aiwanji.databinding.FragmentHomepageBinding
import com.renbera.aiwanji.utils.SystemInfoUtil

import android.os.Handler
import android.os.Looper

import java.text.DecimalFormat

class HomePageFragment :
    EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {

    private lateinit var systemInfoUtil: SystemInfoUtil
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Prints at most two decimals and drops trailing zeros, so 1.50 shows as 1.5.
     */
    private val decimalFormat = DecimalFormat("#.##")
    private val updateIntervalMs = 2000L

    override fun initView() {
        //adFlag == 1 is show ad
        if (SerialConfig.adFlag == 1) {
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
        val packageManager = requireActivity().packageManager
        val installedApps = packageManager.getInstalledApplications(0)
        // Totals over all user apps; each app adds its own figures.
        var totalRxBytes = 0L
        var totalTxBytes = 0L
        var totalStorageBytes = 0L
        // Only apps without FLAG_SYSTEM are counted. The text views are rewritten on each
        // iteration with the running totals, so they end on the sum over all user apps.
        for (appInfo in installedApps) {
            if ((appInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                val uid = appInfo.uid

                val (rxBytes, txBytes) = systemInfoUtil.getAppTrafficUsage(uid)

                val packageName = appInfo.packageName
                // Integer division truncates to whole MB, so 5,767,168 bytes (5.5 MB) shows as 5.
                val rxMB = rxBytes / 1024 / 1024
                val txMB = txBytes / 1024 / 1024
                android.util.Log.d("Traffic", "$packageName RX: $rxMB MB, TX: $txMB MB")
                totalRxBytes += rxBytes
                totalTxBytes += txBytes
                binding.tvDataUsage.setText(" RX: ${totalRxBytes / 1024 / 1024} MB, TX: ${totalTxBytes / 1024 / 1024} MB")

                // Storage figures are read only on API 26 and above; on older releases
                // tvStorageUsed is left unchanged.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    val storageUsage =
                        systemInfoUtil.getAppStorageUsage(
                            requireActivity(),
                            appInfo.packageName
                        )
                    val storageUsageMB = storageUsage / 1024 / 1024
                    android.util.Log.d("Storage", "${appInfo.packageName} Storage: $storageUsageMB MB")
                    totalStorageBytes += storageUsage
                    binding.tvStorageUsed.setText("${totalStorageBytes / 1024 / 1024} MB")
                }
            }
        }
        binding.tvTotalApps.setText(systemInfoUtil.getLauncherAppCount(requireActivity()).toString())
        val userAppMemoryPercent = systemInfoUtil.getUserAppMemoryUsage(requireActivity())
        binding.tvUserApps.setText(String.format("%.2f GB", userAppMemoryPercent))
    }

    /**
     * Assigns systemInfoUtil, which initView and every refresh read, then starts the refresh loop.
     */
    override fun initData() {
        systemInfoUtil = SystemInfoUtil(requireContext())
        startDataUpdate()
    }

    /**
     * Refreshes once right away. The Runnable then reposts itself after each run, giving one
     * refresh every updateIntervalMs until onDestroy removes it.
     */
    private fun startDataUpdate() {
        updateSystemInfo()

        handler.postDelayed(object : Runnable {
            override fun run() {
                updateSystemInfo()
                handler.postDelayed(this, updateIntervalMs)
            }
        }, updateIntervalMs)
    }

    /**
     * Failures are caught here, so an exception skips the remaining fields for this tick. The
     * Runnable still reposts, and the next tick tries again.
     */
    private fun updateSystemInfo() {
        try {
            val (totalStorage, usedStorage) = systemInfoUtil.getInternalStorageInfo()
            binding.tvStorageValue.setText("$usedStorage GB/$totalStorage GB")
            // The strings from SystemInfoUtil are parsed back to doubles for the ratio, so 32 of
            // 128 gives 25.
            val storagePercentage = calculatePercentage(usedStorage.parseDecimal(), totalStorage.parseDecimal())
            binding.pbStorage.setProgress(storagePercentage)

            val (ramTotal, ramUsed) = systemInfoUtil.getMemoryInfo()
            binding.tvRunningSize.setText("$ramUsed GB/$ramTotal GB")
            val runningPercentage = calculatePercentage(ramUsed.parseDecimal(), ramTotal.parseDecimal())
            binding.tvRunningPercent.setText("$runningPercentage%")

            val (swapTotal, swapFree) = systemInfoUtil.getSwapMemoryInfoInGB()
            val swapUsed = swapTotal - swapFree
            // Swap values are rounded to two decimals before the ratio so the percentage matches
            // the shown text. For example, 1.234 of 4.0 becomes 1.23 of 4.00, which gives 30 after
            // truncation.
            val swapUsedText = String.format("%.2f", swapUsed)
            val swapTotalText = String.format("%.2f", swapTotal)
            binding.tvSwapSize.setText("$swapUsedText GB/$swapTotalText GB")
            val swapPercentage = calculatePercentage(swapUsedText.parseDecimal(), swapTotalText.parseDecimal())
            binding.tvSwapPercent.setText("$swapPercentage%")

            // CPU errors are caught inside updateCpuInfo, so they do not skip the battery and
            // device fields below.
            updateCpuInfo()

            val (batteryLevel, temperature) = systemInfoUtil.getBatteryInfo()
            binding.tvBatteryPercent.setText("${batteryLevel}%")
            binding.tvTemperature.setText("${temperature}°C")


            val current = systemInfoUtil.getBatteryCurrent()
            // Negative readings already carry a minus sign; zero and positive readings get a plus,
            // so 0 shows as +0mA.
            val currentText = if (current < 0) "${current}mA" else "+${current}mA"
            binding.tvCurrent.setText(currentText)

            val power = systemInfoUtil.getBatteryPower()
            binding.tvPower.setText("${decimalFormat.format(power)}W")

            val systemInfo = systemInfoUtil.getSystemInfo()
            // Falls back to fixed text when the map has no "model" entry.
            binding.tvDeviceModel.setText(systemInfo["model"] ?: "未知设备")

            binding.tvSystemVersion.setText("Android ${systemInfo["os_version"]}")

            binding.tvProcessor.setText(systemInfoUtil.getCpuInfo())

            binding.tvRam.setText(String.format("%.2f GB", ramTotal.parseDecimal()))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills four CPU rows, so cores beyond the fourth are not shown. When the usage or frequency
     * list is shorter, the row falls back to 0% or a fixed frequency.
     */
    private fun updateCpuInfo() {
        try {
            val usage = systemInfoUtil.getCpuUsage()
            val frequencies = systemInfoUtil.getCpuFrequencies()

            val progressBars = listOf(
                binding.cpuProgress0,
                binding.cpuProgress1,
                binding.cpuProgress2,
                binding.cpuProgress3
            )

            // listOfNotNull drops views that are not found, so the size checks below keep label
            // indexing within range.
            val labels = listOfNotNull(
                binding.root.findViewById<TextView>(R.id.cpu0_text),
                binding.root.findViewById<TextView>(R.id.cpu1_text),
                binding.root.findViewById<TextView>(R.id.cpu2_text),
                binding.root.findViewById<TextView>(R.id.cpu3_text)
            )

            val freqLabels = listOfNotNull(
                binding.root.findViewById<TextView>(R.id.cpu0_freq),
                binding.root.findViewById<TextView>(R.id.cpu1_freq),
                binding.root.findViewById<TextView>(R.id.cpu2_freq),
                binding.root.findViewById<TextView>(R.id.cpu3_freq)
            )

            for (i in progressBars.indices) {
                val currentUsage = if (i < usage.size) usage[i] else 0
                val currentFreq = if (i < frequencies.size) frequencies[i] else 1260

                progressBars[i].setProgress(currentUsage, 500)

                if (i < labels.size) labels[i].setText("$currentUsage%")
                if (i < freqLabels.size) freqLabels[i].setText("${currentFreq}MHz")
            }
        } catch (e: Exception) {
            android.util.Log.e("HomePageFragment", "Error updating CPU info: ${e.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, which ends the self-reposting refresh loop.
        handler.removeCallbacksAndMessages(null)
    }

    /** Reads back a figure formatted in the default locale, whose decimal separator may be a comma. */
    private fun String.parseDecimal(): Double = replace(',', '.').toDouble()

    /**
     * Truncates toward zero and returns 0 when total is zero or negative, so no division by zero
     * happens. For example, 3.5 of 8 gives 43.
     */
    private fun calculatePercentage(used: Double, total: Double): Int {
        return if (total <= 0) 0 else ((used / total) * 100).toInt()
    }
}
