/*
 * Serializable settings read by ExportActivity from its "ExportModel" extra. They hold the text,
 * the font asset path and style, the text size in sp, the margins in dp, the colours, the grid
 * image and the grid dimensions.
 */
package com.zi.tie.dashi.entity

import android.graphics.Color
import android.graphics.Typeface
import com.zi.tie.dashi.R
import java.io.Serializable

class ExportModel : Serializable {
    var content = ""
    var typefacePath = ""
    var textColor = Color.BLACK
    var typefaceStyle = Typeface.NORMAL
    var textSize = 16
    var intervalH = 10
    var intervalV = 10
    var bgColor = Color.WHITE
    var gridColor = Color.RED
    var grid = R.mipmap.ic_calligraphy01
    var column = 10
    var row = 0
}
