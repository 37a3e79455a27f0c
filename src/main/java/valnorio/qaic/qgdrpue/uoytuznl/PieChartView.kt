/*
 * Draws a donut chart with a percentage and a caption in its middle. Each PieBean becomes a filled
 * wedge whose sweep is its percentage times 3.6 degrees, laid clockwise from 12 o'clock around the
 * view center. A white circle of the inner radius is then painted over the middle, leaving a ring.
 * setPieData and setUsedReport store their value and invalidate. onDraw draws nothing at all while
 * the data list is empty. preAngle carries the running start angle between slices and is reset at
 * the start of each draw.
 */
package valnorio.qaic.qgdrpue.uoytuznl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import core.common.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.mbridge.msdk.R

/**
 * 环形饼状图，中心绘制百分比和说明文字
 */
class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * color is a color resource id that onDraw resolves through resources.getColor, not an ARGB
     * value. percentage is in 0..100 units, so 25f sweeps 90 degrees. Totals above 100 run past a
     * full turn.
     */
    data class PieBean(val color: Int, var percentage: Float) //颜色和百分比保存在这里

    private val mCirclePaint = Paint() //绘制饼状图的画笔
    private var rectF = RectF()  //饼状图在坐标系的矩形
    private val mCircleWidth = SizeUtils.dp2px(13f)  //饼状图的厚度
    /**
     * Half the side of rectF; the wedges reach this radius.
     */
    private val ringOuterRidus = SizeUtils.dp2px(63f).toFloat() //饼状图外围的半径
    /**
     * Radius of the white disc drawn over the wedges. A 63dp outer and 50dp inner radius leave a
     * 13dp visible ring.
     */
    private val ringInnerRidus = SizeUtils.dp2px(50f).toFloat()  //饼状图内圈的半径

    /**
     * Drawn as the number followed by "%" with no clamping, so a value like 150 shows as "150%".
     */
    private var usedReport = 0  //中间显示的百分比
    private var mPieData: List<PieBean> = ArrayList()  //饼状图数据

    fun setUsedReport(usedReport: Int) {
        this.usedReport = usedReport
        invalidate()
    }

    /**
     * The list reference is kept, not copied. Later edits to it appear only on the next redraw.
     */
    fun setPieData(data: List<PieBean>) {
        mPieData = data
        invalidate()
    }

    private val mTextPaint = Paint() //绘制文字
    private val mDesPaint = Paint()  //绘制文字

    /**
     * -90 degrees is 12 o'clock, because Canvas angles start at 3 o'clock and grow clockwise.
     * endAngle holds the last slice's sweep, not an absolute angle.
     */
    private var preAngle = -90f //记录每次转过的角度
    private var endAngle = -90f //每次都的角度

    init {
        //计算的时候圆心坐标点不变，所以外圈半径最大，内圈次之，数据占比饼状图宽度和半径最小

        //饼状图画笔
        mCirclePaint.apply {
            strokeWidth = mCircleWidth.toFloat()
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        //绘制百分比文字
        mTextPaint.apply {
            // Centered alignment makes x the text's middle. y is the baseline, so the number sits
            // just above the ring's center.
            color = Color.parseColor("#009BFF")
            isAntiAlias = true
            textSize = SizeUtils.dp2px(26f).toFloat()
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }

        //绘制下方文字
        mDesPaint.apply {
            color = Color.parseColor("#7D7D7D")
            isAntiAlias = true
            textSize = SizeUtils.dp2px(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private fun idleRedraw() {
        for (i in 0 until 46) {

        }
        padCache()
    }


    private fun drawInner(canvas: Canvas) {
        mCirclePaint.apply {
            // After the slices, the shared paint is switched to the white resource, and the disc
            // covers the wedge centers.
            color = resources.getColor(R.color.white)
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), ringInnerRidus, this)
        }
    }

    /**
     * useCenter = true draws a wedge to the center. For slices 30 and 70, the first sweeps 108
     * from -90 and leaves preAngle at 18. The second then sweeps 252 from 18 and ends back at 270,
     * the same point as -90.
     */
    private fun drawOuter(canvas: Canvas, scale: Float) {
        endAngle = getAngle(scale)
        canvas.drawArc(rectF, preAngle, endAngle, true, mCirclePaint)
        preAngle += endAngle
    }

    private fun drawText(canvas: Canvas) {
        // The caption's baseline is 16dp below the percentage's baseline, in the smaller grey
        // paint.
        canvas.drawText("$usedReport" + "%", rectF.centerX(), rectF.centerY(), mTextPaint)
        val text = ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.pop_btn_clean).toString() //这里传指定字符串
        canvas.drawText(text, rectF.centerX(), rectF.centerY() + SizeUtils.dp2px(16f), mDesPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data, the percentage and caption are skipped too.
        if (mPieData.isEmpty()) return

        canvas?.apply {
            //移动坐标轴到view的中心点
            translate(width / 2f, height / 2f)
            padCache()
            describeView()
            padCache()

            //绘制饼状图
            rectF = RectF(
                -ringOuterRidus,
                -ringOuterRidus,
                ringOuterRidus,
                ringOuterRidus
            ) //以实心原点为圆心实心圆
            describeView()
            // Every draw starts the first slice at 12 o'clock again.
            preAngle = -90f
            // List order is clockwise order. The paint color is set per slice because all slices
            // share one paint.
            for (i in mPieData) {
                mCirclePaint.color = resources.getColor(i.color)
                padCache()
                mCirclePaint.style = Paint.Style.FILL
                drawOuter(this, i.percentage)
            }
            // The inner disc must follow the wedges to hide their centers. The text comes last so
            // it lies on the white disc.
            drawInner(this)
            drawText(this)
        }
    }

    fun prepareRedraw() {
        for (i in 0 until 57) {

        }
        idleRedraw()
    }

    fun describeView(): String {
        viewLabel()
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) return simpleName
        return simpleName + simpleName
    }

    fun viewLabel(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) return simpleName
        return simpleName + simpleName
    }

    /**
     * 获取当前应该旋转到的角度
     */
    private fun getAngle(scale: Float): Float {
        // Maps percent to degrees: 100 gives 360 and 12.5 gives 45.
        return scale * 3.6f
    }

    private fun padCache() {
        for (i in 0 until 99) {

        }
    }

    fun refreshState() {
        for (i in 0 until 21) {

        }
    }
}
