/*
 * Robolectric tests drive the ad generator screen through its view binding. They fill the seven
 * text fields, tap generate, copy, random connector and reset, and then read the result card, the
 * latest toast and the clipboard. JUnit builds a new instance of the class for each test, so the
 * field initializers give every test a freshly set-up activity with default field contents.
 * fields() and values line up by position, so zipping them pairs each field with its sample text.
 */
package com.renbera.aiwanji.navigation

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdGeneratorActivityTest {

    private val activity = Robolectric.buildActivity(AdGeneratorActivity::class.java).setup().get()
    private val b = activity.binding
    private val values = listOf("小猫", "爱吃鱼", "和", "猫是肉食动物", "铲屎官", "省心", "多买鱼")
    /**
     * The order must match values. missingFieldToasts drops the last pair, so etAction is the
     * field that stays empty there.
     */
    private fun fields() = listOf(b.etTopic, b.etOpinion, b.etConnectingWord, b.etConclusion, b.etRole, b.etBenefit, b.etAction)

    @Test
    fun allSevenFieldsGoIntoTheArticle() {
        assertEquals("营销号生成", activity.actionbar.actionTitle.text.toString())
        assertEquals("与", b.etConnectingWord.text.toString())
        // The connector starts as the default "与" and is then overwritten with "和" along with the
        // other six fields.
        fields().zip(values).forEach { (field, value) -> field.setText(value) }
        // The preview is already there before 生成 is tapped.
        assertEquals(View.VISIBLE, b.resultCard.visibility)
        b.btnGenerate.performClick()
        val article = b.tvResult.text.toString()
        values.forEach { assertTrue(it, article.contains(it)) }
        // Each of the seven sample strings must appear in the generated text, and no "{" may
        // remain anywhere in it.
        assertFalse(article.contains("{"))
    }

    @Test
    fun missingFieldToasts() {
        // Only six fields get text. Generation must then be refused with a toast instead of
        // producing an article.
        fields().zip(values).dropLast(1).forEach { (field, value) -> field.setText(value) }
        b.btnGenerate.performClick()
        assertEquals("请填写所有必填字段", ShadowToast.getTextOfLatestToast())
        // In the first test the card is already visible once all seven fields are filled. Here a
        // missing field leaves the card hidden and the result text empty.
        assertEquals(View.GONE, b.resultCard.visibility)
        assertEquals("", b.tvResult.text.toString())
    }

    @Test
    fun randomConnectorCopyAndReset() {
        // Clearing the connector first shows that the random button really writes it: the field
        // goes from zero characters to exactly one.
        b.etConnectingWord.setText("")
        b.btnRandomConnector.performClick()
        assertEquals(1, b.etConnectingWord.text.length)

        b.btnCopy.performClick()
        // At this point only the connector holds text, so there is nothing to copy yet.
        assertEquals("没有可复制的内容", ShadowToast.getTextOfLatestToast())
        fields().zip(values).forEach { (field, value) -> field.setText(value) }
        // Generate is never tapped in this test, so filling the fields alone has to produce the
        // text that gets copied.
        b.btnCopy.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(b.tvResult.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("文章已复制到剪贴板", ShadowToast.getTextOfLatestToast())

        b.btnReset.performClick()
        // Reset empties every field except the connector, which goes back to its default "与". It
        // also clears and hides the result.
        assertEquals(listOf("", "", "与", "", "", "", ""), fields().map { it.text.toString() })
        assertEquals("", b.tvResult.text.toString())
        assertEquals(View.GONE, b.resultCard.visibility)
    }
}
