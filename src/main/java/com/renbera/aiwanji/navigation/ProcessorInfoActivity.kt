/*
 * Displays processor details and a live CPU view. The model name and core count are set once.
 * After that, updateCpuInfo reads per-core usage and frequency through SystemInfoUtil and reposts
 * itself on a main-thread Handler every updateIntervalMs. The overall figure is the mean of the
 * per-core usages, and only the first four cores get their own rows. onPause and onDestroy clear
 * every pending post, while onResume clears the queue and restarts polling so one chain runs while
 * the page is visible.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import androidx.core.content.ContextCompat
import com.renbera.aiwanji.R
import com.renbera.aiwanji.SerialConfig
import com.renbera.aiwanji.ad.AdUtil
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityProcessorInfoBinding
import com.renbera.aiwanji.utils.SystemInfoUtil
import java.text.DecimalFormat

/**
 * 处理器信息页面
 */
class ProcessorInfoActivity : EngineToolbarActivity<ActivityProcessorInfoBinding>(R.layout.activity_processor_info) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ProcessorInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Uses the main looper so each repeated update touches views on the UI thread; this Handler
     * holds the only polling chain.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateIntervalMs = 1000L // 1秒更新一次数据
    private val decimalFormat = DecimalFormat("#.##")

    override fun initView() {
        // 沉浸状态栏
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        
        // 设置标题
        title = "处理器信息"
        
        // 获取系统信息
        val systemInfo = SystemInfoUtil(this).getSystemInfo()
        
        // 设置基本信息
        binding.tvProcessorModel.text = systemInfo["processor"] ?: "未知"
        // Counts the processors available to the runtime; for example, 8 gives 8 核心.
        binding.tvCoreCount.text = "${Runtime.getRuntime().availableProcessors()} 核心"
        
        // 启动CPU监控
        startCpuMonitoring()
        // 加载信息流广告
        if (SerialConfig.adFlag == 1){
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }

    override fun initData() {
    }
    
    /** 启动CPU监控 */
    private fun startCpuMonitoring() {
        // The first update runs synchronously, and later ones come from the Handler.
        updateCpuInfo()
    }
    
    /** 更新CPU信息 */
    private fun updateCpuInfo() {
        try {
            // 获取CPU使用率
            val cpuUsage = SystemInfoUtil(this).getCpuUsage()
            
            // 获取CPU频率
            val cpuFrequencies = SystemInfoUtil(this).getCpuFrequencies()
            
            // 更新UI
            val totalUsage = cpuUsage.average().toInt()
            // average() is truncated by toInt, so usages 30, 45, 60 and 10 give 36.25, shown as
            // 36%. An empty list averages to NaN, which converts to 0.
            binding.tvCpuUsage.text = "$totalUsage%"
            binding.progressCpu.progress = totalUsage
            
            // 更新核心1
            updateCpuCoreInfo(0, binding.tvCore1Usage, binding.tvCore1Freq, cpuUsage, cpuFrequencies)
            
            // 更新核心2
            updateCpuCoreInfo(1, binding.tvCore2Usage, binding.tvCore2Freq, cpuUsage, cpuFrequencies)
            
            // 更新核心3
            updateCpuCoreInfo(2, binding.tvCore3Usage, binding.tvCore3Freq, cpuUsage, cpuFrequencies)
            
            // 更新核心4
            updateCpuCoreInfo(3, binding.tvCore4Usage, binding.tvCore4Freq, cpuUsage, cpuFrequencies)
        } catch (e: Exception) {
            // Errors are only logged. The repost below still runs, so one failed read does not
            // stop polling.
            e.printStackTrace()
        }
        
        // 安排下一次更新
        handler.postDelayed({ updateCpuInfo() }, updateIntervalMs)
    }
    
    /** 更新特定CPU核心的信息 */
    private fun updateCpuCoreInfo(
        coreIndex: Int,
        usageTextView: TextView,
        freqTextView: TextView,
        usages: List<Int>,
        frequencies: List<Int>
    ) {
        // 获取此核心的使用率，如果此核心不存在，则显示0
        val usage = usages.getOrNull(coreIndex) ?: 0
        // 获取此核心的频率，如果此核心不存在，则显示0
        val freq = frequencies.getOrNull(coreIndex) ?: 0
        
        // 更新UI
        usageTextView.text = "$usage%"
        // A core index past the list length shows 0% and 0MHz.
        freqTextView.text = "${freq}MHz"
    }
    
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }
    
    override fun onResume() {
        super.onResume()
        // Clearing first drops any post still queued, so a repeated onResume cannot start a second
        // concurrent chain.
        handler.removeCallbacksAndMessages(null)
        startCpuMonitoring()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // 移除所有回调
        handler.removeCallbacksAndMessages(null)
    }
}
