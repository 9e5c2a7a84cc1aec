/*
 * Fixed picker choices of six colours and six grid images. The first grid image matches the
 * default grid in ExportModel and CalligraphyAdapter.
 */
package com.zi.tie.dashi.data

import android.graphics.Color
import com.zi.tie.dashi.R

object CalligraphyData {

    // 白、黑、红依次是背景、文字、网格的默认颜色
    fun getColors() = listOf(Color.WHITE, Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.GRAY)

    fun getGridImages() = listOf(
        R.mipmap.ic_calligraphy01, R.mipmap.ic_calligraphy02, R.mipmap.ic_calligraphy03,
        R.mipmap.ic_calligraphy04, R.mipmap.ic_calligraphy05, R.mipmap.ic_calligraphy06
    )
}
