/*
 * One test walks the text-processing screen end to end. It covers the empty-input toast, each
 * spinner transform applied to "Hello World 1", swap, copy and clear, and copy once both fields
 * are empty. The main looper is idled after clicks whose toast is then read.
 */
package com.renbera.aiwanji.navigation

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextProcessingActivityTest {

    @Test
    fun transformSwapClearAndCopy() {
        val activity = Robolectric.buildActivity(TextProcessingActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals("文本处理", activity.actionbar.actionTitle.text.toString())

        b.btnTransform.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入要处理的文本", ShadowToast.getTextOfLatestToast())
        // A rejected transform leaves the output empty.
        assertEquals("", b.etOutput.text.toString())

        b.etInput.setText("Hello World 1")
        // The expected outputs are listed in spinner order: upper case, lower case, reversed, then
        // spaces removed.
        val expected = listOf("HELLO WORLD 1", "hello world 1", "1 dlroW olleH", "HelloWorld1")
        // Comparing the spinner count makes a transform added without a matching expectation fail
        // here.
        assertEquals(expected.size, b.spinnerTransformType.adapter.count)
        expected.forEachIndexed { i, out ->
            b.spinnerTransformType.setSelection(i)
            b.btnTransform.performClick()
            assertEquals(out, b.etOutput.text.toString())
        }

        // Swap exchanges the two fields, so the last output ("HelloWorld1") becomes the input.
        b.btnSwap.performClick()
        assertEquals("HelloWorld1", b.etInput.text.toString())
        assertEquals("Hello World 1", b.etOutput.text.toString())

        // Copy takes the output field, which after the swap holds the original text.
        b.btnCopy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hello World 1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())

        // Clear empties both fields, so the copy after it has nothing to copy.
        b.btnClear.performClick()
        assertEquals("", b.etInput.text.toString())
        assertEquals("", b.etOutput.text.toString())
        b.btnCopy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("没有可复制的内容", ShadowToast.getTextOfLatestToast())
    }
}
