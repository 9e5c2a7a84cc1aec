// Stand-in for the maker's common UI library (not served here): dp to pixels.
package lib.common.ui.util

import android.content.Context

object DensityUtils {
    fun dp2px(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
