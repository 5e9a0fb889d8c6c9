/*
 * Checks the two-way timestamp converter. Setting the timestamp text redraws the date field and
 * setting the date text rewrites the timestamp, and bad input puts an error text in the other
 * field. The time zone and date format spinners are chosen by label suffix, and each change
 * redraws the date.
 */
package com.renbera.aiwanji.navigation

import android.os.Looper
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimestampConverterActivityTest {

    /**
     * Seconds are read before the activity is built, so the "now" it shows must fall between this
     * value and a reading taken afterwards.
     */
    private val before = System.currentTimeMillis() / 1000
    private val activity = Robolectric.buildActivity(TimestampConverterActivity::class.java).setup().get()
    private val b = activity.binding

    private fun Spinner.chooseEnding(suffix: String) {
        // This picks the first entry whose label ends with the suffix. first() throws if no entry
        // matches.
        setSelection((0 until adapter.count).first { adapter.getItem(it).toString().endsWith(suffix) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun zeroInUtcAndBack() {
        assertEquals("时间戳转换", activity.actionbar.actionTitle.text.toString())
        b.spinnerTimeZone.chooseEnding("(UTC)")
        b.etTimestamp.setText("0")
        assertEquals("1970-01-01 00:00:00", b.etDate.text.toString())
        b.etDate.setText("1970-01-02 08:00:00")
        // In UTC, 1970-01-02 08:00:00 is 86400 + 28800 = 115200 seconds.
        assertEquals("115200", b.etTimestamp.text.toString())
    }

    @Test
    fun badTextGivesTheErrorTexts() {
        b.etTimestamp.setText("abc")
        // An error does not clear anything. The error text is written into the opposite field.
        assertEquals("无效时间戳", b.etDate.text.toString())
        b.etDate.setText("2024-13")
        assertEquals("无效日期格式", b.etTimestamp.text.toString())
    }

    @Test
    fun opensOnNowAndFormatOrZoneChangesRedrawTheDate() {
        val shown = b.etTimestamp.text.toString().toLong()
        assertTrue(shown in before..System.currentTimeMillis() / 1000)
        assertTrue(b.etDate.text.isNotEmpty())

        b.spinnerTimeZone.chooseEnding("(UTC)")
        b.etTimestamp.setText("0")
        // The format is chosen after the timestamp is set, so the redraw uses the value already
        // entered.
        b.spinnerDateFormat.chooseEnding("HH时mm分ss秒")
        assertEquals("1970年01月01日 00时00分00秒", b.etDate.text.toString())
        b.spinnerTimeZone.chooseEnding("(Asia/Shanghai)")
        // Asia/Shanghai is UTC+8, so timestamp 0 shows as 08:00.
        assertEquals("1970年01月01日 08时00分00秒", b.etDate.text.toString())
    }
}
