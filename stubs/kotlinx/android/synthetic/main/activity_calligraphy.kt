// Stand-in for Kotlin's synthetic view accessors of this layout.
package kotlinx.android.synthetic.main.activity_calligraphy

import android.app.Activity
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zi.tie.dashi.R

/**
 * Each accessor looks its view up on every call, whereas Kotlin's synthetics cache views per
 * Activity.
 */
val Activity.topbar: QMUITopBar get() = requireViewById(R.id.topbar)
val Activity.fl_calligraphy: FrameLayout get() = requireViewById(R.id.fl_calligraphy)
val Activity.bannerView: FrameLayout get() = requireViewById(R.id.bannerView)
val Activity.recycler_calligraphy: RecyclerView get() = requireViewById(R.id.recycler_calligraphy)
val Activity.tv_pre_page: TextView get() = requireViewById(R.id.tv_pre_page)
val Activity.tv_page: TextView get() = requireViewById(R.id.tv_page)
val Activity.tv_next_page: TextView get() = requireViewById(R.id.tv_next_page)
val Activity.textBtn: Button get() = requireViewById(R.id.textBtn)
val Activity.gridBtn: Button get() = requireViewById(R.id.gridBtn)
val Activity.bgBtn: Button get() = requireViewById(R.id.bgBtn)
val Activity.inputBtn: Button get() = requireViewById(R.id.inputBtn)
val Activity.contentBtn: Button get() = requireViewById(R.id.contentBtn)
val Activity.exportBtn: Button get() = requireViewById(R.id.exportBtn)
