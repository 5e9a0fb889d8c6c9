/*
 * Draws a ring progress indicator: a full background circle and, over it, an arc whose sweep is
 * progress as a percentage of 360 degrees. Stroke widths, colours, the optional two-colour
 * gradient and the first progress come from XML attributes in init. onSizeChanged fits the square
 * arc bounds and builds the gradient, and onDraw paints both arcs. setProgress animates the shared
 * progress field and redraws on each frame.
 */
package com.renbera.aiwanji.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.renbera.aiwanji.R

/**
 * 圆环进度条：背景圆环 + 进度圆弧（0..100），属性见 styleable CircularProgressView。
 * 同时设置了 progStartColor 与 progFirstColor 时圆弧为两色渐变，否则为 progColor。
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val progPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rectF = RectF()
    /**
     * This is non-null only when both gradient colours were given; it then replaces progPaint's
     * solid colour through a shader.
     */
    private var colorArray: IntArray? = null
    private var progress = 0
    private var animator: ValueAnimator? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        backPaint.strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_backWidth, 5f)
        backPaint.color = typedArray.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY)
        progPaint.strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_progWidth, 10f)
        progPaint.color = typedArray.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE)
        if (typedArray.hasValue(R.styleable.CircularProgressView_progStartColor) &&
            typedArray.hasValue(R.styleable.CircularProgressView_progFirstColor)
        ) {
            colorArray = intArrayOf(
                typedArray.getColor(R.styleable.CircularProgressView_progStartColor, 0),
                typedArray.getColor(R.styleable.CircularProgressView_progFirstColor, 0)
            )
        }
        progress = typedArray.getInteger(R.styleable.CircularProgressView_progress, 0)
        typedArray.recycle()
    }

    /**
     * The circle is centred in the padded area and shrunk by the wider stroke, leaving half a
     * stroke inside each edge. Example: a 200x100 view with no padding and strokes of 5 and 10
     * gives size = 100 - 10 = 90, left = (200 - 90) / 2 = 55 and top = 5, so the box runs from
     * 55,5 to 145,95.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val stroke = maxOf(backPaint.strokeWidth, progPaint.strokeWidth)
        val size = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) - stroke
        val left = paddingLeft + (w - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (h - paddingTop - paddingBottom - size) / 2
        rectF.set(left, top, left + size, top + size)
        // The gradient runs from the box's top-left corner to its bottom-right corner, so it is
        // rebuilt whenever the box changes.
        colorArray?.let {
            progPaint.shader = LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, it, null, Shader.TileMode.CLAMP)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rectF, 0f, 360f, false, backPaint)
        // The arc starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 360 * 25
        // / 100 = 90 degrees.
        canvas.drawArc(rectF, -90f, 360f * progress / 100, false, progPaint)
    }

    /** 以动画方式把进度变到 value，历时 duration 毫秒 */
    fun setProgress(value: Int, duration: Long) {
        // Any running animation is cancelled first so that two animators never write progress at
        // once; the new one starts from the current value, even one taken mid-animation.
        animator?.cancel()
        animator = ValueAnimator.ofInt(progress, value).apply {
            this.duration = duration
            addUpdateListener {
                progress = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }
}
