/*
 * Builds the unit conversion screen for each case, then picks the unit type and the from and to
 * units by their spinner labels and types a value. Result and formula texts update as the value
 * changes, with no button, and are read right after. The type is chosen before the units because
 * the unit lists depend on it, as the temperature units only become choosable after 温度 is picked.
 */
package com.renbera.aiwanji.navigation

import android.os.Looper
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnitConversionActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Spinner.choose(name: String) {
        // This matches the exact label. first() throws if the label is not in the current list.
        setSelection((0 until adapter.count).first { adapter.getItem(it) == name })
        // Spinner selection callbacks are posted, so idling lets the activity react before the
        // next step.
        idle()
    }

    private fun convert(type: String, from: String, to: String, value: String): UnitConversionActivity {
        val activity = Robolectric.buildActivity(UnitConversionActivity::class.java).setup().get()
        idle()
        val b = activity.binding
        b.spinnerUnitType.choose(type)
        b.spinnerFromUnit.choose(from)
        b.spinnerToUnit.choose(to)
        b.etValue.setText(value)
        return activity
    }

    @Test
    fun feetToMetresShowsResultAndFormula() {
        val activity = convert("长度", "英尺", "米", "2")
        assertEquals("单位转换", activity.actionbar.actionTitle.text.toString())
        assertEquals("0.6096 米", activity.binding.tvResult.text.toString())
        // 2 × 0.3048 = 0.6096. The input shows as a Double ("2.0"), while the result drops
        // trailing zeros.
        assertEquals("2.0 英尺 × 0.3048 = 0.6096 米", activity.binding.tvFormula.text.toString())
    }

    @Test
    fun celsiusToFahrenheit() {
        val b = convert("温度", "摄氏度", "华氏度", "100").binding
        assertEquals("212 华氏度", b.tvResult.text.toString())
        // 100 × 9/5 + 32 = 212. Celsius to Fahrenheit has its own formula text, not a multiplier.
        assertEquals("100.0 °C = 100.0 × 9/5 + 32 = 212 °F", b.tvFormula.text.toString())
    }

    @Test
    fun badNumberShowsCalculationError() {
        val b = convert("长度", "米", "厘米", "1.5").binding
        // 1.5 m × 100 = 150 cm.
        assertEquals("150 厘米", b.tvResult.text.toString())
        b.etValue.setText("-")
        // "-" does not parse as a number, so the result shows an error and the formula is cleared.
        assertEquals("计算错误", b.tvResult.text.toString())
        assertEquals("", b.tvFormula.text.toString())
    }

    @Test
    fun unitChangeReconvertsAndSameUnitHasNoMultiplier() {
        val b = convert("重量", "千克", "斤", "3").binding
        // Three 千克 give 6 斤, a factor of 2 in this test.
        assertEquals("6 斤", b.tvResult.text.toString())
        b.spinnerToUnit.choose("千克")
        assertEquals("3 千克", b.tvResult.text.toString())
        // When the from and to units are the same, the formula shows no multiplier.
        assertEquals("3.0 千克 = 3 千克", b.tvFormula.text.toString())
        // Temperature pairs other than °C → °F have their own formula text.
        b.spinnerUnitType.choose("温度")
        b.spinnerFromUnit.choose("华氏度")
        b.spinnerToUnit.choose("开尔文")
        b.etValue.setText("32")
        assertEquals("273.15 开尔文", b.tvResult.text.toString())
        // (32 − 32) × 5/9 + 273.15 = 273.15 K.
        assertEquals("32.0 °F = (32.0 - 32) × 5/9 + 273.15 = 273.15 K", b.tvFormula.text.toString())
    }
}
