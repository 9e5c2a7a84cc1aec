/*
 * Selectable colour list in which each int colour fills its cell as a ColorDrawable.
 */
package com.zi.tie.dashi.adapter

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

// 颜色列表，selected 为默认选中的位置
class ColorAdapter(colors: List<Int>, selected: Int = 0) : SelectableAdapter(colors, selected) {

    override fun bind(view: ImageView, item: Int) = view.setImageDrawable(ColorDrawable(item))
}
