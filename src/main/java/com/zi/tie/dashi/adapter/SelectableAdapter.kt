/*
 * Base for the picker lists. A subclass binds each int item into a 48dp square ImageView, and the
 * selected position gets a dark grey background. Clicks go to a single listener along with the
 * adapter, the view and the position. Clicks do not change the selection. Only setSelectedPosition
 * does, so callers have to call it from their listener.
 */
package com.zi.tie.dashi.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import lib.common.ui.util.DensityUtils

// 可选中的列表：每项一个图片，选中项带深色边框
abstract class SelectableAdapter(private val items: List<Int>, private var selected: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((SelectableAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (SelectableAdapter, View, Int) -> Unit) {
        this.listener = listener
    }

    fun getItem(position: Int) = items[position]

    fun setSelectedPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    abstract fun bind(view: ImageView, item: Int)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        val size = DensityUtils.dp2px(view.context, 48)
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        // A padding of one eighth of the side (6dp) leaves the background visible around the
        // image, and that visible border is the selection frame.
        view.setPadding(size / 8, size / 8, size / 8, size / 8)
        view.setBackgroundColor(if (position == selected) Color.DKGRAY else Color.TRANSPARENT)
        bind(view, items[position])
        view.setOnClickListener { listener?.invoke(this, it, position) }
    }
}
