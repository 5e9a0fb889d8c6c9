/*
 * Shows a ruler screen. A spinner picks the unit, a switch picks horizontal or vertical layout,
 * and a dialog sets a calibration factor. Each control writes its value straight into rulerView;
 * the spinner and switch then call invalidate so the view redraws. The calibration dialog
 * pre-fills the factor saved under "ruler_prefs" and passes the confirmed number to
 * rulerView.setCalibrationFactor. This activity only reads that preference and never writes it.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityRulerBinding

/**
 * 尺子页面：支持标尺类型选择、横向/纵向显示和标尺校准
 */
class RulerActivity : EngineToolbarActivity<ActivityRulerBinding>(R.layout.activity_ruler) {

    /**
     * The spinner position becomes rulerView.rulerType, so the list order defines the mapping: 0
     * is centimetres and 1 is inches. Reordering this list changes which type each index selects.
     */
    private val rulerTypes = listOf("厘米", "英寸") // 定义标尺类型列表

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RulerActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // 状态栏设置
        statusBarColor(
            ContextCompat.getColor(
                this,
                android.R.color.transparent
            )
        )
        darkMode(true)

        setTitle("尺子")

        // 初始化标尺类型选择器
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, rulerTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRulerType.adapter = adapter

        // 监听选择器事件
        binding.spinnerRulerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is passed as is, with no mapping, which is why the order of
                // rulerTypes matters.
                binding.rulerView.rulerType = position // 更新标尺类型
                // Asks the view to redraw so the new unit shows on screen.
                binding.rulerView.invalidate() // 刷新视图
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 不需要处理
            }
        }

        // 监听横向/纵向切换
        binding.switchOrientation.setOnCheckedChangeListener { _, isChecked ->
            binding.rulerView.isVertical = isChecked
            // Checked means vertical. Each change asks for a redraw so the new orientation
            // appears.
            binding.rulerView.invalidate()
        }

        // 监听校准按钮
        binding.btnCalibrate.setOnClickListener {
            showCalibrateDialog()
        }
    }

    override fun initData() {
        // 初始化数据逻辑（当前无需处理）
    }

    /**
     * 显示校准对话框
     */
    private fun showCalibrateDialog() {
        // Inflating with a null parent is acceptable here because the AlertDialog provides the
        // container through setView.
        val dialogView = layoutInflater.inflate(R.layout.dialog_calibrate_ruler, null)
        val etCalibration = dialogView.findViewById<EditText>(R.id.etCalibration)

        // 预填已保存的校准因子，默认为 1.0
        val prefs = getSharedPreferences("ruler_prefs", Context.MODE_PRIVATE)
        // If no factor has been saved, getFloat returns 1.0f, so the field shows "1.0".
        etCalibration.setText(prefs.getFloat("calibration_factor", 1.0f).toString())

        AlertDialog.Builder(this)
            .setView(dialogView)
            .setTitle("校准尺子")
            .setMessage("请输入一个校准因子。如果尺子测量结果比实际长，请减小该值；如果比实际短，请增大该值。")
            .setPositiveButton("确定") { _, _ ->
                val factor = etCalibration.text.toString().toFloatOrNull() ?: 1.0f
                // Blank or non-numeric input such as "abc" makes toFloatOrNull return null, which
                // falls back to 1.0. Any number that parses, including 0 or a negative value, is
                // passed on as is. Cancel leaves the view unchanged.
                binding.rulerView.setCalibrationFactor(factor)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
