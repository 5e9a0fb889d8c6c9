/*
 * Checks the ruler screen by drawing its RulerView into a canvas that records only text, then
 * comparing label texts and positions. The calibration dialog writes a factor into the
 * "ruler_prefs" shared preferences. The visible ruler redraws with that factor, and a freshly
 * launched screen reads it back. The type spinner and the orientation switch change the units and
 * which axis the labels move along. Each step clicks or selects and then idles the main looper
 * before reading the view.
 */
package com.renbera.aiwanji.navigation

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.renbera.aiwanji.R
import com.renbera.aiwanji.widget.RulerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RulerActivityTest {

    /** Records the labels the ruler draws: text, x, y. */
    private class LabelCanvas : Canvas() {
        /**
         * The labels are kept in draw order, so index 0 is the first mark and index 1 the next
         * one.
         */
        val labels = mutableListOf<Triple<String, Float, Float>>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels += Triple(text, x, y) }
        /**
         * Lines and rectangles are dropped so that only label text is recorded.
         */
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {}
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after setup lets posted startup work run before the ruler is inspected.
     */
    private fun launch() = Robolectric.buildActivity(RulerActivity::class.java).setup().get().also { idle() }

    private fun labelsOf(view: RulerView): List<Triple<String, Float, Float>> {
        // Laying the view out at 400 by 400 gives it bounds, so draw() can run without the view
        // being attached on screen.
        view.layout(0, 0, 400, 400)
        return LabelCanvas().also { view.draw(it) }.labels
    }

    @Test
    fun calibrationIsSavedAndReadBackByTheRuler() {
        val activity = launch()
        assertEquals("尺子", activity.actionbar.actionTitle.text.toString())
        val density = activity.resources.displayMetrics.density
        // Label 1 is the first unit mark. Its x minus 5 is taken as the mark's position: at factor
        // 1.0 that is 37.8 dp per unit, times density.
        assertEquals(37.8f * density, labelsOf(activity.binding.rulerView)[1].second - 5, 0.01f)

        activity.binding.btnCalibrate.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<EditText>(R.id.etCalibration)!!
        // The dialog opens with the current factor printed as a Float, so 1 shows as "1.0".
        assertEquals("1.0", input.text.toString())
        input.setText("2")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val prefs = activity.getSharedPreferences("ruler_prefs", Context.MODE_PRIVATE)
        assertEquals(2f, prefs.getFloat("calibration_factor", 0f), 0f)
        // The saved factor 2 doubles the spacing: 37.8 × 2 = 75.6 dp.
        assertEquals(75.6f * density, labelsOf(activity.binding.rulerView)[1].second - 5, 0.01f)

        // A new ruler screen starts with the saved factor.
        val again = launch()
        val labels = labelsOf(again.binding.rulerView)
        // The first six labels count up from 0 with no unit suffix.
        assertEquals(listOf("0", "1", "2", "3", "4", "5"), labels.map { it.first }.take(6))
        assertEquals(75.6f * density, labels[1].second - 5, 0.01f)
        again.binding.btnCalibrate.performClick()
        idle()
        val reopened = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("2.0", reopened.findViewById<EditText>(R.id.etCalibration)!!.text.toString())
    }

    @Test
    fun inchTypeAndVerticalSwitchReachTheRuler() {
        val activity = launch()
        val density = activity.resources.displayMetrics.density
        // Spinner position 1 is inches, so labels gain a " suffix and marks sit 96 dp apart.
        activity.binding.spinnerRulerType.setSelection(1)
        idle()
        val horizontal = labelsOf(activity.binding.rulerView)
        assertEquals("1\"", horizontal[1].first)
        assertEquals(96f * density, horizontal[1].second - 5, 0.01f)

        activity.binding.switchOrientation.isChecked = true
        val vertical = labelsOf(activity.binding.rulerView)
        assertEquals("1\"", vertical[1].first)
        // In vertical mode the label x is fixed at 25 and the 5 offset moves to y, so y = 96 dp ×
        // density − 5.
        assertEquals(25f, vertical[1].second, 0f)
        assertEquals(96f * density - 5, vertical[1].third, 0.01f)

        // Returning to position 0 brings back the unsuffixed labels.
        activity.binding.spinnerRulerType.setSelection(0)
        idle()
        assertEquals("1", labelsOf(activity.binding.rulerView)[1].first)
    }
}
