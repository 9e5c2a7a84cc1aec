/*
 * Feeds the on-screen sheet one TextView cell for each of the column × row slots of a page. Each
 * cell has the tinted grid image as its background and at most one character of the current page.
 * setChars and every layout update go to page 0 through turnTo, which recomputes the page slice
 * and redraws. The style setters only redraw.
 */
package com.zi.tie.dashi.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zi.tie.dashi.R

// 字帖网格：一页 column × row 个格子，每格是着色的网格图片和当前页的一个字
class CalligraphyAdapter(
    private val typeface: Typeface, private var cellSize: Int, var column: Int, var row: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 字帖内容（已去掉换行）
    private var chars = ""

    // 当前页，从 0 开始
    private var page = 0
    private var pageText = ""

    var textSize = 16
        private set

    var textColor = Color.BLACK
        set(value) { field = value; notifyDataSetChanged() }

    var typefaceStyle = Typeface.NORMAL
        set(value) { field = value; notifyDataSetChanged() }

    var gridColor = Color.RED
        set(value) { field = value; notifyDataSetChanged() }

    var grid = R.mipmap.ic_calligraphy01
        private set

    val pageCount get() = pageCount(chars, column * row)
    val currentPage get() = if (pageCount == 0) 0 else page + 1
    val hasPrevPage get() = page > 0
    /**
     * With 201 characters on 100 cells there are 3 pages, so hasNextPage holds only on pages 0 and
     * 1.
     */
    val hasNextPage get() = page + 1 < pageCount

    fun setGridImage(grid: Int) {
        this.grid = grid
        notifyDataSetChanged()
    }

    fun setChars(chars: String) {
        this.chars = chars
        turnTo(0)
    }

    /**
     * The three update methods chain into each other, each setting its own part, so every layout
     * change ends in turnTo(0).
     */
    fun updateLayout(textSize: Int, cellSize: Int, column: Int, row: Int) {
        this.textSize = textSize
        updateHorizontal(cellSize, column, row)
    }

    fun updateHorizontal(cellSize: Int, column: Int, row: Int) {
        this.cellSize = cellSize
        updateVertical(column, row)
    }

    fun updateVertical(column: Int, row: Int) {
        this.column = column
        this.row = row
        turnTo(0)
    }

    fun prePage() = turnTo(if (hasPrevPage) page - 1 else page)

    fun nextPage() = turnTo(if (hasNextPage) page + 1 else page)

    private fun turnTo(page: Int) {
        this.page = page
        pageText = pageChars(chars, column * row, page)
        notifyDataSetChanged()
    }

    override fun getItemCount() = column * row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder.itemView as TextView
        cell.layoutParams = ViewGroup.LayoutParams(cellSize, cellSize)
        cell.gravity = Gravity.CENTER
        // mutate gives this cell its own drawable state, so the tint does not spread to other
        // drawables loaded from the same resource.
        cell.background = cell.context.getDrawable(grid)!!.mutate().apply { setTint(gridColor) }
        cell.setTypeface(typeface, typefaceStyle)
        cell.textSize = textSize.toFloat()
        cell.setTextColor(textColor)
        // Slots past the end of the page slice, such as the unused tail of the last page, show no
        // text.
        cell.text = pageText.getOrNull(position)?.toString() ?: ""
    }

    companion object {
        // 每页 perPage 个字，页数足够放下全部的字；导出时同样按此分页
        fun pageCount(chars: String, perPage: Int) = (chars.length + perPage - 1) / perPage

        fun pageChars(chars: String, perPage: Int, page: Int) = chars.drop(page * perPage).take(perPage)
    }
}
