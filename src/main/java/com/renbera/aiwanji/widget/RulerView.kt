/*
 * Draws an on-screen ruler in centimetres or inches, laid out horizontally or vertically, over a
 * white background. Tick spacing is the screen density times a fixed per-unit pixel constant times
 * a calibration factor. The factor is loaded from shared preferences when the view is created, and
 * setCalibrationFactor stores it and redraws. rulerType and isVertical are plain properties read
 * on each draw, so changing them only shows after a separate invalidate.
 */
package com.renbera.aiwanji.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class RulerView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint()
    var rulerType: Int = 0 // 0: cm, otherwise inches
    var isVertical: Boolean = false
    /**
     * Multiplies every tick spacing. It is 1.0 when nothing has been stored.
     */
    private var calibration = 1.0f
    private var screenDensity = 0f

    init {
        screenDensity = context.resources.displayMetrics.density
        val prefs = context.getSharedPreferences("ruler_prefs", Context.MODE_PRIVATE)
        calibration = prefs.getFloat("calibration_factor", 1.0f)
        paint.isAntiAlias = true
        paint.color = Color.BLACK
        paint.strokeWidth = 2f
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The paint is shared, so it is switched to white for the background and back to black
        // before any ticks or labels are drawn.
        paint.color = Color.WHITE
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.BLACK
        if (isVertical) {
            drawVerticalRuler(canvas)
        } else {
            drawHorizontalRuler(canvas)
        }
    }

    private fun drawHorizontalRuler(canvas: Canvas) {
        // The baseline sits at y=50. Every tick runs from its own top y down to 50, so a larger
        // start y gives a shorter tick.
        canvas.drawLine(0f, 50f, width.toFloat(), 50f, paint)
        if (rulerType == 0) { // CM
            val pixelsPerCm = screenDensity * 37.8f * calibration
            // With density 2.0 and calibration 1.0, a centimetre is 75.6 px. A width of 1080 gives
            // a count of 14, so major ticks are drawn for 0 through 14, and the last one sits at
            // 1058.4.
            val cmCount = (width / pixelsPerCm).toInt()
            for (i in 0..cmCount) {
                val x = i * pixelsPerCm
                canvas.drawLine(x, 20f, x, 50f, paint)
                canvas.drawText(i.toString(), x + 5, 35f, paint)
                // There are nine minor ticks per centimetre. The fifth marks the half and starts
                // at 35, so it is longer than the others, which start at 40.
                for (j in 1 until 10) {
                    val mx = x + j * (pixelsPerCm / 10)
                    canvas.drawLine(mx, if (j == 5) 35f else 40f, mx, 50f, paint)
                }
            }
        } else { // Inches
            // With density 2.0 and calibration 1.0, an inch is 192 px.
            val pixelsPerInch = screenDensity * 96f * calibration
            val inchCount = (width / pixelsPerInch).toInt()
            for (i in 0..inchCount) {
                val x = i * pixelsPerInch
                canvas.drawLine(x, 20f, x, 50f, paint)
                canvas.drawText("$i\"", x + 5, 35f, paint)
                for (j in 1 until 8) {
                    val mx = x + j * (pixelsPerInch / 8)
                    // Ticks sit at eighths of an inch. The half (j=4) starts at 30 and is the
                    // longest, the quarters (2, 6) start at 35, and the other eighths start at 40.
                    val len = when (j) { 2, 6 -> 35f; 4 -> 30f; else -> 40f }
                    canvas.drawLine(mx, len, mx, 50f, paint)
                }
            }
        }
    }

    private fun drawVerticalRuler(canvas: Canvas) {
        // This mirrors the horizontal layout: the baseline is at x=50 and ticks run from their
        // start x to 50.
        canvas.drawLine(50f, 0f, 50f, height.toFloat(), paint)
        if (rulerType == 0) { // CM
            val pixelsPerCm = screenDensity * 37.8f * calibration
            val cmCount = (height / pixelsPerCm).toInt()
            for (i in 0..cmCount) {
                val y = i * pixelsPerCm
                canvas.drawLine(20f, y, 50f, y, paint)
                // Labels sit 5 px above each major tick.
                canvas.drawText(i.toString(), 25f, y - 5, paint)
                for (j in 1 until 10) {
                    val my = y + j * (pixelsPerCm / 10)
                    canvas.drawLine(if (j == 5) 35f else 40f, my, 50f, my, paint)
                }
            }
        } else { // Inches
            val pixelsPerInch = screenDensity * 96f * calibration
            val inchCount = (height / pixelsPerInch).toInt()
            for (i in 0..inchCount) {
                val y = i * pixelsPerInch
                canvas.drawLine(20f, y, 50f, y, paint)
                canvas.drawText("$i\"", 25f, y - 5, paint)
                for (j in 1 until 8) {
                    val my = y + j * (pixelsPerInch / 8)
                    val len = when (j) { 2, 6 -> 35f; 4 -> 30f; else -> 40f }
                    canvas.drawLine(len, my, 50f, my, paint)
                }
            }
        }
    }

    fun setCalibrationFactor(factor: Float) {
        this.calibration = factor
        context.getSharedPreferences("ruler_prefs", Context.MODE_PRIVATE)
            .edit().putFloat("calibration_factor", factor).apply()
        invalidate()
    }
    /**
     * Touches are passed through unchanged, so the ruler has no touch behaviour of its own.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = super.onTouchEvent(event)
}
