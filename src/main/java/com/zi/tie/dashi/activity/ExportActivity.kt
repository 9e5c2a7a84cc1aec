/*
 * Draws the sheet described by the ExportModel extra as A4-shaped bitmaps. init flattens the text
 * and previews page 0. The save button redraws every page through drawPage, writes each page as a
 * PNG in the app's external pictures folder, and then finishes with RESULT_OK. Pages are cut with
 * CalligraphyAdapter's companion helpers, which is the same split the on-screen grid uses.
 */
package com.zi.tie.dashi.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Environment
import android.util.TypedValue
import com.zi.tie.dashi.R
import com.zi.tie.dashi.adapter.CalligraphyAdapter
import com.zi.tie.dashi.base.BaseActivity
import com.zi.tie.dashi.entity.ExportModel
import kotlinx.android.synthetic.main.activity_export.*
import lib.common.ui.util.DensityUtils
import java.io.File

class ExportActivity : BaseActivity() {

    /**
     * Set in init before drawPage runs, and the lazy typeface reads it, so neither may be used
     * earlier.
     */
    private lateinit var model: ExportModel

    // 字帖内容（去掉换行）
    private lateinit var chars: String

    // 字体只加载一次，各页共用
    private val typeface by lazy { Typeface.create(Typeface.createFromAsset(assets, model.typefacePath), model.typefaceStyle) }

    override fun getLayoutId(): Int = R.layout.activity_export

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("导出")
        model = intent.getSerializableExtra("ExportModel") as ExportModel
        // Newlines are removed so that each cell holds one character, but trim only cuts the ends,
        // so inner spaces still take cells.
        chars = model.content.replace("\n", "").trim()
        iv_export.setImageBitmap(drawPage(0))

        // 每页保存为一张 PNG，没有内容时也保存一页空网格
        saveBtn.setOnClickListener {
            val time = System.currentTimeMillis()
            // For example, 101 characters on a 10 × 10 grid give two pages, saved as time_1.png
            // and time_2.png. Empty text gives 0 pages, which is raised to 1.
            for (page in 0 until maxOf(1, CalligraphyAdapter.pageCount(chars, model.column * model.row))) {
                File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${time}_${page + 1}.png").outputStream()
                    .use { drawPage(page).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            setResult(RESULT_OK)
            finish()
        }
    }

    // 按字帖界面画出一页：A4 比例，宽度取屏幕宽度，网格居中
    private fun drawPage(page: Int): Bitmap = with(model) {
        val width = resources.displayMetrics.widthPixels
        // A4 ratio by integer division: a 1080 px wide screen gives 1080 × 297 / 210 = 1527 px.
        val height = width * 297 / 210
        // The side margins are taken off the width before it is split over the columns. The
        // remainder of that division is shared out on both sides by left.
        val cellSize = (width - DensityUtils.dp2px(this@ExportActivity, intervalH * 2)) / column
        val left = (width - cellSize * column) / 2
        val top = (height - cellSize * row) / 2
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(bgColor)
        val gridImage = getDrawable(grid)!!.mutate().apply { setTint(gridColor) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = typeface
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat(), resources.displayMetrics)
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        val pageChars = CalligraphyAdapter.pageChars(chars, column * row, page)
        for (i in 0 until column * row) {
            val x = left + i % column * cellSize
            val y = top + i / column * cellSize
            gridImage.setBounds(x, y, x + cellSize, y + cellSize)
            gridImage.draw(canvas)
            val char = pageChars.getOrNull(i) ?: continue
            // ascent is negative, so this baseline puts the middle of the glyph (baseline plus
            // (ascent + descent) / 2) at y + cellSize / 2.
            canvas.drawText(char.toString(), x + cellSize / 2f, y + (cellSize - paint.ascent() - paint.descent()) / 2, paint)
        }
        bitmap
    }
}
