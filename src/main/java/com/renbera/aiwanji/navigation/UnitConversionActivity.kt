/*
 * Converts a number typed by the user between units of one chosen category, then shows the result
 * and a short formula below it. Picking a category stores it in currentUnitType and rebuilds both
 * unit spinners from that category's table. After that, edits to the input field and changes in
 * either unit spinner call convert, which reads the text, the two unit names and currentUnitType,
 * hands them to a per-category function and writes the result and formula views. Length, weight,
 * area, volume and speed use linear factors relative to one base unit per category, while
 * temperature goes through Kelvin with offsets. The category strings in unitTypes must match every
 * when branch exactly, or conversion yields 0.0 and the unit lists come out empty.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.aiwanji.R
import com.renbera.aiwanji.base.EngineToolbarActivity
import com.renbera.aiwanji.databinding.ActivityUnitConversionBinding

import java.text.DecimalFormat

/**
 * 单位转换器界面
 * 实现各种单位转换功能，包括长度、重量、温度、面积等
 */
class UnitConversionActivity : EngineToolbarActivity<ActivityUnitConversionBinding>(R.layout.activity_unit_conversion) {
    
    // 用于避免循环更新的标志
    private var isUpdating = false
    
    // 小数格式化
    private val decimalFormat = DecimalFormat("#.#####")
    
    // 单位转换常量
    // 长度单位转换（以米为基准）
    private val lengthUnits = mapOf(
        "米" to 1.0,
        "厘米" to 0.01,
        "毫米" to 0.001,
        "千米" to 1000.0,
        "英寸" to 0.0254,
        "英尺" to 0.3048,
        "码" to 0.9144,
        "英里" to 1609.344
    )
    
    // 重量单位转换（以克为基准）
    private val weightUnits = mapOf(
        "克" to 1.0,
        "千克" to 1000.0,
        "毫克" to 0.001,
        "吨" to 1000000.0,
        "磅" to 453.59237,
        "盎司" to 28.349523125,
        "斤" to 500.0
    )
    
    // 面积单位转换（以平方米为基准）
    private val areaUnits = mapOf(
        "平方米" to 1.0,
        "平方厘米" to 0.0001,
        "平方千米" to 1000000.0,
        "公顷" to 10000.0,
        "亩" to 666.6667,
        "平方英尺" to 0.09290304,
        "平方英寸" to 0.00064516,
        "平方码" to 0.83612736
    )
    
    // 体积单位转换（以立方米为基准）
    private val volumeUnits = mapOf(
        "立方米" to 1.0,
        "立方厘米" to 0.000001,
        "升" to 0.001,
        "毫升" to 0.000001,
        "加仑(美)" to 0.00378541,
        "加仑(英)" to 0.00454609,
        "立方英尺" to 0.0283168,
        "立方英寸" to 0.0000163871
    )
    
    // 温度单位（特殊处理，不使用线性转换）
    private val temperatureUnits = listOf("摄氏度", "华氏度", "开尔文")
    
    // 速度单位转换（以米/秒为基准）
    private val speedUnits = mapOf(
        "米/秒" to 1.0,
        "千米/时" to 0.2777777778,
        "英里/时" to 0.44704,
        "英尺/秒" to 0.3048,
        "节" to 0.5144444444
    )
    
    // 当前单位类型
    private var currentUnitType = "长度"
    
    // 单位类型列表
    private val unitTypes = listOf("长度", "重量", "面积", "体积", "温度", "速度")
    
    /**
     * The unit spinners are filled only by the category listener set up here, so no unit list
     * exists until a category selection is reported.
     */
    override fun initView() {
        // 设置状态栏颜色
        statusBarColor(ContextCompat.getColor(this, android.R.color.transparent))
        darkMode(true)
        // 设置标题
        setTitle("单位转换")
        
        // 初始化单位类型选择器
        val unitTypeAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, unitTypes)
        unitTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerUnitType.adapter = unitTypeAdapter
        
        binding.spinnerUnitType.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes unitTypes because the adapter was built from that same list, so
                // both stay in the same order.
                currentUnitType = unitTypes[position]
                // Each category change replaces both unit adapters and their listeners, so the
                // previous from and to choices are lost.
                updateUnitSpinners()
            }
            
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                // 不做任何操作
            }
        }
        
        // 初始化输入框监听
        binding.etValue.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Conversion runs only for non-empty text and only while convert is not running;
                // clearing the field leaves the last result and formula on screen, because nothing
                // resets them here.
                if (!isUpdating && s != null && s.isNotEmpty()) {
                    convert()
                }
            }
        })
        
        // 默认选择长度单位类型
        binding.spinnerUnitType.setSelection(0)
    }
    
    /**
     * 更新单位选择下拉框
     */
    private fun updateUnitSpinners() {
        // Temperature has no factor table, so its name list is used directly; a category without a
        // branch gets an empty list.
        val units = when (currentUnitType) {
            "长度" -> lengthUnits.keys.toList()
            "重量" -> weightUnits.keys.toList()
            "面积" -> areaUnits.keys.toList()
            "体积" -> volumeUnits.keys.toList()
            "温度" -> temperatureUnits
            "速度" -> speedUnits.keys.toList()
            else -> emptyList()
        }
        
        // 设置源单位选择器
        val fromAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, units)
        fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFromUnit.adapter = fromAdapter
        
        // 设置目标单位选择器
        val toAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, units)
        toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerToUnit.adapter = toAdapter
        
        // 默认选中第二个单位，避免源单位和目标单位相同
        if (units.size > 1) {
            // The from spinner stays at index 0 and the to spinner moves to index 1, for example 米
            // to 厘米 for length, so a fresh category starts with two different units.
            binding.spinnerToUnit.setSelection(1)
        }
        
        // 设置源单位选择监听
        binding.spinnerFromUnit.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Both unit listeners recompute only when the field has text; with an empty field
                // the result views stay as they were.
                if (!binding.etValue.text.isNullOrEmpty()) {
                    convert()
                }
            }
            
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                // 不做任何操作
            }
        }
        
        // 设置目标单位选择监听
        binding.spinnerToUnit.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!binding.etValue.text.isNullOrEmpty()) {
                    convert()
                }
            }
            
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                // 不做任何操作
            }
        }
    }
    
    /**
     * 执行单位转换
     */
    private fun convert() {
        // isUpdating is true only while convert runs, and afterTextChanged ignores text changes in
        // that window. It is reset at the end on both the success path and the error path, because
        // the catch handles every Exception.
        isUpdating = true
        
        try {
            val valueStr = binding.etValue.text.toString()
            val value = valueStr.toDouble()
            
            // The spinner display names double as keys into the factor maps and the temperature
            // branches.
            val fromUnit = binding.spinnerFromUnit.selectedItem.toString()
            val toUnit = binding.spinnerToUnit.selectedItem.toString()
            
            // For example, 100 摄氏度 to 华氏度 goes through Kelvin as 373.15, then (373.15 − 273.15) ×
            // 9/5 + 32 = 212.
            val result = when (currentUnitType) {
                "长度" -> convertLength(value, fromUnit, toUnit)
                "重量" -> convertWeight(value, fromUnit, toUnit)
                "面积" -> convertArea(value, fromUnit, toUnit)
                "体积" -> convertVolume(value, fromUnit, toUnit)
                "温度" -> convertTemperature(value, fromUnit, toUnit)
                "速度" -> convertSpeed(value, fromUnit, toUnit)
                else -> 0.0
            }
            
            // 显示结果
            binding.tvResult.text = "${decimalFormat.format(result)} $toUnit"
            
            // 显示公式
            binding.tvFormula.text = getConversionFormula(value, fromUnit, toUnit, result)
            
        } catch (e: Exception) {
            binding.tvResult.text = "计算错误"
            binding.tvFormula.text = ""
        }
        
        isUpdating = false
    }
    
    /**
     * 长度单位转换
     */
    private fun convertLength(value: Double, fromUnit: String, toUnit: String): Double {
        // Each factor is the unit's size in metres, so value × from / to passes through metres.
        // For example, 2 英尺 to 英寸 is 2 × 0.3048 / 0.0254 = 24. A name missing from the map falls
        // back to 1.0 and is treated as the base unit.
        val fromFactor = lengthUnits[fromUnit] ?: 1.0
        val toFactor = lengthUnits[toUnit] ?: 1.0
        return value * fromFactor / toFactor
    }
    
    /**
     * 重量单位转换
     */
    private fun convertWeight(value: Double, fromUnit: String, toUnit: String): Double {
        // Same scheme with grams as the base: 3 斤 to 千克 is 3 × 500 / 1000 = 1.5.
        val fromFactor = weightUnits[fromUnit] ?: 1.0
        val toFactor = weightUnits[toUnit] ?: 1.0
        return value * fromFactor / toFactor
    }
    
    /**
     * 面积单位转换
     */
    private fun convertArea(value: Double, fromUnit: String, toUnit: String): Double {
        // Square metres are the base: 1 公顷 to 亩 is 10000 / 666.6667 ≈ 15.
        val fromFactor = areaUnits[fromUnit] ?: 1.0
        val toFactor = areaUnits[toUnit] ?: 1.0
        return value * fromFactor / toFactor
    }
    
    /**
     * 体积单位转换
     */
    private fun convertVolume(value: Double, fromUnit: String, toUnit: String): Double {
        // Cubic metres are the base: 升 to 毫升 gives 0.001 / 0.000001 = 1000.
        val fromFactor = volumeUnits[fromUnit] ?: 1.0
        val toFactor = volumeUnits[toUnit] ?: 1.0
        return value * fromFactor / toFactor
    }
    
    /**
     * 温度单位转换
     */
    private fun convertTemperature(value: Double, fromUnit: String, toUnit: String): Double {
        // 先转换为开尔文（基准）
        val kelvin = when (fromUnit) {
            "摄氏度" -> value + 273.15
            "华氏度" -> (value - 32) * 5 / 9 + 273.15
            "开尔文" -> value
            else -> value
        }
        
        // 从开尔文转换为目标单位
        return when (toUnit) {
            "摄氏度" -> kelvin - 273.15
            "华氏度" -> (kelvin - 273.15) * 9 / 5 + 32
            "开尔文" -> kelvin
            else -> kelvin
        }
    }
    
    /**
     * 速度单位转换
     */
    private fun convertSpeed(value: Double, fromUnit: String, toUnit: String): Double {
        // Metres per second are the base: 36 千米/时 to 米/秒 is 36 × 0.2777777778 ≈ 10.
        val fromFactor = speedUnits[fromUnit] ?: 1.0
        val toFactor = speedUnits[toUnit] ?: 1.0
        return value * fromFactor / toFactor
    }
    
    /**
     * 获取转换公式说明
     */
    private fun getConversionFormula(
        inputValue: Double,
        fromUnit: String,
        toUnit: String,
        result: Double
    ): String {
        // Temperature uses offsets rather than a single factor, so each of the six ordered pairs
        // of distinct units has its own written formula, and same-unit pairs fall to the else
        // form. inputValue is interpolated as a Double, so a typed 5 appears as 5.0, while the
        // result goes through decimalFormat.
        if (currentUnitType == "温度") {
            return when {
                fromUnit == "摄氏度" && toUnit == "华氏度" ->
                    "$inputValue °C = $inputValue × 9/5 + 32 = ${decimalFormat.format(result)} °F"
                fromUnit == "华氏度" && toUnit == "摄氏度" ->
                    "$inputValue °F = ($inputValue - 32) × 5/9 = ${decimalFormat.format(result)} °C"
                fromUnit == "摄氏度" && toUnit == "开尔文" ->
                    "$inputValue °C = $inputValue + 273.15 = ${decimalFormat.format(result)} K"
                fromUnit == "开尔文" && toUnit == "摄氏度" ->
                    "$inputValue K = $inputValue - 273.15 = ${decimalFormat.format(result)} °C"
                fromUnit == "华氏度" && toUnit == "开尔文" ->
                    "$inputValue °F = ($inputValue - 32) × 5/9 + 273.15 = ${decimalFormat.format(result)} K"
                fromUnit == "开尔文" && toUnit == "华氏度" ->
                    "$inputValue K = ($inputValue - 273.15) × 9/5 + 32 = ${decimalFormat.format(result)} °F"
                else -> "$inputValue $fromUnit = ${decimalFormat.format(result)} $toUnit"
            }
        } else {
            val units = when (currentUnitType) {
                "长度" -> lengthUnits
                "重量" -> weightUnits
                "面积" -> areaUnits
                "体积" -> volumeUnits
                "速度" -> speedUnits
                else -> null
            }
            
            // factor is toFactor / fromFactor, the inverse of the multiplier the convert functions
            // use, which is why the text prints 1 / factor. For 5 千米 to 米, factor is 0.001 and the
            // formula reads 5.0 千米 × 1000 = 5000 米.
            val factor = if (units != null) {
                val toFactor = units[toUnit] ?: 1.0
                val fromFactor = units[fromUnit] ?: 1.0
                toFactor / fromFactor
            } else 1.0
            
            // A factor of exactly 1.0 means the two units have equal size, such as the same unit
            // twice or 立方厘米 and 毫升, and then the multiplier is left out. decimalFormat "#.#####"
            // keeps at most five fraction digits and drops trailing zeros, so 1/3 shows as
            // 0.33333.
            return if (factor == 1.0) {
                "$inputValue $fromUnit = ${decimalFormat.format(result)} $toUnit"
            } else {
                "$inputValue $fromUnit × ${decimalFormat.format(1 / factor)} = ${decimalFormat.format(result)} $toUnit"
            }
        }
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {

    }
    
    /**
     * start launches the screen with a plain intent carrying no extras, so the category always
     * starts from the spinner's first entry.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, UnitConversionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
