/*
 * Hosts three pages in a ViewPager under a row of tab TextViews and defines two of those pages.
 * Tapping tab i moves the pager to page i, and every page change recolors the tabs.
 * FloatingFragment mirrors its switches, font size and position radio group to the
 * floating_settings prefs. It also starts or stops the two overlay services and sends a running
 * one UPDATE_SETTINGS when it must reread. Turning an overlay on first goes through the
 * overlay-permission settings screen when that permission is missing. AccessibilityFragment keeps
 * a media-button receiver registered while its view exists.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineFragment
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityAssistantBinding
import com.renbera.aiwanji.databinding.FragmentAccessibilityBinding
import com.renbera.aiwanji.databinding.FragmentFloatingBinding
import com.renbera.aiwanji.service.FloatingWindowService
import com.renbera.aiwanji.service.NetworkFloatingService

/**
 * 设备检测：悬浮窗 / 通知栏 / 辅助功能 三个页签
 */
class AssistantActivity : EngineToolbarActivity<ActivityAssistantBinding>(R.layout.activity_assistant) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AssistantActivity::class.java))
        }
    }

    override fun initView() {
        title = "设备检测"
        // The order must match the tab row, because child i of tabLayout selects fragments[i].
        val fragments = listOf<Fragment>(FloatingFragment(), NotificationFragment(), AccessibilityFragment())
        // With this behavior only the visible page reaches resumed; the other pages stop at
        // started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        // Assumes the tab row has one child per page; each click listener captures its own index
        // i.
        for (i in 0 until binding.tabLayout.childCount) {
            binding.tabLayout.getChildAt(i).setOnClickListener { binding.viewPager.currentItem = i }
        }
        // The pager sends no page-change callback for its initial page, so the first tab is
        // colored here.
        selectTab(0)
    }

    override fun initData() {}

    private fun selectTab(position: Int) {
        // Casts each tab child to TextView, so a child of any other type would throw. The selected
        // index gets the first color and every other tab gets the second.
        for (i in 0 until binding.tabLayout.childCount) {
            (binding.tabLayout.getChildAt(i) as TextView).setTextColor(
                Color.parseColor(if (i == position) "#FF2196F3" else "#FF666666")
            )
        }
    }

    /**
     * 悬浮窗设置，全部保存在 floating_settings，悬浮窗运行时以 UPDATE_SETTINGS 通知服务重新读取
     */
    class FloatingFragment : EngineFragment<FragmentFloatingBinding>(R.layout.fragment_floating) {

        /**
         * Assigned in initData, and initView reads it straight away, so initData has to run first.
         */
        private lateinit var prefs: SharedPreferences
        /**
         * The pending switch and action live only for one trip to the settings screen; a second
         * request before the result replaces the first.
         */
        private var pendingSwitch: CompoundButton? = null
        private var pendingAction: (() -> Unit)? = null

        // 从悬浮窗权限设置页返回：已授权则继续开启，否则关回开关
        private val overlayPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The launcher is registered in a property initializer, so registration happens
                // before the fragment is created, as the result API requires. The result code is
                // ignored, and the permission as it stands on return decides. Both pending fields
                // are cleared before acting, so a stale request cannot run later.
                val action = pendingAction
                val button = pendingSwitch
                pendingAction = null
                pendingSwitch = null
                // Unchecking fires that switch's own listener, whose off branch stops the service
                // and saves false.
                if (canDrawOverlays()) action?.invoke() else button?.isChecked = false
            }

        override fun initData() {
            prefs = requireContext().getSharedPreferences("floating_settings", Context.MODE_PRIVATE)
        }

        override fun initView() {
            // One map drives both the restore and the listeners, so a switch added here is
            // restored and saved under its key.
            val metricSwitches = mapOf(
                binding.switchFixed to "fixed_mode",
                binding.switchTime to "time_monitor",
                binding.switchCpu to "switchCpu",
                binding.switchCpuTemp to "switchCpuTemp",
                binding.switchGpu to "switchGpu",
                binding.switchBattery to "switchBattery",
                binding.switchMemory to "switchMemory",
                binding.switchDisplay to "switchDisplay"
            )
            // Maps radio ids to stored values; the restore searches by value, and saving looks up
            // by id.
            val positions = mapOf(
                R.id.radioNetworkTopLeft to "top_left",
                R.id.radioNetworkTopRight to "top_right",
                R.id.radioNetworkBottomLeft to "bottom_left",
                R.id.radioNetworkBottomRight to "bottom_right"
            )

            // 显示已保存的状态
            binding.switchFloating.isChecked = prefs.getBoolean("floating_enabled", false)
            // 14 is the default both here and in changeFontSize, and the two must agree.
            binding.tvFontSize.text = prefs.getInt("font_size", 14).toString()
            metricSwitches.forEach { (switch, key) -> switch.isChecked = prefs.getBoolean(key, false) }
            binding.switchNetworkFloating.isChecked = prefs.getBoolean("network_floating_enabled", false)
            binding.switchNetworkFixed.isChecked = prefs.getBoolean("network_fixed_mode", false)
            val savedPosition = prefs.getString("network_position", "")
            // A stored value that matches none of the four leaves the radio group as the layout
            // sets it.
            positions.entries.find { it.value == savedPosition }?.let { binding.radioGroupNetworkPosition.check(it.key) }

            // Listeners are attached only after the restore above, so setting isChecked there
            // neither starts services nor rewrites prefs.
            binding.switchFloating.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    // Turning this on waits for overlay permission; if the permission is refused,
                    // the launcher unchecks the switch again.
                    withOverlayPermission(button, EnableFloatingAction(this))
                } else {
                    requireContext().stopService(Intent(requireContext(), FloatingWindowService::class.java))
                    saveSettings("floating_enabled", false)
                }
            }
            binding.btnDecreaseFontSize.setOnClickListener { changeFontSize(-1) }
            binding.btnIncreaseFontSize.setOnClickListener { changeFontSize(1) }
            metricSwitches.forEach { (switch, key) ->
                switch.setOnCheckedChangeListener { _, isChecked ->
                    saveSettings(key, isChecked)
                    // Runs after the save, so a running overlay rereads the new value.
                    updateService(binding.switchFloating, FloatingWindowService::class.java)
                }
            }

            binding.switchNetworkFloating.setOnCheckedChangeListener { button, isChecked ->
                val intent = Intent(requireContext(), NetworkFloatingService::class.java)
                if (isChecked) {
                    // When the permission is granted, the service starts and true is saved; when
                    // it is refused, the launcher unchecks the switch and the branch below stops
                    // the service and saves false.
                    withOverlayPermission(button) {
                        requireContext().startService(intent)
                        saveSettings("network_floating_enabled", true)
                    }
                } else {
                    requireContext().stopService(intent)
                    saveSettings("network_floating_enabled", false)
                }
            }
            binding.switchNetworkFixed.setOnCheckedChangeListener { _, isChecked ->
                saveSettings("network_fixed_mode", isChecked)
                // Notifies only the network overlay, and only while its switch is on.
                updateService(binding.switchNetworkFloating, NetworkFloatingService::class.java)
            }
            // checkedId is -1 when the group is cleared; that id is not in positions, so nothing
            // is saved.
            binding.radioGroupNetworkPosition.setOnCheckedChangeListener { _, checkedId ->
                positions[checkedId]?.let {
                    saveSettings("network_position", it)
                    updateService(binding.switchNetworkFloating, NetworkFloatingService::class.java)
                }
            }
        }

        // 字体大小 8sp ~ 30sp
        private fun changeFontSize(delta: Int) {
            // Reads the stored size, not the text. For example, 14 - 1 = 13 is saved and shown,
            // while at 30 a step of +1 gives 31 and the method returns with nothing changed.
            val size = prefs.getInt("font_size", 14) + delta
            if (size < 8 || size > 30) return
            saveSettings("font_size", size)
            binding.tvFontSize.text = size.toString()
            updateService(binding.switchFloating, FloatingWindowService::class.java)
            // The new size goes to both overlays, each only if its switch is on.
            updateService(binding.switchNetworkFloating, NetworkFloatingService::class.java)
        }

        /**
         * Below API 23 the permission is granted at install, so only newer versions check it at
         * runtime.
         */
        private fun canDrawOverlays() =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())

        private fun withOverlayPermission(button: CompoundButton, action: () -> Unit) {
            if (canDrawOverlays()) {
                action()
                return
            }
            pendingSwitch = button
            pendingAction = action
            // Opens this app's own entry on the overlay-permission screen; the launcher callback
            // decides what happens next.
            overlayPermissionLauncher.launch(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName))
            )
        }

        // 只通知正在运行的悬浮窗
        private fun updateService(enabledSwitch: CompoundButton, service: Class<*>) {
            // The switch state stands in for whether the service runs; startService with this
            // action reaches onStartCommand of a service that is already running.
            if (enabledSwitch.isChecked) {
                requireContext().startService(Intent(requireContext(), service).setAction("UPDATE_SETTINGS"))
            }
        }

        fun startFloatingService() {
            // Starts FloatingWindowService with a plain intent that carries no action, unlike the
            // UPDATE_SETTINGS intents.
            requireContext().startService(Intent(requireContext(), FloatingWindowService::class.java))
        }

        fun saveSettings(key: String, value: Any) {
            val editor = prefs.edit()
            // Boolean and Int values keep their type; any other value, such as the position
            // strings, is stored through toString.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                else -> editor.putString(key, value.toString())
            }
            // apply updates the in-memory prefs at once and writes to disk in the background, so a
            // read right after sees the value.
            editor.apply()
        }
    }

    /**
     * 音量键切歌：本页存在期间接收 ACTION_MEDIA_BUTTON
     */
    class AccessibilityFragment : EngineFragment<FragmentAccessibilityBinding>(R.layout.fragment_accessibility) {

        /**
         * The view handed to VolumeKeyReceiver: a long-press flag and a context, both read through
         * getters.
         */
        interface VolumeKeyListener {
            val isLongPress: Boolean
            val context: Context?
        }

        /**
         * Public and mutable; the listener reads it on every access, so changes reach the receiver
         * without registering it again.
         */
        var isLongPress = false
        private var volumeKeyReceiver: VolumeKeyReceiver? = null

        // Kotlin forbids a class to inherit its own nested interface, so the fragment hands out this view of itself
        private val volumeKeyListener = object : VolumeKeyListener {
            // Reads the fragment's field on each access instead of copying it once.
            override val isLongPress get() = this@AccessibilityFragment.isLongPress
            // Fragment.context is null once the fragment is detached, which is why the type is
            // nullable.
            override val context get() = this@AccessibilityFragment.context
        }

        override fun initData() {}

        override fun initView() {
            val receiver = VolumeKeyReceiver(volumeKeyListener)
            // ContextCompat.registerReceiver requires an export flag; EXPORTED lets broadcasts
            // from other apps reach this receiver.
            ContextCompat.registerReceiver(
                requireContext(), receiver, IntentFilter(Intent.ACTION_MEDIA_BUTTON), ContextCompat.RECEIVER_EXPORTED
            )
            // Kept so that onDestroyView can unregister this exact instance.
            volumeKeyReceiver = receiver
        }

        override fun onDestroyView() {
            // Registration follows the view: it is made in initView and removed here. The field is
            // then set to null, so a second call cannot unregister twice, which would throw.
            volumeKeyReceiver?.let { requireContext().unregisterReceiver(it) }
            volumeKeyReceiver = null
            // super runs last, after the receiver has been removed.
            super.onDestroyView()
        }
    }
}
