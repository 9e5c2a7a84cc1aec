// Stand-in for Kotlin's synthetic view accessors of this layout.
package kotlinx.android.synthetic.main.activity_export

import android.app.Activity
import android.widget.*
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zi.tie.dashi.R

val Activity.topbar: QMUITopBar get() = requireViewById(R.id.topbar)
val Activity.iv_export: ImageView get() = requireViewById(R.id.iv_export)
val Activity.saveBtn: Button get() = requireViewById(R.id.saveBtn)
