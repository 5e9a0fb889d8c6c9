/*
 * Shows a menu of cards, and a click on each card opens another activity, a system settings screen
 * or the system file picker. onViewCreated calls initView and then initData, and initView wires
 * every card in setClickListeners. The tool cards check SerialConfig.adFlag first. When it equals
 * 1, the click goes through showPop, which shows a confirm dialog, requests a reward ad and starts
 * the tool only from the ad's onSuccess callback. Intents for system screens are wrapped in
 * try/catch, so a device without a matching handler shows a toast instead of crashing.
 */
package com.renbera.aiwanji.navigation

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.renbera.aiwanji.R
import com.renbera.aiwanji.SerialConfig
import com.renbera.aiwanji.ad.AdUtil
import com.renbera.aiwanji.base.EngineFragment
import com.renbera.aiwanji.base.throttleClick
import com.renbera.aiwanji.databinding.FragmentClassBinding
import com.renbera.aiwanji.dial.CustomDialog
import com.renbera.aiwanji.homepage.HomePageFragment

/**
 * 分类页面
 */
class ClassFragment : EngineFragment<FragmentClassBinding>(R.layout.fragment_class) {

    /**
     * Listeners are attached here, once the fragment's view exists, because every card is reached
     * through the view binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    // 点击事件
    override fun initView() {
        setClickListeners()
    }

    private fun setClickListeners() {
        // 设备检测
        binding.cardMonitor.setOnClickListener {
            AssistantActivity.start(requireActivity())
        }

        // 机身信息 - 跳转到详情页
        binding.cardDeviceInfo.throttleClick {
            DeviceInfoActivity.start(requireActivity())
        }

        // 屏幕调节
        binding.cardScreenAdjust.setOnClickListener {
            navigateToSystemSettings(android.provider.Settings.ACTION_DISPLAY_SETTINGS)
        }

        // 系统设置
        binding.cardSystemSettings.setOnClickListener {
            navigateToSystemSettings(android.provider.Settings.ACTION_SETTINGS)
        }

        // 电量管理
        binding.cardBatteryManagement.setOnClickListener {
            navigateToSystemSettings(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS)
        }

        // 应用管理
        binding.cardAppManagement.setOnClickListener {
            navigateToSystemSettings(android.provider.Settings.ACTION_APPLICATION_SETTINGS)
        }

        // 处理器
        binding.cardProcessor.setOnClickListener {
            ProcessorInfoActivity.start(requireActivity())
        }


        // 文件管理 - 跳转到系统文件管理器
        binding.cardFileMedia.setOnClickListener {
            navigateToFileManager()
        }

        // AI工具与设备能力 点击事件
        // 功能推荐
        binding.cardFeatureRecommend.setOnClickListener {
            FeatureRecommendActivity.start(requireActivity())
        }
        binding.cardMyFavorite.setOnClickListener {
            AppStorageActivity.start(requireActivity())
        }

        binding.tvMore.setOnClickListener {
        }


        // AI 文本处理
        binding.cardTextProcessing.setOnClickListener {
            // Ad gate: an adFlag of 1 sends the launch through the reward-ad dialog, and any other
            // value, such as 0, opens the tool at once. The next five tool cards repeat this
            // pattern.
            if (SerialConfig.adFlag == 1) {
                showPop { TextProcessingActivity.start(requireActivity()) }
            } else {
                TextProcessingActivity.start(requireActivity())
            }
        }
        // 测量尺
        binding.cardRuler.setOnClickListener {
            if (SerialConfig.adFlag == 1) {
                showPop { RulerActivity.start(requireActivity()) }
            } else {
                RulerActivity.start(requireActivity())
            }
        }
        // 单位换算
        binding.cardUnitConversion.throttleClick {
            if (SerialConfig.adFlag == 1) {
                showPop{ UnitConversionActivity.start(requireActivity())}
            } else {
                UnitConversionActivity.start(requireActivity())

            }
        }
        // 随机数生成器
        binding.cardRandomGenerator.setOnClickListener {
            if (SerialConfig.adFlag == 1) {
                showPop { RandomGeneratorActivity.start(requireActivity()) }
            } else {
                RandomGeneratorActivity.start(requireActivity())
            }
        }
        // 营销号生成
        binding.cardAdGenerator.setOnClickListener {
            if (SerialConfig.adFlag == 1) {
                showPop { AdGeneratorActivity.start(requireActivity()) }
            } else {
                AdGeneratorActivity.start(requireActivity())
            }
        }
        // 时间戳转换
        binding.cardTimestampConverter.throttleClick {
            // The block after showPop is its trailing lambda and forms the whole if branch, so the
            // else still pairs with the adFlag check.
            if (SerialConfig.adFlag == 1) showPop {
                TimestampConverterActivity.start(requireActivity())
            }
            else {
                TimestampConverterActivity.start(requireActivity())
            }
        }

        // 应用/关于
        binding.cardAppAbout.setOnClickListener {
            // This card passes requireContext(), while the other cards pass requireActivity().
            AppListActivity.start(requireContext())
        }
    }

    /**
     * 显示 Toast 消息
     */
    private fun showToast(message: String) {
        // requireContext() throws if the fragment is no longer attached, so this is only called
        // from click handlers while the view is alive.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 导航到设备监控页面（HomePageFragment）
     */
    private fun navigateToDeviceMonitor() {
        navigateToFragment(HomePageFragment())
    }

    /**
     * 导航到指定 Fragment
     */
    private fun navigateToFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .commit()
    }

    /**
     * 导航到系统设置页面
     */
    private fun navigateToSystemSettings(action: String) {
        // startActivity throws ActivityNotFoundException when no app handles the action, and some
        // actions such as the battery saver settings are not on every device. The catch turns this
        // into a toast.
        try {
            val intent = Intent(action)
            startActivity(intent)
        } catch (e: Exception) {
            // 如果跳转失败，显示提示
            showToast("无法打开系统设置")
        }
    }

    /**
     * 导航到系统文件管理器
     */
    private fun navigateToFileManager() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // 如果跳转失败，显示提示
            showToast("无法打开文件管理器")
        }
    }


    /**
     * 初始化数据
     */
    override fun initData() {
    }

    /**
     * 显示观看激励视频广告解锁功能的提示弹窗
     */
    private fun showPop(onConfirm: (() -> Unit)? = null) {
        // 使用 nullable 类型，允许不传递回调
        val customDialog = CustomDialog(
            requireActivity(),
            R.style.customDialog,
            R.layout.medium_pop_with_title
        ).apply {
            show()
            val cancel = findViewById<TextView>(R.id.cancel)
            val ok = findViewById<TextView>(R.id.ok)
            val tvContent = findViewById<TextView>(R.id.tv_content)
            // ColorDrawable(0) is fully transparent, so only the layout's own background is
            // visible behind the dialog content.
            window?.setBackgroundDrawable(ColorDrawable(0))
            findViewById<TextView>(R.id.tv_title).text = "系统提示"
            tvContent.text = "观看视频广告解锁此功能"
            ok.text = "确定"
            cancel.text = "取消"
            // The dialog is dismissed before the ad request. onConfirm runs only inside onSuccess,
            // so when the ad fails the tool stays closed.
            ok.setOnClickListener {
                this@apply.dismiss()
                AdUtil.requestRewardAd(requireActivity(),"YOUR_REWARD_AD_ID",object :AdUtil.AdListener{
                    override fun onSuccess() {
                        onConfirm?.invoke()
                    }

                    override fun onFailure() {

                    }

                })
            }
            // Cancel only dismisses the dialog, and onConfirm is never invoked on this path.
            cancel.setOnClickListener {
                this@apply.dismiss()
            }
        }
    }
}
