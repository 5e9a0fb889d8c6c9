/*
 * Shows a read-only snapshot of the device. Model, maker, OS version, processor and RAM come from
 * one SystemInfoUtil map, and storage comes from a separate pair. Screen size and kernel release
 * are read directly. Everything is filled once in initView and nothing refreshes while the page is
 * open. A feeds ad is added at the bottom when the ad flag allows it.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import androidx.core.content.ContextCompat
import com.renbera.aiwanji.R
import com.renbera.aiwanji.SerialConfig
import com.renbera.aiwanji.ad.AdUtil
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityDeviceInfoBinding
import com.renbera.aiwanji.utils.SystemInfoUtil

/**
 * 设备详情页面
 */
class DeviceInfoActivity : EngineToolbarActivity<ActivityDeviceInfoBinding>(R.layout.activity_device_info) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DeviceInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // 沉浸状态栏
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        
        // 设置标题
        title = "设备详情"
        
        // Each map-backed row below falls back to 未知 when its key is missing.
        val systemInfo = SystemInfoUtil(this).getSystemInfo()
        
        // 设备型号
        binding.tvDeviceModel.text = systemInfo["model"] ?: "未知"
        
        // 制造商
        binding.tvManufacturer.text = systemInfo["manufacturer"] ?: "未知"
        
        // Android版本
        binding.tvAndroidVersion.text = "Android ${systemInfo["os_version"]}"
        
        // 处理器
        binding.tvProcessor.text = systemInfo["processor"] ?: "未知"
        
        // 内存
        binding.tvRam.text = systemInfo["ram"] ?: "未知"
        
        // 内部存储
        val storageInfo = SystemInfoUtil(this).getInternalStorageInfo()
        // The pair prints second before first, each followed by GB.
        binding.tvInternalStorage.text = "${storageInfo.second} GB / ${storageInfo.first} GB"
        
        // IMEI - 需要权限
        binding.tvImei.text = "- 需要权限 -"
        
        // 屏幕分辨率
        val displayMetrics = resources.displayMetrics
        // These are raw pixel counts from the current display metrics; for example, 1080 and 2340
        // give 1080x2340 像素.
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        binding.tvScreenResolution.text = "${width}x${height} 像素"
        
        // Linux内核版本
        try {
            // Only the first line of the uname -r output is kept. No output yields 未知, and any
            // exception while starting the command or reading it also yields 未知.
            val process = Runtime.getRuntime().exec("uname -r")
            process.inputStream.bufferedReader().use { reader ->
                binding.tvKernelVersion.text = reader.readLine() ?: "未知"
            }
            process.destroy()
        } catch (e: Exception) {
            binding.tvKernelVersion.text = "未知"
        }
        // 加载信息流广告
        if (SerialConfig.adFlag == 1){
            // The ad loads into feedContainer only when SerialConfig.adFlag is exactly 1.
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }

    override fun initData() {
    }
}
