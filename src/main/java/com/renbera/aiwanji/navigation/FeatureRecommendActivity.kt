/*
 * Serves as a menu of small tools. initView styles the status bar, sets the title and wires each
 * card in the layout to one tool page. Every card is registered through throttleClick and just
 * calls the target activity's start with this activity as context. No data passes between pages,
 * and initData does nothing.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import androidx.core.content.ContextCompat
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.base.throttleClick
import com.renbera.aiwanji.databinding.ActivityFeatureRecommendBinding

/**
 * 功能推荐页面 - 一些实用的小工具
 */
class FeatureRecommendActivity : EngineToolbarActivity<ActivityFeatureRecommendBinding>(R.layout.activity_feature_recommend) {

    companion object {
        /**
         * Builds a bare launch Intent with no extras, so callers only need a Context.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FeatureRecommendActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // 沉浸状态栏
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        
        // 设置标题
        title = "功能推荐"
        
        // 设置点击事件监听
        setupClickListeners()
    }

    /**
     * This is empty because the page has nothing to load; all wiring happens in initView.
     */
    override fun initData() {
    }
    
    /** 设置点击事件监听 */
    private fun setupClickListeners() {
        // 设备信息
        binding.cardDeviceInfo.throttleClick {
            // 跳转到设备信息详情页
            DeviceInfoActivity.start(this@FeatureRecommendActivity)
        }
        
        // 文本处理工具
        binding.cardTextProcessing.throttleClick {
            // The qualified this hands the activity itself to start, rather than whatever receiver
            // the click lambda has.
            TextProcessingActivity.start(this@FeatureRecommendActivity)
        }
        
        // 直尺
        binding.cardRuler.throttleClick {
            RulerActivity.start(this@FeatureRecommendActivity)
        }
        
        // 随机数生成器
        binding.cardRandomGenerator.throttleClick {
             RandomGeneratorActivity.start(this@FeatureRecommendActivity)
        }
        
        // 单位换算
        binding.cardUnitConversion.throttleClick {
             UnitConversionActivity.start(this@FeatureRecommendActivity)
        }
        
        // 时间戳转换器
        binding.cardTimestampConverter.throttleClick {
             TimestampConverterActivity.start(this@FeatureRecommendActivity)
        }
        
        // 处理器信息
        binding.cardProcessor.throttleClick {
             ProcessorInfoActivity.start(this@FeatureRecommendActivity)
        }
        
        // 广告生成器
        binding.cardAdGenerator.throttleClick {
             // Adding a tool means adding a card to the layout's binding and another throttleClick
             // block like these.
             AdGeneratorActivity.start(this@FeatureRecommendActivity)
        }
    }
}
