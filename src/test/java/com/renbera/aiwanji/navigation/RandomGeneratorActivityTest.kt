/*
 * Drives the random generator screen through its view binding and checks the result text, the
 * result card's visibility and the toasts. The `generate` helper fills min, max and count, clicks
 * generate, drains the main looper and returns the result text. `items` splits that text on ", "
 * so tests can sort or parse the values. Tests pick a mode or the duplicate switch before calling
 * `generate`. The last test checks that copy and reset work on the same form state.
 */
package com.renbera.aiwanji.navigation

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RandomGeneratorActivityTest {

    /**
     * JUnit makes a new test-class instance per test method, so each test gets its own activity,
     * already taken through create, start and resume by setup().
     */
    private val activity = Robolectric.buildActivity(RandomGeneratorActivity::class.java).setup().get()
    private val b = activity.binding

    private fun generate(min: String, max: String, count: String): String {
        b.etMinValue.setText(min)
        b.etMaxValue.setText(max)
        b.etCount.setText(count)
        b.btnGenerate.performClick()
        // Idling runs work posted to the main thread, such as toasts and view updates, before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle()
        return b.tvResult.text.toString()
    }

    /**
     * Each mode except password is read as a list joined by ", ". The password is checked as one
     * string.
     */
    private fun items(text: String) = text.split(", ")

    @Test
    fun fiveOfOneToFiveWithoutDuplicatesGivesEachOnce() {
        assertEquals("随机数生成", activity.actionbar.actionTitle.text.toString())
        val result = generate("1", "5", "5")
        // Order is random, so the values are sorted. Five distinct values drawn from the five in
        // 1..5 must be each value exactly once.
        assertEquals(listOf(1, 2, 3, 4, 5), items(result).map { it.toInt() }.sorted())
        assertEquals(View.VISIBLE, b.resultCard.visibility)
    }

    @Test
    fun minGreaterThanMaxToasts() {
        generate("9", "1", "1")
        assertEquals("最小值不能大于最大值", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.resultCard.visibility)
    }

    @Test
    fun otherInputErrorsToastAndDuplicatesLiftTheRangeLimit() {
        // Zero is rejected because the count must be positive.
        generate("1", "10", "0")
        assertEquals("请输入正数的数量", ShadowToast.getTextOfLatestToast())
        // The range 1..3 holds only 3 values and duplicates are off by default, so asking for 4 is
        // rejected.
        generate("1", "3", "4")
        assertEquals("不允许重复时，可选范围必须大于等于生成数量", ShadowToast.getTextOfLatestToast())
        generate("", "3", "4")
        // Only the prefix is fixed, so only the start of the toast is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("输入参数有误"))
        assertEquals(View.GONE, b.resultCard.visibility)

        // With duplicates on, the same request for 4 values from 1..3 is accepted. Values then
        // repeat and stay inside the range.
        b.switchDuplicate.isChecked = true
        val numbers = items(generate("1", "3", "4")).map { it.toInt() }
        assertEquals(4, numbers.size)
        assertTrue(numbers.all { it in 1..3 })
    }

    @Test
    fun eachModeGivesItsKind() {
        b.rbLetters.isChecked = true
        // Min and max do not bound letters: with a count of 26 and no duplicates, each letter A to
        // Z comes out once.
        assertEquals(('A'..'Z').map { it.toString() }, items(generate("1", "100", "26")).sorted())
        b.rbPassword.isChecked = true
        val password = generate("1", "100", "12")
        assertEquals(12, password.length)
        b.rbDice.isChecked = true
        // Thirty dice values cannot all be distinct within 1..6, so the test expects dice not to
        // be held to the no-duplicate rule or to max 100.
        assertTrue(items(generate("1", "100", "30")).all { it.toInt() in 1..6 })
        b.rbCoin.isChecked = true
        val flips = items(generate("1", "100", "10"))
        assertEquals(10, flips.size)
        assertTrue(flips.all { it == "正面" || it == "反面" })
    }

    @Test
    fun copyThenResetRestoresTheForm() {
        val result = generate("1", "5", "3")
        // Copy puts the exact result text on the clipboard and relabels the button.
        b.btnCopy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(result, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", b.btnCopy.text.toString())

        b.rbDice.isChecked = true
        b.switchDuplicate.isChecked = true
        // Reset restores defaults 1, 100 and 1, the numbers mode and duplicates off, and hides the
        // card.
        b.btnReset.performClick()
        assertEquals(listOf("1", "100", "1"), listOf(b.etMinValue, b.etMaxValue, b.etCount).map { it.text.toString() })
        assertTrue(b.rbNumbers.isChecked && !b.rbDice.isChecked && !b.switchDuplicate.isChecked)
        assertEquals(View.GONE, b.resultCard.visibility)
        // After reset there is no result, so copy only toasts.
        b.btnCopy.performClick()
        assertEquals("没有可复制的内容", ShadowToast.getTextOfLatestToast())
    }
}
