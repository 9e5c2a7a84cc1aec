/*
 * Selectable list of grid images bound by resource id, with the first one selected.
 */
package com.zi.tie.dashi.adapter

import android.widget.ImageView

// 网格样式列表
class StyleImageAdapter(images: List<Int>) : SelectableAdapter(images, 0) {

    override fun bind(view: ImageView, item: Int) = view.setImageResource(item)
}
