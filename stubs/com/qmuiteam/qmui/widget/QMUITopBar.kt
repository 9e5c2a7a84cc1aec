// Stand-in for QMUI's top bar (not served here): a back button and a title.
package com.qmuiteam.qmui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class QMUITopBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val title = TextView(context).also { addView(it) }

    fun addLeftBackImageButton(): View = Button(context).also { it.text = "返回"; addView(it, 0) }

    fun setTitle(text: String): TextView = title.also { it.text = text }
}
