// Stand-in for Kotlin's synthetic view accessors of this layout.
package kotlinx.android.synthetic.main.activity_poetry

import android.app.Activity
import android.widget.ListView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zi.tie.dashi.R

val Activity.topbar: QMUITopBar get() = requireViewById(R.id.topbar)
val Activity.list_poetry: ListView get() = requireViewById(R.id.list_poetry)
